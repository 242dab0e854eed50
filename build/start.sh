#!/usr/bin/env bash
# The start: builds the app and its test classes, then runs the app from its launcher activity under
# Robolectric (com.albezo.servio.start.AppLauncher) with the backend stand-in (stubs/) on this machine.
# Screens are printed and saved as PNGs under target/start/. Extra Maven flags: MVN_FLAGS (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q ${MVN_FLAGS:-} test-compile dependency:build-classpath \
  -Dmdep.includeScope=test -Dmdep.outputFile=target/start-classpath.txt
cp=$(tr ':' '\n' < target/start-classpath.txt | grep -v '\.aar$' | paste -sd:)
rm -rf target/start
exec java -Drobolectric.usePreinstrumentedJars=false -Dservio.kds.network=127.0.0 -cp "target/test-classes:target/classes:$cp" \
  com.albezo.servio.start.AppLauncher "$@"
