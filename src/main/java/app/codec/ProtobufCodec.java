/*
 * Converts objects to and from protobuf bytes, trying Wire Message types first and then Google
 * protobuf classes through reflective parseFrom and toByteArray calls. Decode failures log the
 * payload as size-capped URL-safe Base64 from encodeBase64Limited and are rethrown as
 * RuntimeException. The same class also serves several unrelated callbacks: empty scroll handlers,
 * a Flutter method channel, a failure logger, a converter from a postview capture packet to a
 * rotated Bitmap, and a KeyFactory lookup. The only state the codec paths keep is the
 * GeneratedMessageV3 class cached on the record store.
 */
package app.codec;

import scroll.RpcPack;

import app.media.signature.SocketUtil;
import app.transport.ConfigKey;
import app.transport.ConfigManager;

import strings.StringUtil;

import common.BitmapUtil;
import common.PushStateWindow;
import common.RtcAlias;

import api.ClientCodec;

import response.ResponseHandler;

import V9.r_2;

import io.flutter.plugin.common.MethodCall;
import V9.q;

import bridge.CameraImage;
import bridge.ConvertedImage;
import bridge.ImageCaptureFailure;
import bridge.PrivacyKeys;

import capture.PostviewPacket;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.camera.core.ImageProcessingUtil;

import com.mpaas.thirdparty.squareup.wire.Message;
import com.mpaas.thirdparty.squareup.wire.Wire;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import crypto.DigestProvider;

