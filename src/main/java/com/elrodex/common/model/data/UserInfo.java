/*
 * User record filled by Gson, with getters only; both VIP status and its end date derive from
 * vipExpire.
 */
package com.elrodex.common.model.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The signed-in user. vipExpire is the end of membership in epoch milliseconds, 0 when never VIP.
 */
public class UserInfo {
    private String userId;
    private String nickName;
    private String headUrl;
    private String authorizationCode;
    private long vipExpire;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public boolean isVIP() {
        // The expiry is compared with the device clock, so isVIP can turn false while the app
        // runs.
        return vipExpire > System.currentTimeMillis();
    }

    public String vipValidDate() {
        // Formats in the device time zone, so 0 gives 1970-01-01 east of UTC but 1969-12-31 west
        // of it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(vipExpire));
    }
}
