/*
 * Holds a device push-channel registration request as a Wire protobuf message with eleven public
 * fields, each annotated with its wire tag and type. A field can be assigned directly, copied by
 * the copy constructor, or set one tag at a time through fillTagValue. The TAG_ constants mirror
 * the annotation tags. equals and hashCode both walk the fields in tag order 1 to 11, so a field
 * added to one must be added to the other.
 */
package com.alipay.mpaas.biz.rpc.pb;

import com.mpaas.thirdparty.squareup.wire.Message;
import com.mpaas.thirdparty.squareup.wire.ProtoField;
import com.mpaas.thirdparty.squareup.wire.f_2;

public final class DeviceChannelRegReqPbPB extends Message {
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPVERSION = "";
    public static final String DEFAULT_MANUTOKEN = "";
    public static final String DEFAULT_OSVERSION = "";
    public static final String DEFAULT_UTDID = "";
    public static final String DEFAULT_VOIPTOKEN = "";
    public static final String DEFAULT_WORKSPACEID = "";
    public static final Integer DEFAULT_OSTYPE = Integer.valueOf(0);
    /**
     * DEFAULT_MANUTYPE, and through it DEFAULT_ISPUSH, reuse the Integer instance of
     * DEFAULT_OSTYPE, so all three are the same zero object.
     */
    public static final Integer DEFAULT_MANUTYPE = DEFAULT_OSTYPE;
    public static final Integer DEFAULT_ISPUSH = DEFAULT_MANUTYPE;
    public static final int TAG_APPID = 2;
    public static final int TAG_APPVERSION = 4;
    public static final int TAG_ISPUSH = 9;
    public static final int TAG_MANUAINFO = 11;
    public static final int TAG_MANUTOKEN = 8;
    public static final int TAG_MANUTYPE = 7;
    public static final int TAG_OSTYPE = 5;
    public static final int TAG_OSVERSION = 6;
    public static final int TAG_UTDID = 1;
    public static final int TAG_VOIPTOKEN = 10;
    public static final int TAG_WORKSPACEID = 3;
    @ProtoField(tag = 2, type = f_2.STRING)
    public String appId;
    @ProtoField(tag = 4, type = f_2.STRING)
    public String appVersion;
    @ProtoField(tag = 9, type = f_2.INT32)
    public Integer isPush;
    /**
     * No scalar type is given here because the field holds a nested MapStringString message.
     */
    @ProtoField(tag = 11)
    public MapStringString manuaInfo;
    @ProtoField(tag = 8, type = f_2.STRING)
    public String manuToken;
    @ProtoField(tag = 7, type = f_2.INT32)
    public Integer manuType;
    @ProtoField(tag = 5, type = f_2.INT32)
    public Integer osType;
    @ProtoField(tag = 6, type = f_2.STRING)
    public String osVersion;
    @ProtoField(tag = 1, type = f_2.STRING)
    public String utdid;
    @ProtoField(tag = 10, type = f_2.STRING)
    public String voipToken;
    @ProtoField(tag = 3, type = f_2.STRING)
    public String workspaceId;

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a message whose fields are all null hashes to 0 and is recomputed on every call.
        // Assigning a public field later does not clear the cache. Each step multiplies by 37 and
        // adds the field's hash, or 0 for null; for example, utdid hash 5 and appId hash 2 give
        // 5*37+2 = 187 before workspaceId is mixed in.
        int result = this.hashCode;
        if (result == 0) {
            result = this.utdid != null ? this.utdid.hashCode() : 0;
            result = result * 37 + (this.appId != null ? this.appId.hashCode() : 0);
            result = result * 37 + (this.workspaceId != null ? this.workspaceId.hashCode() : 0);
            result = result * 37 + (this.appVersion != null ? this.appVersion.hashCode() : 0);
            result = result * 37 + (this.osType != null ? this.osType.hashCode() : 0);
            result = result * 37 + (this.osVersion != null ? this.osVersion.hashCode() : 0);
            result = result * 37 + (this.manuType != null ? this.manuType.hashCode() : 0);
            result = result * 37 + (this.manuToken != null ? this.manuToken.hashCode() : 0);
            result = result * 37 + (this.isPush != null ? this.isPush.hashCode() : 0);
            result = result * 37 + (this.voipToken != null ? this.voipToken.hashCode() : 0);
            result = result * 37 + (this.manuaInfo != null ? this.manuaInfo.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public DeviceChannelRegReqPbPB() {
    }

    /**
     * Fields are copied by reference, so the copy shares the source's manuaInfo object; a null
     * source leaves every field null.
     */
    public DeviceChannelRegReqPbPB(DeviceChannelRegReqPbPB deviceChannelRegReqPbPB) {
        super(deviceChannelRegReqPbPB);
        if (deviceChannelRegReqPbPB != null) {
            this.utdid = deviceChannelRegReqPbPB.utdid;
            this.appId = deviceChannelRegReqPbPB.appId;
            this.workspaceId = deviceChannelRegReqPbPB.workspaceId;
            this.appVersion = deviceChannelRegReqPbPB.appVersion;
            this.osType = deviceChannelRegReqPbPB.osType;
            this.osVersion = deviceChannelRegReqPbPB.osVersion;
            this.manuType = deviceChannelRegReqPbPB.manuType;
            this.manuToken = deviceChannelRegReqPbPB.manuToken;
            this.isPush = deviceChannelRegReqPbPB.isPush;
            this.voipToken = deviceChannelRegReqPbPB.voipToken;
            this.manuaInfo = deviceChannelRegReqPbPB.manuaInfo;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceChannelRegReqPbPB)) {
            return false;
        }
        DeviceChannelRegReqPbPB deviceChannelRegReqPbPB = (DeviceChannelRegReqPbPB) obj;
        // Compares the fields in tag order with the inherited two-argument equals helper and stops
        // at the first mismatch.
        if (equals(this.utdid, deviceChannelRegReqPbPB.utdid) && equals(this.appId, deviceChannelRegReqPbPB.appId) && equals(this.workspaceId, deviceChannelRegReqPbPB.workspaceId) && equals(this.appVersion, deviceChannelRegReqPbPB.appVersion) && equals(this.osType, deviceChannelRegReqPbPB.osType) && equals(this.osVersion, deviceChannelRegReqPbPB.osVersion) && equals(this.manuType, deviceChannelRegReqPbPB.manuType) && equals(this.manuToken, deviceChannelRegReqPbPB.manuToken) && equals(this.isPush, deviceChannelRegReqPbPB.isPush) && equals(this.voipToken, deviceChannelRegReqPbPB.voipToken) && equals(this.manuaInfo, deviceChannelRegReqPbPB.manuaInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Stores obj in the field whose tag is i and returns this so calls can be chained; a tag
     * outside 1 to 11 changes nothing, and a value of the wrong type for the tag throws
     * ClassCastException.
     */
    @Override
    public DeviceChannelRegReqPbPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.utdid = (String) obj;
        } else if (i == 2) {
            this.appId = (String) obj;
        } else if (i == 3) {
            this.workspaceId = (String) obj;
        } else if (i == 4) {
            this.appVersion = (String) obj;
        } else if (i == 5) {
            this.osType = (Integer) obj;
        } else if (i == 6) {
            this.osVersion = (String) obj;
        } else if (i != 7) {
            if (i == 8) {
                this.manuToken = (String) obj;
            } else if (i != 9) {
                if (i == 10) {
                    this.voipToken = (String) obj;
                } else if (i == 11) {
                    this.manuaInfo = (MapStringString) obj;
                }
            } else {
                this.isPush = (Integer) obj;
            }
        } else {
            this.manuType = (Integer) obj;
        }
        return this;
    }
}
