/*
 * Maps a province name to its licence-plate abbreviation by matching known name prefixes.
 */
package com.pritalio.qxzst.erp.util;

import android.text.TextUtils;

/**
 * 省份名与车牌简称.
 */
public class ProvinceUtils {

    /**
     * Pairs of {name, abbreviation}. The names omit suffixes such as "省" and "自治区", so a prefix
     * test matches full names.
     */
    private static final String[][] PROVINCES = {
            {"北京", "京"}, {"天津", "津"}, {"上海", "沪"}, {"重庆", "渝"}, {"河北", "冀"},
            {"山西", "晋"}, {"内蒙古", "蒙"}, {"辽宁", "辽"}, {"吉林", "吉"}, {"黑龙江", "黑"},
            {"江苏", "苏"}, {"浙江", "浙"}, {"安徽", "皖"}, {"福建", "闽"}, {"江西", "赣"},
            {"山东", "鲁"}, {"河南", "豫"}, {"湖北", "鄂"}, {"湖南", "湘"}, {"广东", "粤"},
            {"广西", "桂"}, {"海南", "琼"}, {"四川", "川"}, {"贵州", "贵"}, {"云南", "云"},
            {"西藏", "藏"}, {"陕西", "陕"}, {"甘肃", "甘"}, {"青海", "青"}, {"宁夏", "宁"},
            {"新疆", "新"}, {"台湾", "台"}, {"香港", "港"}, {"澳门", "澳"}
    };

    /**
     * 如"山东省"得"鲁"；不认识或为空时得"".
     */
    public static String getProvince(String province) {
        if (TextUtils.isEmpty(province)) {
            return "";
        }
        for (String[] item : PROVINCES) {
            // Prefix matching lets "黑龙江省" hit "黑龙江"; the first matching pair in table order wins.
            if (province.startsWith(item[0])) {
                return item[1];
            }
        }
        return "";
    }
}
