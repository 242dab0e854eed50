#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks each AAR's classes.jar into the build's classes and links the
# app's res/ with every AAR's res/ by Debian's aapt into one resource apk, writing R for each package.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/aar-res $t/classes $t/test-classes $t/generated-sources/r
res=()
assets=()
packages=com.albezo.webservice:com.albezo.sdk.cds:com.rc.sdk.printer
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-res/$name
  mkdir -p "$dir"
  unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' 'assets/*' -d "$dir" >/dev/null 2>&1 || true
  classes=$t/classes
  case $name in monitor-*|espresso-*) classes=$t/test-classes ;; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes" -x "META-INF/*" 2>/dev/null || unzip -qo "$dir/classes.jar" -d "$classes"; fi
  if [ -d "$dir/res" ]; then
    # Newer AARs declare ids as <id name="x"/>, which Debian's aapt refuses.
    { grep -rlE '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
  if [ -d "$dir/assets" ]; then assets+=(-A "$dir/assets"); fi
done
if [ -d src/main/assets ]; then assets+=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$packages" -J $t/generated-sources/r -F $t/servio.ap_
