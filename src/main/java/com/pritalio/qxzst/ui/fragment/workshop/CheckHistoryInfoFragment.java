/*
 * Shows one stored inspection record and prints it over Bluetooth. The record is read from ErpMap
 * under RECORD_KEY when the view is built. Its detail rows are sorted in place and listed, and the
 * title shows the inspection time or a no-report message. The two header buttons print either
 * every row or only the rows whose status is 1. Each line is the item name and the detail name
 * joined by a dash, and the printout also carries the total row count and the count of status-1
 * rows.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordDetlHistoryResult;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordHistoryResult;
import com.pritalio.qxzst.erp.service.android_service.BluetoothPrintService;
import com.pritalio.qxzst.ui.adapter.workshop.DetectRecordDetlHistoryAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.erp.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckHistoryInfoFragment extends ProceduresHeadFragment {
    /**
     * Key shared with CheckHistoryFragment, which stores the chosen record under it before opening
     * this screen.
     */
    public static final String RECORD_KEY = "record";
    @ViewInject(R.id.leftButton)
    private Button leftButton;
    @ViewInject(R.id.rightButton)
    private Button rightButton;
    @ViewInject(R.id.listView)
    private ListView detailListView;

    private DetectRecordDetlHistoryAdapter detailAdapter;
    /**
     * Set by showRecord; it stays null when ErpMap holds no record, and printing then only shows a
     * wait message.
     */
    private DetectRecordHistoryResult historyRecord;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rec_check_history_info, null);
        ViewUtils.inject(this, rootView);
        leftButton.setText("打印全部");
        rightButton.setText("打印故障");
        showRecord();
        return rootView;
    }

    private void showRecord() {

        historyRecord = (DetectRecordHistoryResult) ErpMap.getValue(RECORD_KEY);
        if (historyRecord != null) {
            // The detect time is turned into a long before DateUtil formats it; a missing time
            // shows the no-report title instead.
            if (historyRecord.getDetectTime() != null)
                middleTitle.setText("" + DateUtil.getDateTime(historyRecord.getDetectTime().longValue()));
            else {
                middleTitle.setText("无检测报告");
            }

            List<DetectRecordDetlHistoryResult> detectRecordDetlHistoryDetails = historyRecord.getDetects();
            // Sorting uses the rows' natural order and reorders the record's own list, so printing
            // later walks the same order and takes the detector from the first sorted row.
            if (detectRecordDetlHistoryDetails != null)
                Collections.sort(detectRecordDetlHistoryDetails);
            detailAdapter = new DetectRecordDetlHistoryAdapter(detectRecordDetlHistoryDetails);

            detailListView.setAdapter(detailAdapter);
        }
    }

    /**
     * 打印
     * 
     * @param type 0表示全部，1表示故障
     * @return 打印的内容，无检测内容时为 null
     */
    private List<String> buildPrintContents(int type) {
        List<String> contents = null;
        if (historyRecord == null) {
            showDialog(-1, "正在查询数据,请稍后");
        } else {
            List<DetectRecordDetlHistoryResult> detects = historyRecord.getDetects();
            if (detects != null) {
                contents = new ArrayList<String>();
                // Only type 1 filters by status; any other value, 0 included, prints every row.
                boolean fault = type == 1 ? true : false;
                for (DetectRecordDetlHistoryResult item : detects) {
                    if (fault) {
                        if (item.getStatus() != null && item.getStatus().intValue() == 1)
                            contents.add(item.getItemName() + "——" + item.getDetailName());
                    } else {
                        contents.add(item.getItemName() + "——" + item.getDetailName());
                    }
                }
                if (contents.size() > 0) {
                    BluetoothPrintService service = new BluetoothPrintService();
                    // The fault count covers all rows whatever the type. Example: with five rows,
                    // two of them status 1, type 1 prints two lines and type 0 prints five, and
                    // both report a total of 5 with 2 faults.
                    int faults = 0;
                    for (DetectRecordDetlHistoryResult item : detects)
                        if (item.getStatus() != null && item.getStatus().intValue() == 1)
                            faults++;
                    // The detector comes from the first row and the shop name from the logged-in
                    // employee.
                    service.printCheckResult(historyRecord.getOwnerName(), historyRecord.getPlateNo(), contents, detects.get(0).getDetector(),
                            UserSingle.getInstance().getSpEmpResult().getShopName(), detects.size(), faults);
                } else {
                    showDialog(-1, "没有可打印的内容");
                }
            } else
                showDialog(-1, "没有检测内容");
        }

        // Null when there is no record or no rows; an empty list when rows exist but none matched.
        return contents;
    }

    /**
     * The returned contents are not used; printing happens inside buildPrintContents itself.
     */
    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onViewClicked(View headButton) {
        switch (headButton.getId()) {
            case R.id.leftButton:
                buildPrintContents(0);
                break;
            case R.id.rightButton:
                buildPrintContents(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
