/*
 * A RequestDispatcher whose every override does nothing: getValue returns null and all set, remove
 * and request/response notifications are ignored, so callers can use it without null checks.
 */
package app.config;

import app.net.RequestDispatcher;

public final class EmptyCallback extends RequestDispatcher {

    @Override
    public final String getValue(String name) {
        return null;
    }

    @Override
    public final void setValue(String name, String value) {
    }

    @Override
    public final void removeValue(String name) {
    }

    @Override
    public final void onRequest(String url) {
    }

    @Override
    public final void onResponse(String url) {
    }

}
