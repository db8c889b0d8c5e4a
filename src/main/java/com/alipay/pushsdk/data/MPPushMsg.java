/*
 * Holds one push message and never leaves the caller empty-handed: create parses the message JSON
 * into plain fields and returns a usable instance even for empty or broken input. While parsing,
 * it moves the five tracking keys out of "analysis", or out of "params" when "analysis" is absent,
 * into a separate analytics JSON string. The message reaches the notification's click and dismiss
 * intents through Parcelable, where writeToParcel and the Parcel constructor must keep the same
 * field order. It is also duplicated through the copy constructor. The extensions string is parsed
 * only when getExtensionsObj is first called, and that result is cached.
 */
package com.alipay.pushsdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.caldatix.ParcelableCreator;

import app.media.signature.SocketUtil;

import com.alipay.pushsdk.util.log.LogUtil;

import textutil.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MPPushMsg implements Parcelable {
    public static final String ANALYTICS_KEY_CHANNEL = "ALIMpsChannel";
    public static final String ANALYTICS_KEY_PUSH_TYPE = "ALIMpsPushType";
    public static final String ANALYTICS_KEY_SCENE = "ALIMpsScene";
    public static final String ANALYTICS_KEY_TASK_ID = "ALIMpsTaskId";
    public static final String ANALYTICS_KEY_TEMPLATE_CODE = "ALIMpsTemplateCode";
    public static final Parcelable.Creator<MPPushMsg> CREATOR = new ParcelableCreator(24);
    public static final int PUSH_STYLE_COMMON = 0;
    public static final int PUSH_STYLE_IMAGE_TEXT = 2;
    public static final int PUSH_STYLE_LONG_TEXT = 1;
    /**
     * Only these five keys are carried into the analytics JSON by create; other keys in "analysis"
     * are dropped, while on the "params" path they stay behind in params.
     */
    private static String[] analyticsKeys = {ANALYTICS_KEY_TASK_ID, ANALYTICS_KEY_CHANNEL, ANALYTICS_KEY_PUSH_TYPE, ANALYTICS_KEY_TEMPLATE_CODE, ANALYTICS_KEY_SCENE};
    protected String action;
    protected String analytics;
    protected String content;
    protected String customId;
    /**
     * Lazy cache built from extensions by getExtensionsObj; it is neither written to the Parcel
     * nor copied by the copy constructor, so a receiving or copied instance rebuilds it from
     * extensions.
     */
    protected EnvelopeDraft extensionsObj;
    protected String iconUrl;
    protected String id;
    protected String imageUrl;
    protected String params;
    protected int pushStyle;
    protected boolean silent;
    protected String title;
    protected String url;
    protected String extensions;

    /**
     * An instance built here has every string null, silent false and pushStyle 0, which is also
     * what create returns for empty or unparseable input.
     */
    private MPPushMsg() {
    }

    /**
     * Uses the non-MCS key layout: customId comes from "customId", and analytics may be split out
     * of "params".
     */
    public static MPPushMsg create(String msgJson, String msgId) {
        return create(msgJson, msgId, false);
    }

    public String getAction() {
        return this.action;
    }

    public String getAnalytics() {
        return this.analytics;
    }

    public String getContent() {
        return this.content;
    }

    public String getCustomId() {
        return this.customId;
    }

    public String getExtensions() {
        return this.extensions;
    }

    /**
     * Parses extensions once and caches the object, so a later setExtensions call does not change
     * what is returned. An empty extensions value or malformed JSON still yields a non-null object
     * with default fields; missing keys give revoke 0 and msgKey "" through optInt and optString.
     */
    public EnvelopeDraft getExtensionsObj() {
        if (this.extensionsObj == null) {
            this.extensionsObj = new EnvelopeDraft();
            try {
                if (!TextUtils.isEmpty(this.extensions)) {
                    JSONObject extJo = new JSONObject(this.extensions);
                    this.extensionsObj.revoke = extJo.optInt("revoke");
                    this.extensionsObj.msgKey = extJo.optString("msg_key");
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return this.extensionsObj;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getParams() {
        return this.params;
    }

    public int getPushStyle() {
        return this.pushStyle;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Deep-link actions are marked by the exact string "1"; a null or empty action is not one.
     */
    public boolean isActionDeepLink() {
        return TextUtils.equals(this.action, "1");
    }

    public boolean isSilent() {
        return this.silent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAnalytics(String analytics) {
        this.analytics = analytics;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPushStyle(int pushStyle) {
        this.pushStyle = pushStyle;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MPPushMsg{id='").append(this.id).append("', silent=").append(this.silent).append(", title='").append(this.title).append("', content='").append(this.content).append("', action='").append(this.action).append("', url='").append(this.url).append("', pushStyle=").append(this.pushStyle).append(", iconUrl='").append(this.iconUrl).append("', imageUrl='").append(this.imageUrl).append("', customId='").append(this.customId).append("', params='").append(this.params).append("', analytics='").append(this.analytics).append("', extensions='");
        return StringUtil.concat(sb, this.extensions, "'}");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format read back by the Parcel constructor, so adding
        // or moving a field means changing both the same way; silent travels as one byte, 1 or 0.
        dest.writeString(this.id);
        dest.writeByte(this.silent ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.action);
        dest.writeString(this.url);
        dest.writeInt(this.pushStyle);
        dest.writeString(this.iconUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.customId);
        dest.writeString(this.params);
        dest.writeString(this.analytics);
        dest.writeString(this.extensions);
    }

    /**
     * Copies the parsed values; extensionsObj is left null, so the copy reparses extensions when
     * asked.
     */
    public MPPushMsg(MPPushMsg msg) {
        this.id = msg.id;
        this.silent = msg.silent;
        this.title = msg.title;
        this.content = msg.content;
        this.action = msg.action;
        this.url = msg.url;
        this.pushStyle = msg.pushStyle;
        this.iconUrl = msg.iconUrl;
        this.imageUrl = msg.imageUrl;
        this.customId = msg.customId;
        this.params = msg.params;
        this.analytics = msg.analytics;
        this.extensions = msg.extensions;
    }

    /**
     * Missing keys become "" through optString, or false and 0, rather than null. Any parse
     * exception is logged and answered with an empty message, so callers always get an instance.
     */
    public static MPPushMsg create(String msgJson, String msgId, boolean isMCS) {
        if (!TextUtils.isEmpty(msgJson)) {
            try {
                JSONObject jo = new JSONObject(msgJson);
                MPPushMsg msg = new MPPushMsg();
                msg.id = msgId;
                msg.silent = jo.optBoolean("silent");
                msg.title = jo.optString("title");
                msg.content = jo.optString("content");
                msg.action = jo.optString("action");
                msg.url = jo.optString("url");
                msg.pushStyle = jo.optInt("pushStyle");
                msg.iconUrl = jo.optString("iconUrl");
                msg.imageUrl = jo.optString("imageUrl");
                // With isMCS the custom id is read from the "id" key instead of "customId".
                if (isMCS) {
                    msg.customId = jo.optString("id");
                } else {
                    msg.customId = jo.optString("customId");
                }
                msg.extensions = jo.optString("extensions");
                boolean analyticsValid = false;
                String params = jo.optString("params");
                // When "analysis" is non-empty it must itself be a JSON object string; otherwise
                // the JSONException drops the whole message to the empty fallback.
                String analytics = jo.optString("analysis");
                if (!TextUtils.isEmpty(analytics)) {
                    JSONObject jo2 = new JSONObject(analytics);
                    JSONObject jsonObj = new JSONObject();
                    String[] strArr = analyticsKeys;
                    for (String key : strArr) {
                        // Each key found is copied into a new object and an absent key gives null
                        // and is skipped. For example, {"ALIMpsTaskId":"t1","other":2} yields
                        // analytics {"ALIMpsTaskId":"t1"}.
                        Object value = jo2.remove(key);
                        if (value != null) {
                            jsonObj.put(key, value);
                        }
                    }
                    SocketUtil.logDebug("mppushmsg", "msg.analytics = " + jsonObj.toString());
                    msg.analytics = jsonObj.toString();
                    analyticsValid = true;
                }
                // MCS messages keep params exactly as received. For other messages, params is
                // split only when "analysis" was absent or empty; when analysis was present,
                // neither branch assigns msg.params.
                if (isMCS) {
                    msg.params = params;
                } else if (!analyticsValid && !TextUtils.isEmpty(params)) {
                    JSONObject jo3 = new JSONObject(params);
                    JSONObject jsonObj2 = new JSONObject();
                    String[] strArr2 = analyticsKeys;
                    for (String key2 : strArr2) {
                        // remove takes the key out of params and returns its value, or null if
                        // absent; JSONObject.put with null removes the mapping, so absent keys do
                        // not appear. Example: params {"a":1,"ALIMpsScene":"s"} gives analytics
                        // {"ALIMpsScene":"s"} and params {"a":1}.
                        jsonObj2.put(key2, jo3.remove(key2));
                    }
                    msg.analytics = jsonObj2.toString();
                    msg.params = jo3.toString();
                }
                LogUtil.d("pushMsg", "msg=" + msg.toString());
                return msg;
            } catch (Exception e2) {
                LogUtil.e("create MPPushMsg error: ", e2);
            }
        }
        return new MPPushMsg();
    }

    /**
     * Reads in exactly the order writeToParcel writes; any byte other than 0 reads as silent.
     */
    public MPPushMsg(Parcel in) {
        this.id = in.readString();
        this.silent = in.readByte() != 0;
        this.title = in.readString();
        this.content = in.readString();
        this.action = in.readString();
        this.url = in.readString();
        this.pushStyle = in.readInt();
        this.iconUrl = in.readString();
        this.imageUrl = in.readString();
        this.customId = in.readString();
        this.params = in.readString();
        this.analytics = in.readString();
        this.extensions = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
