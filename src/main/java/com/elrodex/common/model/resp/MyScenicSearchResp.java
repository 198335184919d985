/*
 * Gson maps a data object holding a page, and the page's own data field holds the search hits.
 */
package com.elrodex.common.model.resp;

import java.util.List;

/**
 * One page of a keyword search.
 */
public class MyScenicSearchResp {
    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        private List<ScenicSearch> data;

        public List<ScenicSearch> getData() {
            return data;
        }
    }
}
