// Stand-in for the scan SDK's extra-info type.
package app.platform;

public class ExtraInfo {
}
