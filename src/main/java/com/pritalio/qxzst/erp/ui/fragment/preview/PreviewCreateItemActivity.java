/*
 * Screen where the user picks an item category from a string-array dialog, enters a name and a
 * price, and posts them to the ADD_ITEM endpoint. typeListener stores the chosen category in
 * mItemId. The confirm button checks category, name and price in that order and stops at the first
 * failure with a toast. On success the returned SpServiceItemResult goes into the result intent
 * under "defineCheckItem" with RESULT_OK and the activity finishes, so a caller only receives it
 * if it started this screen for a result.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.ServiceItemParam;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.math.BigDecimal;
import java.util.Arrays;

public class PreviewCreateItemActivity extends ToolBarActivity {

    @BindView(R.id.txt_item_split)
    TextView mTxtItemSplit;
    @BindView(R.id.edt_item_name)
    EditText mEdtItemName;
    @BindView(R.id.edt_time_free)
    EditText mEdtTimeFree;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    /**
     * -1 means no category has been chosen yet. typeListener replaces it with the one-based
     * position of the choice.
     */
    private int mItemId = -1;
    /**
     * Loaded on the first tap of the category label and reused afterwards. typeListener indexes
     * into it, which works because the dialog only opens after it is loaded.
     */
    private String[] mItemSplit;

    @Override
    public int setLayoutId() {
        return R.layout.activity_preview_create_item;
    }

    @Override
    public void init() {
        setMiddleTitle("创建项目");
        mBtnCommon.setText("确认");
    }

    /**
     * 创建项目
     **/
    private void fetchCreateOrderItem(ServiceItemParam param) {
        // The reply to this request comes back through onReqSuccess with a url starting with
        // ADD_ITEM.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.ADD_ITEM, param, new SpServiceItemResult());
    }

    @OnClick({R.id.txt_item_split, R.id.btn_common})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_item_split:
                if (mItemSplit == null) {
                    mItemSplit = ResourceUtils.getArray(R.array.itemParent);
                }
                T3DialogUtil.buildStringArrayDialog(this, "选择项目分类", Arrays.asList(mItemSplit), typeListener);
                break;
            case R.id.btn_common:
                // The checks run in a fixed order, so with nothing filled in the user is first
                // asked for the category.
                if (mItemId == -1) {
                    ToastUtil.showLong("请选择项目分类");
                } else if (TextUtils.isEmpty(mEdtItemName.getText().toString().trim())) {
                    ToastUtil.showLong("请输入项目名称");
                } else if (TextUtils.isEmpty(mEdtTimeFree.getText().toString().trim())) {
                    ToastUtil.showLong("请输入价格");
                } else {
                    ServiceItemParam param = new ServiceItemParam();
                    param.setParentNo(mItemId);
                    param.setName(mEdtItemName.getText().toString().trim());
                    try {
                        // BigDecimal throws NumberFormatException for text such as "12a" or ".".
                        // The break then leaves the switch without sending anything.
                        param.setPrice(new BigDecimal(mEdtTimeFree.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        ToastUtil.showLong("请输入正确的价格");
                        break;
                    }
                    param.setInterval(SPUtil.readSP("INTERVAL_CODE"));
                    fetchCreateOrderItem(param);
                }
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod method, String whatUrl, Object obj) {
        // startsWith rather than equals, so the url still matches if text has been appended to it.
        // Replies for other urls skip this block and go straight to super.
        if (whatUrl.startsWith(HttpServerConfig.ADD_ITEM)) {
            SpServiceItemResult result = (SpServiceItemResult) obj;
            Intent in = new Intent();
            in.putExtra("defineCheckItem", result);
            setResult(Activity.RESULT_OK, in);
            finish();
        }
        // super is still called after finish, so base-class handling runs for this reply too.
        return super.onReqSuccess(method, whatUrl, obj);
    }

    /**
     * 选择项目分类
     **/
    private AdapterView.OnItemClickListener typeListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long posId) {
            // Dialog positions start at 0 and parent numbers at 1, so position 0 becomes mItemId
            // 1. The label shows the same array entry.
            mItemId = position + 1;
            mTxtItemSplit.setText(mItemSplit[position]);
        }
    };
}
