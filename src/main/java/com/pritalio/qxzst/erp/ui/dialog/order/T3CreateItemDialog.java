/*
 * Collects a new service item's category, name and price and posts them to the screen's handler as
 * a ServiceItemParam. The name is prefilled from the ErpMap cache, and the category comes from a
 * list dialog built from a string array resource. The confirm button runs sendValue, which
 * validates the fields, sends under R.id.fab_Btn and then closes the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.param.ServiceItemParam;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * 创建项目
 */

public class T3CreateItemDialog extends ScreenHeadDialog {

    @BindView(R.id.itemType)
    TextView itemType;
    @BindView(R.id.itemName)
    EditText itemName;
    @BindView(R.id.itemPrice)
    EditText itemPrice;


    /**
     * One-based category number sent as parentNo; -1 means no category has been picked yet.
     */
    int itemTypeValue = -1;
    String[] content;

    public T3CreateItemDialog(Context context) {
        super(context);
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_rec_create_item, null, true);
        ButterKnife.bind(this, view);
        middleTitle.setText("创建项目");

        String mapItemName = (String) ErpMap.getValue("itemName");
        itemName.setText(mapItemName);

        return view;
    }

    @Override
    protected void clickRight() {
        sendValue();
    }

    @OnClick({R.id.itemType})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.itemType:
                // The category names are loaded once on the first tap and reused, and typeListener
                // indexes the same array.
                if (content == null)
                    content = ResourceUtils.getArray(R.array.itemParent);
                T3DialogUtil.buildStringArrayDialog(UIUtils.getActivity(), "选择项目分类",
                        Arrays.asList(content),
                        typeListener);
                break;
        }
    }

    private AdapterView.OnItemClickListener typeListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions are zero-based, so the first category in the array is sent as 1.
            itemTypeValue = position + 1;
            itemType.setText(content[position]);
        }
    };

    /**
     * 在dialog显示以后调用
     */
    @Override
    protected void showDialog() {
        // Hides the soft keyboard for the price field once the dialog is up.
        KeyBoardUtils.hideSysInput(getContext(), itemPrice);
    }

    private void sendValue() {
        // Checks run in order: category, trimmed name, then trimmed price. The first failure shows
        // a toast and leaves the dialog open.
        if (itemTypeValue == -1) {
            ToastUtil.showLong("请选择项目");
        } else if (TextUtils.isEmpty(itemName.getText().toString().trim())) {
            ToastUtil.showLong("请输入项目名称");
        } else if (TextUtils.isEmpty(itemPrice.getText().toString().trim())) {
            ToastUtil.showLong("请输入价格");
        } else {
            ServiceItemParam params = new ServiceItemParam();
            params.setParentNo(itemTypeValue);
            params.setName(itemName.getText().toString().trim());
            // A price that is not a valid decimal, such as "12a", returns before anything is sent,
            // so the user can correct it.
            try {
                params.setPrice(new BigDecimal(itemPrice.getText().toString().trim()));
            } catch (NumberFormatException e) {
                ToastUtil.showLong("请输入正确的价格");
                return;
            }
            // The interval code is read through SPUtil under the key INTERVAL_CODE at send time.
            params.setInterval(SPUtil.readSP("INTERVAL_CODE"));
            Message msg = Message.obtain();
            msg.what = R.id.fab_Btn;
            msg.obj = params;
            mHandler.sendMessage(msg);
            dismiss();
        }
    }
}
