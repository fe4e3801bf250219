/*
 * Same paging shape as AppointAuditResult, but its list holds SpOwnerAppointAuditResult rows. len,
 * pageIndex and pageSize are boxed Integers that stay null until set, and the results list is kept
 * and handed back by reference without copying.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.util.List;

public class AppointQueryResult {

    private Integer len;
    private Integer pageIndex;
    private Integer pageSize;
    private List<SpOwnerAppointAuditResult> results;

    public Integer getLen() {
        return len;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<SpOwnerAppointAuditResult> getResults() {
        return results;
    }

    public void setLen(Integer len) {
        this.len = len;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setResults(List<SpOwnerAppointAuditResult> results) {
        this.results = results;
    }



}
