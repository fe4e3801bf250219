/*
 * Runs the material-swap outbound screen for one order. It loads the order's parts, and the user
 * sets a swap quantity and memo per part through adapter messages. Each quantity change fetches
 * suggested batches; a stock dialog can instead fill the part's batches by hand. After an employee
 * is chosen, everything is sent in one PUT. mSelectPart is shared state that the handler sets
 * before each dialog or request. When stock is short, the toolbar action caches the list and
 * employee in ErpMap and opens put-storage; init and the order-parts response read those values
 * back.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialAdviseResult;
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialResult;
import com.pritalio.qxzst.erp.model.storeroom.MaterialPutPartsResult;
import com.pritalio.qxzst.erp.model.storeroom.SpChangePartParam;
import com.pritalio.qxzst.erp.model.storeroom.SpPartBatchResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.ChangeMaterialAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.stock.ChangePartsDeliveryDialog;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageNewFragment;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 换料出库
 */

public class ChangeMaterialFragment extends ToolBarFragment {

  /**
   * ErpMap keys for the cached employee and the cached adapter list that survive the trip to the
   * put-storage screen.
   */
  private static final String EMP_OBJECT = "emp_object";
  private static final String CHANGE_PART = "change_part";

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  @BindView(R.id.txt_pickingName) TextView mTxtPickingName;
  @BindView(R.id.txt_avatar) TextView mTxtAvatar;
  @BindView(R.id.img_avatar) CircleImageView mImgAvatar;
  @BindView(R.id.lyt_picking_change) RelativeLayout mLytPickingChange;
  @BindView(R.id.lyt_addPicking) LinearLayout mLytAddPicking;
  @BindView(R.id.btn_confirm_out) Button mBtnConfirmOut;
  @BindView(R.id.btn_picking_edit) Button mBtnPickingEdit;
  /**
   * Read from ACache in init; embedded in every request URL and in the submit parameter.
   */
  private String orderUuid;
  /**
   * -1 means no employee is chosen yet, and the confirm button refuses to submit in that state;
   * doEmployeeSelect replaces it with the employee id.
   */
  private int changeId = -1;
  private ChangeMaterialAdapter mAdapter;
  /**
   * Row currently being acted on; MyHandler sets it from each adapter message, and restoring
   * cached quantities sets it to the last matched part. Dialog callbacks and handleStockData read
   * it.
   */
  private ChangeMaterialResult mSelectPart;

  // 选择的换料人
  private SpEmpInfoResult mEmployeeObject;
  /**
   * Given to the adapter, which posts messages whose what is a clicked view id and whose obj is
   * the row.
   */
  private MyHandler mHandler = new MyHandler(this);

  @Override
  public int setLayoutId() {
    return R.layout.change_material_fragment;
  }

  @Override
  public void init() {
    orderUuid = ACache.get(getHoldingActivity()).getAsString("orderUuid");

    // 设置中间标题
    String plateNo = (String) ErpMap.getValue("plateNo", false);
    setMiddleTitle(plateNo);

    // Must come after orderUuid is read, because initAdapter immediately requests the parts list
    // with it.
    initAdapter();

    // A cached employee is reapplied so the choice is not lost after visiting put-storage.
    SpEmpInfoResult empInfoResult = (SpEmpInfoResult) ErpMap.getValue(EMP_OBJECT);
    if (empInfoResult != null) {
      mEmployeeObject = empInfoResult;
      doEmployeeSelect(empInfoResult);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_putstorage_tips, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_putstorage_tips) {
      CustomPopupWindow pw = new CustomPopupWindow.PopupWindowBuilder(getHoldingActivity())
          .setView(R.layout.dlg_putstorage_tips)
          .size((int) (MobileUtil.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT)
          .create();
      // Anchored to the toolbar's right view, 25 px from the right edge and 40 px below the view's
      // bottom.
      pw.showAtLocation(getRightView(), Gravity.TOP | Gravity.RIGHT, 25, getRightView().getHeight() + 40);
    } else if (item.getItemId() == R.id.action_putstorage) {
      doPartPutStorage();
    }
    return super.onOptionsItemSelected(item);
  }

  private void initAdapter() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new ChangeMaterialAdapter(getHoldingActivity());
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setHandler(mHandler);
    mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    fetchChangeMarerial();
  }

