// Stand-in for the GMS DynamiteModule selection result (descriptive name module.HmacParams).
package module;

public class HmacParams {
}
