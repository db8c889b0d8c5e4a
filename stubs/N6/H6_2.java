// Stand-in for io.flutter.plugins.GeneratedPluginRegistrant (obfuscated name): attaches each plugin whose handler the app holds, on the plugin's own channel.
package N6;

import android.content.Context;

import V9.g_2;
import V9.s_2;

public final class H6_2 {
    /** registerWith(engine): each plugin's onAttachedToEngine. */
    public static void a(L9.c_2 engine) {
        // Unlike the generated registrant, which adds each plugin to the engine's plugin registry
        // so that the plugin attaches itself, this stub binds handlers straight to the messenger,
        // and no plugin's onAttachedToEngine runs.
        Context context = engine.context.getApplicationContext();
        g_2 messenger = engine.c.f;
        // flutter_secure_storage runs the calls one after another on its worker thread.
        app.securestorage.plugin.SecureStorageHandler storage = new app.securestorage.plugin.SecureStorageHandler(new app.securestorage.SecureStorage(context));
        java.util.concurrent.Executor worker = java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "fluttersecurestorage.worker");
            thread.setDaemon(true);
            return thread;
        });
        new s_2(messenger, "plugins.it_nomads.com/flutter_secure_storage").b((call, result) -> worker.execute(new app.diskcache.WorkerTask(storage, call, result, 4)));
        app.gallery.GallerySaver gal = new app.gallery.GallerySaver(context);
        new s_2(messenger, "gal").b((call, result) -> {
            if ("hasAccess".equals(call.method)) {
                new app.diskcache.WorkerTask(gal, result, call, 3).run();
            } else {
                result.notImplemented();
            }
        });
        app.share.ShareResultManager shareResults = new app.share.ShareResultManager();
        new s_2(messenger, "dev.fluttercommunity.plus/share").b(new app.codec.EnvelopeDraft(new app.support.SharedHandler(context, shareResults), shareResults));
        new s_2(messenger, "sqlite3_flutter_libs").b(new app.background.SqlitePlugin());
        plugin.videoplayer.CallbackAdapter.openVideoEventChannel(messenger, "");
    }
}
