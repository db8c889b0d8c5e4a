/*
 * Wraps a native crypto engine reached through EdgeNativeBridge.scpInvokeEvent, with each
 * operation chosen by an int event constant. init runs the native init once and latches
 * initialized on success. Until then encrypt and decrypt return null with ALG_INIT_ERROR. Each
 * native init attempt and each encrypt or decrypt call sends its timing and return code to
 * EventTracker, plus the input length for data calls. The tracking sits in finally blocks, so
 * early returns and native errors are tracked too.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import com.alipay.edge.face.EdgeException;
import com.alipay.edge.impl.EdgeNativeBridge;

import java.util.HashMap;

public final class SteeCryptoImpl implements SteeCrypto {
    private static final Object initLock = new Object();
    private static final Object uncopyLock = new Object();

    private static final int NONE = 0;
    private static final int ALG_INIT_ERROR = 3;
    private static final int INVALID_PARAMS = 6;

    private static final int STEE_INIT = 314226050;
    private static final int STEE_ENCRYPT = -607803491;
    private static final int STEE_DECRYPT = -1791144970;
    private static final int STEE_RELEASE = -1413028800;

    /**
     * volatile so that the unlocked check in init and the checks in encrypt and decrypt see an
     * init completed on another thread.
     */
    private volatile boolean initialized = false;
    private boolean degraded = false;

    @Override
    public int init() {
        // Double-checked under initLock, so concurrent first calls run initNative once. A failed
        // init leaves the flag false, and the next call retries.
        if (initialized) return NONE;

        synchronized (initLock) {
            if (initialized) return NONE;
            int result = initNative();
            if (result == NONE) {
                initialized = true;
            }
            return result;
        }
    }

    @Override
    public byte[] encrypt(byte[] plainData) {
        long start_time = System.currentTimeMillis();
        // Null input is tracked with INVALID_PARAMS and no data length, and never reaches the
        // native side.
        if (plainData == null) {
            HashMap<String, String> extParams = new HashMap<>();
            int returnCode = INVALID_PARAMS;
            SecLog.error("SEC_SDK-ttm","动态加解密加密失败: ",new EdgeException(returnCode));

            //stee_rtv
            extParams.put("stee_use_time", String.valueOf(System.currentTimeMillis() - start_time));
            extParams.put("stee_rtv", String.valueOf(returnCode));
            if (plainData != null) {
                extParams.put("stee_data_len",String.valueOf(plainData.length));
            }
            EventTracker.track("stee", "uncopy_enc", extParams);
            return null;
        }
        byte[] encrypted = null;
        int errCode = NONE;
        try {
            if (!initialized) {
                errCode = ALG_INIT_ERROR;
                return encrypted;
            }
            // An exception from the bridge other than EdgeException, such as a failing cast of the
            // result, propagates to the caller. The finally block still tracks that call with
            // errCode 0.
            encrypted = (byte[]) EdgeNativeBridge.scpInvokeEvent(STEE_ENCRYPT, new Object[]{plainData});
            return encrypted;
        } catch (EdgeException e) {
            errCode = e.getErrorCode();
            return encrypted;
        } finally {
            if (errCode != 0){
                SecLog.error("SEC_SDK-ttm","动态加解密加密失败: ",new EdgeException(errCode));
            }

            HashMap<String, String> extParams = new HashMap<>();
            //stee_rtv
            extParams.put("stee_use_time", String.valueOf(System.currentTimeMillis() - start_time));
            extParams.put("stee_rtv", String.valueOf(errCode));
            // plainData is non-null here because the null case returned earlier.
            extParams.put("stee_data_len",String.valueOf(plainData.length));
            EventTracker.track("stee", "uncopy_enc", extParams);
        }
    }

    /**
     * Same flow as encrypt: INVALID_PARAMS for null input, ALG_INIT_ERROR before init, and events
     * tracked as uncopy_dec.
     */
    @Override
    public byte[] decrypt(byte[] cipherData) {
        long start_time = System.currentTimeMillis();
        if (cipherData == null) {
            HashMap<String, String> extParams = new HashMap<>();
            int returnCode = INVALID_PARAMS;
            SecLog.error("SEC_SDK-ttm","动态加解密解密失败: ",new EdgeException(returnCode));

            //stee_rtv
            extParams.put("stee_use_time", String.valueOf(System.currentTimeMillis() - start_time));
            extParams.put("stee_rtv", String.valueOf(returnCode));
            if (cipherData != null) {
                extParams.put("stee_data_len",String.valueOf(cipherData.length));
            }
            EventTracker.track("stee", "uncopy_dec", extParams);
            return null;
        }
        byte[] decrypted = null;
        int errCode = NONE;
        try {
            if (!initialized) {
                errCode = ALG_INIT_ERROR;
                return decrypted;
            }
            decrypted = (byte[]) EdgeNativeBridge.scpInvokeEvent(STEE_DECRYPT, new Object[]{cipherData});
            return decrypted;
        } catch (EdgeException e) {
            errCode = e.getErrorCode();
            return decrypted;
        } finally {
            if (errCode != 0){
                SecLog.error("SEC_SDK-ttm","动态加解密解密失败: ",new EdgeException(errCode));
            }
            //stee_use_time / stee_rtv / stee_data_len
            HashMap<String, String> extParams = new HashMap<>();
            extParams.put("stee_use_time", String.valueOf(System.currentTimeMillis() - start_time));
            extParams.put("stee_rtv", String.valueOf(errCode));
            extParams.put("stee_data_len",String.valueOf(cipherData.length));
            EventTracker.track("stee", "uncopy_dec", extParams);
        }
    }

    @Override
    public void release() {
        try {
            // Errors from the native release are only printed. initialized is not reset, so later
            // encrypt and decrypt calls still go to the native side.
            EdgeNativeBridge.scpInvokeEvent(STEE_RELEASE);
        } catch (EdgeException e) {
            e.printStackTrace();
        }
    }

    private static int initNative() {
        long start_time = System.currentTimeMillis();
        // 上报的是原始返回值，异常时为 0
        int rtv = 0;
        try {
            rtv = (Integer) EdgeNativeBridge.scpInvokeEvent(STEE_INIT);
            int result = rtv;
            // 2009、2010、2011 视为初始化成功
            if(result == 2009 || result == 2010 || result == 2011){
                result = 0;
            }
            return result;
        } catch (EdgeException e) {
            // The error code goes back to init, which then leaves initialized false.
            return e.getErrorCode();
        } finally {
            HashMap<String, String> extParams = new HashMap<>();
            extParams.put("stee_use_time", String.valueOf(System.currentTimeMillis() - start_time));
            extParams.put("stee_rtv", String.valueOf(rtv));
            EventTracker.track("stee", "crypto_init", extParams);
        }
    }

}
