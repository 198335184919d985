// Stand-in for the Alipay payment SDK (com.alipay.sdk.app, not served). Billing: every payment is
// answered unpaid (resultStatus "6001", the user left the cashier).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
