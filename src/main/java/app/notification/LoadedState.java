package app.notification;

/**
 * A loaded {@link StoreState} together with its dirty flag.
 */
public final class LoadedState {
    /** The loaded store state. */
    public final StoreState state;
    /** Whether the loaded state is marked dirty. */
    public final boolean dirty;

    /**
     * The dirty flag travels beside the state. Equality and hash cover both, so identical states
     * with different flags are unequal.
     */
    public LoadedState(StoreState storeState, boolean z) {
        this.state = storeState;
        this.dirty = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedState)) {
            return false;
        }
        LoadedState loadedState = (LoadedState) obj;
        if (!this.state.equals(loadedState.state)) {
            return false;
        }
        return this.dirty == loadedState.dirty;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.dirty) + (this.state.hashCode() * 31);
    }

    public final String toString() {
        return "LoadedState(state=" + this.state + ", dirty=" + this.dirty + ")";
    }
}
