// Stand-in for an Alipay RPC codec interface (obfuscated name).
package api;

public interface ClientCodec {
}