public final class ProtobufCodec implements RpcPack, q, ClientCodec,
        ResponseHandler, DigestProvider {
    public static int count;
    public static double x;
    public static double y;

    /**
     * Returns an empty string when the payload exceeds EXPORT_RES_DATA_LIMIT or anything throws,
     * including a null array, so the log lines below drop the data part by testing for emptiness.
     * With a limit of 1024, a 2000-byte payload gives "" and a 10-byte one gives 14 characters.
     */
    public static String encodeBase64Limited(byte[] pbData) {
        try {
            int limit = ConfigManager.getInstance().getInt(ConfigKey.EXPORT_RES_DATA_LIMIT);
            if (pbData.length > limit) {
                return "";
            }
            // URL_SAFE swaps + and / for - and _, NO_WRAP leaves out line breaks and NO_PADDING
            // drops trailing = signs.
            return Base64.encodeToString(pbData, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Throwable e2) {
            SocketUtil.logWarningWithCause("ProtobufCodec", "exportBase64RawResp fail", e2);
            return "";
        }
    }

    @Override
    public void onScrollProgress(int scrollY, int scrollX, int oldScrollY, int oldScrollX) {
    }

    @Override
    public void onScrollLimit(int scrollY, int scrollX, int oldScrollY, boolean clamped) {
    }

    @Override
    public void onMethodCall(MethodCall methodCall, r_2 methodResultWrapper) {
        // Every Flutter call gets a successful reply with a null result, whatever the method name.
        methodResultWrapper.success(null);
    }

    @Override
    public void onFailure(Exception exc) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }

    /**
     * Expects a PostviewPacket; any other object makes the cast throw ClassCastException. The
     * reader, once created, is closed in the finally block whether conversion succeeds or fails.
     */
    public Object toBitmap(Object obj) throws Exception {
        PostviewPacket packet = (PostviewPacket) obj;
        int format = packet.format;
        Object image = packet.image;
        int rotationDegrees = packet.rotationDegrees;
        PrivacyKeys reader = null;
        Bitmap bitmap;
        try {
            // 35 is YUV_420_888; 256 and 4101 are JPEG formats
            if (format == 35) {
                CameraImage yuvImage = (CameraImage) image;

                boolean swapped = false;
                // For 90 or 270 degrees the output is transposed, so a 640x480 YUV frame rotated
                // by 90 needs a 480x640 reader; 0 and 180 keep the size.
                if (rotationDegrees % 180 != 0) {
                    swapped = true;
                }
                int width = swapped ? yuvImage.getHeight() : yuvImage.getWidth();
                int height = swapped ? yuvImage.getWidth() : yuvImage.getHeight();
                reader = new PrivacyKeys(PushStateWindow.createReader(width, height, 1, 2));
                // The direct buffer holds four bytes per pixel of the unrotated frame, e.g.
                // 640*480*4 = 1,228,800 bytes.
                ConvertedImage converted = ImageProcessingUtil.d(yuvImage, reader,
                        ByteBuffer.allocateDirect(yuvImage.getWidth() * yuvImage.getHeight() * 4), rotationDegrees, false);
                // The source image is closed before the null check, so it is released even when
                // conversion returns null.
                yuvImage.close();
                if (converted == null) {
                    throw new ImageCaptureFailure(0, "Can't covert YUV to RGB", null);
                }
                // The converted image is closed only after createBitmap has read it.
                bitmap = BitmapUtil.createBitmap(converted);
                converted.close();
            } else {
                if (format != 256 && format != 4101) {
                    throw new IllegalArgumentException("Invalid postview image format : " + format);
                }
                CameraImage jpegImage = (CameraImage) image;
                Bitmap decoded = BitmapUtil.createBitmap(jpegImage);
                jpegImage.close();
                Matrix matrix = new Matrix();
                // The decoded JPEG is rotated by rotationDegrees through a matrix; the final true
                // enables filtering while pixels are resampled.
                matrix.postRotate(rotationDegrees);
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
        } catch (UnsupportedOperationException e) {
            // UnsupportedOperationException from either path is wrapped in ImageCaptureFailure
            // naming YUV or JPEG by the packet format; other exceptions pass through unchanged.
            throw new ImageCaptureFailure(0, "Can't convert " + (format == 35 ? "YUV" : "JPEG") + " to bitmap", e);
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return bitmap;
    }

    @Override
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }

    /**
     * Checks run in order: a null type or a non-Class type such as a parameterized type gets
     * IllegalArgumentException, Wire Message classes go to Wire, classes the Google codec supports
     * go to their static parseFrom(byte[]), and anything else is logged and rejected with
     * UnsupportedOperationException.
     */
    public Object deserialize(Type type, byte[] bArr) {
        if (type == null) {
            throw new IllegalArgumentException("type maybe null.");
        }
        if (type instanceof Class) {
            if (RtcAlias.wireCodec().isPbBean((Class) type)) {
                if (!(type instanceof Class)) {
                    throw new IllegalArgumentException("type is not Class Type.");
                }
                try {
                    // A parse failure logs the type plus the payload when it fits the size limit,
                    // then is rethrown wrapped so the caller sees RuntimeException with the
                    // original cause.
                    return new Wire().parseFrom(bArr, (Class) type);
                } catch (Throwable th) {
                    String encodeBase64Limited = encodeBase64Limited(bArr);
                    SocketUtil.logErrorWithCause("WireProtobufCodecImpl", "deserialize fail. type is " + type.toString() + ", " + (!TextUtils.isEmpty(encodeBase64Limited) ? StringUtil.concat("pb data:[", encodeBase64Limited, "]") : ""), th);
                    throw new RuntimeException(th);
                }
            }
            MessageRecordStore store = RtcAlias.googleCodec();
            Class cls = (Class) type;
            if (store.supports(cls)) {
                if (!(type instanceof Class)) {
                    throw new IllegalArgumentException("type is not Class Type.");
                }
                // The Google path requires data; a null array raises "data maybe null." before any
                // reflection.
                if (bArr != null) {
                    Class cls2 = (Class) type;
                    if (store.supports(cls2)) {
                        try {
                            // parseFrom is static, so the Class passed as receiver is ignored by
                            // invoke; getDeclaredMethod finds only a parseFrom declared on this
                            // class itself, not an inherited one.
                            return cls2.getDeclaredMethod("parseFrom", byte[].class).invoke(cls2, bArr);
                        } catch (Throwable th2) {
                            String encodeBase64Limited2 = encodeBase64Limited(bArr);
                            SocketUtil.logErrorWithCause("GoogleProtobuf3CodecImpl", "deserialize fail. type is " + type.toString() + ", " + (!TextUtils.isEmpty(encodeBase64Limited2) ? StringUtil.concat("pb data:[", encodeBase64Limited2, "]") : ""), th2);
                            throw new RuntimeException(th2);
                        }
                    }
                    throw new UnsupportedOperationException("[deserialize] Not support google protobuf , class = " + cls2.getName());
                }
                throw new IllegalArgumentException("data maybe null.");
            }
            String msg = "[deserialize] Unknown pd type, class = " + cls.getName();
            SocketUtil.logError("ProtobufCodec", msg);
            throw new UnsupportedOperationException(msg);
        }
        throw new IllegalArgumentException("type is not Class Type.");
    }

    /**
     * Wire messages serialize directly; any other object must extend GeneratedMessageV3 or pass
     * record.isMessageType, and then also pass record.supports, before its toByteArray is called
     * reflectively.
     */
    public byte[] serialize(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("object is null");
        }
        RtcAlias.wireCodec();
        if (object instanceof Message) {
            return ((Message) object).toByteArray();
        }
        MessageRecordStore record = RtcAlias.googleCodec();
        Class objClass = object.getClass();
        Class gmv_cls = (Class) record.messageV3Class;
        // GeneratedMessageV3 is looked up by name and cached on the record store only on success,
        // so when the class is absent the lookup is repeated on every later call.
        if (gmv_cls == null) {
            try {
                gmv_cls = Class.forName("com.google.protobuf.GeneratedMessageV3");
                record.messageV3Class = gmv_cls;
            } catch (Throwable ignored) {
                gmv_cls = null;
            }
        }
        // An object is rejected only when it is neither a GeneratedMessageV3 subclass (or that
        // class is absent) nor accepted by isMessageType.
        if ((gmv_cls == null || !gmv_cls.isAssignableFrom(objClass)) && !record.isMessageType(objClass)) {
            String msg = "[serialize] Unknown pd type, class = " + object.getClass().getName();
            SocketUtil.logError("ProtobufCodec", msg);
            throw new UnsupportedOperationException(msg);
        }
        if (record.supports(object.getClass())) {
            try {
                // The null arguments stand for an empty parameter list, selecting and calling the
                // no-argument toByteArray.
                return (byte[]) object.getClass().getMethod("toByteArray", null).invoke(object, null);
            } catch (Throwable e2) {
                SocketUtil.logErrorWithCause("GoogleProtobuf3CodecImpl", "serialize fail. type is " + object.getClass().getName(), e2);
                throw new RuntimeException(e2);
            }
        }
        throw new UnsupportedOperationException("[deserialize] Not support google protobuf , class = " + object.getClass().getName());
    }
}
