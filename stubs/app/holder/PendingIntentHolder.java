// Stand-in for a GMS SafeParcelable PendingIntent holder (obfuscated name).
package app.holder;

public class PendingIntentHolder {
    public final android.app.PendingIntent pendingIntent;

    public PendingIntentHolder(android.app.PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
