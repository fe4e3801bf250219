/*
 * Turns JavaScript alert, confirm and prompt calls from the hosted page into native commands, and
 * drives a progress bar from the page's load progress. Each dialog message is parsed as a JSON
 * JSServiceParam, and its serviceTypeName picks an action: toggling the fragment's loading
 * indicator, opening date or time pickers, taking or picking a photo, dialing a number, or
 * returning stored dates. A reply is built as a NativeResult stamped with the request's code and
 * service name, then passed to the page's nativeResult function. The last parsed request is kept
 * in a field, so every reply is tagged with whichever message was parsed most recently.
 */
package com.pritalio.qxzst.erp.ui.base;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.js.JSServiceParam;
import com.pritalio.qxzst.erp.model.js.NativeResult;
import com.pritalio.qxzst.erp.service.android_reciever.CommonSystemService;
import com.pritalio.qxzst.erp.service.ui_service.TakePhotoCallback;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.PhotoFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.TakePhotoWayDialog;
import com.pritalio.qxzst.erp.util.DatePickerDialogUtils;
import com.pritalio.qxzst.erp.util.LogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class AppWebChromeClient extends WebChromeClient {


    /**
     * Optional. When it is null, load progress is ignored.
     */
    private ProgressBar mProgressBar;
    private BaseFragment baseFragment;
    private WebView webView;
    private String startDate;
    private String endDate;
    /**
     * Assigned by every message that parses without throwing, including one that yields null. The
     * picker, photo and init replies read it later.
     */
    private JSServiceParam jsRequest;
    /**
     * Request code passed to the photo fragment for camera, album and combined picks.
     */
    public static final int WEBVIEW_PIC = 901;

    /**
     * Service names the page may send. Only the names matched in handleMessage's first switch have
     * their own action. returnAndroid, reward, fine, baseSalary and perf fall to the default
     * branch and are handed to the fragment unchanged.
     */
    public static class NativeJSConfig {
        public static final String startLoading = "startLoading";
        public static final String endLoading = "endLoading";
        public static final String returnAndroid = "returnAndroid";
        public static final String calendarDate = "calendarDate";

        //奖励
        public static final String reward = "reward";
        //罚金
        public static final String fine = "fine";
        //基本工资
        public static final String baseSalary = "baseSalary";
        //绩效
        public static final String perf = "perf";

        public static final String calendarDateTime = "calendarDateTime";
        public static final String calendarTime = "calendarTime";
        public static final String contactsList = "contactsList";
        public static final String cameraImg = "cameraImg";
        public static final String albumImg = "albumImg";
        public static final String albumCameraImg = "albumCameraImg";
        public static final String takePhone = "takePhone";
        public static final String init = "init";

    }

    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }


    public AppWebChromeClient(WebView webView, BaseFragment baseFragment) {
        super();
        this.webView = webView;
        this.baseFragment = baseFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar is hidden once progress reaches 100 and is not made visible again here.
        if (mProgressBar != null) {
            mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Calling confirm() and returning true stops WebView from showing its own dialog. A
        // message that is not a valid command returns false, so the normal alert appears.
        if (handleMessage(message)) {
            result.confirm();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Prompts carry commands exactly as alerts do.
        if (handleMessage(message)) {
            result.confirm();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Confirms carry commands exactly as alerts do.
        if (handleMessage(message)) {
            result.confirm();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The user is asked about the origin every time. The third argument false to invoke means
        // WebView does not remember the choice.
        new AlertDialog.Builder(baseFragment.getActivity())
                .setMessage(origin)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setCancelable(false)
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }


    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }


    /**
     * Returns true once a message is accepted as a command, even when its name triggers no action.
     * It returns false for empty text, JSON that fastjson cannot parse, a null parse result, or a
     * missing serviceTypeName.
     */
    private boolean handleMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        try {
            jsRequest = JSON.parseObject(message, JSServiceParam.class);
        } catch (Exception e) {
            return false;
        }
        if (jsRequest == null || jsRequest.getServiceTypeName() == null) {
            return false;
        }
        LogUtil.e("JSServiceParam", message);
        // Each name is first mapped to a small code. A name matched by no case keeps -1 and
        // reaches the default branch.
        int type = -1;
        switch (jsRequest.getServiceTypeName()) {
            case NativeJSConfig.startLoading:
                type = 0;
                break;
            case NativeJSConfig.endLoading:
                type = 1;
                break;
            case NativeJSConfig.calendarDate:
                type = 2;
                break;
            case NativeJSConfig.calendarTime:
                type = 3;
                break;
            case NativeJSConfig.calendarDateTime:
                type = 4;
                break;
            case NativeJSConfig.contactsList:
                type = 5;
                break;
            case NativeJSConfig.cameraImg:
                type = 6;
                break;
            case NativeJSConfig.albumImg:
                type = 7;
                break;
            case NativeJSConfig.albumCameraImg:
                type = 8;
                break;
            case NativeJSConfig.takePhone:
                type = 9;
                break;
            case NativeJSConfig.init:
                type = 10;
                break;
        }
        switch (type) {
            case 0:
                baseFragment.showLoading();
                break;
            case 1:
                baseFragment.dismissLoading();
                // After hiding the loader, the fragment also gets a GET success callback with a
                // null url and a null response.
                baseFragment.onReqSuccess(AppHttpMethod.GET, null, null);
                break;
            case 2:
                calendarDate("yyyy-MM-dd");
                break;
            case 3:
                calendarDate("HH:mm:ss");
                break;
            case 4:
                calendarDate("yyyy-MM-dd HH:mm");
                break;
            // contactsList is accepted, so the page's dialog is suppressed, but no action or reply
            // follows.
            case 5:
                break;
            case 6:
                // Photo commands need the host fragment to be a PhotoFragment. Otherwise they are
                // accepted but get no reply.
                if (baseFragment instanceof PhotoFragment) {
                    ((PhotoFragment) baseFragment).fetchImageFromCamera(WEBVIEW_PIC);
                }
                break;
            case 7:
                if (baseFragment instanceof PhotoFragment) {
                    ((PhotoFragment) baseFragment).fetchImageFromAlbum(WEBVIEW_PIC);
                }
                break;
            case 8:
                if (baseFragment instanceof PhotoFragment) {
                    // albumCameraImg casts baseFragment to PhotoFragment, so the call must stay
                    // behind this check.
                    albumCameraImg();
                }
                break;
            case 9:
                takePhone();
                break;
            case 10:
                init();
                break;
            default:
                // An unrecognised name hands the whole request to the fragment, with the service
                // name in the url slot.
                baseFragment.onReqSuccess(AppHttpMethod.GET, jsRequest.getServiceTypeName(), jsRequest);
                break;
        }
        return true;
    }

    /**
     * Replies with a start date and an end date. Each is read from ErpMap only while it is still
     * null, so once a non-null value is found it is reused for the life of this client.
     */
    private void init() {
        if (startDate == null) {
            startDate = (String) ErpMap.getValue("startDate");
        }
        if (endDate == null) {
            endDate = (String) ErpMap.getValue("endDate");
        }
        NativeResult nativeResult = new NativeResult();
        nativeResult.setResponseCode(jsRequest.getRequestCode());
        nativeResult.setServiceTypeName(jsRequest.getServiceTypeName());
        Map<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        nativeResult.setResultValue(map);
        executeJS(nativeResult);
    }

    private void takePhone() {
        // The number comes from the request's mobile parameter.
        String telphone = jsRequest.getParam().get("mobile");
        //拨打电话
        try {
            // Any exception from callPhone, such as a denied call permission, is caught and
            // reported with a toast asking the user to check the phone permission.
            CommonSystemService commonSystemService = new CommonSystemService();
            commonSystemService.callPhone(telphone);
        } catch (Exception e) {
            ToastUtil.showLong("请去检查电话权限是否打开");
            e.printStackTrace();
        }
    }

    /**
     * The format string only chooses which pickers to show; the result text is built by hand. For
     * date plus time, the time picker opens only after a date is set, and one reply carries both
     * values. A string matching none of the three formats opens nothing.
     */
    private void calendarDate(String ismin) {
        if ("yyyy-MM-dd HH:mm".equals(ismin)) {
            DatePickerDialogUtils.showDatePickerDialog(baseFragment.getActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, hence the +1. Month and day are not
                    // zero-padded, unlike the hours and minutes below.
                    final String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                    showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Hour 9 and minute 5 give "09:05", which is appended after a space.
                            dateResult(date + " " + String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                        }
                    });
                }
            });
        } else if ("yyyy-MM-dd".equals(ismin)) {
            DatePickerDialogUtils.showDatePickerDialog(baseFragment.getActivity(), CalendarDay.today(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String time = year + "-" + (month + 1) + "-" + dayOfMonth;
                    dateResult(time);
                }
            });
        } else if ("HH:mm:ss".equals(ismin)) {
            showTimePicker(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Seconds are fixed at 00, so hour 9 and minute 5 give "09:05:00".
                    dateResult(String.format(Locale.US, "%02d:%02d:00", hourOfDay, minute));
                }
            });
        }

    }

    private void showTimePicker(TimePickerDialog.OnTimeSetListener listener) {
        Calendar now = Calendar.getInstance();
        // Opens on the current hour and minute in 24-hour mode.
        new TimePickerDialog(baseFragment.getActivity(), listener, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    /**
     * Sends one picked value back, keyed by the first entry of the request's resultFormat. That
     * list must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
     */
    private void dateResult(String value) {
        NativeResult nativeResult = new NativeResult();
        nativeResult.setResponseCode(jsRequest.getRequestCode());
        nativeResult.setServiceTypeName(jsRequest.getServiceTypeName());
        List<String> resultFormat = jsRequest.getResultFormat();
        WeakHashMap<String, String> value_ = new WeakHashMap<>();
        value_.put(resultFormat.get(0), value);
        nativeResult.setResultValue(value_);
        executeJS(nativeResult);
    }

    private void albumCameraImg() {
        // The TakePhotoCallback carries WEBVIEW_PIC, so an image chosen here uses the same request
        // code as a direct camera or album pick.
        TakePhotoWayDialog dialog = new TakePhotoWayDialog(baseFragment.getActivity(), new TakePhotoCallback((PhotoFragment) baseFragment, AppWebChromeClient.WEBVIEW_PIC));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns an image path to the page in the same shape as dateResult, tagged with the request
     * currently held in jsRequest.
     */
    public void picResult(String path) {
        NativeResult nativeResult = new NativeResult();
        nativeResult.setResponseCode(jsRequest.getRequestCode());
        nativeResult.setServiceTypeName(jsRequest.getServiceTypeName());
        List<String> resultFormat = jsRequest.getResultFormat();
        WeakHashMap<String, String> value_ = new WeakHashMap<>();
        value_.put(resultFormat.get(0), path);
        nativeResult.setResultValue(value_);
        executeJS(nativeResult);
    }

    /**
     * Logs the payload, then runs nativeResult(<json>) in the page through a javascript: URL. Like
     * any WebView call, this must run on the UI thread, which is where the dialog callbacks that
     * lead here are delivered.
     */
    public void executeJS(NativeResult nativeResult) {
        LogUtil.e("JSServiceParam", JSON.toJSONString(nativeResult));
        webView.loadUrl("javascript:nativeResult(" + JSON.toJSONString(nativeResult) + ")");
    }
}
