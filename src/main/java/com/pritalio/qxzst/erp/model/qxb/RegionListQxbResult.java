/*
 * Holds a list of region results so that a list of RegionQxbResult entries can be carried as one
 * value.
 */
package com.pritalio.qxzst.erp.model.qxb;

import java.util.List;

public class RegionListQxbResult {

    private List<RegionQxbResult> list;

    public List<RegionQxbResult> getList() {
        return list;
    }

    /**
     * The list is stored as given, with no copy and no null check.
     */
    public void setList(List<RegionQxbResult> list) {
        this.list = list;
    }

}
