package app.util.compat;

import app.callback.ActionCallback;
import app.startup.PrivacyConsentStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Consent-file actions run by PrivacyConsentStore.runWithFileLock: kind 27 reads the marker,
 * kind 28 writes it. Both yield a Boolean.
 */
public final class LambdaAdapter implements ActionCallback {
    private final int kind;

    public LambdaAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        File markerFile = (File) value;
        if (kind == 27) {
            return Arrays.equals(PrivacyConsentStore.readGrantedMarker(markerFile), PrivacyConsentStore.GRANTED_MARKER);
        }
        // The marker is written to a temporary file and renamed over the old one, so a reader
        // never sees a partial marker.
        File tmp = new File(markerFile.getParentFile(), markerFile.getName() + ".tmp");
        try {
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(PrivacyConsentStore.GRANTED_MARKER);
                out.getFD().sync();
            } finally {
                out.close();
            }
            return tmp.renameTo(markerFile);
        } catch (Exception e) {
            tmp.delete();
            return Boolean.FALSE;
        }
    }
}
