/*
 * Immutable value tying a c_2 engine, an s_2 channel, a long generation and a leaseOwner string
 * together, with null-tolerant field-by-field equality and a matching hash; PushInitTask holds one
 * and hands it to PushStateStore.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import L9.c_2;
import V9.s_2;

public final class ChannelBinding2 {

    public final c_2 engine;
    public final s_2 channel;
    public final long generation;
    public final String leaseOwner;

    /**
     * Parameters are stored as given and none is checked, so a null engine, channel or leaseOwner
     * is accepted.
     */
    public ChannelBinding2(c_2 engine, s_2 channel, long generation, String leaseOwner) {
        this.engine = engine;
        this.channel = channel;
        this.generation = generation;
        this.leaseOwner = leaseOwner;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChannelBinding2) {
                ChannelBinding2 binding = (ChannelBinding2) other;
                // engine and channel are compared through their own equals, so their equality
                // rules decide whether two bindings match.
                if (!Intrinsics.areEqual(this.engine, binding.engine)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.channel, binding.channel)) {
                    return false;
                } else if (this.generation != binding.generation) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.leaseOwner, binding.leaseOwner);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A null engine, channel or leaseOwner is hashed as 0.
        int engineHash = this.engine == null ? 0 : this.engine.hashCode();
        int channelHash = this.channel == null ? 0 : this.channel.hashCode();
        int generationHash = Long.hashCode(this.generation);
        // Parts combine in declaration order; example: generation 1 with all else null gives
        // ((0*31+0)*31+1)*31+0 = 31.
        return ((engineHash * 31 + channelHash) * 31 + generationHash) * 31 + (this.leaseOwner == null ? 0 : this.leaseOwner.hashCode());
    }

    @Override
    public String toString() {
        // The printed label is ChannelBinding, without the 2 of the class name, so log searches
        // should use that prefix.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChannelBinding(engine=");
        stringBuilder.append(this.engine);
        stringBuilder.append(", channel=");
        stringBuilder.append(this.channel);
        stringBuilder.append(", generation=");
        stringBuilder.append(this.generation);
        stringBuilder.append(", leaseOwner=");
        stringBuilder.append(this.leaseOwner);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }
}
