// Stand-in for the scan SDK's Position type.
package scan.model;

public class Position {
}
