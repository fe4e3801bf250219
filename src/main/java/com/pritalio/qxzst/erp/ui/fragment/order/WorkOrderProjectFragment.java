/*
 * Shows the work items of one work order in a tab, along with maintenance advice, customer source,
 * estimated delivery time, mileage and fuel, and lets the user edit them. The host passes order
 * data through updateFragmentUI, which redraws the list. Edits write into the shared
 * mOrderItemsResult and most are saved through the summary fragment's saveOrder, so
 * setFragmentSummary must be called before any edit. Row actions arrive as Handler messages keyed
 * by view id, screen results arrive in onActivityResult, and HTTP replies arrive in onReqSuccess,
 * matched by URL prefix.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.DateTimeResult;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.OrderDeleteProjectReasonParam;
import com.pritalio.qxzst.erp.model.rec.OrderDeleteProjectReasonResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.rec.WorkOrderProjectAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.order.OrderDeleteProjectDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.T3OrderItemAddReasonDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.DatePickerTimeActivity;
import com.pritalio.qxzst.erp.ui.fragment.video.VideoPalyerFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkOrderProjectFragment extends TabMenuFragment {
  /**
   * These request codes tell onActivityResult which screen returned: the date-time picker or the
   * item detail screen.
   */
  private static final int REQUEST_DATE_TIME_CODE = 111;
  private static final int REQUEST_PROJECT_DETAIL_CODE = 110;

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.edt_maintenance_advice) EditText mEdtMaintenanceAdvice;
  @BindView(R.id.txt_customer_source) TextView mTxtCustomerSource;
  @BindView(R.id.txt_car_time) TextView mTxtCarTime;

  /**
   * Starts as an empty result so that clicks before the first updateFragmentUI do not hit null.
   * Each update replaces the whole object.
   */
  private OrderAndItemsResult mOrderItemsResult = new OrderAndItemsResult();
  private WorkOrderSummaryFragment mFragmentSummary;
  private WorkOrderProjectAdapter mAdapter;
  private List<SpCustSourceResult> mCustomerSource;
  private WorkOrderMealCouponsResult mMealCouponsResults;
  /**
   * The list the adapter actually shows. The same instance is cleared and refilled on every
   * update.
   */
  private List<SpOrderItemResult> mOrderItemsResultList=new ArrayList<>();
  /**
   * When true, only items flagged as added are listed.
   */
  private Boolean isAddBill=false;
  @BindView(R.id.txt_km)
  TextView txt_km;
  @BindView(R.id.txt_you)
  TextView txt_you;

  /**
   * Stored and passed on to the adapter and the detail screen. The adapter only receives it on the
   * next updateFragmentUI.
   */
  public void setOwnerMealsAndCouponResult(WorkOrderMealCouponsResult OwnerMealsAndCouponResult) {
    this.mMealCouponsResults = OwnerMealsAndCouponResult;
  }

  public void setFragmentSummary(WorkOrderSummaryFragment fragment) {
    mFragmentSummary = fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding must come before init, because initRecyclerView uses the bound mRecyclerView.
    View view = inflater.inflate(R.layout.fragment_work_order_project, null);
    mUnbinder = ButterKnife.bind(this, view);
    init();
    return view;
  }

  private void init() {
    // Read from the ErpMap cache with false as the default. The null check covers a stored null.
    isAddBill= (Boolean) ErpMap.getValue("isAddBill",false);
    if(isAddBill==null){
      isAddBill=false;
    }
    // Both requests run asynchronously. Only the customer-source reply is kept, in onReqSuccess.
    fetchCustomerSource();
    fetchOwnerMealsCouponsData();
    initRecyclerView();
  }

  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mAdapter = new WorkOrderProjectAdapter(getHoldingActivity());
    mRecyclerView.setAdapter(mAdapter);
    // The adapter posts row taps to mHandler, which dispatches delete, detail, material and video
    // actions.
    mAdapter.setHandler(mHandler);
  }

  private void fetchCustomerSource() {
    addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.custsource, SpCustSourceResult.class);
  }

  private void fetchDeleteOrderItem(SpOrderItemResult data,OrderDeleteProjectReasonParam param) {
    // Sends the reason as a PUT to the item's own path, with no response type. onReqSuccess
    // recognises success by the his_add_item prefix and reloads the whole order.
    addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.his_add_item + "/" + data.getId(),param, null);
  }

  private void fetchOwnerMealsCouponsData() {
    // The owner id is read from shared preferences each time, so the path reflects the current
    // owner.
    addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.ownermeals + "all/" + SPUtil.readSP("OWNER_ID"), WorkOrderMealCouponsResult.class);
  }

  @OnClick({ R.id.edt_maintenance_advice, R.id.lyt_customer_source, R.id.lyt_car_time }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.lyt_customer_source:
        showCustomerSourceDialog();
        break;
      case R.id.lyt_car_time:
        // the delivery time can only be changed while the order is not yet settled
        if(mOrderItemsResult.getStatus()<=6){
          // Statuses up to 6 open the picker. The chosen time comes back in onActivityResult under
          // REQUEST_DATE_TIME_CODE.
          Intent intent = new Intent(getHoldingActivity(), DatePickerTimeActivity.class);
          startActivityForResult(intent, REQUEST_DATE_TIME_CODE);
        }else{
          ToastUtil.showShort("工单已结算，预计交车时间不可更改");
        }
        break;
      case R.id.edt_maintenance_advice:
        showMaintenanceAdviceDialog();
        break;
    }
  }

  private void showMaintenanceAdviceDialog() {
    // Editing advice needs the edit-order-part permission for this order's rescue flag and
    // receiver.
    if (!UserSingle.getInstance().editOrderPartAble(mOrderItemsResult.getIsRescue(),mOrderItemsResult.getReceiveId())) {
      ToastUtil.showShort("您没有编辑工单的权限");
      return;
    }
    String remark = mEdtMaintenanceAdvice.getText().toString();
    // The dialog is prefilled with the current advice. Empty input is ignored. Non-empty input is
    // copied into the order and saved at once through the summary fragment.
    if (TextUtils.isEmpty(remark)) {remark = "";}
    new MaterialDialog.Builder(getHoldingActivity()).title("维修建议")
        .input("请输入维修建议", remark,
            new MaterialDialog.InputCallback() {
              @Override public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                if (!TextUtils.isEmpty(input)) {
                  mEdtMaintenanceAdvice.setText(input.toString());
                  mOrderItemsResult.setRemark(mEdtMaintenanceAdvice.getText().toString());
                  mFragmentSummary.saveOrder();
                  dialog.dismiss();
                }
              }
            }).show();
  }

  private void showCustomerSourceDialog() {
    // Null means no successful customer-source reply has been stored yet. An empty list leaves
    // nothing to choose from.
    if (mCustomerSource == null || mCustomerSource.size() <= 0) {
      ToastUtil.showLong("没有可选择的客户来源");
      return;
    }

    T3DialogUtil.buildStringArrayDialog(getActivity(),  "客户来源",mCustomerSource,new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The label is updated locally before the PUT carrying the order uuid and source id gets a
        // reply.
        mTxtCustomerSource.setText(mCustomerSource.get(position).getName());
        HashMap<String, Object> map = new HashMap<>();
        map.put("uuid", mOrderItemsResult.getOrderUuid());
        map.put("source", mCustomerSource.get(position).getId());
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.setsource, map, null);
      }
    });
  }

  public void showAddReasonDialog() {
    // The dialog receives the list currently shown and mHandler.
    T3OrderItemAddReasonDialog dialog = new T3OrderItemAddReasonDialog(mOrderItemsResultList,getHoldingActivity());
    dialog.setHandler(mHandler);
    if (!dialog.isShowing()) {
      dialog.show();
    } else {
      dialog.dismiss();
    }
  }

  private void doDeleteOrderItem(final SpOrderItemResult data) {
    // Deleting needs the add-item permission and an order status of 6 or less. A null status
    // passes the status check.
    if (!UserSingle.getInstance().addOrderItemAble(mOrderItemsResult.getIsRescue(),mOrderItemsResult.getReceiveId())) {
      ToastUtil.showShort("您没有编辑工单项目的权限");
      return;
    }
    if (mOrderItemsResult.getStatus()!= null&&mOrderItemsResult.getStatus() > 6) {
      ToastUtil.showShort("工单已结算,请到工单列表反结算后操作");
      return;
    }
    OrderDeleteProjectDialog dlg=new OrderDeleteProjectDialog(getHoldingActivity());
    dlg.setCallBack(new CallBackInterface() {
      @Override
      public Object callBack(Object obj) {
        // A null result sends nothing.
        if(obj!=null){
          Bundle bundle = (Bundle) obj;
          OrderDeleteProjectReasonResult item=bundle.getParcelable("reasonItem");
          // Bundle.getInt gives 0 for a missing key. For example, a reason item of type 3 with
          // advise 1 and no remind entry sends reasonTypes [3], advise 1 and remind 0.
          Integer advise=bundle.getInt("advise");
          Integer remind=bundle.getInt("remind");
          int []  reasonTypes={item.getType()};
          OrderDeleteProjectReasonParam param=new OrderDeleteProjectReasonParam();
          param.setReasonTypes(reasonTypes);
          param.setAdvise(advise);
          param.setRemind(remind);
          fetchDeleteOrderItem(data,param);
        }

        return null;
      }
    });
    dlg.show();
  }

  private void addPart(SpOrderItemResult orderItemadd) {
    if (!UserSingle.getInstance().editOrderPartAble(mOrderItemsResult.getIsRescue(),mOrderItemsResult.getReceiveId())) {
      ToastUtil.showShort("您没有编辑工单用料的权限");
      return;
    }
    if (mOrderItemsResult.getStatus()>6) {
      ToastUtil.showShort("工单已结算,请到工单列表重新结算后操作");
      return;
    }
    // The item's details and order context reach AddMaterialFragment through the global ErpMap
    // cache, so every key must be written before rightIn opens it.
    ErpMap.putValue("orderItemPart", orderItemadd.getItemDetails());
    ErpMap.putValue("orderItemId", orderItemadd.getId());
    ErpMap.putValue("orderNo", mOrderItemsResult.getOrderNo());
    ErpMap.putValue("carModelId", mOrderItemsResult.getCarModelId());
    ErpMap.putValue("IsRescue", mOrderItemsResult.getIsRescue());
    ErpMap.putValue("ReceiveId", mOrderItemsResult.getReceiveId());
    ErpMap.putValue("carVin", mOrderItemsResult.getVin());
    ErpMap.putValue("carModel", mOrderItemsResult.getModel());
    rightIn(new AddMaterialFragment(), 1);
  }

  private void updateOrderItemData() {
    // Clearing first matters because the adapter holds this same list instance.
    mOrderItemsResultList.clear();
    if (mOrderItemsResult != null) {
      if(mOrderItemsResult.getMileage()!=null){
        txt_km.setText(mOrderItemsResult.getMileage()+"KM");
      }
      if(mOrderItemsResult.getFuel()!=null){
        txt_you.setText(mOrderItemsResult.getFuel()+"%");
      }
      if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
        // Example: three items with isAdd values of 1, null and 0 show only the first in add-bill
        // mode, and all three otherwise.
        if(isAddBill){
          for (SpOrderItemResult itemTmp:mOrderItemsResult.getOrderItems()) {
            if(itemTmp.getIsAdd()!=null&&itemTmp.getIsAdd()==1){
              mOrderItemsResultList.add(itemTmp);
            }
          }
        }else{
          mOrderItemsResultList.addAll(mOrderItemsResult.getOrderItems());
        }
        mAdapter.setNewData(mOrderItemsResultList);
      } else {
        // Passes a fresh empty list rather than the shared list.
        mAdapter.setNewData(new ArrayList<SpOrderItemResult>());
      }
      mAdapter.setMealCouponsResults(mMealCouponsResults);
      mEdtMaintenanceAdvice.setText(mOrderItemsResult.getRemark());
      mTxtCustomerSource.setText(mOrderItemsResult.getSourceName());
      mTxtCarTime.setText(DateUtil.getDateTime(mOrderItemsResult.getEstimateTime(), "yyyy-MM-dd HH:mm"));

    }
  }

  /**
   * Each message carries the tapped view id in what and the item, or a time string, in obj.
   * dispatchMessage runs the base handling first and skips the switch once the weak reference is
   * cleared.
   */
  @SuppressLint("HandlerLeak") private class MyHandler extends Handler {
    private WeakReference<WorkOrderProjectFragment> mWeakReference;

    public MyHandler(WorkOrderProjectFragment fragement) {
      mWeakReference = new WeakReference<>(fragement);
    }

    @Override public void dispatchMessage(Message msg) {
      super.dispatchMessage(msg);
      WorkOrderProjectFragment fragement = mWeakReference.get();
      if (fragement != null) {
        switch (msg.what) {
          case R.id.lyt_delete:
            SpOrderItemResult deleteData = (SpOrderItemResult) msg.obj;
            doDeleteOrderItem(deleteData);
            break;
          case R.id.lyt_modify_price:
          case R.id.lyt_project_detail:
            SpOrderItemResult data = (SpOrderItemResult) msg.obj;
            // indexOf matches by equals and gives -1 when the item is absent. The position is
            // remembered so the edited copy can be put back in the same place.
            curItemPos=mOrderItemsResult.getOrderItems().indexOf(data);
            Intent intent = new Intent(getHoldingActivity(), WorkOrderProjectDetailActivity.class);
            intent.putExtra("OrderAndItemsResult", mOrderItemsResult);
            intent.putExtra("orderItems", data);
            intent.putExtra("mMealCouponsResults", mMealCouponsResults);
            startActivityForResult(intent, REQUEST_PROJECT_DETAIL_CODE);
            break;
            case R.id.hopeTakeTime:
            // obj is a time string in "yyyy-MM-dd HH:mm" form. It is parsed to milliseconds, shown
            // again in the same format, and saved right away.
            long time = DateUtil.getLongtime((String) msg.obj, "yyyy-MM-dd HH:mm");
              mTxtCarTime.setText(DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm"));
              fragement.mOrderItemsResult.setEstimateTime(time);
              fragement.mFragmentSummary.saveOrder();
            break;
          case R.id.lyt_add_material:
            SpOrderItemResult partData = (SpOrderItemResult) msg.obj;
            fragement.addPart(partData);
            break;
          case R.id.img_Video:
            SpOrderItemResult videoData = (SpOrderItemResult) msg.obj;
            fragement.rightIn(VideoPalyerFragment.newInstance("order_item_add_video",
                "" + videoData.getId(), "video"));
            break;
        }
      }
    }
  }

  /**
   * Replies are told apart by URL prefix, and the base class result is returned in every case.
   */
  @Override public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
    if (whatUrl.startsWith(HttpServerConfig.custsource)) {
      mCustomerSource = (List<SpCustSourceResult>) response;
    } else if (whatUrl.startsWith(HttpServerConfig.his_add_item)) {
      ToastUtil.showShort("项目已删除");
      mFragmentSummary.fetchOrderData(false);
    }
    return super.onReqSuccess(httpMethod, whatUrl, response);
  }

  /**
   * Created along with the fragment, before init gives it to the adapter.
   */
  private MyHandler mHandler = new MyHandler(this);
  /**
   * Position of the item last opened in the detail screen, or -1 if it was not found.
   */
  private int curItemPos=0;
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK change nothing.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_PROJECT_DETAIL_CODE) {
        SpOrderItemResult orderItem = (SpOrderItemResult) data.getSerializableExtra("modefiyOrderItem");
        // The item at the remembered position is replaced by the edited copy and the order is
        // saved. An out-of-range position, such as -1, drops the edit.
        if(curItemPos>=0 && curItemPos<mOrderItemsResult.getOrderItems().size()){
          mOrderItemsResult.getOrderItems().remove(curItemPos);
          mOrderItemsResult.getOrderItems().add(curItemPos,orderItem);
          mFragmentSummary.saveOrder();
        }
      } else if (requestCode == REQUEST_DATE_TIME_CODE) {
        DateTimeResult timeResult = data.getParcelableExtra("DATE_TIME");
        // The date parts are joined as text without zero padding, then parsed with the same
        // pattern used for display.
        long time = DateUtil.getLongtime(timeResult.getYear() + "-" + timeResult.getMonth() + "-" + timeResult.getDay() + " " + timeResult.getHour() + ":" + timeResult.getMinute(), "yyyy-MM-dd HH:mm");
        mTxtCarTime.setText(DateUtil.getDateTime(time, "yyyy-MM-dd HH:mm"));
        mOrderItemsResult.setEstimateTime(time);
        mFragmentSummary.saveOrder();
      }
    }
  }

  @Override public boolean updateFragmentUI(Object obj) {
    // A null object is replaced by an empty result, so the screen redraws empty rather than
    // failing. The method always returns false.
    mOrderItemsResult = (OrderAndItemsResult) obj;
    if (mOrderItemsResult == null) {
      mOrderItemsResult = new OrderAndItemsResult();
    }
    updateOrderItemData();
    return  false;
  }
}
