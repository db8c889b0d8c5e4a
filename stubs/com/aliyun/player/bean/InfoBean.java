// Stand-in for the Aliyun player info bean.
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code;
    private long extraValue;
    private String extraMsg;

    public void setCode(InfoCode code) {
        this.code = code;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }
}
