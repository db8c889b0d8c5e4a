/*
 * Single-method interface that delivers one PushMessage to its implementer.
 */
package com.alipay.pushsdk.v2;

import app.push3.PushMessage;

public interface IMessageSender {
    void send(PushMessage message);
}
