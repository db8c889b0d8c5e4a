/*
 * Bundles per-vendor push settings as an Android Parcelable: Xiaomi and OPPO credentials, three
 * boolean flags, and a map from integer keys to IPushRegisterInfo. writeToParcel and the Parcel
 * constructor form a pair that must handle the fields in the same order: four strings, then three
 * flag bytes, then the map. The remaining methods are plain accessors over the public fields.
 */
package com.alipay.pushsdk;

import app.caldatix.ParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class RegisterInfo implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; creation is
     * delegated to ParcelableCreator.
     */
    public static final Creator<RegisterInfo> CREATOR = new ParcelableCreator(1);
    public static final int REGISTER_FCM = 1;
    public static final int REGISTER_HMS = 3;
    public static final int REGISTER_HONOR = 6;
    public static final int REGISTER_OPPO = 2;
    public static final int REGISTER_VIVO = 4;
    public static final int REGISTER_XIOAMI = 5;
    public boolean allowHmsUnsafeRegister;
    public boolean needCreateOppoChannel;
    public String oppoAppKey;
    public String oppoAppSecret;
    public boolean oppoOversea;
    public HashMap<Integer, IPushRegisterInfo> registerMap;
    public String xiaomiAppId;
    public String xiaomiAppKey;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public RegisterInfo() {
        this.allowHmsUnsafeRegister = false;
        this.needCreateOppoChannel = false;
        this.oppoOversea = false;
    }

    /**
     * Reads in exactly the order writeToParcel writes, and reordering either side makes each read
     * pick up another field's data.
     */
    public RegisterInfo(Parcel parcel) {
        this.allowHmsUnsafeRegister = false;
        this.needCreateOppoChannel = false;
        this.oppoOversea = false;
        this.xiaomiAppId = parcel.readString();
        this.xiaomiAppKey = parcel.readString();
        this.oppoAppKey = parcel.readString();
        this.oppoAppSecret = parcel.readString();
        // Each flag was written as 1 or 0, and any byte other than 1 reads as false.
        this.allowHmsUnsafeRegister = parcel.readByte() == (byte) 1;
        this.needCreateOppoChannel = parcel.readByte() == (byte) 1;
        this.oppoOversea = parcel.readByte() == (byte) 1;
        // Passing the IPushRegisterInfo class loader lets the parcel resolve the classes of the
        // stored map values.
        this.registerMap = parcel.readHashMap(IPushRegisterInfo.class.getClassLoader());
    }

    public boolean isAllowHmsUnsafeRegister() {
        return this.allowHmsUnsafeRegister;
    }

    public boolean isNeedCreateOppoChannel() {
        return this.needCreateOppoChannel;
    }

    public boolean isOppoOversea() {
        return this.oppoOversea;
    }

    public void setAllowHmsUnsafeRegister(boolean z) {
        this.allowHmsUnsafeRegister = z;
    }

    public void setNeedCreateOppoChannel(boolean z) {
        this.needCreateOppoChannel = z;
    }

    public void setOppoOversea(boolean z) {
        this.oppoOversea = z;
    }

    public String getOppo_appKey() {
        return this.oppoAppKey;
    }

    public String getOppo_app_secret() {
        return this.oppoAppSecret;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this object; setRegisterMap
     * likewise keeps the caller's map without copying it.
     */
    public HashMap<Integer, IPushRegisterInfo> getPushRegisterInfos() {
        return this.registerMap;
    }

    public String getXiaomi_appId() {
        return this.xiaomiAppId;
    }

    public String getXiaomi_appKey() {
        return this.xiaomiAppKey;
    }

    public void setOppo_appKey(String str) {
        this.oppoAppKey = str;
    }

    public void setOppo_app_secret(String str) {
        this.oppoAppSecret = str;
    }

    public void setRegisterMap(HashMap<Integer, IPushRegisterInfo> hashMap) {
        this.registerMap = hashMap;
    }

    public void setXiaomi_appId(String str) {
        this.xiaomiAppId = str;
    }

    public void setXiaomi_appKey(String str) {
        this.xiaomiAppKey = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.xiaomiAppId);
        parcel.writeString(this.xiaomiAppKey);
        parcel.writeString(this.oppoAppKey);
        parcel.writeString(this.oppoAppSecret);
        // Each boolean becomes one byte, 1 for true and 0 for false, to match the readByte() == 1
        // tests in the Parcel constructor.
        parcel.writeByte(this.allowHmsUnsafeRegister ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.needCreateOppoChannel ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.oppoOversea ? (byte) 1 : (byte) 0);
        parcel.writeMap(this.registerMap);
    }
}
