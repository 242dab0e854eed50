// Stand-in for the Poynt SDK (not served): an accessory (e.g. printer) provider of the Poynt OS and the service that drives it.
package co.poynt.os.model;

public class AccessoryProvider {
    private final String providerName, packageName, className;

    public AccessoryProvider(String providerName, String packageName, String className) {
        this.providerName = providerName;
        this.packageName = packageName;
        this.className = className;
    }

    public String getProviderName() { return providerName; }

    public String getPackageName() { return packageName; }

    public String getClassName() { return className; }
}
