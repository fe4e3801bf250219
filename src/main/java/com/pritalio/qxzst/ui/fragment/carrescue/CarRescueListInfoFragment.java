/*
 * Shows one rescue order and its parts. Its inputs come from the SessionStore keys that the list
 * screen writes: ownerItem, rescueUuid, rescueType and handleRescue. createContentView injects the
 * views and fills the owner text only for type 0. loadParts then makes a fresh part list and
 * adapter and requests getRescueOrder/{rescueUuid}. Calling the owner and adding material both
 * require canHandle. When the fragment resumes with backType equal to "back", the parts stored
 * under selectPartItems are converted and posted to rescuepart.
 */
package com.pritalio.qxzst.ui.fragment.carrescue;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.app.data.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.erp.model.rescue.SpRescuePartResult;
import com.pritalio.qxzst.service.android_reciever.PhoneCallHelper;
import com.pritalio.qxzst.ui.adapter.rescue.RescuePartAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.ui.fragment.rec.OrderUseMaterialFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarRescueListInfoFragment extends StockHeadFragment {

    @ViewInject(R.id.iv_carImg)
    private ImageView carImage;

    @ViewInject(R.id.tv_carPlateNo)
    private TextView plateNoText;

    @ViewInject(R.id.ownerContent_tv)
    private TextView ownerText;

    @ViewInject(R.id.ownerAddress_tv)
    private TextView addressText;

    @ViewInject(R.id.createOrderButton)
    private Button orderButton;

    @ViewInject(R.id.listview)
    private ListView partList;

    RescuePartAdapter partAdapter;
    List<SpRescuePartResult> partItems;

    RescueOrderInfo orderInfo;

    // 是否能接车
    boolean canHandle;

    private String rescueUuid;

    int rescueType;

    /**
     * Sends the part's id and the status the object already holds as a PUT to rescueUrl plus
     * rescue.
     */
    private void updatePartStatus(SpRescuePartResult spRescuePartResult) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rescuePartId", spRescuePartResult.getId());
        params.put("status", spRescuePartResult.getStatus());
        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.PUT, RequestKeys.rescueUrl + "rescue", params, new LossDateHandler(this));
    }

    /**
     * Each field goes on its own line. String concatenation writes a null field as the text null.
     * getRescusTime must be non-null because it is unboxed for formatting.
     */
    private void showInfo(String rescuer) {

        ImageLoader.display(carImage, orderInfo.getBrandId());
        plateNoText.setText((orderInfo.getPlateNo()) + "");
        ownerText.setText("姓名：" + (orderInfo.getOwnerName()+ "\n"+
                "品牌："+(orderInfo.getBrandName()+ "\n"+
                "车系："+(orderInfo.getCarModel()+ "\n"+
                "电话："+(orderInfo.getOwnerMobile()+ "\n"+
                "施救人员："+(rescuer+ "\n"+
                "发起时间："+ DateUtil.format(orderInfo.getRescusTime().longValue(), "yyyy-MM-dd HH:mm")
                )
                ))
        )));
        addressText.setText("地址：" + (orderInfo.getOwnerAddress()));
    }

    private void loadParts(boolean onlyParts) {
        // Always-scroll transcript mode keeps the list at its last row as items are added.
        partList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Each call replaces the previous items with a new list and adapter. onlyParts is only
        // passed on to the response callback.
        partItems = new ArrayList<>();

        partAdapter = new RescuePartAdapter(partItems, handler);
        partList.setAdapter(partAdapter);

        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.GET, RequestKeys.baseUrl +"getRescueOrder/" + rescueUuid, new MenuItemClickListener(this, onlyParts));
    }

    private void setupTeachBar() {
        // The POST to rescuepart is sent even when no parts were selected, with an empty parameter
        // map.
        HashMap<String, Object> params = toggleTeachBar();
        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.POST, RequestKeys.baseUrl + "rescuepart", params, new PageChangeListener(this));
    }

    private HashMap<String, Object> toggleTeachBar() {
        List<SpShopPartResult> list = (List) SessionStore.get("selectPartItems", false);

        HashMap<String, Object> params = new HashMap<>();
        List<SpRescuePartResult> pT = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (SpShopPartResult s : list) {
                SpRescuePartResult spRescuePartResult = new SpRescuePartResult();
                spRescuePartResult.setPartId(s.getPartId());
                spRescuePartResult.setPartBrand(s.getPartBrand());
                spRescuePartResult.setPartName(s.getName());
                spRescuePartResult.setPartPrice(s.getPrice());
                spRescuePartResult.setPartCode(s.getCode());
                spRescuePartResult.setPartSpec(s.getSpec());
                spRescuePartResult.setPartProperty(s.getProperty());
                // The ordered amount becomes both the part count and the surplus, while the used
                // count starts at 0. For example, 3 ordered gives number 3, used 0 and surplus 3.
                spRescuePartResult.setPartNumber(s.getOrderUseAmount());
                spRescuePartResult.setPartUseNumber(0);
                spRescuePartResult.setPartSurplusNumber(s.getOrderUseAmount());
                spRescuePartResult.setRescueUuid(rescueUuid);
                pT.add(spRescuePartResult);
            }
            // rescuePartList is added only when at least one part was selected.
            params.put("rescuePartList", pT);
            return params;
        } else {
            return params;
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.car_rescue_list_info, null);
        ViewUtils.inject(this, contentView);
        titleText.setText("车主信息");
        orderButton.setText("添加材料");

        // These casts unbox values from SessionStore, so handleRescue and rescueType must already
        // be stored. Otherwise unboxing throws.
        canHandle = (Boolean) SessionStore.get("handleRescue");
        orderInfo = (RescueOrderInfo) SessionStore.get("ownerItem", false);
        rescueUuid = (String) SessionStore.get("rescueUuid", false);
        rescueType = (Integer) SessionStore.get("rescueType", false);
        // Owner details are filled only for type 0, using the rescuer name stored under
        // rescueName.
        if (rescueType == 0) {
            String rescuer = (String) SessionStore.get("rescueName");
            showInfo(rescuer);
        }
        loadParts(false);
        return contentView;
    }

    @OnClick({R.id.ownerContent_tv, R.id.createOrderButton})
    public void applyHeadPadding(View view) {

        // Both actions check canHandle first and show a no-permission dialog when it is false.
        switch (view.getId()) {
            case R.id.ownerContent_tv:

                if (!canHandle) {
                    showDialog(-1, "您没有救援接车的权限");
                    return;
                }
                new PhoneCallHelper().call(getActivity(), orderInfo.getOwnerMobile());
                break;
            case R.id.createOrderButton:

                if (!canHandle) {
                    showDialog(-1, "您没有救援接车的权限");
                    return;
                }
                // Stores this fragment's name under a key of the same name before opening the
                // material screen.
                SessionStore.put("CarRescueListInfoFragment", "CarRescueListInfoFragment");
                showFragmentReverse(new OrderUseMaterialFragment(), 1);
                break;
        }
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

    /**
     * Created at construction, so it exists before loadParts hands it to the adapter.
     */
    private Handler handler = new Handler(new RescueInfoCallback(this));

    @Override
    public void onResume() {
        super.onResume();
        String backType = (String) SessionStore.get("backType");
        // Calling equals on the constant means a missing backType simply skips the post.
        if ("back".equals(backType)) {
            setupTeachBar();
        }
    }
}
