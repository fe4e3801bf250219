/*
 * Lets a screen pick staff members from lists fetched from the server at oldurl: a flat list, a
 * grouped list with one pick, or a grouped list with percentage shares. Each get method shows its
 * window at once when data is already cached, and otherwise records in flag which window to open
 * and starts a GET request. onReqSuccess then stores the response in emps or spDeptemps and opens
 * the matching window. Every choice, or null for none, goes back through the CallBackInterface
 * given to the constructor. spDeptemps is shared by the grouped and ratio flows, so whichever
 * loads it first supplies the data for both.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.SpDeptEmpResult;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.http.HttpSendImpl;
import com.pritalio.qxzst.erp.ui.base.HttpReqInterface;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.window.EmpRatioPopupWindow;
import com.pritalio.qxzst.erp.ui.window.HeadExpandSelectSinglePopupWindow;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择技师
 */

public class StaffService implements HttpReqInterface {

    public String oldurl;
    public View view;
    public String title;
    /**
     * Cache for the flat list; once it holds at least one entry, getStaff shows the window without
     * a new request.
     */
    public List<SpEmpInfoResult> emps;
    public CallBackInterface listener;
    /**
     * Which window onReqSuccess opens: 1 flat list, 2 grouped single pick, 3 grouped ratio split;
     * any other value opens nothing.
     */
    int flag;
    /**
     * Grouped cache shared by getDeptStaff and getRatioDeptStaff, both loaded from the same
     * oldurl.
     */
    List<SpDeptEmpResult> spDeptemps;
    /**
     * Held only while a ratio request is in flight, so onReqSuccess can pass it to the window.
     */
    List<EmpRatio> operates;//技师分成操作技师数据
    private Context mContext;

    public StaffService() {
    }

    /**
     * 获取员工信息
     *
     * @param context  上下文
     * @param oldurl   请求地址
     * @param view     popwindow显示位置 填当前页面见到的任意一个view组件即可
     * @param callBack 请求成功监听
     */
    public StaffService(Context context, String oldurl, View view, String title, CallBackInterface callBack) {
        // The context is later cast to Activity for each request, so it must be an Activity or the
        // get methods throw ClassCastException.
        mContext = context;
        this.oldurl = oldurl;
        this.view = view;
        this.title = title;
        listener = callBack;
    }

    /**
     * 请求单组数据
     */
    public void getStaff() {
        if (emps != null && emps.size() > 0) {
            showWindow();
        } else {
            flag = 1;
            HttpSendImpl httpClient = new HttpSendImpl(this);
            httpClient.addHttpReqLoad((Activity) mContext, AppHttpMethod.GET, oldurl, SpEmpInfoResult.class);
        }
    }

    /**
     * 请求分组数据并单选技师
     */
    public void getDeptStaff() {
        if (spDeptemps != null && spDeptemps.size() > 0) {
            showDeptWindow();
        } else {
            flag = 2;
            HttpSendImpl httpClient = new HttpSendImpl(this);
            httpClient.addHttpReqLoad((Activity) mContext, AppHttpMethod.GET, oldurl, SpDeptEmpResult.class);
        }
    }

    /**
     * 请求多组数据并百分比分成
     *
     * @param operates 已经选过的技师的集合-用于维修施工
     */
    public void getRatioDeptStaff(List<EmpRatio> operates) {
        if (spDeptemps != null && spDeptemps.size() > 0) {
            showRatioDeptWindow(operates);
        } else {
            // Only stored on the request path; with a cached list the argument goes straight to
            // the window.
            this.operates = operates;
            flag = 3;
            HttpSendImpl httpClient = new HttpSendImpl(this);
            httpClient.addHttpReqLoad((Activity) mContext, AppHttpMethod.GET, oldurl, SpDeptEmpResult.class);
        }
    }

