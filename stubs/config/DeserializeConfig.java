// Stand-in for mPaaS RPC's deserialize configuration.
package config;

public class DeserializeConfig {
}
