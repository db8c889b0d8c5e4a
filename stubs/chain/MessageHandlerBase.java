// Stand-in for the mPaaS push SDK's message processor chain base (decompiled as chain.MessageHandlerBase).
package chain;

import app.push3.PushMessage;

public abstract class MessageHandlerBase {
    public MessageHandlerBase next;

    public MessageHandlerBase(int capacity) {
    }

    public abstract void process(PushMessage msg);

    public void dispatch(PushMessage msg) {
        process(msg);
    }

    public void next(PushMessage msg) {
        if (next != null) next.dispatch(msg);
    }
}
