package com.pritalio.qxzst.erp.common.config;

import com.pritalio.qxzst.erp.R;

/**
 * 主题配置.
 */
public class ThemeConfig {
    /**
     * 默认内容背景.
     */
    public static final int THEME_CONTENT_BG1 = R.color.grey_bg;
    /**
     * 默认分割线颜色.
     */
    public static final int THEME_SPLITE_LINE = R.color.grey_line;
}
