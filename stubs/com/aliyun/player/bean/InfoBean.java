// Stand-in for the Aliyun player info bean.
package com.aliyun.player.bean;

public class InfoBean {
    public void setCode(InfoCode code) {
    }

    public void setExtraValue(long extraValue) {
    }

    public void setExtraMsg(String extraMsg) {
    }
}
