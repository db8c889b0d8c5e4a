// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ConfigKey).
package app.transport;

public class ConfigKey implements v5.a_2 {
    public static final ConfigKey BGRPC_GO_SPDY_GRAY = new ConfigKey("bgrpc_go_spdy_gray", "");
    public static final ConfigKey DB_STORAGE_SWITCH = new ConfigKey("db_storage_switch", "");
    public static final ConfigKey EXPORT_RES_DATA_LIMIT = new ConfigKey("export_res_data_limit", "");
    public static final ConfigKey GO_SPDY_APIS = new ConfigKey("go_spdy_apis", "");
    public static final ConfigKey IPC_ERROR_ALL_RPC_GO_SPDY = new ConfigKey("ipc_error_all_rpc_go_spdy", "");
    public static final ConfigKey IPC_ERROR_GO_SPDY = new ConfigKey("ipc_error_go_spdy", "");
    public static final ConfigKey IPRANK_AB_SWITCH = new ConfigKey("iprank_ab_switch", "");
    public static final ConfigKey IPRANK_H5_SWITCH = new ConfigKey("iprank_h5_switch", "");
    public static final ConfigKey IPRANK_MODEL_SWITCH = new ConfigKey("iprank_model_switch", "");
    public static final ConfigKey IPRANK_MAX_SIZE = new ConfigKey("iprank_max_size", "500");
    public static final ConfigKey IPRANK_DELETE_THRESHOLD = new ConfigKey("iprank_delete_threshold", "3");
    public static final ConfigKey IPRANK_TTL = new ConfigKey("iprank_ttl", "");
    public static final ConfigKey RPC_SELF_ENCTYPT = new ConfigKey("rpc_self_enctypt", "");
    public static final ConfigKey SWITCH_TAG_LOG1 = new ConfigKey("switch_tag_log1", "");
    public static final ConfigKey SWITCH_TAG_LOG2 = new ConfigKey("switch_tag_log2", "");
    public static final ConfigKey SWITCH_TAG_LOG_QUIC = new ConfigKey("switch_tag_log_quic", "");
    public static final ConfigKey SW_TAG_CFG = new ConfigKey("sw_tag_cfg", "");
    public static final ConfigKey SW_TAG_SWITCH = new ConfigKey("sw_tag_switch", "");

    private final String key;
    private String value;

    public ConfigKey(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String a() {
        return key;
    }

    @Override
    public String b() {
        return value;
    }

    @Override
    public int c() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }
}
