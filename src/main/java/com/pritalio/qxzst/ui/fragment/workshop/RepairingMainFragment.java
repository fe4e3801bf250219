/*
 * Shows the repair items of the current business order and lets a worker select items to start,
 * pause, finish or hand off. onNewCreateView loads the order by the uuid held in
 * BusinessOrderSingle. showOrder then builds the adapter over the order items and the shared
 * selectedItems list, which toggleItem, toggleCheckAll and the action methods all read or change.
 * Each action checks that something is selected, asks WorkshopRepairService for a common status
 * (-1 rejects a mixed selection) and for getRepairPrincipal, then either posts a parameter object
 * through submitOperate or shows a message. The adapter and the pause dialog are given
 * messageHandler, and the employee selector is given selectorListener.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.service.android_service.WorkshopRepairService;
import com.pritalio.qxzst.erp.service.speech.MsgPlayInstance;
import com.pritalio.qxzst.ui.adapter.workshop.RepairItemAdapter;
import com.pritalio.qxzst.ui.dialog.common.ImagePreviewDialog;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog;
import com.pritalio.qxzst.ui.dialog.workshop.PauseReasonDialog;
import com.pritalio.qxzst.ui.popup.ReasonPopup;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.rec.OrderSourceMainFragment;

import java.util.ArrayList;
import java.util.List;

public class RepairingMainFragment extends ContainerHeadFragment {
    @ViewInject(R.id.itemList)
    ExpandableListView itemList;

    @ViewInject(R.id.bottomLayout)
    ViewGroup bottomLayout;

    @ViewInject(R.id.firstButton)
    TextView firstButton;

    @ViewInject(R.id.secondButton)
    TextView secondButton;

    @ViewInject(R.id.thirdButton)
    TextView thirdButton;

    @ViewInject(R.id.yuyinButton)
    TextView voiceButton;

    @ViewInject(R.id.orderTrouble)
    TextView troubleText;

    @ViewInject(R.id.inFactoryTime)
    TextView inFactoryTimeText;

    @ViewInject(R.id.countdownText)
    TextView countdownText;

    @ViewInject(R.id.recNameValue)
    TextView receiverNameText;

    @ViewInject(R.id.checkAll)
    TextView checkAllText;

    @ViewInject(R.id.troubleLayout)
    ViewGroup troubleLayout;

    /**
     * URLs of the order's trouble voice files, played by uploadVoice. A null or empty value hides
     * the voice button in showOrder.
     */
    List<String> troubleFiles;

    RepairResult repairResult;

    StaffService employeeSelector;

    RepairItemAdapter itemAdapter;

    RepairItemResult currentItem;

    /**
     * Mirrors the select-all toggle. showOrder resets it to false together with the "全选" label.
     */
    boolean allSelected;

    /**
     * Shared by reference with RepairItemAdapter, so changes show after notifyDataSetChanged. It
     * holds item objects taken from repairResult, and contains and remove rely on RepairItemResult
     * equality.
     */
    List<RepairItemResult> selectedItems = new ArrayList<RepairItemResult>();

    WorkshopRepairService operationHelper = new WorkshopRepairService();

    /**
     * A separate instance that, within this class, hides the apiUrls inherited from
     * ContainerHeadFragment.
     */
    ApiUrls apiUrls = new ApiUrls();

    Handler messageHandler = new RepairMessageHandler(this);

    private CallBackInterface selectorListener = new OperateResultListener(this);

    /**
     * Only the select-all path relabels the action buttons straight away. A single-item toggle in
     * toggleItem only refreshes the list.
     */
    @OnClick({R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.checkAll, R.id.yuyinButton, R.id.trouble})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.firstButton:
                toggleWorkStatus();
                break;
            case R.id.secondButton:
                applyOperate();
                break;
            case R.id.thirdButton:
                finishItems();
                break;
            case R.id.checkAll:
                toggleCheckAll();
                updateActionButtons();
                break;
            case R.id.yuyinButton:
                uploadVoice();
                break;
            case R.id.trouble:
                showTroubleDialog();
                break;
        }
    }

    private void uploadVoice() {
        // Only plays the trouble voice files; nothing is uploaded here.
        MsgPlayInstance.getInstance().play(troubleFiles);
    }

    /**
     * Needs repairResult, which is loaded in loadOrder.
     */
    private void showTroubleDialog() {
        CarTrouble ct=new CarTrouble();
        ct.setFiles(troubleFiles);
        ct.setTrouble(repairResult.getOrder().getTrouble());
        new TroubleDialog(getActivity(), ct).show();
    }
    /**
     * msg.obj must be an Object[] holding the item position and then the anchor view. For example,
     * {2, view} shows the rework reason and pictures of the third order item, centred on that
     * view.
     */
    void showReasonPopup(Message msg) {
        Object[] objs = (Object[]) msg.obj;
        int position = (Integer) objs[0];
        final RepairItemResult item = repairResult.getOrderItems().get(position);
        View anchor = (View) objs[1];
        showCoveImageView();
        new ReasonPopup("返修原因", item.getInWorkReason(), item.getInReworkPics(), new ReasonPopupCallback(this)).showAt(anchor, Gravity.CENTER);
    }


    /**
     * Every posting action goes through here. OperateSubmitCallback receives the url as well as
     * this fragment.
     */
    void submitOperate(SpOrderItemOperateParam item, String url) {
        showLoading();
        HttpClient.request(HttpRequest.HttpMethod.POST, url, item, new OperateSubmitCallback(this, url));
    }

    /*
    * 请求修改工序状态
    * */
    void submitItemStatus(Integer status) {
        // Needs repairResult to be loaded. One status value is sent for all selected items under
        // the order's uuid, to itemStatusUrl.
        submitOperate(operationHelper.preStatusItemParam(selectedItems, repairResult.getOrder().getOrderUuid(), status), apiUrls.itemStatusUrl);
    }

    private void assignEmployees(List<EmpRatio> emps) {
        employeeSelector.getRatioDeptStaff(emps);
    }


    void toggleItem(int groupPosition) {
        // groupPosition indexes the loaded order items directly, and tapping the same item a
        // second time removes it from the selection.
        RepairItemResult item = repairResult.getOrderItems().get(groupPosition);
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        itemAdapter.notifyDataSetChanged();
    }

    /*
    * 获取订单的数据
    * */
    final void loadOrder() {
        showLoading();
        // The query part starts directly with "uuid=", so orderDetailUrl has to end where a query
        // parameter can begin.
        String url = apiUrls.orderDetailUrl +
                "uuid=" +
                BusinessOrderSingle.getInstance().getReceiveResult().getOrderUuid();
        HttpClient.request(HttpRequest.HttpMethod.GET, url, new RepairDetailCallback(this));
    }

    final void showOrder() {
        // Clears the selection and creates a new adapter over the freshly loaded items, so no
        // selected entry refers to an item from an earlier load.
        selectedItems.clear();
        allSelected = false;
        checkAllText.setText("全选");
        itemAdapter = new RepairItemAdapter(messageHandler, repairResult.getOrderItems(), selectedItems);
        itemList.setAdapter(itemAdapter);
        itemList.setAdapter(itemAdapter);
        troubleText.setText(repairResult.getOrder().getTrouble());
        //获取订单的声音
        troubleFiles = loadTroubleVoice();
        if (troubleFiles == null || troubleFiles.size() == 0) {
            voiceButton.setVisibility(View.GONE);
        }
        // The trouble layout stays visible only when there is trouble text or at least one voice
        // file. The empty branch leaves it unchanged.
        if ((!TextUtils.isEmpty(repairResult.getOrder().getTrouble())) || (troubleFiles != null && troubleFiles.size() > 0)) {

        } else {
            troubleLayout.setVisibility(View.GONE);
        }

        inFactoryTimeText.setText(DateUtil.getDateTime(repairResult.getOrder().getReceiveTime()));
        countdownText.setText("" + repairResult.getOrder().getEstimateTime());
        receiverNameText.setText(repairResult.getOrder().getReceiveName());
        troubleFiles = loadTroubleVoice();
        if (troubleFiles == null || troubleFiles.size() == 0) {
            voiceButton.setVisibility(View.GONE);
        }
    }

    private List<String> loadTroubleVoice() {
        // The result may be null, and showOrder handles null the same way as an empty list.
        return new FileServerPathService().getUrl(apiUrls.voiceUrl, repairResult.getOrder().getTroubleVoice());
    }


    /*
    * 获取订单照片集合
    * */
    final void showPhotos() {
        // Needs currentItem to be set. The preview lists before-pictures first, tagged "修理前的照片",
        // then after-pictures tagged "修理后的照片". For example, two before and one after give three
        // entries in that order. With no pictures, no dialog opens.
        String before = currentItem.getBeforePics();
        String after = currentItem.getAfterPics();
        List<ImgModel> imgList = new ArrayList<ImgModel>();
        FileServerPathService listBuilder = new FileServerPathService();
        List<String> bList = listBuilder.getUrl(apiUrls.picUrl, before);
        List<String> aList = listBuilder.getUrl(apiUrls.picUrl, after);
        if (bList != null) {
            for (String bl : bList) {
                ImgModel im = new ImgModel();
                im.setUrl(bl);
                im.setDis("修理前的照片");
                imgList.add(im);
            }
        }
        if (aList != null) {
            for (String al : aList) {
                ImgModel im = new ImgModel();
                im.setUrl(al);
                im.setDis("修理后的照片");
                imgList.add(im);
            }
        }
        if (imgList.size() > 0) {
            new ImagePreviewDialog(imgList).show();
        }

    }


    /*
    * 请求工单完结
    * */
    private void finishItems() {
        if (selectedItems.size() == 0) {
            super.showDialog(-1, "请选择项目");
        } else {
            // Finishing needs a shared status of 3 and a true getRepairPrincipal. The post reuses
            // preStartItemParam but sends it to finishUrl, and any other shared status gets the
            // start-first message.
            int storedStatus = operationHelper.getRepairItemStatus(selectedItems);
            if (storedStatus == -1) {
                super.showDialog(-1, "你选择的项目不能同时进行此操作");
            } else {
                if ((storedStatus == 3)) {
                    if (operationHelper.getRepairPrincipal(selectedItems)) {
                        submitOperate(operationHelper.preStartItemParam(selectedItems, repairResult.getOrder().getOrderUuid()), apiUrls.finishUrl);
                    } else {
                        // The refusal names the principal of the first selected item only.
                        String principalName = selectedItems.get(0).getPrincipalName();
                        super.showDialog(-1, principalName + "才能完工");
                    }
                } else {
                    super.showDialog(-1, "请先开工");
                }
            }
        }
    }

    /*
    * 不帮忙和找人帮忙按钮
    * */
    private void applyOperate() {
        if (selectedItems.size() == 0) {
            super.showDialog(-1, "请选择项目");
        } else {
            // Unlike the start and finish paths, this never checks for a common status. When
            // getRepairPrincipal is true, the employee selector opens with the first item's
            // operates; otherwise preStartItemParam is posted to operateUrl.
            boolean sameType = operationHelper.getRepairPrincipal(selectedItems);
            //找人帮忙
            if (sameType) {
                assignEmployees(selectedItems.get(0).getOperates());
            } else {
                //不帮忙
                submitOperate(operationHelper.preStartItemParam(selectedItems, repairResult.getOrder().getOrderUuid()), apiUrls.operateUrl);
            }
        }
    }

    /*
    * 开工和暂停
    * */
    private void toggleWorkStatus() {
        //检查是否选择工序
        if (selectedItems.size() == 0) {
            super.showDialog(-1, "请选择项目");
        } else {
            //获取是否同时进行暂停开工操作
            int storedStatus = operationHelper.getRepairItemStatus(selectedItems);
            if (storedStatus == -1) {
                super.showDialog(-1, "你选择的项目不能同时进行此操作");
            } else {
                //开工工序
                if ((storedStatus == 4) || (storedStatus == 2)) {
                    if (operationHelper.getRepairPrincipal(selectedItems)) {
                        submitOperate(operationHelper.preStartItemParam(selectedItems, repairResult.getOrder().getOrderUuid()), apiUrls.startWorkUrl);
                    } else {
                        String principalName = selectedItems.get(0).getPrincipalName();
                        super.showDialog(-1, principalName + "才能开工");
                    }
                } else if (storedStatus == 3) {
                    if (operationHelper.getRepairPrincipal(selectedItems)) {
                        // Nothing is posted here. The dialog gets messageHandler together with the
                        // order's rescue flag and receive id.
                        new PauseReasonDialog(getActivity(), messageHandler, repairResult.getOrder().getIsRescue(), repairResult.getOrder().getReceiveId()).show();
                    } else {
                        String principalName = selectedItems.get(0).getPrincipalName();
                        super.showDialog(-1, principalName + "才能暂停");
                    }

                }
            }
        }
    }

    /*
    * 工单按钮操作
    * */
    final void updateActionButtons() {
        // For any status other than 2, 3 or 4, including -1 for a mixed selection, firstButton
        // keeps its previous text. The second label depends only on getRepairPrincipal, even when
        // nothing is selected.
        int storedStatus = operationHelper.getRepairItemStatus(selectedItems);
        if ((storedStatus == 4) || (storedStatus == 2)) {
            firstButton.setText("开工");
        } else if (storedStatus == 3) {
            firstButton.setText("暂停");
        }

        if (operationHelper.getRepairPrincipal(selectedItems)) {
            secondButton.setText("找人帮忙");
        } else {
            secondButton.setText("不帮了");
        }
    }

    @Override
    protected int configCourseRes() {
        return R.string.RepairingMainFragment;
    }

    /**
     * 全选
     */
    private void toggleCheckAll() {
        // Needs itemAdapter, which exists only after showOrder. Selecting all copies every order
        // item into selectedItems; a null item list leaves the selection empty, but the label
        // still changes.
        if (!allSelected) {
            checkAllText.setText("取消");
            allSelected = true;
            selectedItems.clear();
            if (repairResult.getOrderItems() != null) {
                selectedItems.addAll(repairResult.getOrderItems());
            }
            itemAdapter.notifyDataSetChanged();
        } else {
            allSelected = false;
            checkAllText.setText("全选");
            selectedItems.clear();
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two-argument inflate attaches the layout to container and, when container is
        // non-null, returns container itself as rootView.
        View rootView = inflater.inflate(R.layout.workshop_repairing_main, container);
        ViewUtils.inject(this, rootView);

        rightText1.setText("增项");
        rightText1.setVisibility(View.VISIBLE);
        rightText1.setBackgroundDrawable(com.pritalio.qxzst.erp.util.ResourceUtils.getDrawable(R.drawable.trans_bg_reg));
        rightImage1.setVisibility(View.GONE);
        ViewShowHideAnimUtil.initScrollHide(itemList, bottomLayout);
        middleTitle.setText(BusinessOrderSingle.getInstance().getReceiveResult().getPlateNo());

        loadOrder();
        // Only station=2 staff are requested for the selector, and the selector reports picks to
        // selectorListener.
        String listUrl = apiUrls.employeeListUrl + "?station=2";

        employeeSelector = new StaffService(getActivity(), listUrl, rootView, "选择员工", selectorListener);
        return rootView;
    }

    @Override
    protected void clickRightButton(View anchor) {
        // The "增项" header button sets isAddItem to true in ErpMap before sliding in
        // OrderSourceMainFragment.
        ErpMap.putValue("isAddItem", true);
        this.rightIn(new OrderSourceMainFragment());
    }

    //获取返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picPath comes from the superclass, and currentItem must be set. Pictures are kept as a
        // comma-separated string: "a.jpg" plus a new "b.jpg" gives "a.jpg,b.jpg". Status 2 adds to
        // the before pictures, and any other status adds to the after pictures.
        if (picPath != null) {
            if (currentItem.getStatus() == 2) {
                String pics = currentItem.getBeforePics();
                if (TextUtils.isEmpty(pics)) {
                    currentItem.setBeforePics(picPath);
                } else {
                    pics = pics + "," + picPath;
                    currentItem.setBeforePics(pics);
                }
            } else {
                String pics = currentItem.getAfterPics();
                if (TextUtils.isEmpty(pics)) {
                    currentItem.setAfterPics(picPath);
                } else {
                    pics = pics + "," + picPath;
                    currentItem.setAfterPics(pics);
                }
            }
            // Only the local item and the list are refreshed; the new picture string is not sent
            // anywhere here.
            itemAdapter.notifyDataSetChanged();
        }
    }
}
