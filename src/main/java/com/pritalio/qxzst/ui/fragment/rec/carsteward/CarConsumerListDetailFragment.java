/*
 * Shows one car owner's profile and the steward service items for that car, and sends reminder
 * changes back to the server. On view creation it injects the views and builds the service item
 * list, with an adapter that gets serviceItems and the handler. It then loads the owner car using
 * the carUuid and ownerId that the client list stored in ErpMap. The network callbacks receive
 * this fragment, so they can reach ownerCar, carStewardId, serviceItems and the adapter, and
 * showOwnerCar renders ownerCar once it is set. updateServiceDays and sendServiceNotice both take
 * a Message and post edits through HttpClient after showing a loading indicator.
 */
package com.pritalio.qxzst.ui.fragment.rec.carsteward;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.model.manage.StewardOwnerCarResult;
import com.pritalio.qxzst.erp.model.manage.StewardServiceItemResult;
import com.pritalio.qxzst.erp.service.android_reciever.CommonSystemService;
import com.pritalio.qxzst.ui.adapter.rec.carsteward.ServiceItemAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.doc.CarInfoMainFragment;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;
import com.pritalio.qxzst.erp.ui.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarConsumerListDetailFragment extends ContainerHeadFragment {

    @ViewInject(R.id.head_img)
    private AllRoundImageView headImg;
    @ViewInject(R.id.tv_userNameId)
    private TextView userNameView;
    @ViewInject(R.id.tv_phoneId)
    private TextView phoneView;
    @ViewInject(R.id.tv_carTypeId)
    private TextView carTypeView;
    @ViewInject(R.id.tv_plateNoId)
    private TextView plateNoView;
    @ViewInject(R.id.tv_VINId)
    private TextView vinView;
    @ViewInject(R.id.btn_expireId)
    private Button checkExpireButton;
    @ViewInject(R.id.secureButton)
    private Button secureExpireButton;
    @ViewInject(R.id.btn_businessId)
    private Button businessExpireButton;
    @ViewInject(R.id.tv)
    TextView titleView;
    @ViewInject(R.id.listview)
    ListViewForScrollView listView;
    ServiceItemAdapter adapter;
    /**
     * Backing list for the service items, handed to ServiceItemAdapter in initList and indexed by
     * the "pos" value in updateServiceDays.
     */
    List<StewardServiceItemResult> serviceItems;
    /**
     * Messages are handled by MessageCallback, which holds this fragment; the handler is created
     * with the fragment and passed to the adapter along with serviceItems.
     */
    Handler handler = new Handler(new MessageCallback(this));
    /**
     * Row click listener registered on listView in initList; ItemClickHandler receives this
     * fragment.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickHandler(this);

    @Override
    protected int configCourseRes() {
        return R.string.CarStewardFragment;
    }

    /**
     * @Description:确认提醒
     */
    void updateServiceDays(Message msg) {
        // The selected row index must already be stored in ErpMap under "pos" as an Integer,
        // because the cast fails on any other type and serviceItems.get throws when the index is
        // out of range. For example, pos 2 picks the third service item for both its id and its
        // service item number.
        int pos = (Integer) ErpMap.getValue("pos", false);

        Integer id = serviceItems.get(pos).getId();
        // msg.obj carries the day count as a String, and a null value is sent as the text "null".
        String days = (String) msg.obj;

        Map<String, String> params = new HashMap<String, String>();
        params.put("days", "" + days);
        // Without an id, the spOwnerCarStewardId key is left out entirely instead of being sent as
        // "null".
        if (id != null) {
            params.put("spOwnerCarStewardId", id + "");
        }
        // While carStewardId is unset, the concatenation sends the text "null".
        params.put("carStewardId", carStewardId + "");
        params.put("serviceItem", serviceItems.get(pos).getServiceItemNo() + "");
        // The loading indicator is shown before the POST, and ServiceDaysCallback receives this
        // fragment to handle the reply.
        showLoading();
        HttpClient.request(HttpMethod.POST, ApiUrls.CAR_STEWARD_ITEM_URL, params, new ServiceDaysCallback(this));
    }

    /**
     * @Description:确定发送提醒
     */
    void sendServiceNotice(Message msg) {
        // Here msg.obj is the whole service item rather than a day count, so days comes from the
        // item's current getRestDay value.
        StewardServiceItemResult serviceItem = (StewardServiceItemResult) msg.obj;
        Map<String, String> params = new HashMap<String, String>();
        // Unlike updateServiceDays, a null id is not skipped here and goes out as "null".
        params.put("spOwnerCarStewardId", serviceItem.getId() + "");
        params.put("days", serviceItem.getRestDay() + "");
        params.put("serviceItemName", "" + serviceItem.getServiceItemName());
        params.put("carStewardId", carStewardId + "");
        params.put("serviceItem", serviceItem.getServiceItemNo() + "");

        showLoading();
        // This is a PUT to the item URL with "/notice" appended, a different path and method from
        // the POST in updateServiceDays.
        HttpClient.request(HttpMethod.PUT, ApiUrls.CAR_STEWARD_ITEM_URL + "/notice", params, new NoticeCallback(this));
    }

    /**
     * @Description: 加载车主车辆信息
     */
    private void loadOwnerCar(final boolean flag) {

        // Both keys are stored in ErpMap by CarStewardMyClientFragment.onItemClick before this
        // screen opens, and a missing value is sent as "null".
        String carUuid = (String) ErpMap.getValue("carUuid", false);
        Integer ownerId = (Integer) ErpMap.getValue("ownerId", false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("carUuid", carUuid + "");
        params.put("ownerId", ownerId + "");

        showLoading();
        // OwnerCarCallback gets the flag unchanged along with this fragment; initList passes true.
        HttpClient.request(HttpMethod.GET, ApiUrls.CAR_STEWARD_OWNER_URL + "steward", params,
                new OwnerCarCallback(this, flag));
    }

    private void initList() {
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        listView.setOnItemClickListener(itemClickListener);
        // adapter
        serviceItems = new ArrayList<StewardServiceItemResult>();
        // The list and adapter are in place before loadOwnerCar is called, so they exist when its
        // callback runs.
        adapter = new ServiceItemAdapter(serviceItems, handler);
        listView.setAdapter(adapter);
        loadOwnerCar(true);
    }

    /**
     * Owner and car data from the owner request; showOwnerCar and the business button both read
     * it, so it must be set before either runs.
     */
    StewardOwnerCarResult ownerCar;
    /**
     * Package-private id sent as carStewardId by both update requests.
     */
    Integer carStewardId;

    /**
     * Fills the header views from ownerCar, which must be non-null.
     */
    final void showOwnerCar() {
        // 用户名称
        if (ownerCar.getBindTime() != null) {
            userNameView.setText("用户名：" + ownerCar.getOwnerName() + "\n\n绑定日期:" + DateUtil.formatDate(ownerCar.getBindTime()));
        } else {
            userNameView.setText("用户名：" + ownerCar.getOwnerName());
        }

        ViewUtil.showImgFromServer(headImg, ownerCar.getAvatarId());
        // 用户电话
        phoneView.setText("手机号：" + ownerCar.getMobile());
        carTypeView.setText("车  型：" + ownerCar.getSerialName());
        plateNoView.setText("车牌号：" + ownerCar.getPlateNo());
        vinView.setText("车架号：" + ownerCar.getVin());
        // An insurance time counts as missing when it is null or 0, and the button then shows 无;
        // for example, a compulsory insurance time of 0 shows 无 rather than a formatted date.
        if (ownerCar.getCompInsurExpireTime() != null
                && ownerCar.getCompInsurExpireTime() != 0) {
            secureExpireButton.setText("交强保险到期日期："
                    + DateUtil.formatDate(ownerCar
                    .getCompInsurExpireTime()));
        } else {
            secureExpireButton.setText("交强保险到期日期：无");
        }
        if (ownerCar.getCommInsurExpireTime() != null
                && ownerCar.getCommInsurExpireTime() != 0) {
            businessExpireButton.setText("商业保险到期日期："
                    + DateUtil.formatDate(ownerCar
                    .getCommInsurExpireTime()));
        } else {
            businessExpireButton.setText("商业保险到期日期：无");
        }
        // The inspection check uses > 0, so a negative time is also treated as missing, while the
        // two insurance checks above reject only null and 0.
        if (ownerCar.getCheckTime() != null
                && ownerCar.getCheckTime() > 0) {
            checkExpireButton.setText("年检到期日期："
                    + DateUtil
                    .formatDate(ownerCar.getCheckTime()));
        } else {
            checkExpireButton.setText("年检到期日期：无");
        }

    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(
                R.layout.car_steward_consumer,
                container, false);
        // Injection must come before any @ViewInject field is used. initList below depends on
        // listView.
        ViewUtils.inject(this, mView);
        // middleTitle and rightText1 come from ContainerHeadFragment, and the right header text is
        // hidden on this screen.
        middleTitle.setText("客户信息");
        rightText1.setVisibility(View.GONE);

        headImg.setType(0);

        initList();
        return mView;
    }

    /**
     * The handler is registered for four view ids through xUtils, and clicks are routed by view id
     * in the switch; an id with no case does nothing.
     */
    @OnClick({2131230839, 2131230840, 2131230841, 2131230835})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.tv_phoneId:
                // 拨打电话
                new CommonSystemService().callPhone(phoneView.getText()
                        .toString());
                break;
            case R.id.secureButton:
                // The compulsory insurance and inspection buttons open the same
                // CarInfoMainFragment(3) without setting any shared state.
                rightIn(new CarInfoMainFragment(3), 1);
                break;
            case R.id.btn_businessId:
                // Before opening the car info screen, this stores the class name under "pos" and
                // copies the loaded car's uuid, plate and owner id into the BusinessOrderSingle
                // receive result, so ownerCar must already be loaded.
                ErpMap.putValue("pos", "CarConsumerListDetailFragment");
                BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(ownerCar.getCarUuid());
                BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(ownerCar.getPlateNo());
                BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(ownerCar.getOwnerId());
                rightIn(new CarInfoMainFragment(3), 1);
                break;
            case R.id.btn_expireId:
                rightIn(new CarInfoMainFragment(3), 1);
                break;
            default:
                break;
        }

    }
}
