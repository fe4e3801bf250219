package com.pritalio.qxzst.erp.ui.activity.vlcard;

import com.pritalio.qxzst.erp.ui.activity.ScanFormActivity;

/**
 * 行驶证识别：交回[0]号牌号码 [1]车辆类型 [2]所有人 [3]住址 [4]使用性质 [5]品牌型号 [6]车辆识别代号 [7]发动机号码 [8]注册日期 [9]发证日期 [10]图片路径
 */
public class VLCardActivity extends ScanFormActivity {

    @Override
    protected String[] labels() {
        return new String[]{"号牌号码", "车辆类型", "所有人", "住址", "使用性质", "品牌型号", "车辆识别代号", "发动机号码", "注册日期(yyyy-MM-dd)", "发证日期(yyyy-MM-dd)"};
    }
}
