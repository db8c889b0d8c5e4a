// Stand-in for kotlinx.coroutines.flow.Flow (obfuscated name Pa.c_2).
package Pa;

public interface c_2 {
}
