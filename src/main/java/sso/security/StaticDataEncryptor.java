/*
 * Encrypts bytes with Security Guard static data encryption, keyed by the app key at index 0 of
 * the static data store. It returns null for empty input, for a missing store or encrypt
 * component, for a null key, or after a SecException, which is reported.
 */
package sso.security;

import http.HttpCallback;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;

import report.SecExceptionReporter;

public final class StaticDataEncryptor {
   public final byte[] encryptStatic(byte[] value, HttpCallback callback) {
      ContextWrapper contextrapper = context;
      byte[] byteArray = null;
      // An empty array never reaches Security Guard and yields null rather than an empty result.
      if (value.length > 0) {
         try {
            IStaticDataStoreComponent storeComponent = SecurityGuardManager.getInstance(contextrapper).getStaticDataStoreComp();
            if (storeComponent != null) {
               String sign = storeComponent.getAppKeyByIndex(0, "");
               // A null key returns null without fetching the encrypt component.
               if (sign != null) {
                  IStaticDataEncryptComponent encryptComponent = SecurityGuardManager.getInstance(contextrapper).getStaticDataEncryptComp();
                  if (encryptComponent != null) {
                     byteArray = encryptComponent.staticBinarySafeEncrypt(16, sign, value, "");
                  }
               }
            }
         } catch (SecException e) {
            SecExceptionReporter.getInstance().report(contextrapper, e);
            byteArray = null;
         }
      }

      return byteArray;
   }

   public ContextWrapper context;
}
