package com.pritalio.qxzst.erp.ui.activity.dlvard;

import com.pritalio.qxzst.erp.ui.activity.ScanFormActivity;

/**
 * 驾驶证识别：交回[0]证号 [1]姓名 [2]性别 [3]住址 [4]初次领证日期 [5]准驾车型 [6]国籍 [7]有效期至 [8]有效期起 [9]出生日期 [10]图片路径
 */
public class DlScanActivity extends ScanFormActivity {

    @Override
    protected String[] labels() {
        return new String[]{"证号", "姓名", "性别", "住址", "初次领证日期(yyyy-MM-dd)", "准驾车型", "国籍", "有效期至(yyyy-MM-dd)", "有效期起(yyyy-MM-dd)", "出生日期(yyyy-MM-dd)"};
    }
}
