// Stand-in for the scan SDK's Symbology type.
package scan.model;

public class Symbology {
}
