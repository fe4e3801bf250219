/*
 * Takes a typed purchase price and a chosen picker and sends them as a PUT picking request with
 * flag 0, along with the part and order item cached in ErpMap. A click on the confirm button
 * copies the price field into purchasePrice. validateInput then checks the price and the picker,
 * and submitPicking builds the map with buildParams and hands the reply to PickingSubmitCallback.
 * The picker row opens a staff list through StaffService, which gets pickingText and a
 * PickerSelectCallback bound to this fragment.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedItemResult;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.HashMap;

/** 随进随出 */
public class DeliveryFollowInFragment extends TabMenuFragment {
    @ViewInject(R.id.et_bid)
    private EditText bidInput;  // 报价
    @ViewInject(R.id.tv_picking)
    TextView pickingText; // picker name

    @ViewInject(R.id.createOrderButton)
    private Button createOrderBtn;

    /**
     * Holds the price text only as of the last confirm click, since it is read from bidInput just
     * before validation; later edits are not seen until the next click.
     */
    private String purchasePrice; // 进货报价

    /**
     * -1 means no picker is chosen yet; validateInput refuses to submit while it holds that value,
     * and buildParams sends it as pickingId.
     */
    int pickerId = -1;

    private void initConfirmButton()
    {
        createOrderBtn.setText("确定");
    }

    /**
     * 验证录入信息的合法性
     * 
     * @return 合法返回true,否则false
     */
    private boolean validateInput()
    {
        boolean result = false;

        // Price is checked before picker, so with both missing only the price dialog shows.
        if (TextUtils.isEmpty(purchasePrice))
        {
            showDialog(-1, "请输入进价");
        }
        else if (pickerId == -1)
        {
            showDialog(-1, "请输入领料人");
        }
        else
        {
            result = true;
        }

        return result;
    }

    private void submitPicking()
    {
        showLoading();

        HashMap<String, String> params = buildParams();

        HttpClient.request(HttpMethod.PUT, ApiUrls.PART_PICKING, params,
                new PickingSubmitCallback(this));
    }

    /**
     * 构造请求参数，并存入hashmap
     * 
     * @return 请求参数的hashmap
     */
    private HashMap<String, String> buildParams()
    {
        // Both entries are read from ErpMap at submit time, so they must already be cached by an
        // earlier page, and the casts assume those types.
        UnclaimedItemResult orderItem = (UnclaimedItemResult) ErpMap
                .getValue("itemName", false);
        UnclaimedPartResult part = (UnclaimedPartResult) ErpMap.getValue(
                "parts", false);
        HashMap<String, String> params = new HashMap<String, String>();

        // flag is always 0 here, unlike the purchase-order tab, which sends 1 when the chosen line
        // has a purchase id.
        params.put("flag", "0");
        params.put("partId", "" + part.getPartId());
        params.put("purchasePrice", purchasePrice+"");
        params.put("id", "" + part.getId());
        params.put("amount", "" + part.getAmount());
        params.put("itemId", "" + orderItem.getOrderItemId());
        params.put("pickingId",pickerId+"");

        return params;
    }

    private void showPickerDialog()
    {
        showCoveImageView();
        new StaffService(getActivity(), ApiUrls.EMPLOYEE_LIST, pickingText, "请选择领料人",
                new PickerSelectCallback(this)).getStaff();
    }

    @OnClick({R.id.createOrderButton, R.id.ll_picking})
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.createOrderButton:
                purchasePrice = bidInput.getText().toString();
                if (validateInput())
                {
                    submitPicking();
                }
                break;

            case R.id.ll_picking:
                // The keyboard is hidden before the staff list opens, so it does not cover the
                // list.
                KeyBoardUtils.hideSysInput(getActivity(), view);
                showPickerDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.stock_delivery_follow_in,
                null);
        // Injection must come before initConfirmButton, because the @ViewInject fields stay null
        // until this call fills them.
        ViewUtils.inject(this, rootView);
        
        initConfirmButton();

        return rootView;
    }

    @Override
    public boolean updateFragmentUI(Object msg)
    {

        return false;
    }
}
