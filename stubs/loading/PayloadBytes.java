// Stand-in for Media3 LoadEventInfo (descriptive name).
package loading;

public class PayloadBytes {
}
