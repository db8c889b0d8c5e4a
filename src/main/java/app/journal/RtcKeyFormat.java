/*
 * matchesKind rejects null arguments and requires value to start with "g0-175-r1-", the kind's
 * wire value and a hyphen; it then passes the result of f_2.s on value and prefix to
 * hexSuffixPattern.b, and both checks must hold.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import Ja.e_2;
import Ja.f_2;
import kotlin.text.StringsKt;

public abstract class RtcKeyFormat {
	public static final e_2 hexSuffixPattern = new e_2("^[0-9a-f]{12}$");

	public static boolean matchesKind(String value, EntryKind kind) {
		Intrinsics.checkNotNullParameter(value, "value");
		Intrinsics.checkNotNullParameter(kind, "kind");
		// For EntryKind.ROUTE this builds "g0-175-r1-route-", and the prefix match is
		// case-sensitive.
		String prefix = "g0-175-r1-" + kind.getWireValue() + "-";
		return StringsKt.startsWith(value, prefix, false) &&
			hexSuffixPattern.b(f_2.s(value, prefix));
	}
}
