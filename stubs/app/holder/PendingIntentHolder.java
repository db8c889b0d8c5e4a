// Stand-in for a GMS SafeParcelable PendingIntent holder (obfuscated name).
package app.holder;

public class PendingIntentHolder {
    public PendingIntentHolder(android.app.PendingIntent pendingIntent) {
    }
}
