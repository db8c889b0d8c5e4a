// Stand-in for kotlinx.coroutines.channels.ProducerCoroutine (obfuscated name).
package Oa;

public interface y_2 extends z_2, j {
}
