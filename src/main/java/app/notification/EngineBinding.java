package app.notification;

import app.channel.ChannelHandle;
import app.engine.RuntimeEngine;
import app.runtime.Preconditions;

/**
 * Binds an engine and channel to a generation number. Equality needs all three to match, so a
 * rebinding under a new generation is a different binding.
 */
public final class EngineBinding {
    public final RuntimeEngine engine;
    public final ChannelHandle channel;
    public final long generation;

    public EngineBinding(RuntimeEngine engine, ChannelHandle channel, long generation) {
        // Only engine is checked. channel may be null for equals, but hashCode dereferences it.
        Preconditions.checkNotNullParameter(engine, "engine");
        this.engine = engine;
        this.channel = channel;
        this.generation = generation;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof EngineBinding)) return false;
        EngineBinding that = (EngineBinding) other;
        if (!Preconditions.areEqual(engine, that.engine)) return false;
        if (!Preconditions.areEqual(channel, that.channel)) return false;
        return generation == that.generation;
    }

    @Override
    public int hashCode() {
        int h = engine.hashCode();
        h = 31 * h + channel.hashCode();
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
