/*
 * Immutable tuple tying together an engine, an optional channel, a generation number and a lease
 * owner string, with value equality over all four fields. CallbackRunnable hands such a binding to
 * LocalNotificationManager.isCurrentSession before it touches the channel.
 */
package app.notification;

import L9.c_2;
import V9.s_2;
import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelBinding {

    public final s_2 channel;

    public final c_2 engine;
    /**
     * Part of equality, so two bindings with the same engine and channel but generations 1 and 2
     * are not equal.
     */
    public final long generation;

    public final String leaseOwner;

    /**
     * channel is the only reference that is not null-checked; a null engine or leaseOwner throws
     * at construction.
     */
    public ChannelBinding(c_2 engine, s_2 channel, long generation, String leaseOwner) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(leaseOwner, "leaseOwner");
        this.engine = engine;
        this.channel = channel;
        this.generation = generation;
        this.leaseOwner = leaseOwner;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelBinding)) {
            return false;
        }
        ChannelBinding channelBinding = (ChannelBinding) other;
        return Intrinsics.areEqual(this.engine, channelBinding.engine) && Intrinsics.areEqual(this.channel, channelBinding.channel) && this.generation == channelBinding.generation && Intrinsics.areEqual(this.leaseOwner, channelBinding.leaseOwner);
    }

    @Override
    public int hashCode() {
        // engine and leaseOwner must be non-null here, and the constructor checks them. channel is
        // not checked, and a null channel is hashed as 0.
        return HashCodes.combine(this.generation, ((this.engine.hashCode() * 31) + (this.channel == null ? 0 : this.channel.hashCode())) * 31, 31) + this.leaseOwner.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelBinding(engine=" + this.engine + ", channel=" + this.channel + ", generation=" + this.generation + ", leaseOwner=" + this.leaseOwner + ")";
    }
}
