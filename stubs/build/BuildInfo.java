// Stand-in for Kotlin's platform SDK-version probe (null when not on Android).
package build;

public final class BuildInfo {
    public static final Integer sdkVersion = android.os.Build.VERSION.SDK_INT;
}
