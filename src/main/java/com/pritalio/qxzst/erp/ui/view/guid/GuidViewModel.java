/*
 * Holds one guide step: the view left unmasked, the hint text drawn beside it, and the page name
 * that GuidView records once that page's last step is shown.
 */
package com.pritalio.qxzst.erp.ui.view.guid;

import android.view.View;

public class GuidViewModel {
    private View view;
    private String guidText;
    private String pageName;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public GuidViewModel(View view, String guidText, String pageName) {
        this.view = view;
        this.guidText = guidText;
        this.pageName = pageName;
    }

    /**
     * Leaves pageName null.
     */
    public GuidViewModel(View view, String guidText) {
        this.view = view;
        this.guidText = guidText;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getGuidText() {
        return guidText;
    }

    public void setGuidText(String guidText) {
        this.guidText = guidText;
    }
}
