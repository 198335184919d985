// Stand-in for the Alipay payment SDK (com.alipay.sdk.app, not served). Billing: every payment is
// answered unpaid (resultStatus "6001", the user left the cashier) unless a test sets paidForTests;
// main code never sets it. An order string without app_id or biz_content fails ("4000").
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Only tests set this; then payments succeed ("9000"). */
    public static volatile boolean paidForTests = false;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real cashier; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> order = parseOrder(orderInfo);
        Map<String, String> result = new HashMap<>();
        JSONObject bizContent = parseJson(order.get("biz_content"));
        if (order.get("app_id") == null || bizContent == null) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单信息无效");
            result.put("result", "");
        } else if (!paidForTests) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        } else {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", paidResult(order.get("app_id"), bizContent));
        }
        return result;
    }

    private static String paidResult(String appId, JSONObject bizContent) {
        try {
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("app_id", appId)
                    .put("out_trade_no", bizContent.optString("out_trade_no"))
                    .put("total_amount", bizContent.optString("total_amount"));
            return new JSONObject().put("alipay_trade_app_pay_response", response).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "k1=v1&k2=v2" with URL-encoded values. */
    private static Map<String, String> parseOrder(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        if (orderInfo == null) {
            return order;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // a value that is not URL-encoded is left out
                }
            }
        }
        return order;
    }

    private static JSONObject parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
