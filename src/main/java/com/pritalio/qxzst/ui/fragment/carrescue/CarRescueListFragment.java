/*
 * Shows one list of rescue orders and sends the requests made from it. rescueType sets the kind of
 * list: 0 for orders awaiting review, 1 for orders awaiting rescue. onCreateView injects the
 * views, then initList binds orderList to a RescueOrderAdapter and requests
 * rescueorder/{rescueType}. Responses and adapter messages go to callback objects that are given
 * this fragment. rescueUuid is the key that editRescue and confirmRescue send. Tapping a type-1
 * row hands that order to CarRescueListInfoFragment through SessionStore.
 */
package com.pritalio.qxzst.ui.fragment.carrescue;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.app.data.LocationCache;
import com.pritalio.qxzst.app.data.PermissionManager;
import com.pritalio.qxzst.app.data.SessionManager;
import com.pritalio.qxzst.app.data.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.model.rescue.CarOwnerIdResult;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.service.android_service.EmployeeSelector;
import com.pritalio.qxzst.ui.adapter.rescue.RescueOrderAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarRescueListFragment extends TabMenuFragment implements AdapterView.OnItemClickListener {

    View contentView;

    @ViewInject(R.id.listview)
    ListView listView;

    @ViewInject(R.id.tv_empty)
    TextView emptyView;

    // 救援订单类型 0 待审核 1 待施救
    int rescueType = 0;
    /**
     * onItemClick indexes orderList by row position, so it must stay in step with the rows the
     * adapter shows.
     */
    List<RescueOrderInfo> orderList;
    RescueOrderAdapter orderAdapter;

    EmployeeSelector employeeSelector;
    /**
     * Must be set before editRescue or confirmRescue is called, since both send it to the server.
     */
    String rescueUuid;

    public CarRescueListFragment(){}

    public CarRescueListFragment(int rescueType) {
        this.rescueType = rescueType;
    }

    /**
     * Sends rescueUuid, the chosen employee's id as principalId, and the longitude and latitude
     * cached in LocationCache as a POST to editrescue.
     */
    private void editRescue(SpEmpInfoResult spEmpInfoResult) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("rescueUuid", rescueUuid);
        params.put("principalId", spEmpInfoResult.getEmpId());

        // With no cached location no request is made. A dialog asks the user to check the network
        // or GPS instead.
        if (LocationCache.location != null) {
            params.put("Longitude", LocationCache.location.getLongitude());
            params.put("Latitude", LocationCache.location.getLatitude());

            showProgress();
            HttpClient.request(HttpRequest.HttpMethod.POST, RequestKeys.baseUrl + "editrescue", params, new EditRescueCallback(this));
        } else {

            showDialog(-1, "定位失败，请检查网络或GPS是否打开");
        }
    }

    private void showConfirmDialog(CarOwnerIdResult carOwnerIdResult) {

        // The message is a newline, the plate number, the "entered the shop" text, a blank line,
        // then the receive time as yyyy-MM-dd HH:mm. getReceiveTime must be non-null because
        // longValue is called on it.
        String text = "\n" + (carOwnerIdResult.getPlateNo()) + "  已经进厂\n\n时间:"
                + DateUtil.format(carOwnerIdResult.getReceiveTime().longValue(), "yyyy-MM-dd HH:mm");
        ConfirmTradeDialog authInfoDialog = new ConfirmTradeDialog(getActivity(), text, "进入该车业务", new WarehousingCallback(this));
        authInfoDialog.show();
    }

    /**
     * Copies the car, order, owner, plate and interval code of the result into the order held by
     * the current session.
     */
    private void storeOrderInfo(CarOwnerIdResult carOwnerIdResult) {

        SessionManager.getSession().getOrder().setCarUuid(carOwnerIdResult.getCarUuid());
        SessionManager.getSession().getOrder().setOrderUuid(carOwnerIdResult.getOrderUuid());
        SessionManager.getSession().getOrder().setOnwerId(carOwnerIdResult.getOwnerId());
        SessionManager.getSession().getOrder().setPlateNo(carOwnerIdResult.getPlateNo());
        SessionManager.getSession().getOrder().setSpIntervalCode(carOwnerIdResult.getSpIntervalCode());
    }

    private void initList() {

        listView.setLayoutAnimation(AnimationHelper.getListAnimation());
        orderList = new ArrayList<>();
        // handler is a field initializer, so it already exists when initList runs from
        // onCreateView.
        orderAdapter = new RescueOrderAdapter(orderList, handler, rescueType);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(this);
        loadRescueOrders();
    }

    private void loadRescueOrders() {
        showProgress();
        // The path ends with the list type. For example, the awaiting-rescue tab requests
        // rescueorder/1.
        HttpClient.request(HttpRequest.HttpMethod.GET, RequestKeys.baseUrl + "rescueorder/" + rescueType, new CustomerDistributionCallback(this));
    }

    @Override
    protected void onViewReady(View view) {

        super.onViewReady(view);
        loadRescueOrders();
    }

    @Override
    public boolean handleMessage(Object msg) {
        // Returning false reports that this fragment does not consume the message.
        return false;
    }

    protected void confirmRescue() {

        showProgress();
        // A POST to rescue/{rescueUuid} with no body parameters.
        HttpClient.request(HttpRequest.HttpMethod.POST, RequestKeys.baseUrl + "rescue/" + rescueUuid, new CarMarkerClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        contentView = inflater.inflate(R.layout.car_rescue_list, null);
        ViewUtils.inject(this, contentView);
        initList();
        return contentView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the awaiting-rescue list opens details. Taps on type-0 rows do nothing.
        if (rescueType == 1) {
            //跳转到救援信息
            SessionStore.put("rescueType", rescueType);
            SessionStore.put("ownerItem", orderList.get(position));
            SessionStore.put("rescueUuid", orderList.get(position).getRescueUuid());
            // True when the logged-in employee is not the order's principal. Both ids are unboxed,
            // so neither may be null.
            SessionStore.put("handleRescue", PermissionManager.getInstance().getEmployee().getEmpId().intValue() != orderList.get(position).getPrincipalId().intValue());
            showFragmentReverse(new CarRescueListInfoFragment(), 1);
        }
    }

    /**
     * Messages sent to this handler, including those from the adapter, are handled by a
     * CarCheckedChangeListener bound to this fragment.
     */
    private Handler handler = new Handler(new CarCheckedChangeListener(this));
}
