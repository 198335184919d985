// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api, not served): outcome of an
// asynchronous request; the stand-in's requests always succeed.
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
    void onSuccess(T result);
}
