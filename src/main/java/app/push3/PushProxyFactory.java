/*
 * Picks one external push proxy by trying creator classes in order, and caches the first one that
 * loads. getProxy reads two config switches and reorders the creator list with sortCreators. It
 * then calls each creator's static create(Context) through createProxy until one returns non-null,
 * falling back to EmptyPushProxy when none does. The result stays in a static field, so later
 * calls return it without reading the config again.
 */
package app.push3;

import push.core.PushConfigLoader;

import android.content.Context;

import androidx.datastore.preferences.protobuf.p_2;

import app.media.signature.Logger2;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IExternalPushProxy;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PushProxyFactory {
   /**
    * A shared, mutable list of fully qualified creator class names; sortCreators reorders it in
    * place, so its order persists across calls.
    */
   public static final ArrayList creators;
   public static IExternalPushProxy proxy;

   static {
      creators = new ArrayList(Arrays.asList("com.mpaas.push.external.fcm.Creator", "com.mpaas.push.external.hms.Creator", "com.mpaas.push.external.hms5.Creator", "com.mpaas.push.external.honor.Creator", "com.mpaas.push.external.mi.Creator", "com.mpaas.push.external.vivo.Creator", "com.mpaas.push.external.oppo.Creator"));
   }

   public static IExternalPushProxy createProxy(Context context, String creatorClass) {
      try {
         // Any Throwable, such as a missing class, a missing create method or a failure inside
         // create, is logged as a warning and becomes null, which tells getProxy to try the next
         // name.
         return (IExternalPushProxy)Class.forName(creatorClass).getMethod("create", Context.class).invoke((Object)null, context);
      } catch (Throwable e) {
         LogUtil.w("mPush.PushProxyFactory", p_2.k("problem using ", creatorClass, " to create external push proxy: ").append(e.getMessage()).toString());
         return null;
      }
   }

   /**
    * Moves the fcm creator to the end when fcmLast is set. Then, when honorBeforeHms is set, moves
    * honor into the old slot of hms. Example: the initial list with both flags becomes honor, hms,
    * hms5, mi, vivo, oppo, fcm.
    */
   public static String[] sortCreators(boolean fcmLast, boolean honorBeforeHms) {
      ArrayList list = creators;
      String honorMessage = "Put honor before hms success";
      String tag = "mPush.PushProxyFactory";
      if (fcmLast) {
         list.remove("com.mpaas.push.external.fcm.Creator");
         list.add("com.mpaas.push.external.fcm.Creator");
         LogUtil.d(tag, "Put fcm in the last success");
      }

      if (honorBeforeHms) {
         int honorIndex = list.indexOf("com.mpaas.push.external.honor.Creator");
         int hmsIndex = list.indexOf("com.mpaas.push.external.hms.Creator");
         // Moves only when both are present and honor comes later; because honorIndex is greater,
         // removing honor first leaves hmsIndex pointing at the same slot.
         if (honorIndex > -1 && hmsIndex > -1 && honorIndex > hmsIndex) {
            list.remove(honorIndex);
            list.add(hmsIndex, "com.mpaas.push.external.honor.Creator");
            LogUtil.d(tag, honorMessage);
         }
      }

      // Remove-then-add keeps fcm from appearing twice when this is called again on the already
      // reordered shared list.
      return (String[])list.toArray(new String[0]);
   }

   /**
    * Synchronized on the class so that concurrent first calls build only one proxy.
    */
   public static synchronized IExternalPushProxy getProxy(Context context) {
      IExternalPushProxy current = proxy;
      if (current != null) {
         return current;
      }

      boolean honorBeforeHms = true;
      boolean fcmLast;
      try {
         // Only the text True, ignoring case, enables a switch; a missing value or a config error
         // leaves it false.
         fcmLast = "True".equalsIgnoreCase((String)PushConfigLoader.getConfig(context).get("isFcmEnd"));
      } catch (Throwable e) {
         Logger2.logError("MpaasPushConfigUtil", "get isFcmEnd err=" + e.toString());
         fcmLast = false;
      }

      try {
         if (!"True".equalsIgnoreCase((String)PushConfigLoader.getConfig(context).get("isHonorBeforeHms"))) {
            honorBeforeHms = false;
         }
      } catch (Throwable e) {
         Logger2.logError("MpaasPushConfigUtil", "get isHonorBeforeHms err=" + e.toString());
         honorBeforeHms = false;
      }

      String[] sorted = sortCreators(fcmLast, honorBeforeHms);
      for (String creatorClass : sorted) {
         // Each creator receives the application context rather than the caller's context.
         IExternalPushProxy created = createProxy(context.getApplicationContext(), creatorClass);
         if (created != null) {
            LogUtil.d("mPush.PushProxyFactory", "found proxy " + creatorClass);
            proxy = created;
            break;
         }
      }

      // When no creator succeeded, EmptyPushProxy is cached, so later calls never try the creators
      // again.
      if (proxy == null) {
         proxy = new EmptyPushProxy();
         LogUtil.d("mPush.PushProxyFactory", "no proxy, use EmptyExternalPushProxy");
      }

      return proxy;
   }
}
