/*
 * Keeps a most-recent-first list of at most 15 plate numbers, stored as a JSON array in
 * "plateNos.txt" and read and written through FileUtil.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class FileUtilHepler {

    /**
     * 加入最近的车牌号记录
     */
    public void writwPlateNoCache(String plateNo) {

        List<String> plateNoList = null;
        String cacheJson = FileUtil
                .readSDFile("plateNos.txt");
        if (!TextUtils.isEmpty(cacheJson)) {
            plateNoList = JSON.parseArray(cacheJson, String.class);
        }

        // A missing, empty or unparsable-to-null cache starts a fresh list.
        if (plateNoList == null) {
            plateNoList = new ArrayList<String>();
        }

        // A repeated plate is removed and then reinserted at the front, so each plate appears only
        // once.
        if (plateNoList.contains(plateNo)) {
            plateNoList.remove(plateNo);
        }
        plateNoList.add(0, plateNo);

        // Removes one oldest entry. With 15 stored plus a new plate, the list reaches 16 and drops
        // back to 15.
        if (plateNoList.size() > 15) {
            plateNoList.remove(plateNoList.size() - 1);
        }

        FileUtil.writeSDFile("plateNos.txt",
                JSON.toJSONString(plateNoList));
    }
}
