/*
 * Carries pageIndex and pageSize as nullable Integers. Nothing here checks their range, or whether
 * indexing starts at zero or one.
 */
package com.pritalio.qxzst.erp.model;

public class PageSortParam {
    private Integer pageIndex;
    private Integer pageSize;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
