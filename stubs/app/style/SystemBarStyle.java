// Stand-in for io.flutter.embedding.engine.systemchannels.PlatformChannel.SystemChromeStyle (obfuscated name).
package app.style;

public class SystemBarStyle {
    public SystemBarStyle(Integer statusBarColor, app.platform.IconBrightness statusBarIconBrightness, Boolean systemStatusBarContrastEnforced, Integer systemNavigationBarColor, app.platform.IconBrightness systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor, Boolean systemNavigationBarContrastEnforced, int unused) {
    }
}
