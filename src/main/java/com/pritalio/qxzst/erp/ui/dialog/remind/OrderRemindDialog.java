/*
 * Lists the recent reminders for the order whose UUID is stored in SPUtil under "ORDER_UUID". Each
 * row can be deleted, and the add button opens OrderRemindFragment. onCreate sets up the views and
 * adapter, then issues a GET. onReqSuccess sorts the responses by URL prefix: list results fill
 * the adapter, and a delete success reloads the list and notifies the inherited callBack with
 * null.
 */
package com.pritalio.qxzst.erp.ui.dialog.remind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.remind.RemindItemResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderRemindFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 功    能：提醒dlg
 */
public class OrderRemindDialog extends NormalDialog {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_otherNum)
    AppCompatTextView mTxtOtherNum;
    @BindView(R.id.txt_itemNum)
    AppCompatTextView mTxtItemNum;
    @BindView(R.id.btn_click)
    AppCompatButton mBtnClick;
    private MyAdapter mAdapter;

    public OrderRemindDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_remind);
        ButterKnife.bind(this);
        // 95% of the screen width, so a 1080 px screen gives a 1026 px dialog; the height wraps
        // its content.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        mBtnClick.setText("添加提醒");
        // Must run before fetchRemind, because onReqSuccess writes to mAdapter.
        setRecyclerView();
        fetchRemind();
    }

    //订单提醒
    private void fetchRemind() {
        // The URL begins with REMIND_CAR, followed by the order UUID and the isRecent=1 query.
        // onReqSuccess matches it by that prefix.
        String url = HttpServerConfig.REMIND_CAR+ SPUtil.readSP("ORDER_UUID")+"/reminds?isRecent=1";
        addHttpReqLoad(AppHttpMethod.GET, url, RemindItemResult.class);
    }

    //删除提醒
    private void fetchRemindDelete(WeakHashMap<String, Object> map) {
        String url = HttpServerConfig.REMIND_DELEATE;
        // Sent without a loading indicator. On success, onReqSuccess recognises it only by its URL
        // prefix and does not read the response.
        addHttpReqNoLoad(AppHttpMethod.POST, url, map, null);
    }

    //设置列表
    private void setRecyclerView() {
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Shown whenever the adapter holds no rows, including after an empty or null response.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }


    @OnClick({R.id.img_close, R.id.btn_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_click:
                // The dialog closes once the add screen is opened. It does not reload the list
                // when that screen returns.
                rightIn(new OrderRemindFragment(), 1);
                dismiss();
                break;
        }
    }

    //成功回调
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because the request URL adds the order UUID and query after
        // REMIND_CAR.
        if (whatUrl.startsWith(HttpServerConfig.REMIND_CAR)) {
            List<RemindItemResult> list = (List<RemindItemResult>) response;
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                // An empty list replaces the old rows, so reminders removed on the server
                // disappear and the empty view shows.
                mAdapter.setNewData(new ArrayList<RemindItemResult>());
            }
        } else if (whatUrl.startsWith(HttpServerConfig.REMIND_DELEATE)) {
            // Reloads from the server instead of removing the row locally, so the list matches the
            // server after each delete.
            fetchRemind();//删除之后再刷新
            if (callBack != null) {
                callBack.callBack(null);
            }
        }
        // Whatever the branch, the superclass's handling and return value still apply.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * Type 0 gets the blue background, types 2–6 and 9 the solid blue one, and 7–8 the yellow one.
     * Any other value, including 1, also gets the solid blue one.
     */
    private void doRemindType(RemindItemResult data, AppCompatTextView txt_remind_type_name) {
        txt_remind_type_name.setText(data.getRemindTypeName());
        if (data.getRemindType() == 0)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_blue));
        else if (data.getRemindType() == 2)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        else if (data.getRemindType() == 3)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        else if (data.getRemindType() == 4)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        else if (data.getRemindType() == 5)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        else if (data.getRemindType() == 6)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        else if (data.getRemindType() == 7)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_yellow));
        else if (data.getRemindType() == 8)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_yellow));
        else if (data.getRemindType() == 9)
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        else
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
    }


    /**
     * Binds each RemindItemResult to a row. The row shows the content, its source as the type
     * name, a time line that depends on the type, a coloured type label and a delete link.
     */
    class MyAdapter extends BaseAdapter<RemindItemResult> {
        public MyAdapter() {
            super(R.layout.dlg_order_remind_item, new ArrayList<RemindItemResult>());
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, final RemindItemResult data) {
            AppCompatTextView txt_time = holder.getView(R.id.txt_time);
            AppCompatTextView txt_remind_type_name = holder.getView(R.id.txt_remind_type_name);
            holder.setText(R.id.txt_remind_name, data.getContent());
            holder.setText(R.id.txt_recommend,"来源于："+ data.getRemindTypeName());
            // Type 8 shows only the reason, type 9 shows the reason and due date, and all others
            // show only the due date. For example, type 9 with reason "A" and no time shows
            // "提醒原因：A  到期日：--".
            if (data.getRemindType() == 8) {
                String str = "";
                if (!TextUtils.isEmpty(data.getRemindReason())) {
                    str = "提醒原因：" + data.getRemindReason();
                } else {
                    str = "提醒原因：无";
                }
                txt_time.setText(str);
            } else if (data.getRemindType() == 9) {
                String str = "";
                if (!TextUtils.isEmpty(data.getRemindReason())) {
                    str = "提醒原因：" + data.getRemindReason();
                } else {
                    str = "提醒原因：无";
                }
                if (data.getRemindTime() != null) {
                    str += "  到期日：" + DateUtil.getDateTime(data.getRemindTime(), "yyyy-MM-dd");
                } else {
                    str += "  到期日：--";
                }
                txt_time.setText(str);
            } else {
                if (data.getRemindTime() != null) {
                    txt_time.setText("到期日：" + DateUtil.getDateTime(data.getRemindTime(), "yyyy-MM-dd"));
                } else {
                    txt_time.setText("到期日：--");
                }
            }

            doRemindType(data, txt_remind_type_name);

            // The listener is set again on every bind, so a reused row deletes the item it
            // currently shows.
            holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request body has the form {"remindSourceIds":[{"remindSourceId":id}]},
                    // with one entry per click.
                    List<WeakHashMap<String, Object>> paramList = new ArrayList<>();
                    WeakHashMap<String, Object> param = new WeakHashMap<>();
                    param.put("remindSourceId", data.getSpRemindSourceId());
                    paramList.add(param);

                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    map.put("remindSourceIds", paramList);
                    fetchRemindDelete(map);
                }
            });
        }
    }
}
