/*
 * Each of the three entry points fetches the adapter from the MonitorRegistry singleton and
 * catches any Throwable, so monitoring failures never reach the caller. recordMonitor also logs
 * the config's subType at INFO, and failures are logged at WARNING.
 */
package app.common;

import codec.CodecConfig;

import logging.LogHelper;

import monitor.MonitorAdapter;
import monitor.MonitorRegistry;

import java.util.logging.Level;

public abstract class LinkRecordMonitor {
   public static void endLinkRecord() {
      try {
         MonitorAdapter adapter = (MonitorAdapter)MonitorRegistry.getInstance().getAdapter();
      } catch (Throwable e) {
         Level level = Level.WARNING;
         // The isLoggable check has its own guard, so a failing logger leaves loggable false and
         // the message is dropped instead of throwing out of the catch block.
         boolean loggable = false;
         try {
            loggable = LogHelper.LOGGER.isLoggable(level);
         } catch (Throwable ignored) {
         }

         if (loggable) {
            LogHelper.logThrowable(level, "[endLinkRecordPhase] Exception = " + e.toString(), e);
         }
      }

   }

   public static final void recordMonitor(CodecConfig config) {
      try {
         MonitorAdapter adapter = (MonitorAdapter)MonitorRegistry.getInstance().getAdapter();
         // A null config, or a subType that is not a String, throws inside the try and ends up as
         // a WARNING log instead of propagating.
         LogHelper.log(Level.INFO, "[MonitorInfoManagerAdapter#record] [record] " + ("subType=" + (String)config.subType));
      } catch (Throwable e) {
         LogHelper.log(Level.WARNING, "[record] Exception: " + e.toString());
      }

   }

   public static void startLinkRecord() {
      try {
         MonitorAdapter adapter = (MonitorAdapter)MonitorRegistry.getInstance().getAdapter();
      } catch (Throwable e) {
         Level level = Level.WARNING;
         boolean loggable = false;
         try {
            loggable = LogHelper.LOGGER.isLoggable(level);
         } catch (Throwable ignored) {
         }

         if (loggable) {
            LogHelper.logThrowable(level, "[startLinkRecordPhase] Exception = " + e.toString(), e);
         }
      }

   }
}
