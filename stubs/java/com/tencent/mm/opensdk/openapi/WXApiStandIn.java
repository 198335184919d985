// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk) together with the WeChat app behind it.
// The served SDK only hands requests to an installed WeChat app, which this host lacks, so it would
// never answer. Billing: a payment is answered unpaid (ERR_USER_CANCEL, -2) unless a test sets
// paidForTests; main code never sets it. Sign-in (SendAuth) is answered with the code
// "acct:" + the app's R.string.signin_account, which the API server exchanges for that user.
// Answers go to the event handler on the main looper.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXApiStandIn implements IWXAPI {
    /** Only tests set this; then payments succeed (ERR_OK). */
    public static volatile boolean paidForTests = false;
    /** Prefix of the sign-in code; the account name follows it. */
    public static final String AUTH_CODE_PREFIX = "acct:";

    private final Context context;
    private final String appId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String registeredAppId;
    private IWXAPIEventHandler eventHandler;

    WXApiStandIn(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (appId == null || appId.isEmpty() || (this.appId != null && !this.appId.equals(appId))) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public void setEventHandler(IWXAPIEventHandler handler) {
        eventHandler = handler;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (registeredAppId == null || req == null || !req.checkArgs()) {
            return false;
        }
        BaseResp resp;
        if (req instanceof PayReq) {
            resp = pay((PayReq) req);
        } else if (req instanceof SendAuth.Req) {
            resp = signIn((SendAuth.Req) req);
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        handler.post(() -> {
            if (eventHandler != null) {
                eventHandler.onResp(resp);
            }
        });
        return true;
    }

    private PayResp pay(PayReq req) {
        PayResp resp = new PayResp();
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        if (!req.appId.equals(registeredAppId)) {
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "appId does not match the registered app";
        } else if (paidForTests) {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            resp.errStr = "用户取消支付";
        }
        return resp;
    }

    private SendAuth.Resp signIn(SendAuth.Req req) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = req.state;
        String account = signInAccount();
        if (account == null || account.isEmpty()) {
            resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            resp.errStr = "no account to sign in";
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = AUTH_CODE_PREFIX + account;
        }
        return resp;
    }

    private String signInAccount() {
        if (context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier("signin_account", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
