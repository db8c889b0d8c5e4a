// Stand-in for a registered engine (descriptive name app.registry.Ingress).
package app.registry;

public class Ingress {
}
