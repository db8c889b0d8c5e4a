/*
 * Reads and writes a privacy consent marker file in the app's no-backup directory.
 * isConsentGranted first takes the in-process monitor LOCK; runWithFileLock then opens a separate
 * lock file, takes an exclusive FileChannel lock on it, hands the marker file to a callback and
 * returns whatever the callback returns, falling back to FALSE on setup or I/O failure.
 * readGrantedMarker returns the marker file's bytes only when the file has the expected length.
 */
package app.startup;

import app.util.compat.LambdaAdapter;

import kotlin.io.CloseableKt;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;

import app.callback.ActionCallback;

/**
 * Keeps the privacy consent marker in the no-backup files directory, guarded by a file lock.
 */
public abstract class PrivacyConsentStore {
    public static final byte[] GRANTED_MARKER = "granted-v1\n".getBytes(StandardCharsets.US_ASCII);
    public static final Object LOCK = new Object();

    public static boolean isConsentGranted(Context context) {
        boolean accepted;
        // The monitor is needed because a file lock excludes other processes but not other threads
        // of this process.
        synchronized (LOCK) {
            // The callback's result is cast to Boolean, so the callback must return one.
            accepted = (Boolean) runWithFileLock(context, new LambdaAdapter(27));
        }
        return accepted;
    }

    /**
     * Runs {@code block} on the consent file while holding the lock file's lock.
     * Returns {@link Boolean#FALSE} when the files cannot be used.
     */
    public static Object runWithFileLock(Context context, final ActionCallback block) {
        final File noBackupFilesDir;
        RandomAccessFile raf;
        try {
            noBackupFilesDir = context.getNoBackupFilesDir();
            if (!noBackupFilesDir.isDirectory() && !noBackupFilesDir.mkdirs()) {
                return Boolean.FALSE;
            }
            raf = new RandomAccessFile(new File(noBackupFilesDir, "mpaas_privacy_consent.lock"), "rw");
        } catch (Exception e) {
            return Boolean.FALSE;
        }
        try {
            Object result;
            try {
                final FileChannel channel = raf.getChannel();
                try {
                    FileLock lock = channel.lock();
                    try {
                        result = block.invoke(new File(noBackupFilesDir, "mpaas_privacy_consent_v1"));
                    } finally {
                        lock.release();
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(channel, th);
                    throw th;
                }
                channel.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(raf, th);
                throw th;
            }
            raf.close();
            return result;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /** Returns the marker file's bytes when its length matches {@link #GRANTED_MARKER}, else null. */
    public static byte[] readGrantedMarker(File markerFile) {
        // Only the length is checked here, not the contents: GRANTED_MARKER is 11 ASCII bytes, so
        // a 10- or 12-byte file returns null without being opened.
        if (!markerFile.isFile() || markerFile.length() != GRANTED_MARKER.length) {
            return null;
        }
        try {
            RandomAccessFile raf = new RandomAccessFile(markerFile, "r");
            byte[] marker;
            try {
                marker = new byte[GRANTED_MARKER.length];
                raf.readFully(marker);
            } catch (Throwable th) {
                CloseableKt.closeFinally(raf, th);
                throw th;
            }
            raf.close();
            return marker;
        } catch (Exception e) {
            return null;
        }
    }
}
