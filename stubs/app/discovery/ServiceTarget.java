// Stand-in for com.google.firebase.components.ComponentDiscovery service holder (obfuscated name).
package app.discovery;

public class ServiceTarget {
    public Object serviceClass;
}