  private void fetchChangeMarerial() {
    // onReqSuccess recognises this response by the "/order/" prefix after STOCK_MATERIAL_URL.
    String url = HttpServerConfig.STOCK_MATERIAL_URL + "/order/" + orderUuid + "/parts/replaceOrReturn";
    addHttpReqLoad(AppHttpMethod.GET, url, ChangeMaterialResult.class);// 请求
  }

  private void fetchAdvisePart(long partId, double num) {
    // num is appended as a double, so 2 becomes "num=2.0"; the "/change/{partId}/advise/parts"
    // segment is how the response is matched back to its row.
    String url =
        HttpServerConfig.STOCK_MATERIAL_URL + "/" + orderUuid + "/change/" + partId + "/advise/parts?num=" + num;
    addHttpReqLoad(AppHttpMethod.GET, url, ChangeMaterialAdviseResult.class);
  }

  private void processOutPartsStock(long partId) {
    // Handled by handleStockData through the STOCK_MATERIAL_DETAIL prefix.
    addHttpReqLoad(AppHttpMethod.GET, (HttpServerConfig.STOCK_MATERIAL_DETAIL + partId + "/0"),
        SpShopPartResult.class);
  }

  @Override
  public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
	    // Branch order matters: the exact replace URL and the "/order/" prefix must be tested
	    // before the bare STOCK_MATERIAL_URL prefix, which also matches them.
	    if (whatUrl.equals(HttpServerConfig.STOCK_MATERIAL_URL+"/replace/parts")) { // 按下换料出库按钮后会调用这条请求
	        ToastUtil.showShort("换料成功");
	        returnBack();
	    } else if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_URL + "/order/")) {

      @SuppressWarnings("unchecked")
      List<ChangeMaterialResult> list = (List<ChangeMaterialResult>) response;
      if (list != null && list.size() > 0) {

        // 开始从缓存中取值
        @SuppressWarnings("unchecked")
        List<ChangeMaterialResult> changeList = (List<ChangeMaterialResult>) ErpMap.getValue(CHANGE_PART);

        // 恢复缓存中配件的换料数量和备注
        for (ChangeMaterialResult r : list) {
          // A fresh row takes its quantity and memo from a cached row with the same part id only
          // if that cached quantity is positive. Advice is requested again rather than copied.
          // Example: cached part 7 with 3.0 gives fresh part 7 a quantity of 3.0 and a request
          // with num=3.0.
          if (changeList != null && changeList.size() > 0) {
            for (ChangeMaterialResult result : changeList) {
              if (r.getPartId().longValue() == result.getPartId().longValue()) {
                if (result.getChangeNumsAdd() > 0) {
                  // Leaves mSelectPart on the last restored part, which serves as the fallback
                  // target for advice responses.
                  mSelectPart = r;
                  r.setChangeNumsAdd(result.getChangeNumsAdd());// 一个配件所有的换料数量总和
                  r.setMemo(result.getMemo());// 备注
                  fetchAdvisePart(r.getPartId(), r.getChangeNumsAdd());
                }
              }
            }
          }
        }
        mAdapter.setNewData(list);
      } else {
        // An empty list makes the adapter show its empty view.
        mAdapter.setNewData(new ArrayList<ChangeMaterialResult>());
      }
    } else if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_URL)) {// 更新界面
      @SuppressWarnings("unchecked")
      List<ChangeMaterialAdviseResult> list = (List<ChangeMaterialAdviseResult>) response;
      // The answer goes to the part whose id fetchAdvisePart put in the URL.
      ChangeMaterialResult target = mSelectPart;
      for (ChangeMaterialResult r : mAdapter.getData()) {
        if (whatUrl.contains("/change/" + r.getPartId() + "/advise/parts")) {
          target = r;
          break;
        }
      }
      // If no row's id matches the URL, the advice goes to mSelectPart; indexOf returns -1 when
      // that object is not in the adapter data.
      target.setAdviseList(list);
      mAdapter.notifyItemChanged(mAdapter.getData().indexOf(target));// 以配件为单位更新的
    } else if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_DETAIL)) {
      handleStockData(response);
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private void handleStockData(Object response) {
    List<SpShopPartResult> list = (List<SpShopPartResult>) response;
    List<SpPartBatchResult> partList = null;
    if (list != null) {
      // Only the batches of the last entry with a non-empty batch list are kept; earlier entries
      // are overwritten.
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).getBatchParts() != null && list.get(i).getBatchParts().size() > 0) {
          partList = list.get(i).getBatchParts();
        }
      }
      if (partList != null && partList.size() > 0) {
        // Zero-amount batches are removed through the iterator, which avoids a
        // ConcurrentModificationException while looping.
        for (Iterator<SpPartBatchResult> iterator = partList.iterator(); iterator.hasNext();) {
          SpPartBatchResult sr = iterator.next();
          if (sr.getAmount() == 0) {
            iterator.remove();
          }
        }
      }
    }
    // A toast replaces the dialog when no batch with stock remains.
    if (partList != null && partList.size() > 0) {
      // The dialog gets the selected row and the in-stock batches; its callback rebuilds the row's
      // advice from the row's own part list.
      ChangePartsDeliveryDialog dlg = new ChangePartsDeliveryDialog(mSelectPart, partList);
      dlg.setCallBack(new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
          // If the part list is null or empty, the advice stays cleared and no row refresh is
          // issued.
          mSelectPart.getAdviseList().clear();// 清空原来的数据
          List<SpPartBatchResult> partBatchResultList = mSelectPart.getPartList();
          List<ChangeMaterialAdviseResult> advisePartBatches = new ArrayList<>();// 过滤数量为0的数据
          if (partBatchResultList != null && partBatchResultList.size() > 0) {
            for (SpPartBatchResult batchResult : partBatchResultList) {
              // Batches with zero chosen quantity are left out of the advice.
              if (batchResult.getNums() > 0) {
                ChangeMaterialAdviseResult bean = new ChangeMaterialAdviseResult();
                bean.setPartBatchId(batchResult.getPartBatchId());
                bean.setNums(batchResult.getNums());
                bean.setWarehouseId(batchResult.getWarehouseId());
                bean.setShelfNo(batchResult.getShelfNo());
                bean.setShelfLayer(batchResult.getShelfLayer());
                bean.setWarehouseInfo(batchResult.getWarehouseInfo());
                advisePartBatches.add(bean);
              }
            }
            mSelectPart.setAdviseList(advisePartBatches);
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(mSelectPart));
          }
          return null;
        }
      });
      dlg.show();
    } else {
      ToastUtil.showLong("库存不足，请先入库");
    }
  }

  /**
   * Parts whose requested quantity exceeds stock become put-storage entries for the shortfall
   * only. Example: quantity 5 with stock 2 gives partAmount 3, and a part with quantity 2 and
   * stock 2 is skipped.
   */
  private void doPartPutStorage() {
    List<ChangeMaterialResult> filterList = new ArrayList<>();
    for (ChangeMaterialResult result : mAdapter.getData()) {
      if (result.getChangeNumsAdd() > result.getStockAmount()) {
        filterList.add(result);
      }
    }
    List<MaterialPutPartsResult.ResultsBean> mSelectPartsList = new ArrayList<>();
    if (filterList != null && filterList.size() > 0) {
      for (ChangeMaterialResult partsResult : filterList) {
        MaterialPutPartsResult.ResultsBean bean = new MaterialPutPartsResult.ResultsBean();
        bean.setSpPartId(partsResult.getPartId());
        bean.setPartName(partsResult.getPartName());
        bean.setPartBrand(partsResult.getPartBrand());
        bean.setSpec(partsResult.getSpec());
        bean.setCode(partsResult.getPartCode());
        bean.setProperty(partsResult.getProperty());
        bean.setPartAmount(partsResult.getChangeNumsAdd() - partsResult.getStockAmount());
        bean.setWarehouseId(partsResult.getWarehouseId());
        bean.setWarehouseName(partsResult.getWarehouseName());
        bean.setShelfNo(partsResult.getShelfNo());
        bean.setShelfLayer(partsResult.getShelfLayer());
        mSelectPartsList.add(bean);
      }
    }
    // The whole list, including quantities and memos, is cached so the order-parts response can
    // restore it after returning.
    ErpMap.putValue(CHANGE_PART, mAdapter.getData());// 把换料的配件缓存
    ErpMap.putValue(EMP_OBJECT, mEmployeeObject);// 员工缓存
    rightIn(MaterialPutStorageNewFragment.newInstance(mSelectPartsList), 1);

  }

  /**
   * Static and given the fragment so MyHandler can call it through its weak reference. Empty input
   * leaves the memo unchanged, so a memo cannot be cleared here; input is limited to 50
   * characters.
   */
  private static void doChangePartsRemark(final ChangeMaterialFragment fragment) {
    new MaterialDialog.Builder(fragment.getHoldingActivity()).title("添加备注")
        .inputType(InputType.TYPE_CLASS_TEXT)
        .inputRange(0, 50)
        .input("输入备注", "", new MaterialDialog.InputCallback() {
          @Override
          public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
            String str = String.valueOf(input);
            if (!TextUtils.isEmpty(input)) {
              fragment.mSelectPart.setMemo(str);
              fragment.mAdapter.notifyItemChanged(fragment.mAdapter.getData()
                  .indexOf(fragment.mSelectPart));
            }
          }
        })
        .show();
  }

  private static void doChangePartsNum(final ChangeMaterialFragment fragment) {
    // Swappable amount is out minus already swapped minus returned; for example, 10 out, 3 swapped
    // and 2 returned allow 5.
    final double changeNum = fragment.mSelectPart.getOutNums() - fragment.mSelectPart.getChangeNums()
        - fragment.mSelectPart.getReturnNums();

    new MaterialDialog.Builder(fragment.getHoldingActivity()).title("换料")
        .content("可换数量：" + changeNum + "  库存：" + fragment.mSelectPart.getStockAmount())
        .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
        .input("输入换料数", "", new MaterialDialog.InputCallback() {
          @Override
          public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
            final String str;
            try {
              str = String.valueOf(input);
              if (!TextUtils.isEmpty(str)) {

                double num = Double.parseDouble(str);
                // A value equal to the limit is accepted. Stock is not checked here; a shortage is
                // handled later by the put-storage action or at submit.
                if (num > changeNum) {
                  ToastUtil.showShort("换料数不能大于 " + changeNum);
                } else {
                  fragment.mSelectPart.setChangeNumsAdd(num);
                  fragment.mAdapter.notifyItemChanged(fragment.mAdapter.getData()
                      .indexOf(fragment.mSelectPart));
                  // Each accepted quantity re-requests batch advice for that part, and the
                  // response replaces the row's advice.
                  fragment.fetchAdvisePart(fragment.mSelectPart.getPartId(), num);
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
              ToastUtil.showShort("请输入正确数据");
            }
          }
        })
        .show();
  }

  @OnClick({ R.id.btn_confirm_out, R.id.btn_picking_edit, R.id.lyt_addPicking })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lyt_addPicking:// 选择员工
        goEmployeeSelect();
        break;
      case R.id.btn_picking_edit:// 从新选择员工
        goEmployeeSelect();
        break;
      case R.id.btn_confirm_out:// 确定出库
        // The employee check runs before the list check, so an empty list with no employee shows
        // only the employee prompt.
        if (changeId == -1) {
          ToastUtil.showShort("请选择换料人");
        } else if ((mAdapter.getData() != null && mAdapter.getData().size() > 0)) {
          String url = HttpServerConfig.STOCK_MATERIAL_URL + "/replace/parts";
          SpChangePartParam param = getChangePartParam();
          // A null parameter means getChangePartParam has already shown a toast.
          if (param != null) {
            // Success is handled by the first branch of onReqSuccess, which shows a toast and
            // returns.
            addHttpReqLoad(AppHttpMethod.PUT, url, param, null);
          }
        } else {
          ToastUtil.showShort("没有可换料的配件");
        }
        break;
    }

  }

  /**
   * 前往员工选择界面
   */

  private void goEmployeeSelect() {
    Intent intent = new Intent(getHoldingActivity(), SelectEmployeeActivity.class);
    // Request code 100 is matched in onActivityResult.
    startActivityForResult(intent, 100);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if ((resultCode == Activity.RESULT_OK) && (requestCode == 100)) {
      // This is also stored in mEmployeeObject so doPartPutStorage can cache it.
      mEmployeeObject = data.getExtras().getParcelable("employeeObject");
      doEmployeeSelect(mEmployeeObject);
    }
  }

  private void doEmployeeSelect(SpEmpInfoResult result) {
    // Setting changeId is what unlocks the confirm button.
    changeId = result.getEmpId();// 换料人id
    mLytAddPicking.setVisibility(View.GONE);
    mLytPickingChange.setVisibility(View.VISIBLE);
    mTxtPickingName.setText(result.getEmpName());// 设置名字
    if (!TextUtils.isEmpty(result.getAvatarId())) {
      ViewUtil.showImgFromServer(mImgAvatar, result.getAvatarId());
      mTxtAvatar.setVisibility(View.GONE);
      mImgAvatar.setVisibility(View.VISIBLE);
    } else {
      mTxtAvatar.setVisibility(View.VISIBLE);
      mImgAvatar.setVisibility(View.GONE);
      String name = "";
      // With no avatar, the text avatar shows the last two characters of the name. For example, a
      // four-character name shows its final two, and a name of two or fewer characters is shown
      // whole.
      if (result.getEmpName().length() > 2 && !TextUtils.isEmpty(result.getEmpName())) {
        name = result.getEmpName().substring(result.getEmpName().length() - 2, result.getEmpName().length());
      } else {
        name = result.getEmpName();
      }
      mTxtAvatar.setText(name);
    }

  }

  @NonNull
  private SpChangePartParam getChangePartParam() {
    SpChangePartParam param = new SpChangePartParam();
    List<SpChangePartParam.SpOutParam> paramOutList = new ArrayList<>();
    List<SpChangePartParam.SpItemPartParam> paramPartList = new ArrayList<>();
    param.setOrderUUid(orderUuid);
    param.setPickingId(changeId);
    for (ChangeMaterialResult mr : mAdapter.getData()) {
      if (mr.getChangeNumsAdd() != 0) {
        SpChangePartParam.SpOutParam outParam = new SpChangePartParam.SpOutParam();
        outParam.setSpPartBatchId(mr.getSpPartBatchId());
        outParam.setSpOrderItemPartId(mr.getSpOrderItemPartId());
        outParam.setOutOrderId(mr.getOutOrderId());
        outParam.setSpOutPartId(mr.getOutOrderPartId());
        // The out entry carries the full requested quantity, while the batch entries below carry
        // each advised batch's own amount.
        outParam.setNums(mr.getChangeNumsAdd());
        paramOutList.add(outParam);
        List<SpChangePartParam.SpOutPartBatchParam> paramBatchList = new ArrayList<>();
        if (mr.getAdviseList() != null && mr.getAdviseList().size() > 0) {
          SpChangePartParam.SpItemPartParam partParam = new SpChangePartParam.SpItemPartParam();
          partParam.setId(mr.getSpOrderItemPartId());
          partParam.setPartId(mr.getPartId());
          partParam.setItemId(mr.getOrderItemId());
          partParam.setOutPartType(1);
          partParam.setMemo(mr.getMemo());
          for (ChangeMaterialAdviseResult ar : mr.getAdviseList()) {
            SpChangePartParam.SpOutPartBatchParam batchParam = new SpChangePartParam.SpOutPartBatchParam();
            batchParam.setPartBatchId(ar.getPartBatchId());
            batchParam.setOutAmount(ar.getNums());
            paramBatchList.add(batchParam);
          }
          partParam.setBatchs(paramBatchList);
          paramPartList.add(partParam);
        }
      }
    }
    if (paramOutList != null && paramOutList.size() > 0) {
      param.setReturnOrReplaceParts(paramOutList);
      if (paramPartList != null && paramPartList.size() > 0) {
        param.setOutParts(paramPartList);
      } else {
        ToastUtil.showShort("配件库存不足，请先入库");
        param = null;
      }
    } else {
      ToastUtil.showShort("请输入配件的换料数");
      param = null;
    }
    return param;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops pending adapter messages so none open dialogs for a destroyed fragment.
    mHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Static and holding only a weak reference, so queued messages do not keep the fragment alive.
   */
  private static class MyHandler extends Handler {
    private WeakReference<ChangeMaterialFragment> mWeakReference;

    public MyHandler(ChangeMaterialFragment fragment) {
      mWeakReference = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
      ChangeMaterialFragment fragment = mWeakReference.get();
      if (fragment != null) {
        // mSelectPart is set before dispatch, so each action works on the row that sent the
        // message.
        fragment.mSelectPart = (ChangeMaterialResult) msg.obj;
        switch (msg.what) {
          case R.id.txt_change_num:
            doChangePartsNum(fragment);
            break;
          case R.id.txt_edit_remark:
            doChangePartsRemark(fragment);
            break;
          case R.id.txt_outStock:
            fragment.processOutPartsStock(fragment.mSelectPart.getPartId());
            break;
          default:
            break;
        }
      }
    }
  }
}
