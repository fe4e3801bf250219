package com.pritalio.qxzst.util;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritalio.qxzst.erp.util.DateUtil;

/**
 * Prepares a pull-to-refresh list: its pull indicator shows when the list was set up or last
 * refreshed ("更新于 HH:mm:ss").
 */
public final class PullRefreshHelper {

    private PullRefreshHelper() {
    }

    public static void setup(PullToRefreshBase<?> refreshView) {
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                "更新于 " + DateUtil.getDateTime(System.currentTimeMillis(), "HH:mm:ss"));
    }

}
