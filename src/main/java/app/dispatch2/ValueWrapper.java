/*
 * Holds one value fixed at construction and returns it from getValue whatever cache is passed; as
 * an Acceptor it only null-checks an EventListener.
 */
package app.dispatch2;

import app.media.Acceptor;

import net.zalrorix.cache.IpRankCache;

import app.components.ValueSource;

public final class ValueWrapper implements Acceptor, ValueSource {

    public final Object value;

    /**
     * The context and timestamp are not stored.
     */
    public ValueWrapper(EventContext ignored, Object value, long timestamp) {
        this.value = value;
    }

    public ValueWrapper(Object value) {
        this.value = value;
    }

    @Override
    public void accept(Object delivery) {
        ((EventListener) delivery).getClass();
    }

    @Override
    public Object getValue(IpRankCache cache) {
        return value;
    }
}
