/*
 * Builds the push client id as "head|tail", with the head taken from the SIM subscriber id and the
 * tail from the device id, and falls back to an MD5 of the UTDID or a timestamp when those are
 * missing or meaningless. The constructor reads the phone identifiers, loads any saved id from
 * PushPreferences, and keeps each saved half unless the live identifier differs. getInstance
 * creates a single shared instance and then fills in the app version and package name.
 * normalizeId, isMeaningfulId and replaceNonAlphanumeric shape each half into at least 15
 * alphanumeric characters.
 */
package push.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.utils.PrivacyUtil;
import com.alipay.pushsdk.util.log.LogUtil;
import com.ut.device.UTDevice;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;

/**
 * 此类维护ClientId
 * ClientId规则，分成clientIdHead|clientIdTail两段组合而成。
 * head: imsi
 * tail: imei
 * 取不到时使用UTDID的MD5或时间戳代替
 */
public final class ClientIdManager {
  public static final String TAG = LogUtil.makeLogTag(ClientIdManager.class);

  // tail : imei
  public String clientIdTail = "";
  // head : imsi
  public String clientIdHead = "";
  /**
   * Computed on first use by getDeviceHash and reused afterwards, so a timestamp fallback stays
   * fixed for this instance.
   */
  public String deviceHash;
  public String appVersion = "";
  public String packageName = "";

  public final String clientId;
  public final Context context;
  /**
   * Produces exactly 15 digits, which is the length normalizeId pads to, so a timestamp can serve
   * as either half.
   */
  public final SimpleDateFormat dateFormat =
    new SimpleDateFormat("yyMMddHHmmssSSS");

  public static ClientIdManager instance = null;

  public ClientIdManager(Context context) {
    this.context = context;
    String imsi = null;
    String imei = null;
    TelephonyManager tm =
      (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // From API 29 on, the identifiers are never read and both halves start from the device hash.
    boolean skipCuzOfQ =
      Build.VERSION.SDK_INT >= 29;
    if (!skipCuzOfQ)
      try {
        // 0 is PackageManager.PERMISSION_GRANTED. The identifiers are read only when the
        // permission, the logging context's IMEI/IMSI switch and the user's privacy consent all
        // allow it. Any exception leaves both identifiers null.
        if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == 0
          && LoggerFactory.getLogContext().getIMEIOrIMSIAllowed()
          && PrivacyUtil.isUserAgreed(context)) {
          imei = tm.getDeviceId();
          LogUtil.d(TAG, "origin imei:" + imei);
          imsi = tm.getSubscriberId();
          LogUtil
            .d(TAG, "origin imsi:" + imsi);
        }
      } catch (Throwable e) {
        LogUtil.e("failed to getDeviceId or getSubscriberId");
      }

    // An empty identifier becomes the device hash, normally 32 hex characters, so the later checks
    // usually see a meaningful value.
    if (TextUtils.isEmpty(imei)) {
      imei = getDeviceHash();
    }
    if (TextUtils.isEmpty(imsi)) {
      imsi = getDeviceHash();
    }
    // 获得保存的clientId
    String clientid = PushPreferences.getInstance(context).getString(
      "clientId");
    if (clientid == null || clientid.length() <= 0) {
      clientid = "";
    }

    LogUtil.d(TAG, "saved clientid:" + clientid);

    String newClientId;
    if (isValidClientId(clientid)) {
      LogUtil.d(TAG, "client id is valid:" + clientid);
      // Both accepted formats are two equal halves around '|'. For a 15|15 id of length 31,
      // length/2 is 15, so the head is characters 0–14 and the tail starts at 16, which skips the
      // separator.
      String head = clientid.substring(0, clientid.length() / 2);
      // The saved head is kept only while the live identifier, with non-alphanumerics turned into
      // '0', is its prefix; otherwise the live identifier replaces it.
      if (isMeaningfulId(imsi)) {
        if (!head.startsWith(replaceNonAlphanumeric(imsi))) {
          head = imsi;
        }
      }
      String tail = clientid.substring(clientid.length() / 2 + 1);
      if (isMeaningfulId(imei)) {
        if (!tail.startsWith(replaceNonAlphanumeric(imei))) {
          tail = imei;
        }
      }
      LogUtil.d(TAG, "client id is valid:" + head + "|" + tail);
      newClientId = normalizeId(head) + "|" + normalizeId(tail);
      LogUtil.d(TAG, "normarlize, imsi:" + imsi + ","
                     + "imei:" + imei + ","
                     + "newClientId:" + newClientId);
    } else {
      LogUtil.d(TAG, "client is is not valid, imei:" + imei + ",imsi:" + imsi);
      // With no usable saved id, a meaningless identifier becomes the current time, so each run
      // yields a new id.
      if (!isMeaningfulId(imei)) {
        imei = dateFormat.format(System.currentTimeMillis());
      }
      if (!isMeaningfulId(imsi)) {
        imsi = dateFormat.format(System.currentTimeMillis());
      }
      newClientId = normalizeId(imsi) + "|" + normalizeId(imei);
      LogUtil.d(TAG, "normalize, imei:" + imei + "," + "imsi:" + imsi + "," + "newClientId:" + newClientId);
    }

    clientId = newClientId;
    // Head and tail are cut again from the final id. If the id matches neither accepted pattern,
    // for instance because a half has 20 characters, both fields take the device hash instead.
    clientIdTail = isValidClientId(clientId) ? clientId.substring(clientId.length() / 2 + 1) : getDeviceHash();
    clientIdHead = isValidClientId(clientId) ? clientId.substring(0, clientId.length() / 2) : getDeviceHash();

    LogUtil.d("ClientId = " + clientId);
  }

