/*
 * Starts Security Guard initialization on a background thread named initSg while needsInit is set.
 * It first registers a SecInitFinishListener, logs a stack trace on the first pass, then runs
 * SecInitRunnable. needsInit is cleared only after the thread starts. If registration throws
 * SecException, the exception is reported and needsInit stays true, so a later call tries again.
 */
package sso.security;

import android.content.ContextWrapper;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import report.SecExceptionReporter;

public abstract class SecurityInitializer {
   public static void initSecurityGuard(ContextWrapper ctx) {
      if (needsInit) {
         try {
            SecurityGuardManager.getInitializer().registerInitFinishListener(new SecInitFinishListener());
            if (initTraceLogged) {
               initTraceLogged = false;
               // log the call stack of the first initialization
               try {
                  throw new Throwable("take it easy, just check init securityGuard call stack");
               } catch (Throwable e) {
                  LoggerFactory.getTraceLogger().error("SsoLoginUtils", e);
               }
            }
            Thread thread = new Thread(new SecInitRunnable(ctx));
            thread.setName("initSg");
            thread.start();
            // Cleared after start so that a failed registration earlier in the block leaves the
            // flag set for a retry.
            needsInit = false;
         } catch (SecException e) {
            SecExceptionReporter.getInstance().report(ctx, e);
            LoggerFactory.getTraceLogger().warn("SsoLoginUtils", e);
            needsInit = true;
         }
      }
   }

   /**
    * Volatile makes the latest write visible to other threads, but the check and the clear are
    * separate steps without a lock.
    */
   public static volatile boolean needsInit = true;
   public static volatile boolean initTraceLogged = true;
}
