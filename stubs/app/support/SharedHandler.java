// Stand-in for share_plus Share / CameraX handler (merged obfuscated name): share starts an ACTION_SEND chooser from the plugin's context.
package app.support;

import android.content.Context;
import android.content.Intent;

public class SharedHandler {
    public Object session;
    public Context context;
    public app.share.ShareResultManager manager;

    public SharedHandler(Context context, app.share.ShareResultManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /**
     * With no activity attached the chooser starts as a new task and the share's outcome cannot
     * be known, so the manager answers "unavailable" at once, as share_plus does.
     */
    public void share(java.util.Map arguments) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (String) arguments.get("text"));
        if (arguments.get("subject") != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, (String) arguments.get("subject"));
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        manager.unavailable();
    }
}
