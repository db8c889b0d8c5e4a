// Stand-in for com.alipay.pushsdk.data.AppInfo (mPaaS push SDK app info parcelable; decompiled as app.caldatix.EnvelopeDraft).
package app.caldatix;

public class EnvelopeDraft implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator CREATOR = new ParcelableCreator(0);
    public String appId = "";
    public String appKey = "";
    public String userId = "";
    public String trigger = "";
    public String token = "";
    public String channel = "";

    public EnvelopeDraft() {
    }

    public EnvelopeDraft(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Same order as ParcelableCreator kind 0 reads them. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appKey);
        dest.writeString(userId);
        dest.writeString(trigger);
        dest.writeString(token);
        dest.writeString(channel);
    }
}
