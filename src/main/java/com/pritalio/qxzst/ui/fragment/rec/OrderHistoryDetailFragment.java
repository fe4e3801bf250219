package com.pritalio.qxzst.ui.fragment.rec;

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
import com.pritalio.qxzst.data.session.PermissionManager;
import com.pritalio.qxzst.data.session.SessionManager;
import com.pritalio.qxzst.data.session.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.service.android_service.ImageListBuilder;
import com.pritalio.qxzst.service.android_service.ServiceItemHelper;
import com.pritalio.qxzst.service.media.AudioFileManager;
import com.pritalio.qxzst.ui.adapter.order.OrderItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.ImagePreviewDialog;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.ui.dialog.photo.PhotoPickDialog;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.ui.popup.ReasonPopup;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ListViewHelper;
import com.pritalio.qxzst.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a past order's items; leftButton starts a rework pick and rightButton posts the selected
 * items to ADD_HISTORY_ITEMS.
 */
public class OrderHistoryDetailFragment extends ProceduresHeadFragment {

    @ViewInject(R.id.orderItemList)
    ExpandableListView orderItemListView;

    @ViewInject(R.id.orderBottomLayout)
    ViewGroup bottomLayout;

    @ViewInject(R.id.leftButton)
    Button leftBtn;

    @ViewInject(R.id.rightButton)
    Button rightBtn;

    List<String> troubleFiles;

    @ViewInject(R.id.yuyinButton)
    TextView voiceButton;

    @ViewInject(R.id.orderTrouble)
    TextView troubleText;

    SpHyOrderResult orderResult;

    List<SpHyOrderItemResult> orderItems;

    OrderItemAdapter itemAdapter;

    List<SpHyOrderItemResult> selectedItems = new ArrayList<SpHyOrderItemResult>();

    ServiceItemHelper paramBuilder = new ServiceItemHelper();

    Integer isRescue;
    Integer receiveId;


    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView;

        contentView = inflater.inflate(R.layout.rec_order_history_detail, container);
        ViewUtils.inject(this, contentView);

        ListViewHelper.bindBottomLayout(orderItemListView, bottomLayout);

        // The detail request is sent before isRescue and receiveId are read; those two are only
        // used later, when a button is clicked.
        loadOrderDetail((String) SessionStore.get("hisOrderUuid", false));

        titleText.setText(SessionManager.getInstance().getCurrentOrder().getPlateNo());

        leftBtn.setText("返修");
        rightBtn.setText("调用");

        // Either value may be null and is passed to canAddItem unchanged.
        isRescue = (Integer) SessionStore.get("IsRescue", false);
        receiveId = (Integer) SessionStore.get("ReceiveId", false);
        return contentView;
    }

    int selectedIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the session has no list, imagePath is dropped and null is stored back. The pick
        // dialog reopens after every result, whatever the resultCode.
        List<String> imgList = (List<String>) SessionStore.get("imgList");
        if (imgList != null && imagePath != null) {
            imgList.add(imagePath);
        }
        SessionStore.put("imgList", imgList);
        new PhotoPickDialog(selectedIndex, getActivity(), pickHandler).show();
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

    @OnClick({R.id.leftButton, R.id.rightButton, R.id.yuyinButton, R.id.orderTrouble})
    public void applyHeadPadding(View view) {
        switch (view.getId()) {
            case R.id.leftButton:
                // Both buttons need at least one selected item and then canAddItem, checked in
                // that order, each with its own prompt.
                if (selectedItems != null && selectedItems.size() != 0) {
                    if (PermissionManager.getInstance().canAddItem(isRescue, receiveId)) {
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
                    if (PermissionManager.getInstance().canAddItem(isRescue, receiveId)) {
                        SpOrderItemAddListParam param = paramBuilder.buildAddListParam(selectedItems, false);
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
        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.GET, ApiUrls.HISTORY_ORDER_DETAIL + uuid, new LoadOrderDetailCallback(this));
    }

    private void postOrderItems(final SpOrderItemAddListParam param, final String url) {
        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.POST, url, param, new PostOrderItemsCallback(this));
    }

    /**
     * Needs orderResult to be set. The voice button is hidden when there are no voice files, and
     * nothing here shows it again.
     */
    final void setupTeachBar() {
        troubleText.setText(orderResult.getTrouble());
        troubleFiles = toggleTeachBar();
        if (troubleFiles == null || troubleFiles.size() == 0) {
            voiceButton.setVisibility(View.GONE);
        }
    }

    private List<String> toggleTeachBar() {
        ImageListBuilder imgBuilder = new ImageListBuilder();
        return imgBuilder.buildUrls(ApiUrls.VOICE_BASE, orderResult.getTroubleVoice());
    }

    private void showRepairTypeDialog() {
        showCover();
        String[] repairStrings = ResourceUtil.getStringArray(R.array.backRepairArray);
        new BrandPickerDialog(new RepairTypeSelectCallback(this), repairStrings, "选择返修类型").show(rootView);
    }

    private void playTroubleVoice() {
        // troubleFiles is null until setupTeachBar has run.
        AudioFileManager.getInstance().play(troubleFiles);
    }

    private void showTroubleDialog() {
        CarTrouble carTrouble = new CarTrouble();
        carTrouble.setFiles(troubleFiles);
        carTrouble.setTrouble(orderResult.getTrouble());
        TroubleDialog dialog = new TroubleDialog(getActivity(), carTrouble);
        dialog.show();
    }

    private void showRepairPics(SpHyOrderItemResult item) {
        String beforeStr = item.getBeforePics();
        String afterStr = item.getAfterPics();
        List<ImgModel> imgModels = new ArrayList<ImgModel>();
        ImageListBuilder imgBuilder = new ImageListBuilder();
        // Either list may be null. Before photos are added ahead of after photos, and the preview
        // opens only if there is at least one image.
        List<String> beforeList = imgBuilder.buildUrls(ApiUrls.IMAGE_BASE, beforeStr);
        List<String> afterList = imgBuilder.buildUrls(ApiUrls.IMAGE_BASE, afterStr);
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

    Handler pickHandler = new PickHandler(this);

    // msg.obj holds the item index and the anchor view
    private void showReworkDialog(Message msg) {
        // obj must be an Object[] holding an Integer index into orderItems and the anchor View;
        // another shape or an out-of-range index throws.
        Object[] objects = (Object[]) msg.obj;
        int index = (Integer) objects[0];
        SpHyOrderItemResult item = orderItems.get(index);
        View v1 = (View) objects[1];
        showCover();
        new ReasonPopup("返修原因", item.getOutReworkReason(), item.getOutReworkPics(), new ReworkReasonCallback(this)).show(v1, Gravity.CENTER);
    }

}
