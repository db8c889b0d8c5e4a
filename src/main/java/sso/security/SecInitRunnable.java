/*
 * Initializes Security Guard for a Context by requesting the manager instance. SecurityInitializer
 * runs it on a background thread. A SecException is reported and logged as a warning instead of
 * propagating out of the thread.
 */
package sso.security;

import android.content.Context;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import report.SecExceptionReporter;

public final class SecInitRunnable implements Runnable {
   public SecInitRunnable(Context ctx) {
      context = ctx;
   }

   @Override public final void run() {
      Context ctx = context;
      try {
         SecurityGuardManager.getInstance(ctx);
      } catch (SecException e) {
         SecExceptionReporter.getInstance().report(ctx, e);
         LoggerFactory.getTraceLogger().warn("SsoLoginUtils", e);
      }
   }

   public final Context context;
}
