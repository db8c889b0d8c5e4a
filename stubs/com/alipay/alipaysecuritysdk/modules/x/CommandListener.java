// Stand-in for the Alipay security SDK command listener.
package com.alipay.alipaysecuritysdk.modules.x;

public interface CommandListener {
    void handleCommands(String appName, String cmdString, String callerId);

    void stop();
}
