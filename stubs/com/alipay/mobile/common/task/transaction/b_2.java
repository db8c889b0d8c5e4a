// Stand-in for com.alipay.mobile.common.task.transaction.b_2 (mPaaS transaction executor; obfuscated name).
package com.alipay.mobile.common.task.transaction;

public class b_2 {
}
