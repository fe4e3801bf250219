/*
 * Shows the detail of a historical order, fetched by GET with the uuid stored under
 * "hisOrderUuid". Selected items can be added to the current order in two ways. The left button
 * adds them as rework after a repair type is picked, and the right button posts them to the
 * add-history-items endpoint. Both buttons need at least one selected item and the user's add-item
 * permission, which is checked with the isRescue and receiveId values read from ErpMap. The
 * order's trouble text and voice files drive the trouble views. An item's before and after photos
 * open in a preview dialog. Responses, dialog choices and picker messages go to callback classes
 * that receive this fragment.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.order.OrderItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.ImagePreviewDialog;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.ui.dialog.common.PhotoPickDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.ui.popup.ReasonPopup;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryDetailFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.orderItemList)
    ExpandableListView orderItemListView;

    @ViewInject(R.id.orderBottomLayout)
    ViewGroup bottomLayout;

    @ViewInject(R.id.leftButton)
    Button leftBtn;

    @ViewInject(R.id.rightButton)
    Button rightBtn;

    /**
     * Voice URLs built from the order's troubleVoice; null until showTrouble has run.
     */
    List<String> troubleFiles;

    @ViewInject(R.id.yuyinButton)
    TextView voiceButton;

    @ViewInject(R.id.orderTrouble)
    TextView troubleText;

    /**
     * Set from the loaded detail; showTrouble, getTroubleVoices and showTroubleDialog all read it.
     */
    SpHyOrderResult orderResult;

    List<SpHyOrderItemResult> orderItems;

    OrderItemAdapter itemAdapter;

    /**
     * Both buttons require this list to be non-empty before checking permission.
     */
    List<SpHyOrderItemResult> selectedItems = new ArrayList<SpHyOrderItemResult>();

    /**
     * Converts the selected items into the add-list request body.
     */
    OrderItemService paramBuilder = new OrderItemService();

    Integer isRescue;
    Integer receiveId;


    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView;

        contentView = inflater.inflate(R.layout.rec_order_history_detail, container);
        ViewUtils.inject(this, contentView);

        // Ties the bottom button bar's visibility to scrolling of the item list.
        ViewShowHideAnimUtil.initScrollHide(orderItemListView, bottomLayout);

        // The request starts before the title and button texts are set; its response is handled by
        // LoadOrderDetailCallback.
        loadOrderDetail((String) ErpMap.getValue("hisOrderUuid", false));

        middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());

        leftBtn.setText("返修");
        rightBtn.setText("调用");

        // Read once at view creation; every later permission check uses these two values.
        isRescue = (Integer) ErpMap.getValue("IsRescue", false);
        receiveId = (Integer) ErpMap.getValue("ReceiveId", false);
        return contentView;
    }

    /**
     * Passed to PhotoPickDialog each time it reopens after a picture result.
     */
    int selectedIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the session has no list, picPath is dropped and null is stored back. The pick
        // dialog reopens only after a successful result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> imgList = (List<String>) ErpMap.getValue("imgList");
        if (imgList != null && picPath != null) {
            imgList.add(picPath);
        }
        ErpMap.putValue("imgList", imgList);
        new PhotoPickDialog(selectedIndex, getActivity(), pickHandler).show();
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @OnClick({R.id.leftButton, R.id.rightButton, R.id.yuyinButton, R.id.orderTrouble})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                // The left and right buttons share the same checks in the same order: selection
                // first, then permission.
                if (selectedItems != null && selectedItems.size() != 0) {
                    if (UserSingle.getInstance().addOrderItemAble(isRescue, receiveId)) {
                        showRepairTypeDialog();
                    } else {
                        showDialog(-1, "您没有添加项目权限");
                    }
                } else {
                    showDialog(-1, "请选择项目");
                }
                break;
            case R.id.rightButton:
                if (selectedItems != null && selectedItems.size() != 0) {
                    if (UserSingle.getInstance().addOrderItemAble(isRescue, receiveId)) {
                        SpOrderItemAddListParam param = paramBuilder.hisItemToParam(selectedItems, false);
                        postOrderItems(param, ApiUrls.ADD_HISTORY_ITEMS);
                    } else {
                        showDialog(-1, "您没有添加项目权限");
                    }
                } else {
                    showDialog(-1, "请选择项目");
                }
                break;
            case R.id.yuyinButton:
                playTroubleVoice();
                break;
            case R.id.orderTrouble:
                showTroubleDialog();
                break;
        }
    }

    private void loadOrderDetail(String uuid) {
        showLoading();
        // The uuid is appended directly to the detail URL path.
        HttpClient.request(HttpRequest.HttpMethod.GET, ApiUrls.HISTORY_ORDER_DETAIL + uuid, new LoadOrderDetailCallback(this));
    }

    /**
     * The endpoint is a parameter, so the same loading-and-post path serves any add-items URL.
     */
    void postOrderItems(final SpOrderItemAddListParam param, final String url) {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, url, param, new PostOrderItemsCallback(this));
    }

    final void showTrouble() {
        troubleText.setText(orderResult.getTrouble());
        troubleFiles = getTroubleVoices();
        // The voice button is hidden when there are no voice files; nothing here makes it visible
        // again.
        if (troubleFiles == null || troubleFiles.size() == 0) {
            voiceButton.setVisibility(View.GONE);
        }
    }

    private List<String> getTroubleVoices() {
        FileServerPathService imgBuilder = new FileServerPathService();
        // Builds the voice URL list from the voice base path and the order's stored voice string.
        return imgBuilder.getUrl(ApiUrls.VOICE_BASE, orderResult.getTroubleVoice());
    }

    private void showRepairTypeDialog() {
        showCoveImageView();
        String[] repairStrings = ResourceUtils.getArray(R.array.backRepairArray);
        // The chosen repair type is handled by RepairTypeSelectCallback.
        new BrandPickerDialog(new RepairTypeSelectCallback(this), repairStrings, "选择返修类型").show(rootView);
    }

    private void playTroubleVoice() {
        // troubleFiles is null until showTrouble has run.
        MsgPlayInstance.getInstance().play(troubleFiles);
    }

    private void showTroubleDialog() {
        CarTrouble carTrouble = new CarTrouble();
        carTrouble.setFiles(troubleFiles);
        carTrouble.setTrouble(orderResult.getTrouble());
        TroubleDialog dialog = new TroubleDialog(getActivity(), carTrouble);
        dialog.show();
    }

    /**
     * Before photos are listed ahead of after photos, each with its own caption. A null list is
     * skipped, and the preview opens only when at least one image exists.
     */
    void showRepairPics(SpHyOrderItemResult item) {
        String beforeStr = item.getBeforePics();
        String afterStr = item.getAfterPics();
        List<ImgModel> imgModels = new ArrayList<ImgModel>();
        FileServerPathService imgBuilder = new FileServerPathService();
        List<String> beforeList = imgBuilder.getUrl(ApiUrls.IMAGE_BASE, beforeStr);
        List<String> afterList = imgBuilder.getUrl(ApiUrls.IMAGE_BASE, afterStr);
        if (beforeList != null) {
            ImgModel img;
            for (String str : beforeList) {
                img = new ImgModel();
                img.setUrl(str);
                img.setDis("修理前的照片");
                imgModels.add(img);
            }
        }
        if (afterList != null) {
            ImgModel img;
            for (String str : afterList) {
                img = new ImgModel();
                img.setUrl(str);
                img.setDis("修理后的照片");
                imgModels.add(img);
            }
        }
        if (imgModels.size() > 0) {
            new ImagePreviewDialog(imgModels).show();
        }
    }

    /**
     * Receives the PhotoPickDialog messages.
     */
    Handler pickHandler = new PickHandler(this);

    // msg.obj holds the item index and the anchor view
    void showReworkDialog(Message msg) {
        Object[] objects = (Object[]) msg.obj;
        int index = (Integer) objects[0];
        // objects[0] is the item index into orderItems and objects[1] the view the popup is shown
        // over.
        SpHyOrderItemResult item = orderItems.get(index);
        View v1 = (View) objects[1];
        showCoveImageView();
        new ReasonPopup("返修原因", item.getOutReworkReason(), item.getOutReworkPics(), new ReworkReasonCallback(this)).show(v1, Gravity.CENTER);
    }

}
