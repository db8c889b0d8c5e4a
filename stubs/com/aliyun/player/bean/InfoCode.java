// Stand-in for the Aliyun player info-code enum.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown(-1);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
