// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api, not served): the signed-in user
// handed to customer service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    /** JSON array of {key, value, hidden} entries. */
    public String data;
}
