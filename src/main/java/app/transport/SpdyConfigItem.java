/*
 * Four switch entries, each a key with a mutable string value, exposed through v5.a_2: a() returns
 * the key, b() the current value, and setValue replaces it.
 */
package app.transport;

import app.media.signature.u_2;

public enum SpdyConfigItem implements v5.a_2 {

	MPAAS_USE_H2_AMNET("mpaas_use_h2_amnet", "F"),

	MPAAS_REPORT_RPC_PERF("mpaas_report_rpc_perf", "F"),

	MPAAS_RPC_URL_IS_H2_AMNET("mpaas_rpc_url_is_h2_amnet",""),

	MPAAS_H2_AMNET_DOWNGRADE("mpaas_h2_amnet_downgrade", "F");



	private String value;

	private String key;

	SpdyConfigItem(String key, String value) {
		this.value = value;
		this.key = key;
	}

	@Override
	public final String a() {
		return this.key;
	}

	@Override
	public final String b() {
		return this.value;
	}

	@Override
	public final int c() {
		// Values that are not integers, such as "F", are logged and read as -1.
		try {
			return Integer.parseInt(this.value);
		} catch (Exception e) {
			u_2.v("SpdyConfigItem", e);
		}
		return -1;
	}

	@Override
	public final void setValue(String value) {
		this.value = value;
	}

}
