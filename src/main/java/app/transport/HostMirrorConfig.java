/*
 * Keeps static lookup tables for two original hosts and their two mirror hosts, filled once in the
 * static initializer. Before acting on a mapping registry, it decides whether the current process
 * is the tools process. That decision is computed once and cached in the shared Boolean p5.a_2.n.
 */
package app.transport;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class HostMirrorConfig {
   public static final String[] mirrorHosts = new String[]{"qgw.alipayobjects.com", "qmdn.alipayobjects.com"};

   /**
    * 镜像 host 集合
    */
   public final static HashMap<String, Boolean> mirrorHostSet = new HashMap<String, Boolean>(2);

   /**
    * Boolean.TRUE values make these maps work as sets: only the presence of a key matters.
    */
   public final static HashMap<String, Boolean> originalHosts = new HashMap<String, Boolean>(2);

   /**
    * 镜像 host 列表
    */
   public static final ArrayList<String> mirrorHostList = new ArrayList<String>(2);

   static {
      String[] originals = new String[]{"gw.alipayobjects.com", "mdn.alipayobjects.com"};
      for (String host : originals) {
         originalHosts.put(host, Boolean.TRUE);
      }
      // The list keeps the mirror hosts in array order, while the map gives constant-time
      // membership checks.
      for (String host : mirrorHosts) {
         mirrorHostSet.put(host, Boolean.TRUE);
         mirrorHostList.add(host);
      }
   }

   public static void runIfNotToolProcess(final HostMappingRegistry mirrorRedirection) {
      final Context context = p5.g_2.e();
      boolean isToolProcess;
      Boolean cached = p5.a_2.n;
      if (cached != null) {
         isToolProcess = cached.booleanValue();
      } else {
         try {
            // For example, with package "com.example" the process counts as the tools process only
            // if p5.a_2.g() returns "com.example:tools".
            isToolProcess = (context.getPackageName() + ":tools").equals(p5.a_2.g());
            p5.a_2.n = isToolProcess;
         } catch (Throwable t) {
            A3.a_2.A(t, new StringBuilder("isToolProcess exception "), "MiscUtils");
            isToolProcess = false;
         }
      }
      // The tools process returns before the registry is touched.
      if (isToolProcess) {
         return;
      }
      mirrorRedirection.getClass();

   }

}
