/*
 * Immutable triple of an engine, an optional channel and a generation number, compared, hashed and
 * printed on all three.
 */
package app.notification;

import L9.c_2;
import V9.s_2;
import kotlin.jvm.internal.Intrinsics;

public final class EngineBinding {
    public final c_2 engine;
    public final s_2 channel;
    public final long generation;

    public EngineBinding(c_2 engine, s_2 channel, long generation) {
        // Only engine is checked. channel may be null; hashCode hashes it as 0.
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.engine = engine;
        this.channel = channel;
        this.generation = generation;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof EngineBinding)) return false;
        EngineBinding that = (EngineBinding) other;
        if (!Intrinsics.areEqual(engine, that.engine)) return false;
        if (!Intrinsics.areEqual(channel, that.channel)) return false;
        // Two bindings with the same engine and channel but different generations are unequal, so
        // a binding with a new generation never equals the old one.
        return generation == that.generation;
    }

    @Override
    public int hashCode() {
        int h = engine.hashCode();
        h = 31 * h + (channel == null ? 0 : channel.hashCode());
        // generation enters through Long.hashCode, which XORs its high and low 32-bit halves.
        h = 31 * h + Long.hashCode(generation);
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Binding(engine=").append(engine).append(", channel=").append(channel);
        sb.append(", generation=").append(generation).append(")");
        return sb.toString();
    }
}
