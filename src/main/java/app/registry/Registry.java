package app.registry;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds a shared synchronized set.
 */
public abstract class Registry {
    /**
     * The sessions.
     */
    @NonNull
    public static final Set sessions = Collections.synchronizedSet(new HashSet());
}
