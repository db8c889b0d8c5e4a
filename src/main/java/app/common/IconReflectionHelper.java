/*
 * Reads the resource id, resource package, type and uri of an icon passed as a plain Object. On
 * API 28 and above each getter delegates to IconApi28. Below that it calls the same-named public
 * no-argument method by reflection. On a reflection failure it logs under the IconCompat tag and
 * returns a fallback: 0 for the id, null for the package and uri, and -1 for the type.
 */
package app.common;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import icons.IconApi28;

import java.lang.reflect.InvocationTargetException;

public abstract class IconReflectionHelper {
   public static int getResId(Object icon) {
      if (Build.VERSION.SDK_INT >= 28) {
         return IconApi28.getResId(icon);
      }

      try {
         // The boxed result is cast and unboxed to int, so a null return would throw
         // NullPointerException, which none of these handlers catch.
         return (Integer)icon.getClass().getMethod("getResId").invoke(icon);
      } catch (IllegalAccessException e) {
         Log.e("IconCompat", "Unable to get icon resource", e);
         return 0;
      } catch (InvocationTargetException e) {
         Log.e("IconCompat", "Unable to get icon resource", e);
         return 0;
      } catch (NoSuchMethodException e) {
         Log.e("IconCompat", "Unable to get icon resource", e);
         return 0;
      }
   }

   public static String getResPackage(Object icon) {
      if (Build.VERSION.SDK_INT >= 28) {
         return IconApi28.getResPackage(icon);
      }

      try {
         return (String)icon.getClass().getMethod("getResPackage").invoke(icon);
      } catch (IllegalAccessException e) {
         Log.e("IconCompat", "Unable to get icon package", e);
         return null;
      } catch (InvocationTargetException e) {
         Log.e("IconCompat", "Unable to get icon package", e);
         return null;
      } catch (NoSuchMethodException e) {
         Log.e("IconCompat", "Unable to get icon package", e);
         return null;
      }
   }

   public static int getType(Object icon) {
      if (Build.VERSION.SDK_INT >= 28) {
         return IconApi28.getType(icon);
      }

      try {
         return (Integer)icon.getClass().getMethod("getType").invoke(icon);
      } catch (IllegalAccessException e) {
         // Unlike the other getters, this message appends the icon's toString so the failing
         // object can be identified in the log.
         Log.e("IconCompat", "Unable to get icon type " + icon, e);
         return -1;
      } catch (InvocationTargetException e) {
         Log.e("IconCompat", "Unable to get icon type " + icon, e);
         return -1;
      } catch (NoSuchMethodException e) {
         Log.e("IconCompat", "Unable to get icon type " + icon, e);
         return -1;
      }
   }

   public static Uri getUri(Object icon) {
      if (Build.VERSION.SDK_INT >= 28) {
         return IconApi28.getUri(icon);
      }

      try {
         return (Uri)icon.getClass().getMethod("getUri").invoke(icon);
      } catch (IllegalAccessException e) {
         Log.e("IconCompat", "Unable to get icon uri", e);
         return null;
      } catch (InvocationTargetException e) {
         Log.e("IconCompat", "Unable to get icon uri", e);
         return null;
      } catch (NoSuchMethodException e) {
         Log.e("IconCompat", "Unable to get icon uri", e);
         return null;
      }
   }
}
