// Stand-in for a Firebase component contribution type (descriptive name).
package contrib;

public interface Contribution {
}
