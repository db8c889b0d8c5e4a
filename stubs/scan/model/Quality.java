// Stand-in for the scan SDK's Quality type.
package scan.model;

public class Quality {
}
