/*
 * Classifies the current process as MAIN, PUSH, OTHER or UNKNOWN by comparing its name with the
 * package name. The name comes first from the platform: Application.getProcessName on API 28 and
 * above, otherwise the running-process entry whose pid matches. Only when that is null or blank is
 * the first null-terminated field of /proc/self/cmdline used.
 */
package app.common;

import app.startup.ProcessType;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ProcessTypeKt {
   public static ProcessType getProcessType(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String packageName = context.getPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
      int sdkInt = Build.VERSION.SDK_INT;
      String name = null;
      String processName;
      if (sdkInt >= 28) {
         processName = Application.getProcessName();
      } else {
         // Below API 28 a missing activity service, a null process list or no entry with a
         // matching pid each leave processName null.
         Object service = context.getSystemService("activity");
         ActivityManager manager = null;
         if (service instanceof ActivityManager) {
            manager = (ActivityManager)service;
         }

         if (manager != null) {
            List processes = manager.getRunningAppProcesses();
            if (processes == null) {
               processName = null;
            } else {
               ActivityManager.RunningAppProcessInfo currentProcess = null;
               Iterator iterator = processes.iterator();

               while(iterator.hasNext()) {
                  Object next = iterator.next();
                  if (((ActivityManager.RunningAppProcessInfo)next).pid == Process.myPid()) {
                     currentProcess = (ActivityManager.RunningAppProcessInfo)next;
                     break;
                  }
               }

               if (currentProcess != null) {
                  processName = currentProcess.processName;
               } else {
                  processName = null;
               }
            }
         } else {
            processName = null;
         }
      }

      // The cmdline file is read on every call, even when the platform already supplied a name; an
      // Exception while opening or reading leaves cmdline null.
      byte[] cmdline;
      try {
         FileInputStream stream = new FileInputStream("/proc/self/cmdline");
         try {
            // Only the first 256 bytes from one read are kept, so a longer command line is cut
            // off; a read count of zero or -1 means no data.
            byte[] buffer = new byte[256];
            int read = stream.read(buffer);
            if (read <= 0) {
               cmdline = null;
            } else {
               cmdline = Arrays.copyOf(buffer, read);
               Intrinsics.checkNotNullExpressionValue(cmdline, "copyOf(...)");
            }
         } catch (Throwable readError) {
            // On a read error the stream is closed with that error kept as the primary one, then
            // rethrown so the outer handler can null out cmdline.
            CloseableKt.closeFinally(stream, readError);
            throw readError;
         }

         stream.close();
      } catch (Exception e) {
         cmdline = null;
      }

      if (processName != null) {
         String trimmed = StringsKt.trim(processName).toString();
         if (trimmed.length() > 0) {
            name = trimmed;
         }
      }

      if (name == null && cmdline != null && cmdline.length != 0) {
         // Finds the first zero byte, which ends the process name; with no zero byte the whole
         // buffer is used. Example: the bytes of app:push followed by 0 give end 8 and the name
         // app:push.
         int end = -1;
         int index = 0;

         while(true) {
            if (index >= cmdline.length) {
               break;
            }

            if (cmdline[index] == 0) {
               end = index;
               break;
            }

            ++index;
         }

         if (end < 0) {
            end = cmdline.length;
         }

         // end is 0 when the buffer starts with a zero byte, which yields no name.
         if (end != 0) {
            ArrayRangeCheck.checkToIndex(end, cmdline.length);
            byte[] nameBytes = Arrays.copyOfRange(cmdline, 0, end);
            Intrinsics.checkNotNullExpressionValue(nameBytes, "copyOfRange(...)");
            Charset charset = Charsets.UTF_8;
            String decoded = StringsKt.trim(new String(nameBytes, charset)).toString();
            if (decoded.length() > 0) {
               name = decoded;
            }
         }
      }

      ProcessType type;
      // Comparison is exact and case-sensitive. Example with package app: the name app gives MAIN,
      // app:push gives PUSH, app:web gives OTHER, and no name gives UNKNOWN.
      if (name == null) {
         type = ProcessType.UNKNOWN;
      } else if (name.equals(packageName)) {
         type = ProcessType.MAIN;
      } else if (name.equals(packageName + ":push")) {
         type = ProcessType.PUSH;
      } else {
         type = ProcessType.OTHER;
      }

      return type;
   }
}
