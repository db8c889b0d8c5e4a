// Stand-in for a registration key set (descriptive name app.registry.RouteKeys); compile-only, no job reaches it.
package app.routes;

public class RouteKeys {
    public final int kind;

    public RouteKeys(int kind) {
        this.kind = kind;
    }
}
