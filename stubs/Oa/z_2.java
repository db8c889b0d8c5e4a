// Stand-in for kotlinx.coroutines.channels.ProducerScope (obfuscated name).
package Oa;

public interface z_2 {
}
