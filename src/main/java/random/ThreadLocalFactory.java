/*
 * Builds the value a thread gets from this ThreadLocal, based on the kind number given to the
 * constructor. The value can be a Random, a Long zero, one of three US-locale date formats, an
 * executor tied to the calling thread's looper, a cipher for one of several AES transformations,
 * or a SecureRandom that has already drawn one value. initialValue runs once per thread, on that
 * thread's first get(). Each thread therefore keeps its own instance, so objects that are not
 * thread-safe, such as SimpleDateFormat, are never shared.
 */
package random;

import common.Executors2;

import executor.MainThreadExecutor;

import android.os.Handler;
import android.os.Looper;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import cipher.CipherProvider;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        // Any kind with no case of its own, including a negative one, falls to the SecureRandom
        // default.
        switch(kind) {
            case 0:
                return new Random();
            case 1:
                return 0L;
            case 2:
                return new SimpleDateFormat("yyyy:MM:dd",  Locale.US);
            case 3:
                return new SimpleDateFormat("HH:mm:ss",
                        Locale.US);
            case 4:
                return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss",  Locale.US);
            case 5:
                MainThreadExecutor mainThreadExecutor;
                // On the main thread, the shared main-thread executor is returned. Another thread
                // that has a looper gets a new executor that posts to its own looper. A thread
                // with no looper gets null, which ThreadLocal stores, so get() keeps returning
                // null on that thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    mainThreadExecutor = Executors2.getMainThreadExecutor();
                } else {
                    mainThreadExecutor = null;
                    if (Looper.myLooper() != null) {
                        Handler handler = new Handler(Looper.myLooper());
                        mainThreadExecutor = new MainThreadExecutor(handler);
                    }
                }

                return mainThreadExecutor;
            case 6:
                // A failed cipher lookup is rethrown as IllegalStateException, so it comes out of
                // get() on the first thread that asks for it.
                try {
                    return CipherProvider.DEFAULT.factory.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 7:
                try {
                    return CipherProvider.DEFAULT.factory.getInstance("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 8:
                try {
                    return CipherProvider.DEFAULT.factory.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 9:
                try {
                    return CipherProvider.DEFAULT.factory.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 10:
                try {
                    return CipherProvider.DEFAULT.factory.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                // Drawing one value makes the generator seed itself here, inside initialValue, not
                // on the caller's first use.
                Random random = new SecureRandom();
                random.nextLong();
                return random;
        }
    }
}
