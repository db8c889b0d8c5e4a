// Stand-in for the mPaaS RPC map message (a Wire message of EntryStringString entries).
package com.alipay.mpaas.biz.rpc.pb;

import com.mpaas.thirdparty.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class MapStringString extends Message {
    public List<EntryStringString> entries = new ArrayList<>();

    @Override
    public MapStringString fillTagValue(int tag, Object value) {
        if (tag == 1) {
            entries.add((EntryStringString) value);
        }
        return this;
    }
}
