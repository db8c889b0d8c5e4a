/*
 * Immutable value that ties an engine to a channel handle and a generation number. Equality and
 * hashing use all three fields.
 */
package app.journal;

import V9.s_2;
import L9.c_2;
import kotlin.jvm.internal.Intrinsics;
import support.ExceptionLogger;

public final class ChannelBinding {
    public final c_2 engine;
    public final s_2 channel;
    /**
     * Part of equality, so two bindings for the same engine and channel with different generations
     * are not equal.
     */
    public final long generation;

    public ChannelBinding(c_2 runtimeEngine, s_2 channelHandle, long generation) {
        // Only engine is checked for null. channel may be null, and hashCode hashes it as 0.
        Intrinsics.checkNotNullParameter(runtimeEngine, "engine");
        this.engine = runtimeEngine;
        this.channel = channelHandle;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelBinding)) {
            return false;
        }
        ChannelBinding channelBinding = (ChannelBinding) obj;
        // engine and channel go through areEqual, which treats two nulls as equal and otherwise
        // calls equals on the left value. generation is compared numerically.
        return Intrinsics.areEqual(this.engine, channelBinding.engine) && Intrinsics.areEqual(this.channel, channelBinding.channel) && this.generation == channelBinding.generation;
    }

    @Override
    public final int hashCode() {
        // Folds with multiplier 31: the engine hash, then the channel hash (0 when null), then the
        // hash of the generation long.
        int hashCode = this.engine.hashCode() * 31;
        int hashCode2 = ((this.channel == null ? 0 : this.channel.hashCode()) + hashCode) * 31;
        return Long.hashCode(this.generation) + hashCode2;
    }

    @Override
    public final String toString() {
        c_2 runtimeEngine = this.engine;
        s_2 channelHandle = this.channel;
        long generation = this.generation;
        StringBuilder sb = new StringBuilder("ChannelBinding(engine=");
        sb.append(runtimeEngine);
        sb.append(", channel=");
        sb.append(channelHandle);
        sb.append(", generation=");
        return ExceptionLogger.appendAndClose(")", sb, generation);
    }
}
