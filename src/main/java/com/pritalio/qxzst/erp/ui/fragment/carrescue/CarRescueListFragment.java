/*
 * Lists rescue orders of one rescue type and carries out the actions on each row. On view creation
 * it requests CAR_RESCUE + "rescueorder/" + type and appends the result to mData, a list it shares
 * with the adapter. Row actions arrive as messages on mHandler, which is also passed to the
 * adapter. Approving a rescue picks an employee through StaffService and posts "editrescue", and
 * receiving the car posts "rescue/{uuid}". onReqSuccess then routes each reply by URL prefix to a
 * detail screen, a dialog or the work-order summary. Data for later screens goes into ErpMap keys
 * and into BusinessOrderSingle's receive result.
 */
package com.pritalio.qxzst.erp.ui.fragment.carrescue;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BDLocationCache;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rescue.CarOwnerIdResult;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.adapter.carrescue.CarRescueListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.RemindButtonDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarRescueListFragment extends TabMenuFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private List<RescueOrderInfo> mData;
    private CarRescueListAdapter mAdapter;
    /**
     * Also sets the path suffix of the list request, and decides whether tapping a row opens the
     * detail screen, which happens only for type 1.
     */
    private int rescueType = 0;//0:救援审核 1:确定救援
    /**
     * Holds the uuid of the row most recently acted on. Handler cases 1 and 4 set it before the
     * requests that embed it in a URL or body.
     */
    private String rescueUuid;
    /**
     * Created on the first approval and then reused for later ones.
     */
    StaffService staffService;
    View rootView;

    public CarRescueListFragment(){}
    @SuppressLint("ValidFragment")
    public CarRescueListFragment(int type){
        this.rescueType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.car_rescue_list,null);
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }



    /**
     * Precondition: rescueUuid must already hold the row's uuid. The reply is handled by
     * handleRescueCar through the "rescue/" prefix in onReqSuccess.
     */
    protected void processReceiveCar() {
        addHttpReqLoad(AppHttpMethod.POST,HttpServerConfig.CAR_RESCUE + "rescue/" + rescueUuid, CarOwnerIdResult.class);
    }

    private void showProcessDialog(CarOwnerIdResult carOwner){
        // The message holds the plate number and the receive time formatted as yyyy-MM-dd HH:mm.
        // The dialog's button opens WorkOrderSummaryFragment.
        String remindStr = "\n" + carOwner.getPlateNo() + "  " + "已经进厂"+ "\n\n时间:" +
                DateUtil.getDateTime( carOwner.getReceiveTime(), "yyyy-MM-dd HH:mm");
        RemindButtonDialog dialog  = new RemindButtonDialog(getActivity(),remindStr,"进入该车业务",
                new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        rightIn(new WorkOrderSummaryFragment(),1);
                        return null;
                    }
                });
        dialog.show();
    }

    /**
     * 缓存车辆信息
     */
    private void cacheId(CarOwnerIdResult carOwner) {
        // Copies five identifiers into the shared receive result, so later screens that read
        // BusinessOrderSingle see this car.
        BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(carOwner.getCarUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(carOwner.getOrderUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(carOwner.getOwnerId());
        BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(carOwner.getPlateNo());
        BusinessOrderSingle.getInstance().getReceiveResult().setSpIntervalCode(carOwner.getSpIntervalCode());
    }

    private void initView() {
        mListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        mData = new ArrayList<>();
        // The adapter shares mData, so the list can be refreshed with addAll followed by
        // notifyDataSetChanged, without building a new adapter.
        mAdapter = new CarRescueListAdapter(mData,mHandler,rescueType);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        getCarRescueMsg();
    }

    @Override
    protected void clickEmptyView(View referView) {
        super.clickEmptyView(referView);
        // Tapping the empty view repeats the list request.
        getCarRescueMsg();
    }

    private void getCarRescueMsg() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CAR_RESCUE + "rescueorder/" + rescueType, RescueOrderInfo.class);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       // Only type 1 rows open the detail screen; taps on type 0 rows do nothing.
       if(rescueType == 1){
           ErpMap.putValue("rescueType",rescueType);
           ErpMap.putValue("ownerItem",mData.get(position));
           ErpMap.putValue("rescueUuid",mData.get(position).getRescueUuid());
           // Stores true only when the logged-in employee id equals the row's principal id.
           // Comparing with intValue avoids comparing Integer object identity. The detail screen
           // uses this flag to allow or block editing.
           ErpMap.putValue("handleRescue",UserSingle.getInstance().getSpEmpResult().getEmpId().intValue() == mData.get(position).getPrincipalId().intValue());
           rightIn(new CarRescueListInfoFragment(),1);
       }
    }
    /**
     * Posts the employee assignment only when a cached location exists; otherwise it shows a
     * dialog and sends no request.
     */
    private void addRescueStaff(SpEmpInfoResult emps) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("rescueUuid",rescueUuid);
        map.put("principalId",emps.getEmpId());
        if(BDLocationCache.bdLoc != null){
            map.put("Longitude",BDLocationCache.bdLoc.getLongitude());
            map.put("Latitude",BDLocationCache.bdLoc.getLatitude());
            // On success, onReqSuccess matches the "editrescue" prefix and opens the detail
            // screen.
            addHttpReqLoad(AppHttpMethod.POST,HttpServerConfig.CAR_RESCUE + "editrescue",map,null);
        }else {
            showRemaindDialog(-1, "定位失败，请检查网络或GPS是否打开");
        }
    }
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // "rescueorder/0" does not match "rescue/", because the character after "rescue" differs,
        // so each URL reaches exactly one branch.
        if(whatUrl.startsWith(HttpServerConfig.CAR_RESCUE + "rescue/")){handleRescueCar(response);}
        else if(whatUrl.startsWith(HttpServerConfig.CAR_RESCUE + "rescueorder/")){handleRescueInfo(response);}
        else if(whatUrl.startsWith(HttpServerConfig.CAR_RESCUE + "editrescue")){rightIn(new CarRescueListInfoFragment(),1);}
        return true;
    }

    private void handleRescueInfo(Object response) {
        // The cast assumes the response is a List of RescueOrderInfo, the type requested in
        // getCarRescueMsg.
        List<RescueOrderInfo> list = (List<RescueOrderInfo>) response;
        if(list != null && list.size() >0){
            mData.addAll(list);
        }else {
            // The empty view is attached only when the reply is null or empty.
            mListView.setEmptyView(tv_empty);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void handleRescueCar(Object response) {
        List<CarOwnerIdResult> list = (List<CarOwnerIdResult>) response;
        if(list != null && list.size() > 0){
            // Only the first element is used. A receiveType of 0 goes straight to the work-order
            // summary and 1 shows the confirmation dialog. Any other value is cached but leads to
            // no navigation.
            int receiveType = list.get(0).getReceiveType();
            /**
             * 1：已经进厂
             */
            cacheId(list.get(0));
            ErpMap.putValue("recTime",list.get(0).getReceiveTime());
            if (receiveType == 0) {
                rightIn(new WorkOrderSummaryFragment(),1);
            } else if (receiveType == 1) {
                showProcessDialog(list.get(0));
            }
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        return false;
    }

    /**
     * Message codes: 0 reject (toast only), 1 approve, 2 navigation, 3 phone call, 4 receive car,
     * and R.id.rightButton for the work-order summary. Returning true after a failed permission
     * check stops the message there.
     */
    private Handler mHandler = new Handler(  new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is expected to be the row's RescueOrderInfo; cases 2 and rightButton do not
            // use it.
            RescueOrderInfo item = (RescueOrderInfo) msg.obj;
            switch (msg.what){
                case 0://拒绝
                    ToastUtil.showLong("拒绝救援...");
                    break;
                case 1://同意
                    // The permission check comes first, so a denied user changes no state.
                    if(!UserSingle.getInstance().rescureAbleCheck()){
                        showRemaindDialog(-1, "您没有救援审核的权限");
                        return true;
                    }
                    rescueUuid = item.getRescueUuid();
                    // Stored for the detail screen, which opens after "editrescue" succeeds.
                    ErpMap.putValue("rescueUuid",rescueUuid);
                    ErpMap.putValue("rescueType",rescueType);
                    if(staffService==null){
                        String serviceAddressJson = HttpServerConfig.common_all_emp + "?station=3";
                        staffService = new StaffService(getHoldingActivity(),serviceAddressJson,rootView, "选择员工", new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                // The cover is always hidden, but the assignment is posted only
                                // when an employee was chosen, meaning obj is non-null.
                                dismissCoveImageView();
                                if(obj!=null){
                                    SpEmpInfoResult emps = (SpEmpInfoResult) obj;
                                    addRescueStaff(emps);
                                    ErpMap.putValue("rescueName",emps.getEmpName());
                                }
                                return null;
                            }
                        });
                    }
                    // The cover stays up while the staff list loads, and the callback above
                    // removes it.
                    showCoveImageView();
                    staffService.getDeptStaff();
                    break;
                case 2://导航
                    rightIn(new CarRescueNavigationFragment(),1);
                    break;
                case 3://打电话
                    startTel(item.getOwnerMobile());
                    break;
                case 4://接车
                    /**
                     * 判断登入人员是否有权限
                     **/
                    if(UserSingle.getInstance().getSpEmpResult().getEmpId().intValue() != item.getPrincipalId().intValue()){
                        showRemaindDialog(-1, "您没有救援接车的权限");
                        return true;
                    }
                    //处理接车业务
                    rescueUuid = item.getRescueUuid();
                    processReceiveCar();
                    break;
                case R.id.rightButton:
                    rightIn(new WorkOrderSummaryFragment(),1);
                    break;
            }
            return false;
        }
    });
}
