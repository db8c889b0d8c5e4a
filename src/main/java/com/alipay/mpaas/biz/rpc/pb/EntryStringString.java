/*
 * Represents one string key/value pair as a Wire protobuf message, with key on tag 1 and value on
 * tag 2. Fields are set directly, copied from another entry, or assigned by tag through
 * fillTagValue, and equals and hashCode both cover key and then value.
 */
package com.alipay.mpaas.biz.rpc.pb;

import com.mpaas.thirdparty.squareup.wire.Message;
import com.mpaas.thirdparty.squareup.wire.ProtoField;
import com.mpaas.thirdparty.squareup.wire.f_2;

public final class EntryStringString extends Message {
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;
    @ProtoField(tag = 1, type = f_2.STRING)
    public String key;
    @ProtoField(tag = 2, type = f_2.STRING)
    public String value;

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Cached in the inherited hashCode field with 0 meaning not computed, so an entry with
        // both fields null is rehashed on every call; key hash 3 and value hash 4 give 3*37+4 =
        // 115.
        if (result == 0) {
            result = this.key != null ? this.key.hashCode() : 0;
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public EntryStringString() {
    }

    public EntryStringString(EntryStringString entryStringString) {
        super(entryStringString);
        // A null source leaves key and value null.
        if (entryStringString != null) {
            this.key = entryStringString.key;
            this.value = entryStringString.value;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryStringString)) {
            return false;
        }
        EntryStringString entryStringString = (EntryStringString) obj;
        if (equals(this.key, entryStringString.key) && equals(this.value, entryStringString.value)) {
            return true;
        }
        return false;
    }

    @Override
    public EntryStringString fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.key = (String) obj;
        } else if (i == 2) {
            this.value = (String) obj;
        }
        return this;
    }
}
