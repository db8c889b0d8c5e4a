/*
 * Creates, configures and starts platform MediaCodec instances from a CodecConfig and wraps each
 * in a synchronous adapter. It also forwards version lookups to Versions and supplies pending
 * queues. If any step of createAdapter fails, the codec is released.
 */
package app.media.signature;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayDeque;

import app.ipc.VersionProvider;
import app.ipc.Versions;
import app.media.adapter.SyncCodecAdapter;
import app.media.callback.CodecCallback;
import app.media.codec.CodecAdapter;
import app.media.codec.CodecInfo;
import app.media.codec.RendererFactory;
import app.media.config.CodecConfig;
import app.media.queue.PendingQueueProvider;

public final class CodecFactory implements VersionProvider, PendingQueueProvider, RendererFactory {
    public static volatile CodecFactory instance;

    /**
     * Looks the codec up by the exact name in the config's CodecInfo; the trace section wraps only
     * the creation call.
     */
    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        String name = ((CodecInfo) config.codecInfo).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    @Override
    public int checkVersion(Context context, String name, boolean flag) {
        return Versions.getVersion(context, name, flag);
    }

    @Override
    public int getVersion(Context context, String name) {
        return Versions.getLocalVersion(context, name);
    }

    @Override
    public CodecAdapter createAdapter(CodecConfig config) throws IOException {
        MediaCodec codec = null;
        // codec starts as null so the catch block can tell whether creation got far enough to need
        // a release.
        try {
            codec = createCodec(config);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) config.surface;
            // Without a surface, request a detached-surface configuration (flag 8) on API 35+
            int flags = surface == null && ((CodecInfo) config.codecInfo).detachedSurfaceSupported
                    && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            // The config fields are cast here, so a field of the wrong type throws
            // ClassCastException, which the catch handles like any other runtime failure.
            codec.configure((MediaFormat) config.mediaFormat, surface, (MediaCrypto) config.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new SyncCodecAdapter(codec, (CodecCallback) config.callback);
        } catch (IOException | RuntimeException e) {
            // Releasing frees the codec before the original exception is rethrown unchanged.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public Object newQueue() {
        // Each call returns a new, empty deque, so no two callers share a queue.
        return new ArrayDeque<>();
    }
}
