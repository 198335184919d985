/*
 * Gson-filled list of every scenic hit for a keyword search.
 */
package com.elrodex.common.model.resp;

import java.util.List;

public class ScenicSearchResp {
    private List<ScenicSearch> data;

    public List<ScenicSearch> getData() {
        return data;
    }
}
