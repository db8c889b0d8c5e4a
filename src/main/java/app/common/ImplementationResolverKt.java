/*
 * Follows a declaration's implementation chain one link per recursive call. It stops at a
 * ResolvedDeclaration, which resolves against the given function, or at a declaration that is its
 * own implementation, which yields null.
 */
package app.common;

import model.Declaration;

import resolve.ResolvedDeclaration;

import runtime.Function;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImplementationResolverKt {
   public static Object resolveImplementation(Declaration declaration, Function function) {
      Intrinsics.checkNotNullParameter(declaration, "<this>");
      Object result;
      if (declaration instanceof ResolvedDeclaration) {
         result = ((ResolvedDeclaration)declaration).resolve(function);
      } else if (!(declaration instanceof Declaration) || declaration.getImplementation() == declaration) {
         result = null;
      } else {
         // Recursion ends only at a ResolvedDeclaration or at a self-referencing implementation,
         // so its depth equals the length of the chain.
         declaration = declaration.getImplementation();
         Intrinsics.checkNotNullExpressionValue(declaration, "getImplementation(...)");
         result = resolveImplementation(declaration, function);
      }

      return result;
   }
}
