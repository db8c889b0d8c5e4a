/*
 * Concrete RpcRequest that adds nothing and only passes its URL to the parent constructor.
 */
package app.rpc;

import app.http.RpcRequest;

public final class DefaultRequest extends RpcRequest {
    public DefaultRequest(String url) {
        super(url);
    }
}
