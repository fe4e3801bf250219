/*
 * Wraps one list of AuiExtendResult. The getter returns the stored reference itself, which stays
 * null until the setter runs.
 */
package com.pritalio.qxzst.erp.ui.fragment.aui.bean;

import java.util.List;

public class AuiResult {
    private List<AuiExtendResult> auiExtendedLists;

    public List<AuiExtendResult> getAuiExtendedLists() {
        return auiExtendedLists;
    }

    public void setAuiExtendedLists(List<AuiExtendResult> auiExtendedLists) {
        this.auiExtendedLists = auiExtendedLists;
    }
}
