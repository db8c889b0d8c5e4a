// Stand-in for the Aliyun player error info bean.
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode code;
    private String msg;

    public void setCode(ErrorCode code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
