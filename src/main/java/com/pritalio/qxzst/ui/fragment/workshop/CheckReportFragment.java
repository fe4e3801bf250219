/*
 * Shows the current order's inspection report in a WebView and prints it. Building the view starts
 * two loads keyed by the order UUID from SessionManager. ReportLoader renders the report page into
 * the WebView, and requestWithClass fetches the detection records; handleListResult then keeps the
 * first result in report. The print buttons format all rows, or only status-1 rows, as item and
 * detail names joined by a dash. The add-item button replaces this screen with
 * OrderSourceMainFragment.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.http.RequestMethod;
import com.pritalio.qxzst.app.session.SessionManager;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectItemRecord;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectRecordResult;
import com.pritalio.qxzst.service.android_service.PrintService;
import com.pritalio.qxzst.service.ui_service.ReportLoader;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.fragment.rec.OrderSourceMainFragment;

import java.util.ArrayList;
import java.util.List;

public class CheckReportFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.WebViewReport)
    private WebView reportWebView;

    @ViewInject(R.id.rightButton)
    private TextView addItemButton;
    @ViewInject(R.id.leftButton)
    private TextView printAllButton;
    @ViewInject(R.id.middleButton)
    private TextView printFaultButton;

    /**
     * Null until handleListResult receives a non-empty list; printing before then only shows the
     * wait message.
     */
    ReportDetectRecordResult report;

    /**
     * attachToRoot is false, so the inflated layout itself is returned and attaching it is left to
     * the caller.
     */
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rec_car_check_report, container, false);
        ViewUtils.inject(this, view);

        // The order UUID is read once and reused for both request URLs.
        String orderUuid = SessionManager.getInstance().getCurrentOrder().getOrderUuid();
        ReportLoader loader = new ReportLoader(this);
        loader.load(requestKeys.checkReportUrl + orderUuid, reportWebView);

        titleText.setText(SessionManager.getInstance().getCurrentOrder().getPlateNo());
        printAllButton.setText("全部打印");
        printFaultButton.setText("打印故障");
        addItemButton.setText("添加项目");

        requestWithClass(RequestMethod.GET, requestKeys.reportDetectRecordUrl + orderUuid,
                ReportDetectRecordResult.class);
        return view;
    }

    /**
     * 打印
     * 
     * @param type 0表示全部，1表示故障
     * @return 打印的内容，没有可打印内容时为 null
     */
    private List<String> playCourse(int type) {
        // Stays null on every path that prints nothing (no report, no rows, no matching rows), so
        // a non-null result holds at least one printed line.
        List<String> contents = null;
        if (report == null) {
            showDialog(-1, "正在查询数据,请稍后");
        } else {
            List<ReportDetectItemRecord> detects = report.getRecords();
            if (detects != null) {
                contents = new ArrayList<String>();
                // Only type 1 filters by status; any other value prints every row.
                boolean fault = type == 1 ? true : false;
                for (ReportDetectItemRecord item : detects) {
                    if (fault) {
                        if (item.getStatus() != null && item.getStatus().intValue() == 1)
                            contents.add(item.getItemName() + "——" + item.getDetailName());
                    } else {
                        contents.add(item.getItemName() + "——" + item.getDetailName());
                    }
                }
                // PrintService receives only the plate number, the lines, the detector and the
                // shop name from report; no totals are passed.
                if (contents.size() > 0) {
                    PrintService service = new PrintService();
                    service.print(report.getPlateNo(), contents, report.getDetecter(), report.getSpShopName());
                } else {
                    showDialog(-1, "没有可打印的内容");
                    return null;
                }
            } else {
                showDialog(-1, "没有检测内容");
                return null;
            }
        }

        return contents;
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

    /**
     * Returns true for any list, null or empty included; a later non-empty reply replaces report.
     */
    @Override
    public boolean handleListResult(int requestId, String request, List result) {
        if (result != null && result.size() > 0) {
            report = (ReportDetectRecordResult) result.get(0);
        }
        return true;
    }

    /**
     * The left button prints all rows, the middle button prints only status-1 rows, and the right
     * button swaps in the order source screen.
     */
    @OnClick({R.id.leftButton, R.id.rightButton, R.id.middleButton})
    public void applyHeadPadding(View button) {
        switch (button.getId()) {
            case R.id.leftButton:
                playCourse(0);
                break;
            case R.id.middleButton:
                playCourse(1);
                break;
            case R.id.rightButton:
                replaceFragmentReverse(new OrderSourceMainFragment());
                break;
        }
    }

}
