/*
 * One page of results: a list of SpOwnerAppointResult with the page index, page size and a len
 * count. All four fields are boxed or object types and read null until set, and the list is stored
 * and returned by reference.
 */
package com.pritalio.qxzst.erp.model.manage;

import java.util.List;

public class AppointAuditResult {

    private Integer len;
    private Integer pageIndex;
    private Integer pageSize;
    private List<SpOwnerAppointResult> results;

    public Integer getLen() {
        return len;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<SpOwnerAppointResult> getResults() {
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

    public void setResults(List<SpOwnerAppointResult> results) {
        this.results = results;
    }



}
