// Stand-in for the Alipay payment SDK (com.alipay.sdk.app, not served). Billing: every payment is
// answered unpaid (resultStatus "6001", the user left the cashier) unless a test sets paidForTests;
// main code never sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Only tests set this; then payments succeed ("9000"). */
    public static volatile boolean paidForTests = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "6001");
        return result;
    }
}
