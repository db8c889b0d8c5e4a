/*
 * Holds a push proxy together with the application context derived from the context it was built
 * with, plus a static slot for one shared holder.
 */
package app.push3;

import android.content.Context;

import com.alipay.pushsdk.v2.IExternalPushProxy;

public final class PushProxyHolder {
   public volatile IExternalPushProxy proxy;
   public final Context appContext;
   public static PushProxyHolder instance;

   public PushProxyHolder(Context context) {
      this.appContext = context.getApplicationContext();
   }
}