    public void showRatioDeptWindow(List<EmpRatio> operates) {
        if (spDeptemps != null && spDeptemps.size() > 0) {
            DataTypeConvert convert = new DataTypeConvert();
            List<SimpleText> list = convert.empToText(spDeptemps);
            EmpRatioPopupWindow window = new EmpRatioPopupWindow(new EmpRatioPopupWindow.SelectMutliListener() {
                @Override
                public void selected(List<SimpleText> empSels) {
                    // Each selection's parent and child indices are used as positions in
                    // spDeptemps, so that list must not change between building the window and
                    // this callback.
                    if (empSels != null) {
                        List<SpEmpInfoResult> emp = new ArrayList<>();
                        for (SimpleText entity : empSels) {
                            int high = entity.getParentIndex();
                            // Writes the chosen percent into the cached employee object, so the
                            // value stays on it for later calls that reuse spDeptemps.
                            spDeptemps.get(high).getEmps().get(entity.getChildIndex()).setPercent(entity.getPercent());
                            emp.add(spDeptemps.get(high).getEmps().get(entity.getChildIndex()));
                        }
                        listener.callBack(emp);
                    } else listener.callBack(null);
                }
            }, list, title, operates);
            window.show();
        }
    }

    public void showDeptWindow() {
        if (spDeptemps != null && spDeptemps.size() > 0) {
            DataTypeConvert convert = new DataTypeConvert();
            List<SimpleText> list = convert.empToText(spDeptemps);
            // The selection comes back as indices into the converted list and is mapped to the
            // employee object in spDeptemps before the callback.
            HeadExpandSelectSinglePopupWindow selDialog = new HeadExpandSelectSinglePopupWindow(mContext, new HeadExpandSelectSinglePopupWindow.SelectMultiListener() {
                @Override
                public void selected(SimpleText empSel) {
                    if (empSel != null) {
                        listener.callBack(spDeptemps.get(empSel.getParentIndex()).getEmps().get(empSel.getChildIndex()));
                    } else listener.callBack(null);
                }
            }, list, title);
            selDialog.showBottom(view);
        }
    }

    public void showWindow() {
        if (emps != null && emps.size() > 0) {
            // Names are copied in list order, so a clicked position indexes emps directly.
            String[] selStr = new String[emps.size()];
            int i = 0;
            for (SpEmpInfoResult empInfo : emps) {
                selStr[i++] = empInfo.getEmpName();
            }
            // This local shadows the listener field, which is why the callback is reached through
            // StaffService.this.
            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View carView, int position, long id) {
                    // Position -1 means no row was chosen and sends null; with no listener set the
                    // click is ignored.
                    if (position != -1 && StaffService.this.listener != null)
                        StaffService.this.listener.callBack(emps.get(position));
                    else if (StaffService.this.listener != null) StaffService.this.listener.callBack(null);
                }
            };
            T3DialogUtil.buildStringArrayDialog(mContext, title, Arrays.asList(selStr), listener);
        }
    }

    /**
     * Builds one line such as "Li 30% Wang 70% " with each percentage drawn in the accent colour.
     */
    public SpannableStringBuilder getEmpRatio(List<EmpRatio> operates) {
        SpannableStringBuilder style = new SpannableStringBuilder("");
        if (operates != null) {
            for (EmpRatio empRatio : operates) {
                String ration = ((empRatio.getRatio()) + "%");
                style.append(empRatio.getEmpName() + " " + ration);
                // Length after appending one entry; for "Li 30%" it is 6, and the span runs from 6
                // - 3 - 1 = 2 to 6, so it covers " 30%", the space included.
                int start = style.length();
                //设置选中部分文字的样式
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils
                        .getColor(R.color.t3_yellow_orange));
                style.setSpan(foregroundColorSpan, start - ration.length() - 1, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append(" ");
            }
        }
        return style;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        switch (flag) {
            case 1:
                // The response type was chosen by the class given to the request: SpEmpInfoResult
                // for flag 1, SpDeptEmpResult for 2 and 3.
                emps = (List<SpEmpInfoResult>) response;
                showWindow();
                break;
            case 2:
                spDeptemps = (List<SpDeptEmpResult>) response;
                showDeptWindow();
                break;
            case 3:
                spDeptemps = (List<SpDeptEmpResult>) response;
                showRatioDeptWindow(operates);
                break;
        }
        return false;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int responseCode, String responseDesc, String responseError) {
        // A failed request opens no window and does not call the listener.
        return false;
    }
}
