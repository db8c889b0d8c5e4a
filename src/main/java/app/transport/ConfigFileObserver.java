/*
 * Watches a path and reacts only to writes to sdkSharedSwitch.xml. Each accepted change is handed
 * to m_2.g as a MultiTypeRunnable built with this observer. The state field makes the observer
 * skip events while one task is still marked busy.
 */
package app.transport;

import android.os.FileObserver;
import android.text.TextUtils;

import app.media.signature.m_2;
import app.media.signature.u_2;
import app.tasks.MultiTypeRunnable;

public final class ConfigFileObserver extends FileObserver {

    public static final int DEFAULT_STATE;
    public byte state;

    @Override
    public final void onEvent(int event, String path) {
        // Event 2 is FileObserver.MODIFY; all other events and file names are ignored.
        if (!TextUtils.isEmpty(path) && path.equals("sdkSharedSwitch.xml") && event == 2) {
            u_2.p("TransportConfigureManager", "ConfigFileListener. path=[" + path + "]  event=[" + event + "] ");
            if (this.state == 2) {
                u_2.p("TransportConfigureManager", "ConfigFileListener. state is STATE_BUSY, return.");
                return;
            }

            // Marks the observer busy before submitting, so overlapping events return early.
            this.state = 2;

            try {
                m_2.g(new MultiTypeRunnable(4, this));
            } catch (Throwable e) {
                u_2.m("TransportConfigureManager", "ConfigFileListener. executeSerial exception.", e);
                // If submission throws, state becomes 1, so a later event is no longer treated as
                // busy and can submit again.
                this.state = 1;
            }
        }

    }

    public ConfigFileObserver(String path) {
        super(path);
    }

    static {
        DEFAULT_STATE = 0;
    }
}
