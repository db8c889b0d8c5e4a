// Stand-in for the scan SDK's Source type.
package scan.model;

public class Source {
}
