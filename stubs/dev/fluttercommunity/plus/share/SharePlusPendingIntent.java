// Stand-in for dev.fluttercommunity.plus.share.SharePlusPendingIntent.
package dev.fluttercommunity.plus.share;

public class SharePlusPendingIntent {
    public static String a = "";
}
