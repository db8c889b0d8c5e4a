// Stand-in for a class of the Aliyun player SDK (obfuscated name).
package com.aliyun.utils;

public interface d_2 {
    void onSuccess(Object data, String message);

    void onFail(int code, String message, String detail);


}
