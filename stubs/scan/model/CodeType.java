// Stand-in for the scan SDK's CodeType type.
package scan.model;

public class CodeType {
}
