// Stand-in for the Alipay security SDK command executor.
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

import com.alipay.alipaysecuritysdk.common.model.DynamicModel;

public interface CommandExecutor {
    int execute(Context context, DynamicModel model);
}
