// Stand-in for the mPaaS push RPC facade interface.
package com.alipay.mpaas.biz.rpc.reg;

import alipay.yunpushcore.rpc.ResultPbPB;

import com.alipay.mpaas.biz.rpc.pb.DeviceChannelRegReqPbPB;

public interface DeviceChannelRegFacade {
    ResultPbPB deviceChannelReg(DeviceChannelRegReqPbPB request);
}
