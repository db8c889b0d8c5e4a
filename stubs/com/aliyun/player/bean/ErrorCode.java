// Stand-in for the Aliyun player error-code enum.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(-1), MEDIALOADER_ERROR_ADDED(536936449);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
