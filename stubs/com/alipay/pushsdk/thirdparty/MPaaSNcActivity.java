// Stand-in for com.alipay.pushsdk.thirdparty.MPaaSNcActivity (mPaaS push SDK's vendor-channel click activity).
package com.alipay.pushsdk.thirdparty;

import android.app.Activity;
import android.os.Bundle;

public class MPaaSNcActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
