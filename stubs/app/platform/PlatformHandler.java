// Stand-in for merged library classes (renamed here PlatformHandler): kind 11 Flutter's PlatformChannel handler with the PlatformPlugin's work; else an mPaaS ip_rank reader.
package app.platform;

public class PlatformHandler implements V9.q {
    public Object target;

    /** The ip_rank reader's form (marker, kind). */
    public PlatformHandler(char marker, int kind) {
    }

    /** Kind 11 answers the "flutter/platform" channel for target (an EnvelopeDraft). */
    public PlatformHandler(int kind, Object target) {
        this.target = target;
    }

    /**
     * Kind 11: PlatformChannel's handler (JSON codec) with the PlatformPlugin's work, on the
     * activity the engine's channel (target) holds as payload; none attached means no reply.
     */
    @Override
    public void onMethodCall(io.flutter.plugin.common.MethodCall call, V9.r_2 result) {
        android.app.Activity activity = (android.app.Activity) ((app.codec.EnvelopeDraft) target).payload;
        if (activity == null) {
            return;
        }
        android.content.ClipboardManager clipboard = activity.getSystemService(android.content.ClipboardManager.class);
        try {
            switch (call.method) {
                case "Clipboard.setData":
                    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text label", ((org.json.JSONObject) call.arguments).getString("text")));
                    result.success(null);
                    return;
                case "Clipboard.getData": {
                    android.content.ClipData clip = clipboard.getPrimaryClip();
                    java.util.Map<String, Object> data = null;
                    if (clip != null && clip.getItemCount() > 0) {
                        data = new java.util.HashMap<>();
                        data.put("text", String.valueOf(clip.getItemAt(0).coerceToText(activity)));
                    }
                    result.success(data);
                    return;
                }
                case "Clipboard.hasStrings":
                    result.success(java.util.Collections.singletonMap("value", clipboard.hasPrimaryClip()));
                    return;
                case "SystemChrome.setEnabledSystemUIOverlays": {
                    // The layout-stable, layout-hide-navigation and layout-fullscreen flags, then both bars hidden.
                    int flags = 0x700 | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
                    java.util.List<?> overlays = app.codec.EnvelopeDraft.parseOverlays((app.codec.EnvelopeDraft) target, (org.json.JSONArray) call.arguments);
                    if (overlays.isEmpty()) {
                        flags |= android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    }
                    for (Object overlay : overlays) {
                        flags &= overlay == SystemBarOverlay.TOP_OVERLAYS ? ~android.view.View.SYSTEM_UI_FLAG_FULLSCREEN : ~android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    }
                    activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                    result.success(null);
                    return;
                }
                case "SystemChrome.setSystemUIOverlayStyle":
                    setSystemUiOverlayStyle(activity.getWindow(), app.codec.EnvelopeDraft.parseSystemBarStyle((app.codec.EnvelopeDraft) target, (org.json.JSONObject) call.arguments));
                    result.success(null);
                    return;
                case "SystemNavigator.pop":
                    activity.finish();
                    result.success(null);
                    return;
                default:
                    result.notImplemented();
            }
        } catch (org.json.JSONException | NoSuchFieldException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    /** PlatformPlugin's setSystemChromeSystemUIOverlayStyle: each value given is applied to the window, the others stay. */
    private static void setSystemUiOverlayStyle(android.view.Window window, app.style.SystemBarStyle style) {
        android.view.WindowInsetsController controller = window.getInsetsController();
        int lightStatus = android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int lightNavigation = android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        // Dark icons are drawn on a light bar appearance.
        if (style.statusBarIconBrightness != null) {
            controller.setSystemBarsAppearance(style.statusBarIconBrightness == IconBrightness.DARK ? lightStatus : 0, lightStatus);
        }
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.systemStatusBarContrastEnforced != null) {
            window.setStatusBarContrastEnforced(style.systemStatusBarContrastEnforced);
        }
        if (style.systemNavigationBarIconBrightness != null) {
            controller.setSystemBarsAppearance(style.systemNavigationBarIconBrightness == IconBrightness.DARK ? lightNavigation : 0, lightNavigation);
        }
        if (style.systemNavigationBarColor != null) {
            window.setNavigationBarColor(style.systemNavigationBarColor);
        }
        if (style.systemNavigationBarDividerColor != null) {
            window.setNavigationBarDividerColor(style.systemNavigationBarDividerColor);
        }
        if (style.systemNavigationBarContrastEnforced != null) {
            window.setNavigationBarContrastEnforced(style.systemNavigationBarContrastEnforced);
        }
    }

    /** True when ip_rank holds the address for that host, network type and lbs id (dbHelper is the ip_rank DatabaseHelper). */
    public boolean isIpInDb(int netType, long lbsId, String domain, String ip) {
        try (android.database.Cursor cursor = ((android.database.sqlite.SQLiteOpenHelper) dbHelper).getReadableDatabase().rawQuery(
                "select ip from ip_rank where domain = ? and ip = ? and lbs_id = ? and netType = ?",
                new String[] {domain, ip, String.valueOf(lbsId), String.valueOf(netType)})) {
            return cursor.getCount() > 0;
        }
    }

    public Object dbHelper;

    /** The number of rows in ip_rank (dbHelper is the ip_rank DatabaseHelper). */
    public int getRowCount() {
        return (int) android.database.DatabaseUtils.queryNumEntries(((android.database.sqlite.SQLiteOpenHelper) dbHelper).getReadableDatabase(), "ip_rank");
    }
}
