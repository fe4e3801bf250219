/*
 * Pairs a count len with a list of RemindTodayResult entries; len is stored separately and is not
 * derived from the list size.
 */
package com.pritalio.qxzst.erp.model.remind;

import java.util.List;

public class RemindResult {
    private long len;
    private List<RemindTodayResult> results;

    public long getLen() {
        return len;
    }

    public void setLen(long len) {
        this.len = len;
    }

    public List<RemindTodayResult> getResults() {
        return results;
    }

    public void setResults(List<RemindTodayResult> results) {
        this.results = results;
    }
}
