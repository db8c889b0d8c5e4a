/*
 * A push proxy that does nothing: both init methods are empty, and processMessage and getType
 * return null, so callers must cope with null from each.
 */
package app.push3;

import android.content.Intent;

import com.alipay.pushsdk.RegisterInfo;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.v2.IExternalPushProxy;

public final class EmptyPushProxy implements IExternalPushProxy {
   @Override
   public final com.alipay.pushsdk.data.c_2 processMessage(Intent intent) {
      return null;
   }

   @Override
   public final void init(RegisterInfo info) {
   }

   @Override
   public final void init() {
   }

   @Override
   public final PushOsType getType() {
      return null;
   }
}
