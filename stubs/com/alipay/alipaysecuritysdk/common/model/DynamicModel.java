// Stand-in for the Alipay security SDK dynamic-detection command model.
package com.alipay.alipaysecuritysdk.common.model;

public class DynamicModel {
    public String trace;
    public int cmd;
    public int expire = -1;
    public String cmdString;
    public o3.b_2 operationTypes;

    public static DynamicModel jsonObject2DynamicModel(o3.e_2 json) {
        if (json == null || !json.f.containsKey("cmd")) {
            return null;
        }
        DynamicModel model = new DynamicModel();
        model.cmd = json.u("cmd");
        model.trace = json.f.get("trace") == null ? null : String.valueOf(json.f.get("trace"));
        if (json.f.containsKey("expire")) {
            model.expire = json.u("expire");
        }
        model.operationTypes = json.v("operationTypes");
        model.cmdString = o3.a_2.r(json);
        return model;
    }

    public String getTrace() {
        return trace;
    }

    public String getCmdString() {
        return cmdString;
    }

    public int getCmd() {
        return cmd;
    }

    public int getExpire() {
        return expire;
    }

    public void setAppName(String appName) {
    }
}
