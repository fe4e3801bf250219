/*
 * Shows a historical work order read-only. Its uuid is taken from ErpMap under "hisOrderUuid" and
 * fetched in onNewCreateView, and HistoryDetailCallback handles the reply. The fragment shows the
 * order's trouble text and voice clips, rework reasons, and before/after repair photos, using URLs
 * built by FileServerPathService. The bottom buttons start hidden; when they are visible, they
 * choose a rework type or post selectedItems to historyItemsUrl. HistoryItemHandler and the
 * various callbacks receive a reference to this fragment and report back to it.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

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
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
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
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.ui.popup.ReasonPopup;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史工单
 */
public class AllOrderHistoryDetailFragment extends ProceduresHeadFragment {
    @ViewInject(R.id.orderItemList)
    ExpandableListView orderItemList;
    @ViewInject(R.id.orderBottomLayout)
    ViewGroup bottomLayout;
    @ViewInject(R.id.leftButton)
    Button leftButton;
    @ViewInject(R.id.rightButton)
    Button rightButton;
    @ViewInject(R.id.yuyinButton)
    TextView voiceButton;
    @ViewInject(R.id.orderTrouble)
    TextView troubleText;

    SpHyOrderResult order;
    List<SpHyOrderItemResult> orderItems;
    OrderItemAdapter itemAdapter;
    List<String> voiceFiles;
    /**
     * Items the user picks. They are converted by paramBuilder when the right button submits.
     */
    List<SpHyOrderItemResult> selectedItems = new ArrayList<>();
    OrderItemService paramBuilder = new OrderItemService();
    /**
     * Given to the item list so row events come back to this fragment. showReworkReason is one
     * example.
     */
    android.os.Handler handler = new HistoryItemHandler(this);

    /**
     * The message's obj must be an Object array with the row position as an Integer at index 0 and
     * the anchor View at index 1. The position indexes orderItems, so that list must already be
     * loaded.
     */
    void showReworkReason(Message message) {
        Object arr[] = (Object[]) message.obj;
        int position = (Integer) arr[0];
        SpHyOrderItemResult item = orderItems.get(position);
        View parent = (View) arr[1];
        showCoveImageView();
        // The cover is shown first, and the popup reports back through ReworkReasonCloseCallback.
        new ReasonPopup("返修原因", item.getOutReworkReason(), item.getOutReworkPics(), new ReworkReasonCloseCallback(this))
                .showAt(parent, Gravity.CENTER);
    }

    /**
     * Before photos are added first and after photos second, each labelled by kind. A null URL
     * list adds nothing. The preview opens only when at least one photo exists.
     */
    void showRepairPics(SpHyOrderItemResult item) {
        String before = item.getBeforePics();
        String after = item.getAfterPics();
        List<ImgModel> models = new ArrayList<>();
        FileServerPathService builder = new FileServerPathService();
        List<String> beforeList = builder.getUrl(requestKeys.containerId, before);
        List<String> afterList = builder.getUrl(requestKeys.containerId, after);
        if (beforeList != null) {
            for (String s : beforeList) {
                ImgModel model = new ImgModel();
                model.setUrl(s);
                model.setDis("修理前的照片");
                models.add(model);
            }
        }
        if (afterList != null) {
            for (String s : afterList) {
                ImgModel model = new ImgModel();
                model.setUrl(s);
                model.setDis("修理后的照片");
                models.add(model);
            }
        }
        if (models.size() > 0) {
            new ImagePreviewDialog(models).show();
        }
    }

    void submitItems(SpOrderItemAddListParam param, String url) {
        showLoading();
        HttpClient.request(HttpMethod.POST, url, param, new SubmitItemsCallback(this));
    }

    void loadOrderHistory(String orderId) {
        showLoading();
        String url = requestKeys.historyOrderUrl + orderId;
        HttpClient.request(HttpMethod.GET, url, new HistoryDetailCallback(this));
    }

    /**
     * Reads order, so it may run only after the history request has filled that field. The voice
     * button is hidden when there are no clips, and it is not shown again here if clips exist.
     */
    final void showTrouble() {
        troubleText.setText(order.getTrouble());
        voiceFiles = getTroubleVoices();
        if (voiceFiles == null || voiceFiles.size() == 0) {
            voiceButton.setVisibility(View.GONE);
        }

    }

    /**
     * Voice clip names from the order are turned into URLs under voiceBaseUrl.
     */
    private List<String> getTroubleVoices() {
        FileServerPathService builder = new FileServerPathService();
        return builder.getUrl(requestKeys.voiceBaseUrl, order.getTroubleVoice());
    }

    /**
     * The cover view is shown first. The rework-type choices come from the backRepairArray
     * resource, and BackRepairTypeListener receives the choice.
     */
    private void showRepairTypeDialog() {
        showCoveImageView();
        String[] array = ResourceUtils.getArray(R.array.backRepairArray);
        BrandPickerDialog dialog = new BrandPickerDialog(new BackRepairTypeListener(this), array, "选择返修类型");
        dialog.showAt(rootView);
    }

    private void playVoiceFiles() {
        MsgPlayInstance.getInstance().play(voiceFiles);
    }

    private void showTroubleDialog() {
        CarTrouble trouble = new CarTrouble();
        trouble.setFiles(voiceFiles);
        trouble.setTrouble(order.getTrouble());
        new TroubleDialog(getActivity(), trouble).show();
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.rec_order_history_detail, container);
        // 注入view和事件
        ViewUtils.inject(this, contentView);

        // The bottom bar is linked to list scrolling before the data arrives.
        ViewShowHideAnimUtil.initScrollHide(orderItemList, bottomLayout);
        // The uuid is read from the shared map that the previous screen fills. The false argument
        // is passed straight to ErpMap.getValue.
        String orderId = (String) ErpMap.getValue("hisOrderUuid", false);
        loadOrderHistory(orderId);
        middleTitle.setText("");
        // Both bottom buttons and the header's right text and image start hidden.
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
        rightImage1.setVisibility(View.GONE);
        return contentView;
    }

    @OnClick({R.id.leftButton, R.id.rightButton, R.id.yuyinButton, R.id.orderTrouble})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                showRepairTypeDialog();
                break;
            case R.id.rightButton:
                // Converts the selected items with a false flag and posts them to historyItemsUrl.
                // SubmitItemsCallback handles the reply.
                submitItems(paramBuilder.hisItemToParam(selectedItems, false), requestKeys.historyItemsUrl);
                break;
            case R.id.yuyinButton:
                playVoiceFiles();
                break;
            case R.id.orderTrouble:
                showTroubleDialog();
                break;
        }
    }

    @Override
    protected int configCourseRes() {
        // Returns 0, where AllCarOrderFragment returns a string resource id.
        return 0;
    }
}
