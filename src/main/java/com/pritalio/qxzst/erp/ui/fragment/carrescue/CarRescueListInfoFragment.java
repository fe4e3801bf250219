/*
 * Shows one rescue order's owner details and its parts, and lets the assigned employee add or
 * delete parts. Its inputs come from ErpMap values written by the list screen. It loads the order
 * from "getRescueOrder/{uuid}" and fills the list with the first result's part results. Parts are
 * added in onResume when ErpMap's backType is "back", by turning selectPartItems into rescue-part
 * records and posting them. Each successful add or delete shows a dialog and reloads through
 * getParts. Every edit or call action first checks handleRescue.
 */
package com.pritalio.qxzst.erp.ui.fragment.carrescue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.erp.model.rescue.SpRescuePartResult;
import com.pritalio.qxzst.erp.ui.adapter.carrescue.CarRescuueListInfoPartAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.OrderAddMaterialFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import styleview.StyleButton;

public class CarRescueListInfoFragment extends ContainerHeadFragment {
    @BindView(R.id.txt_PlateNo)
    TextView tv_carPlateNo;
    @BindView(R.id.ownerContent_tv)
    TextView ownerContent_tv;
    @BindView(R.id.ownerAddress_tv)
    TextView ownerAddress_tv;
    @BindView(R.id.img_CarImg)
    ImageView iv_carImg;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.createOrderButton)
    StyleButton btn_addMaterial;
    /**
     * Starts as the "ownerItem" row from ErpMap and is replaced by the server's order in
     * handleResParts.
     */
    private RescueOrderInfo rescueOrder;
    private String rescueUuid;
    private int rescueType;
    private CarRescuueListInfoPartAdapter mPartAdapter;
    private List<SpRescuePartResult> mData;
    /**
     * Set by add and delete; from then on, each load clears mData before appending.
     */
    private boolean isClear;
    /**
     * Copied from ErpMap; true only for the order's principal employee, and it gates every edit
     * and call action.
     */
    boolean handleRescue;

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_rescue_list_info, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("车主信息");
        btn_addMaterial.setText("添加材料");
        // These keys are written by the list screen before it opens this fragment; the casts unbox
        // them directly.
        handleRescue = (boolean) ErpMap.getValue("handleRescue");
        rescueOrder = (RescueOrderInfo) ErpMap.getValue("ownerItem", false);
        rescueUuid = (String) ErpMap.getValue("rescueUuid", false);
        rescueType = (int) ErpMap.getValue("rescueType", false);
        String rescueName = "";
        // Type 0 fills the header at once with the name chosen in the staff picker. Type 1 waits
        // for the server reply and uses its empName.
        if (rescueType == 0) {
            rescueName = (String) ErpMap.getValue("rescueName");
            initView(rescueName);
        }
        getParts();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first display, so parts are added only when backType equals
        // "back"; writing "back".equals(...) handles a null value.
        String  backType = (String) ErpMap.getValue("backType");
        if("back".equals(backType)){
            handleAddParts();
        }
    }

    private void getParts(){
        // Always-scroll transcript mode keeps the list scrolled to its end as rows are added.
        mListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Each call creates a new list and a new adapter, so a reload starts from an empty list.
        mData = new ArrayList<>();
        mPartAdapter = new CarRescuueListInfoPartAdapter(mData,mHandler);
        mListView.setAdapter(mPartAdapter);
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CAR_RESCUE + "getRescueOrder/" + rescueUuid, RescueOrderInfo.class);
    }

    private void handleAddParts(){
        isClear = true;
        HashMap<String,Object> params = getAddPartsData();
        // An empty params map is still posted when no parts were selected.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.CAR_RESCUE + "rescuepart", params, null);
    }
    private HashMap<String,Object> getAddPartsData(){
        List<SpShopPartResult> shopPartList= (List<SpShopPartResult>) ErpMap.getValue("selectPartItems",false);
        HashMap<String, Object> params = new HashMap<>();
        if (shopPartList != null && shopPartList.size() > 0) {
            List<SpRescuePartResult> partList = new ArrayList<>();
            for (SpShopPartResult part : shopPartList) {
                SpRescuePartResult shopPart = new SpRescuePartResult();
                shopPart.setPartId(part.getPartId());
                shopPart.setPartBrand(part.getPartBrand());
                shopPart.setPartName(part.getName());
                shopPart.setPartPrice(part.getPrice());
                shopPart.setPartCode(part.getCode());
                shopPart.setPartSpec(part.getSpec());
                shopPart.setPartProperty(part.getProperty());
                // The ordered amount becomes both the total and the surplus, and the used count
                // starts at 0. For example, an amount of 3 gives number 3, used 0 and surplus 3.
                shopPart.setPartNumber(part.getOrderUseAmount());
                shopPart.setPartUseNumber(0);
                shopPart.setPartSurplusNumber(part.getOrderUseAmount());
                shopPart.setRescueUuid(rescueUuid);
                partList.add(shopPart);
            }
            params.put("rescuePartList", partList);
        }
        return params;
    }
    private void initView(String rescueName) {
        ViewUtil.showCarBrandImg(iv_carImg, rescueOrder.getBrandId());
        tv_carPlateNo.setText(""+rescueOrder.getPlateNo());
        // Builds a multi-line summary of owner, brand, model, phone, rescuer and start time, with
        // the time formatted as yyyy-MM-dd HH:mm.
        ownerContent_tv.setText("姓名：" + rescueOrder.getOwnerName() + "\n" +
                        "品牌：" + rescueOrder.getBrandName() + "\n" +
                        "车系：" + rescueOrder.getCarModel() + "\n" +
                        "电话：" + rescueOrder.getOwnerMobile() + "\n" +
                        "施援人员：" + rescueName + "\n" +
                        "发起时间：" + DateUtil.getDateTime(rescueOrder.getRescusTime(), "yyyy-MM-dd HH:mm")
        );
        ownerAddress_tv.setText("地址：" + rescueOrder.getOwnerAddress());
    }

    /**
     * Both targets require handleRescue. The button records this fragment's name in ErpMap and
     * opens OrderAddMaterialFragment, and tapping the owner text dials the owner's mobile.
     */
    @OnClick({R.id.createOrderButton, R.id.ownerContent_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.createOrderButton:
                if(!handleRescue){
                    showRemaindDialog(-1, "您没有救援接车的权限");
                    return;
                }
                ErpMap.putValue("CarRescueListInfoFragment","CarRescueListInfoFragment");
                rightIn(new OrderAddMaterialFragment(),1);
                break;
            case R.id.ownerContent_tv:
                if(!handleRescue){
                    showRemaindDialog(-1, "您没有救援接车的权限");
                    return;
                }
                startTel(rescueOrder.getOwnerMobile());
                break;
        }
    }
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            SpRescuePartResult itemPart = (SpRescuePartResult) msg.obj;
            // The permission check runs before the switch, so no part action runs without it.
            if(!handleRescue){
                showRemaindDialog(-1, "您没有救援接车的权限");
                return true;
            }
            switch (msg.what){
                case 0://删除
                    handelDeleteRescueParts(itemPart);
                    break;
                case 1:
                    // Case 1 only stores the part and a backType in ErpMap; it does not navigate.
                    ErpMap.putValue("rescueParts",itemPart);
                    ErpMap.putValue("backType","CarRescueListInfoFragment");
                    break;
            }
            return false;
        }
    });

    private void handelDeleteRescueParts(SpRescuePartResult itemPart) {
        isClear = true;
        HashMap<String, Object> params = new HashMap<>();
        // The delete request is a PUT carrying the part's id and its current status.
        params.put("rescuePartId", itemPart.getId());
        params.put("status", itemPart.getStatus());
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.CAR_RESCUE_PARTS + "rescue", params, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // These three checks are separate ifs, not else-if. Each success of an add or delete shows
        // its dialog and then reloads the parts.
        if(whatUrl.startsWith(HttpServerConfig.CAR_RESCUE + "getRescueOrder/")){handleResParts(response);}
        if(whatUrl.startsWith(HttpServerConfig.CAR_RESCUE + "rescuepart")){
            showRemaindDialog(-1, "材料添加成功");
            getParts();
        }
        if(whatUrl.startsWith(HttpServerConfig.CAR_RESCUE_PARTS + "rescue")){
            showRemaindDialog(-1, "材料删除成功");
            getParts();
        }
        return true;
    }

    private void handleResParts(Object response) {
        List<RescueOrderInfo> list = (List<RescueOrderInfo>) response;
        // For example, after a deletion isClear is true, so the current list is emptied before the
        // reloaded parts are added, avoiding duplicate rows.
        if(isClear){mData.clear();}
        if(list != null && list.size() > 0){
            // Only the first order's parts are shown, and that order replaces rescueOrder.
            mData.addAll(list.get(0).getPartResults());
            rescueOrder = list.get(0);
            if (rescueType == 1) {
                String rescueName = rescueOrder.getEmpName();
                initView(rescueName);
            }
        }
        mPartAdapter.notifyDataSetChanged();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no part action is handled after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
