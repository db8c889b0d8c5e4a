/*
 * Produces request signatures through one of three back ends, chosen on each call from manifest
 * metadata or, failing that, by which SDK classes can be loaded. sign gets the mode from
 * getSecurityMode and fills in a missing appKey. It then does one of three things: hands the
 * request to signWithSecurityGuard, signs through the TrustedTerminalManager signature module, or
 * hashes the app secret and content locally. The auth codes for the two SDK paths are read from
 * metadata once and kept in static fields for later calls. Empty fields of the caller's
 * SignRequest get filled in as a side effect. signSafely wraps sign so that exceptions become
 * failed SignResults instead of being thrown.
 */
package security;

import signing.HashUtil;
import signing.ParamCodec;

import common.AppContextHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alipay.blueshield.ISafeSignatureModule;
import com.alipay.blueshield.TrustedTerminalManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import model.SignRequest;
import model.SignResult;

public final class SecurityManager {
    public static SecurityManager instance;

    /**
     * Cached TrustedTerminalManager auth code. It is null until getAuthCode first runs, and
     * becomes an empty string if the metadata entry is missing, empty or unreadable, so a failed
     * read is never retried.
     */
    public static String authCode;

    /**
     * Cached code for requests that carry no securityGuardAuthCode. signWithSecurityGuard fills it
     * under the same null-means-unread rule as authCode.
     */
    private static String sgAuthCode;

