/*
 * Drives the vehicle inspection screen for the order held in BusinessOrderSingle. It fetches the
 * order's detection results and shows them on three linked levels: a horizontal result menu, a
 * list of type names, and an expandable list of specs. Each level is rebuilt from the first entry
 * of the level above, and an empty level clears any adapter beneath it that already exists.
 * Network replies and list clicks go to small callback and listener objects that each receive this
 * fragment, so they can call its package-private methods such as showDetects, showDetectType and
 * loadDetectMain. The footer buttons open the check history, post a report request, or submit the
 * selected result as a detection record.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.workshop.DetectDetl;
import com.pritalio.qxzst.erp.model.workshop.DetectMainResult;
import com.pritalio.qxzst.erp.model.workshop.DetectResult;
import com.pritalio.qxzst.erp.model.workshop.DetectTypeResult;
import com.pritalio.qxzst.erp.model.workshop.param.RecordParam;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderDetectRecordParam;
import com.pritalio.qxzst.service.android_service.DetectFormatter;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.ui.adapter.DetectTypeAdapter;
import com.pritalio.qxzst.ui.adapter.workshop.DetectResultAdapter;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3CheckCarTypeItemAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.popup.PrintDialog;
import com.pritalio.qxzst.erp.ui.view.ListHorizontalScrollView;
import com.pritalio.qxzst.ui.view.OnHorizontalItemClickListener;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;

import java.util.List;

public class CheckCarFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.checkFirstTypeMenu)
    ListHorizontalScrollView firstTypeMenu;
    @ViewInject(R.id.checkSecondTypeMenu)
    ListView secondTypeMenu;
    @ViewInject(R.id.checkContentList)
    ExpandableListView checkContentList;
    @ViewInject(R.id.bottomLayoutButton)
    ViewGroup bottomLayout;

    @ViewInject(R.id.leftButton)
    Button leftButton;
    @ViewInject(R.id.rightButton)
    Button rightButton;

    /**
     * Holds the type names of the shown result and is set on secondTypeMenu, not on firstTypeMenu.
     */
    DetectTypeAdapter firstTypeAdapter;
    T3CheckCarTypeItemAdapter contentAdapter;
    /**
     * Adapter of firstTypeMenu; its selectedIndex chooses which entry of detectResults the all-OK
     * button submits.
     */
    DetectResultAdapter mainAdapter;

    /**
     * Supplies the image paths that uploadImages sends.
     */
    DetectMainResult mainResult;
    List<DetectResult> detectResults;

    /**
     * Handed to the print dialog when it is reopened after an activity result.
     */
    List<DetectDetl> detailList;

    DetectFormatter detectFormatter = new DetectFormatter();

    /**
     * Views must be injected first, because loadDetects and the listener setup below use the
     * injected fields.
     */
    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View container = inflater.inflate(R.layout.rec_check_main, parent);
        ViewUtils.inject(this, container);
        loadDetects();

        ViewShowHideAnimUtil.initScrollHide(checkContentList, bottomLayout);

        secondTypeMenu.setOnItemClickListener(secondTypeItemListener);
        firstTypeMenu.setOnItemClickListener(topItemListener);

        checkContentList.setOnChildClickListener(checkChildListener);

        middleTitle.setText("车辆检查");
        leftButton.setText("历史检查记录");
        rightButton.setText("生成检查报告");

        // The title ends up as the order's plate number; the literal set a few lines above is
        // overwritten here.
        middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());

        return container;
    }

    /**
     * Requests every detection result of the current order; the URL is detectRecordUrl followed
     * directly by the order UUID, with no separator added here.
     */
    void loadDetects() {

        showLoading();
        String url = requestKeys.detectRecordUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid();
        HttpClient.request(HttpRequest.HttpMethod.GET, url, new DetectMainCallback(this));
    }

    /**
     * Rebuilds the top menu from detectResults and shows the first result's types. With a null or
     * empty list the menu still gets an adapter, and the two lower lists are cleared only if their
     * adapters already exist.
     */
    final void showDetects() {

        mainAdapter = new DetectResultAdapter(getActivity(), detectResults);
        firstTypeMenu.setAdapter(mainAdapter);
        if (detectResults != null && detectResults.size() > 0) {
            showDetectResult(detectResults.get(0));
        } else {
            if (contentAdapter != null) {
                contentAdapter.setData(null);
            }
            if (firstTypeAdapter != null) {
                firstTypeAdapter.setData(null);
            }
        }

    }

    /**
     * Fetches one detection main record. Example: order UUID "A1" and main id 7 give
     * detectRecordUrl + "A1/main/7".
     */
    void loadDetectMain(DetectMainResult detectMain) {
        showLoading();
        String url = requestKeys.detectRecordUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid()
                + "/main/" + detectMain.getDetectMainId();
        HttpClient.request(HttpRequest.HttpMethod.GET, url, new DetectResultCallback(this));
    }

    /**
     * Type names come from DetectFormatter, and position 0 is marked selected to match the first
     * type shown below.
     */
    void showDetectResult(DetectResult result) {

        String[] arrs = detectFormatter.getTypeNames(result);
        firstTypeAdapter = new DetectTypeAdapter(arrs);
        firstTypeAdapter.selectedPosition = 0;
        firstTypeAdapter.textSizeRes = R.dimen.SmallestTextSize;
        secondTypeMenu.setAdapter(firstTypeAdapter);

        // Only the first type is checked for specs. If there are no types, or the first has no
        // specs, the content list is emptied instead of showing a later type.
        if (result.getDetectTypes() != null && result.getDetectTypes().size() > 0
                && result.getDetectTypes().get(0).getDetectSpecs() != null)
            showDetectType(result.getDetectTypes().get(0));
        else if (contentAdapter != null)
            contentAdapter.setData(null);
    }

    /**
     * Each call replaces the adapter. With exactly one spec group that group is expanded, so its
     * items show without a tap; several groups start collapsed.
     */
    void showDetectType(DetectTypeResult detectType) {
        contentAdapter = new T3CheckCarTypeItemAdapter(detectType.getDetectSpecs());
        checkContentList.setAdapter(contentAdapter);
        if (detectType.getDetectSpecs() != null && detectType.getDetectSpecs().size() == 1)
            checkContentList.expandGroup(0);
    }

    /**
     * The dialog's item clicks go to firstTypeItemListener, and showCoveImageView runs before the
     * dialog is shown.
     */
    void showPrintDialog(List<DetectDetl> detectDetls) {
        PrintDialog dialog = new PrintDialog(firstTypeItemListener, detectDetls);
        showCoveImageView();
        dialog.show(rootView);
    }

    /**
     * Uploads mainResult's images, tagged as "order_detect" pictures under the given UUID. Nothing
     * is sent when the list is null or empty, and the null callback means no upload result is
     * handled here.
     */
    void uploadImages(String uuid) {
        FileServerPathService builder = new FileServerPathService();
        List<FileUploadParam> imageList = builder.getFileParam("order_detect", "pic", uuid, mainResult.getImgList());
        if (imageList != null && imageList.size() > 0) {
            HttpClient.uploadFiles("imageList", imageList, null, requestKeys.imageUploadUrl);
        }
    }

    /**
     * Same POST as submitDetectRecord; the two differ only in the callback that handles the reply.
     */
    private void submitDetectRecordAsync(SpOrderDetectRecordParam request) {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.saveDetectRecordUrl, request,
                new SubmitDetectAsyncCallback(this));
    }

    void submitDetectRecord(SpOrderDetectRecordParam request) {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.saveDetectRecordUrl, request,
                new SubmitDetectCallback(this));
    }

    /**
     * 提交报告
     */
    private void submitReport() {
        showLoading();
        // The request body is an empty RecordParam; the order is identified only by the UUID
        // appended to detectReportUrl.
        String url = requestKeys.detectReportUrl + BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid();
        RecordParam uploadParam = new RecordParam();
        HttpClient.request(HttpRequest.HttpMethod.POST, url, uploadParam, new SubmitReportCallback(this));
    }

    /**
     * The left button opens the history screen, the right button posts the report request, and the
     * all-OK button submits the result selected in the top menu.
     */
    @OnClick({R.id.leftButton, R.id.rightButton, R.id.allOkButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.leftButton:
                rightIn(new CheckHistoryFragment());
                break;
            case R.id.rightButton:
                submitReport();
                break;
            case R.id.allOkButton:
                // mainAdapter is created only in showDetects, so this branch assumes the
                // results have already been shown. The selected index picks which result is
                // submitted.
                if (detectResults != null && mainAdapter.selectedIndex >= 0) {
                    SpOrderDetectRecordParam request = detectFormatter
                            .buildRecordParam(detectResults.get(mainAdapter.selectedIndex));
                    submitDetectRecordAsync(request);
                }
                break;
        }
    }

    @Override
    protected int configCourseRes() {
        return R.string.CarCheckMain;
    }

    /**
     * Field initializers run at construction, so these listeners exist before onNewCreateView
     * attaches them.
     */
    private OnHorizontalItemClickListener topItemListener = new TopItemListener(this);
    private AdapterView.OnItemClickListener firstTypeItemListener = new FirstTypeItemListener(this);
    private ExpandableListView.OnChildClickListener checkChildListener = new CheckChildListener(this);
    private AdapterView.OnItemClickListener secondTypeItemListener = new SecondTypeItemListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // This runs for every request code. The captured image path is appended to the
        // session "imgList" only when both exist. The list is written back even when null, and the
        // print dialog is reopened with detailList.
        List<String> imageList = (List<String>) ErpMap.getValue("imgList");
        if (imageList != null && picPath != null) {
            imageList.add(picPath);
        }
        ErpMap.putValue("imgList", imageList);
        showPrintDialog(detailList);
    }
}
