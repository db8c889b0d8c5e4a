/*
 * Registers this device for a push channel and returns the server's result. It fills a
 * numbered-tag request with the device id, app id, workspace id, app version, OS type, OS release,
 * the given channel id and workspace. It then calls the registration facade obtained from the
 * default RPC factory.
 */
package com.alipay.pushsdk.rpc;

import alipay.yunpushcore.rpc.RPC;
import alipay.yunpushcore.rpc.ResultPbPB;

import android.content.Context;
import android.os.Build;

import app.media.signature.SocketUtil;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mpaas.biz.rpc.pb.DeviceChannelRegReqPbPB;
import com.alipay.mpaas.biz.rpc.reg.DeviceChannelRegFacade;
import com.alipay.pushsdk.rpc.info.Infos;

public class ChannelReg {
    public static ResultPbPB register(Context context, String workspace, int channelId) {
        DeviceChannelRegReqPbPB chReq = new DeviceChannelRegReqPbPB();
        SocketUtil.logDebug("channelReq", "channelReq utdid:" + DeviceInfo.getInstance().getmDid());
        chReq.fillTagValue(1, DeviceInfo.getInstance().getmDid());
        chReq.fillTagValue(2, Infos.info.appId(context));
        chReq.fillTagValue(3, Infos.info.worksapceId(context));
        chReq.fillTagValue(4, Infos.info.appVersion(context));
        chReq.fillTagValue(5, Infos.info.osType());
        chReq.fillTagValue(6, Build.VERSION.RELEASE);
        chReq.fillTagValue(7, channelId);
        chReq.fillTagValue(8, workspace);
        // The facade call runs directly on the caller's thread, and its result is passed back
        // unchanged.
        DeviceChannelRegFacade rpc = (DeviceChannelRegFacade) RPC.getDefaultRpcFactory(context).f(DeviceChannelRegFacade.class);
        ResultPbPB result = rpc.deviceChannelReg(chReq);
        return result;
    }
}