    /**
     * The mode is worked out again on every call. Exceptions from the SDK calls are not caught
     * here; signSafely is the wrapper that turns them into failed results.
     */
    public static SignResult sign(SignRequest param) {
        // 获取加签能力
        int mode = getSecurityMode();

        // appKey is filled only when it is empty, and the value is written back into the request,
        // so reusing the same request skips the lookup. A missing entry gives an empty string.
        if (TextUtils.isEmpty(param.appKey)) {
            param.appKey = getAppKeyFromMetaData(AppContextHolder.getContext());
        }

        if (mode == 1) {
            // 阿里云
            LoggerFactory.getTraceLogger().info("SecurityManager", "use wireless sign");
            return signWithSecurityGuard(param);
        } else if (mode == 2) {
            // 蚁盾
            LoggerFactory.getTraceLogger().info("SecurityManager", "use landun sign");

            Context context = AppContextHolder.getContext();
            // The code is chosen in order: the request's own code, then the cached metadata code,
            // then a fixed literal. This way TrustedTerminalManager.getInstance never receives an
            // empty code.
            if (TextUtils.isEmpty(param.antGuardAuthCode)) {
                param.antGuardAuthCode = getAuthCode();
            }
            if (TextUtils.isEmpty(param.antGuardAuthCode)) {
                param.antGuardAuthCode = "abs_1222";
            }

            // 初始化，获取实例
            TrustedTerminalManager instance = TrustedTerminalManager.getInstance(context, param.antGuardAuthCode);
            ISafeSignatureModule module = (ISafeSignatureModule) instance.getModule(ISafeSignatureModule.class);

            // 结果
            SignResult result = new SignResult();
            result.signType = param.signType;
            String sign;
            // signType picks the numeric code passed as the first argument to signString. Types 1,
            // 3, 4 and 5 each have their own code, and every other value, including 0 and 2,
            // shares the default one.
            switch (param.signType) {
                case 1:
                    sign = module.signString(34, param.appKey, param.content);
                    break;
                case 3:
                    sign = module.signString(35, param.appKey, param.content);
                    break;
                case 4:
                    sign = module.signString(99, param.appKey, param.content);
                    break;
                case 5:
                    sign = module.signString(96, param.appKey, param.content);
                    break;
                default:
                    sign = module.signString(97, param.appKey, param.content);
                    break;
            }
            // A null or empty signature counts as failure. In that case result.sign stays unset,
            // although signType has already been copied.
            if (TextUtils.isEmpty(sign)) {
                result.success = false;
                result.errorCode = "landun sign failed";
                return result;
            }
            result.sign = sign;
            result.success = true;
            return result;
        } else if (mode == 3) {
            // client antgroup
            LoggerFactory.getTraceLogger().info("SecurityManager", "use client sign");

            // Local hashing needs the app secret. The request's own value is used when present;
            // otherwise the app-secret metadata entry is read. A missing, empty or unreadable
            // entry becomes an empty string, which is also written back into the request.
            if (TextUtils.isEmpty(param.appSecret)) {
                Context context = AppContextHolder.getContext();
                String appSecret;
                try {
                    Object appSecretObj = context.getPackageManager().getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("mpaas_appsec");

                    appSecret = null;
                    if (appSecretObj != null) {
                        appSecret = appSecretObj.toString();
                    }

                    if (!TextUtils.isEmpty(appSecret)) {
                        LoggerFactory.getTraceLogger().info("ClientSignUtil", "getAppKeyFromMetaData. appsec found");
                    } else {
                        appSecret = "";
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn("ClientSignUtil", "getAppKeyFromMetaData get appsec fail", t);
                    appSecret = "";
                }
                param.appSecret = appSecret;
            }

            // An empty secret stops here with errorCode 7014.4, before any hashing, so content is
            // never signed on its own.
            if (TextUtils.isEmpty(param.appSecret)) {
                SignResult result = new SignResult();
                result.errorCode = "7014.4";
                result.success = false;
                return result;
            }

            SignResult result;
            String signSource;
            String sign = null;
            // Every branch except signType 3 hashes the same string, appSecret + "&" + content;
            // for secret s and content c that is "s&c". Type 4 uses SHA-256, type 5 uses
            // HashUtil.digestString, and every other type uses MD5, with the digests hex-encoded
            // through HashUtil.toHex.
            switch (param.signType) {
                case 3:
                    result = new SignResult();
                    result.signType = param.signType;
                    try {
                        // Type 3 passes content and secret to HashUtil.hmacSign as separate
                        // arguments instead of joining them. Any exception gives errorCode 701.
                        result.sign = HashUtil.hmacSign(param.content, param.appSecret);
                        result.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.errorCode = "701";
                        result.success = false;
                    }

                    break;
                case 4:
                    signSource = param.appSecret + "&" + param.content;
                    // 只记录待签内容，不记录 appsec
                    LoggerFactory.getTraceLogger().debug("ClientSignUtil", param.content);
                    result = new SignResult();
                    result.signType = param.signType;
                    try {
                        byte[] bytes = signSource.getBytes("utf-8");
                        MessageDigest digest;
                        try {
                            digest = MessageDigest.getInstance("SHA-256");
                        } catch (NoSuchAlgorithmException e) {
                            // A missing SHA-256 provider is rethrown as an unchecked exception, so
                            // it leaves this method and is caught only by signSafely's general
                            // handler.
                            throw new IllegalArgumentException(e);
                        }
                        sign = HashUtil.toHex(digest.digest(bytes));
                        result.success = true;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        result.success = false;
                    }
                    result.sign = sign;
                    break;
                case 5:
                    signSource = new StringBuilder(param.appSecret).append("&").append(param.content).toString();
                    LoggerFactory.getTraceLogger().debug("ClientSignUtil", param.content);
                    result = new SignResult();
                    result.signType = param.signType;
                    try {
                        result.sign = HashUtil.digestString(signSource);
                        result.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        result.errorCode = "702";
                        result.success = false;
                    }
                    break;
                default:
                    signSource = param.appSecret + "&" + param.content;
                    LoggerFactory.getTraceLogger().debug("ClientSignUtil", param.content);
                    result = new SignResult();
                    result.signType = param.signType;
                    try {
                        // This branch covers signType 0, 1, 2 and every value above 5. Failing to
                        // find MD5 or to encode the string gives errorCode 704, with sign left
                        // null.
                        sign = HashUtil.toHex(MessageDigest.getInstance("MD5").digest(signSource.getBytes("utf-8")));
                        result.success = true;
                    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                        result.errorCode = "704";
                        result.success = false;
                    }
                    result.sign = sign;
                    break;
            }

            return result;
        } else {
            // 都捕获不到，提示业务方 id
            SignResult result = new SignResult();
            result.errorCode = "4012";
            return result;
        }
    }

    /**
     * Reads the appkey entry from application metadata on every call, with no caching. A missing
     * or empty value, a missing metaData bundle or any lookup error all give an empty string.
     */
    public static String getAppKeyFromMetaData(Context context) {
        try {
            Object app_appKey = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("appkey");

            String valueOf = null;
            if (app_appKey != null) {
                valueOf = String.valueOf(app_appKey);
            }

            if (!TextUtils.isEmpty(valueOf)) {
                LoggerFactory.getTraceLogger().info("SecurityManager", "getAppKeyFromMetaData. appkey=[" + valueOf + "]");

                return valueOf;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("SecurityManager", "getAppKeyFromMetaData get appkey fail", t);
        }

        return "";
    }

    /**
     * Reads from the application context of LoggerFactory's log context, not from
     * AppContextHolder. The first outcome, including an empty string after an error, is kept in
     * authCode and returned on every later call.
     */
    public static String getAuthCode() {
        if (authCode == null) {
            try {
                Context hostContext = LoggerFactory.getLogContext().getApplicationContext();
                Object ant_guard_auth_code = hostContext.getPackageManager().getApplicationInfo(
                        hostContext.getPackageName(), PackageManager.GET_META_DATA).metaData.get("ant_guard_auth_code");

                String valueOf = null;
                if (ant_guard_auth_code != null) {
                    valueOf  = String.valueOf(ant_guard_auth_code);
                }

                if (!TextUtils.isEmpty(valueOf)) {
                    authCode = valueOf;
                } else {
                    authCode = "";
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error("SecurityManager", t);
                authCode = "";
            }
        }

        return authCode;
    }

    /**
     * @return 1:阿里加签
     * 2:蚁盾加签
     * 3:客户端加签
     */
    public static int getSecurityMode() {
        // 先用默认标识符验证
        int mode = -1;

        // An explicit manifest setting takes priority: one of two recognised strings in the
        // security-mode entry gives mode 1 or 2. Any other value, no value, a missing metaData
        // bundle or a lookup error leaves mode at -1, which leads to class probing.
        Context hostContext = AppContextHolder.getContext();
        try {
            Object publicKeyObj = hostContext.getPackageManager().getApplicationInfo(
                    hostContext.getPackageName(), PackageManager.GET_META_DATA).metaData.get("mpaas_security_mode");

            String publicKeyStr = null;
            if (publicKeyObj != null) {
                publicKeyStr = publicKeyObj.toString();
            }

            if (TextUtils.equals("alibaba", publicKeyStr)) {
                mode = 1;
            } else if (TextUtils.equals("antGroup", publicKeyStr)) {
                mode = 2;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("SecurityManager", "getAppKeyFromMetaData get appkey fail", t);
        }

        if (mode != -1) {
            return mode;
        }

        // The probing order matters. If SecurityGuardManager loads, mode 1 is chosen even when the
        // other SDK is also present. TrustedTerminalManager is tried only when that class is
        // absent, and mode 3 is the fallback when both are missing. The method therefore always
        // returns 1, 2 or 3.
        try {
            Class.forName("com.alibaba.wireless.security.open.SecurityGuardManager");
            mode = 1;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().debug("SecurityManager", "security guard reflect failed");

            try {
                // 访问蚁盾 SDK 的静态字段，检查其是否存在
                int probe = TrustedTerminalManager.a;
                mode = 2;
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().debug("SecurityManager", "ant guard reflect failed");
                mode = 3;
            }
        }

        return mode;
    }

    /**
     * Signs through the SecurityGuardManager signature component. A null manager or null component
     * returns SignResult.failure() before anything else is done. The content goes into paramMap
     * under INPUT, and signType selects the requestType sent with it.
     */
    public static SignResult signWithSecurityGuard(SignRequest param) {
        SecurityGuardManager sgMng = SecurityGuardManager.getInstance(AppContextHolder.getContext());
        if (null == sgMng) {
            LoggerFactory.getTraceLogger().warn("SecurityManager", "[doSignature] "
                    + "request data sign fail, sgMng is null");
            return SignResult.failure();
        }
        ISecureSignatureComponent ssComp = sgMng.getSecureSignatureComp();
        if (null == ssComp) {
            LoggerFactory.getTraceLogger().warn("SecurityManager", "[doSignature] "
                    + "request data sign fail, ssComp is null");
            return SignResult.failure();
        }

        SignResult result = new SignResult();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("INPUT", param.content);
        SecurityGuardParamContext paramContext = new SecurityGuardParamContext();
        paramContext.paramMap = paramMap;
        paramContext.appKey = param.appKey;
        // signType 10 never reaches the SDK. The content is passed through ParamCodec.encode and
        // returned as the sign, and a null result counts as failure.
        if (param.signType == 10) {
            String b64 = ParamCodec.encode(param.content);
            if (b64 == null) {
                return SignResult.failure();
            }

            result.sign = b64;
            result.signType = 10;
            result.success = true;
            return result;
        } else if (param.signType == 0) {
            paramContext.requestType = 4;
        } else if (param.signType == 1) {
            paramContext.requestType = 3;
            result.signType = 1;
        } else if (param.signType == 2) {
            // Type 2 is the only one that adds a second map entry, ATLAS, next to INPUT.
            paramMap.put("ATLAS", "a");
            paramContext.requestType = 5;
            result.signType = 2;
        } else if (param.signType == 3) {
            paramContext.requestType = 10;
            result.signType = 3;
        } else if (param.signType == 4) {
            paramContext.requestType = 11;
            result.signType = 4;
        } else if (param.signType == 5) {
            paramContext.requestType = 12;
            result.signType = 5;
        }

        // When the request carries no code, the cached sgAuthCode is used and written into the
        // request. The metadata is read only on the first such call, so an error at that point
        // leaves an empty code for every later call.
        if (TextUtils.isEmpty(param.securityGuardAuthCode)) {
            // 团队appKey认证
            if (sgAuthCode == null) {
                try {
                    Context hostContext = LoggerFactory.getLogContext().getApplicationContext();
                    Object security_guard_auth_code = hostContext.getPackageManager().getApplicationInfo(
                            hostContext.getPackageName(), PackageManager.GET_META_DATA).metaData.get("security_guard_auth_code");

                    String valueOf = null;
                    if (security_guard_auth_code != null) {
                        valueOf = String.valueOf(security_guard_auth_code);
                    }

                    if (!TextUtils.isEmpty(valueOf)) {
                        sgAuthCode = valueOf;
                    } else {
                        sgAuthCode = "";
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error("SecurityManager", t);
                    sgAuthCode = "";
                }
            }

            param.securityGuardAuthCode = sgAuthCode;
        }

        // signRequest receives the request-level code, which at this point is either the caller's
        // own code or the cached one.
        result.sign = ssComp.signRequest(paramContext, param.securityGuardAuthCode);
        result.success = true;

        LoggerFactory.getTraceLogger().warn("SecurityManager", "[doSignature] "
                + "Get security signed string: " + result.sign + ",  requestType: "
                + paramContext.requestType + ",  appKey: " + paramContext.appKey);
        return result;
    }

    /**
     * Instance wrapper around the static sign that does not throw. A SecException becomes a result
     * carrying its numeric error code as a string, with an empty sign and signType 0. Any other
     * Throwable, including the unchecked SHA-256 failure, becomes SignResult.failure().
     */
    public final SignResult signSafely(SignRequest param) {
        SignResult result;

        try {
            result = sign(param);
        } catch (SecException e) {
            LoggerFactory.getTraceLogger().error("SecurityManager",
                    "[signature] Exception: " + e.toString(), e);
            String errorCode = String.valueOf(e.getErrorCode());

            SignResult sign = new SignResult(0);
            sign.sign = "";
            sign.signType = 0;
            sign.success = false;
            sign.errorCode = errorCode;

            return sign;
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("SecurityManager",
                    "[signature] Exception: " + t.toString(), t);
            result = SignResult.failure();
        }

        return result;
    }
}