  /**
   * Synchronized so the identifiers are read only once. The first caller's context is kept for the
   * life of the instance. If the package info cannot be read, the error is logged and appVersion
   * and packageName stay empty.
   */
  public static synchronized ClientIdManager getInstance(Context context) {
    if (instance == null) {
      instance = new ClientIdManager(context);

      try {
        String pkgName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo =
          packageManager.getPackageInfo(pkgName, PackageManager.GET_SERVICES);
        instance.appVersion = packageInfo.versionName;
        instance.packageName = packageInfo.packageName;
      } catch (Exception e) {
        LogUtil.e(e);
      }
    }
    return instance;
  }

  /**
   * 判断设备标识是否有意义
   * 设备标识可能为空
   * 或被定制硬件的生产商填写了特殊值（如000000000000000，unknown）
   * 此类标识无法区分设备，不能作为用户标识的一部分
   */
  public static boolean isMeaningfulId(String id) {
    // Trimming affects only these checks and not the caller's string. The id must be longer than 5
    // characters, so "12345" is rejected and "123456" passes.
    boolean result = !TextUtils.isEmpty(id);

    if (result) {
      id = id.trim();
      // 部分机型不能获取IMEI或IMSI,返回null或全为0
      result =
        !id.equalsIgnoreCase("unknown") &&
        !id.equalsIgnoreCase("null") &&
        !id.matches("[0]+") &&
        id.length() > 5;
    }
    return result;
  }

  /**
   * Validate clientId
   */
  public static boolean isValidClientId(String clientId) {
    // Accepts exactly 15|15 or 32|32 ASCII letters and digits; the 32 form is what two MD5 device
    // hashes produce.
    return !TextUtils.isEmpty(clientId) &&
      (clientId.matches("[[a-z][A-Z][0-9]]{15}\\|[[a-z][A-Z][0-9]]{15}")
        || clientId.matches("[[a-z][A-Z][0-9]]{32}\\|[[a-z][A-Z][0-9]]{32}"));
  }

  /**
   * 非字母和数字的字符替换成字符'0'
   */
  public static String replaceNonAlphanumeric(String str) {
    if (str == null || str.trim().length() == 0) {
      return str;
    }
    // Works on the bytes of the default charset, so a character encoded as several bytes becomes
    // several '0's. For example, "86-12" becomes "86012".
    byte[] b = str.getBytes();

    for (int i = 0; i < b.length; i++) {

      // 48–57, 65–90 and 97–122 are the ASCII digits, upper-case letters and lower-case letters.
      if ((b[i] < 48 || b[i] > 57) && (b[i] < 97 || b[i] > 122)
        && (b[i] < 65 || b[i] > 90)) {
        b[i] = '0';
      }
    }
    return new String(b);
  }

  /**
   * @return a Hash code for this device
   */
  public final String getDeviceHash() {
    if (TextUtils.isEmpty(deviceHash)) {
      try {
        String deviceStr = UTDevice.getUtdid(context);
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(deviceStr.getBytes());
        byte[] bytes = messageDigest.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte each : bytes) {
          // The value each & 0xFF | 0x100 lies in 0x100–0x1FF, so its hex form always has three
          // characters. Dropping the first character leaves a zero-padded pair: byte 0x0A gives
          // "10a" and then "0a", and the 16 bytes give 32 characters in all.
          stringBuilder.append(Integer.toHexString(each & 0xFF | 0x100), 1, 3);
        }
        deviceHash = stringBuilder.toString();
      } catch (Throwable t) {
        // If the UTDID or MD5 step fails, a 15-digit timestamp is used instead.
        LogUtil.d(TAG, "unable to use utdid, will use an alternative");
        Long tsLong = System.currentTimeMillis();
        deviceHash = dateFormat.format(tsLong);
      }
    }

    return deviceHash;
  }
  // Normalize (Remove illegal character, append length to 15)
  public final String normalizeId(String id) {
    // Handle custom Android which report devices identity incorrect
    if (!isMeaningfulId(id)) {
      // A meaningless id becomes the current timestamp. A shorter id is padded from
      // "123456789012345" and cut to 15 characters, so "abc123" becomes "abc123123456789". An id
      // of 15 or more characters keeps its length.
      Long tsLong = System.currentTimeMillis();
      id = dateFormat.format(tsLong);
    }

    // 正常处理：去掉非合法字符，并且添充至15长度
    return replaceNonAlphanumeric(id.length() >= 15 ? id :
      (id + "123456789012345").substring(0, 15));
  }

}
