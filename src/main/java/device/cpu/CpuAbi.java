/*
 * Exposes ABI_INDEX, which the static initializer sets to zero after reading both Build ABI
 * strings.
 */
package device.cpu;

import android.os.Build;

public abstract class CpuAbi {
   public static final int ABI_INDEX;
   static {
      ABI_INDEX = 0;
      String abi = Build.CPU_ABI;
      String abi2 = Build.CPU_ABI2;
   }
}
