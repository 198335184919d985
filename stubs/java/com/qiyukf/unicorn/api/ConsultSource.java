// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api, not served): where a
// customer-service session was opened from; the stand-in opens no session, so it is not kept.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public ConsultSource(String uri, String title, String custom) {
    }
}
