/*
 * Shows the reminders for the order whose id is stored under "ORDER_UUID" in a list dialog, and
 * lets the user delete one or all of them or add a reminder's item to the order. onCreate binds
 * the views, sizes the window and attaches the adapter before it sends the first GET, because the
 * list response is written straight into mAdapter. Delete and add-to-order requests are both
 * answered in onReqSuccess, which tells responses apart by URL prefix. A list response refills the
 * adapter and caps the list height. A delete or add response reloads the list and passes
 * hasDeleteAll to callBack, so that flag must be set before each delete request goes out.
 */
package com.pritalio.qxzst.erp.ui.dialog.remind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddParam;
import com.pritalio.qxzst.erp.model.remind.RemindItemResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.DensityUtil;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class RemindDialog extends NormalDialog {

    @BindView(R.id.btn_click)
    AppCompatButton mBtnClick;
    @BindView(R.id.txt_itemNum)
    AppCompatTextView mTxtItemNum;
    @BindView(R.id.txt_otherNum)
    AppCompatTextView mTxtOtherNum;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * True after the header delete-all button, false after a single-row delete, and false by
     * default. It is reported to callBack on both delete and add-to-order success, so an add
     * reports whatever the last delete set.
     */
    private boolean hasDeleteAll;

    public RemindDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_remind);
        ButterKnife.bind(this);
        // Width is 95% of the screen, e.g. 1080 px gives (int) 1026.0 = 1026 px. Height follows
        // the content, and onReqSuccess later limits the list part.
        setLayout((int) (MobileUtil.getScreenWidth() * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);
        mBtnClick.setText("全部删除");
        setRecyclerView();
        fetchRemind();
    }

    private void fetchRemind() {
        // The response is matched by startsWith(REMIND_CAR), so this prefix is what routes list
        // results in onReqSuccess. isRecent=0 is sent as a fixed query value.
        String url = HttpServerConfig.REMIND_CAR
                + SPUtil.readSP("ORDER_UUID") + "/reminds?isRecent=0";
        addHttpReqLoad(AppHttpMethod.GET, url, RemindItemResult.class);
    }

    private void fetchRemindDelete(WeakHashMap<String, Object> map) {
        String url = HttpServerConfig.REMIND_DELEATE;
        // Sent without a loading indicator and with no response class. Success is recognised by
        // the REMIND_DELEATE prefix and triggers a reload.
        addHttpReqNoLoad(AppHttpMethod.POST, url, map, null);
    }

    private void updateOrderItemData(SpOrderItemAddListParam addParam) {
        // The body is the whole SpOrderItemAddListParam built in the row button listener. Success
        // reloads the list and shows a toast.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.order_add_item, addParam, String.class);
    }


    private void setRecyclerView() {
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getApplicationContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The empty view appears whenever the adapter holds no items, including after onReqSuccess
        // swaps in an empty list.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    @OnClick({R.id.btn_click, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_click:
                // Set before the request so the delete response reports that everything was
                // removed.
                hasDeleteAll = true;
                List<WeakHashMap<String, Object>> paramList = new ArrayList<>();
                // Builds one {"remindSourceId": id} map per loaded row. For ids A and B the body
                // is {"remindSourceIds": [{remindSourceId: A}, {remindSourceId: B}]}. With no rows
                // the request still goes out with an empty array.
                for (RemindItemResult item : mAdapter.getData()) {
                    WeakHashMap<String, Object> param = new WeakHashMap<>();
                    param.put("remindSourceId", item.getSpRemindSourceId());
                    paramList.add(param);
                }
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("remindSourceIds", paramList);
                fetchRemindDelete(map);
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The first matching prefix wins, so the checks depend on none of these URLs starting with
        // an earlier one.
        if (whatUrl.startsWith(HttpServerConfig.REMIND_CAR)) {
            List<RemindItemResult> list = (List<RemindItemResult>) response;
            // A null or empty response becomes an empty list, so stale rows are cleared and the
            // empty view shows.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            // More than three items fixes the list at 300 dp so it scrolls inside the dialog; four
            // reminders give dip2px(300). Three or fewer let it wrap its rows.
            if (mAdapter.getItemCount() > 3) {
                layoutParams.height = DensityUtil.dip2px(300);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            getWindow().setGravity(Gravity.CENTER);
        } else if (whatUrl.startsWith(HttpServerConfig.REMIND_DELEATE)) {
            // Reloads from the server rather than removing rows locally, so the list matches
            // whatever the delete actually did.
            fetchRemind();
            if (callBack != null) {
                callBack.callBack(hasDeleteAll);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.order_add_item)) {
            fetchRemind();
            if (callBack != null) {
                callBack.callBack(hasDeleteAll);
            }
            ToastUtil.showShort("添加成功");
        }
        // Every branch falls through to the parent, and its return value is passed on unchanged.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }



    /**
     * 按提醒类型设置类型标签的背景和按钮的显示
     */
    private void doRemindType(RemindItemResult data, AppCompatTextView txt_remind_type_name, AppCompatButton btn_click) {
        // Only types 7 and 8 show the row button. Types not listed here hide the button and use
        // the plain blue label background.
        txt_remind_type_name.setText(data.getRemindTypeName());
        // Only type 0 uses shape_bg_blue. Types 7 and 8 use yellow and show the button. Every
        // other value, including 2 to 6 and 9, gets shape_bg_btn_blue_solid_normal. Each branch
        // sets visibility both ways because a recycled row keeps the previous row's button state.
        if (data.getRemindType() == 0) {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_blue));
        } else if (data.getRemindType() == 2) {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        } else if (data.getRemindType() == 3) {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        } else if (data.getRemindType() == 4) {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        } else if (data.getRemindType() == 5) {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        } else if (data.getRemindType() == 6) {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        } else if (data.getRemindType() == 7) {
            btn_click.setVisibility(View.VISIBLE);
            btn_click.setText("添加到工单");
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_yellow));
        } else if (data.getRemindType() == 8) {
            btn_click.setVisibility(View.VISIBLE);
            btn_click.setText("添加到工单");
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_yellow));
        } else if (data.getRemindType() == 9) {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        } else {
            btn_click.setVisibility(View.GONE);
            txt_remind_type_name.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.shape_bg_btn_blue_solid_normal));
        }
    }


    /**
     * Binds each RemindItemResult to a dlg_remind_item row. It reads the dialog's hasDeleteAll and
     * request methods directly.
     */
    class MyAdapter extends BaseAdapter<RemindItemResult> {

        public MyAdapter() {
            // Starts with no data; rows arrive only through setNewData in onReqSuccess.
            super(R.layout.dlg_remind_item, new ArrayList<>());
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, RemindItemResult data) {
            AppCompatTextView txt_time = holder.getView(R.id.txt_time);
            AppCompatTextView txt_remind_type_name = holder.getView(R.id.txt_remind_type_name);
            AppCompatButton btn_click = holder.getView(R.id.btn_click);
            holder.setText(R.id.txt_remind_name, data.getContent());
            holder.setText(R.id.txt_recommend, "来源于：" + data.getRemindTypeName());

            // The time line depends on the type. Type 8 shows only the reason, type 9 shows the
            // reason and the due date, and the rest show only the due date. Each part falls back
            // to a placeholder when the reason is empty or the time is null.
            if (data.getRemindType() == 8) {
                String remindInfo;
                if (!TextUtils.isEmpty(data.getRemindReason())) {
                    remindInfo = "提醒原因：" + data.getRemindReason();
                } else {
                    remindInfo = "提醒原因：无";
                }
                txt_time.setText(remindInfo);
            } else if (data.getRemindType() == 9) {
                String remindInfo;
                if (!TextUtils.isEmpty(data.getRemindReason())) {
                    remindInfo = "提醒原因：" + data.getRemindReason();
                } else {
                    remindInfo = "提醒原因：无";
                }
                if (data.getRemindTime() != null) {
                    // The date is formatted as yyyy-MM-dd and separated from the reason by two
                    // spaces.
                    remindInfo += "  " + "到期日：" + DateUtil.getDateTime(data.getRemindTime(), "yyyy-MM-dd");
                } else {
                    remindInfo += "  " + "到期日：--";
                }
                txt_time.setText(remindInfo);
            } else {
                if (data.getRemindTime() != null) {
                    txt_time.setText("到期日：" + DateUtil.getDateTime(data.getRemindTime(), "yyyy-MM-dd"));
                } else {
                    txt_time.setText("到期日：--");
                }
            }

            doRemindType(data, txt_remind_type_name, btn_click);
            // The listener is replaced on every bind so it captures this row's data, not that of a
            // recycled row. It sends the same body shape as delete-all, with a single entry.
            holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hasDeleteAll = false;
                    List<WeakHashMap<String, Object>> paramList = new ArrayList<>();
                    WeakHashMap<String, Object> param = new WeakHashMap<>();
                    param.put("remindSourceId", data.getSpRemindSourceId());
                    paramList.add(param);
                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    map.put("remindSourceIds", paramList);
                    fetchRemindDelete(map);
                }
            });
            btn_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only types 7 and 8 send a request, and these are the types whose button
                    // doRemindType makes visible.
                    if (data.getRemindType() == 7 || data.getRemindType() == 8) {
                        // One item is added to the stored order. itemNo comes from contentId, the
                        // name from content and remind is set to 1, and the source id links the
                        // item back to this reminder.
                        SpOrderItemAddListParam param = new SpOrderItemAddListParam();
                        param.setOrderUuid(SPUtil.readSP("ORDER_UUID"));
                        List<SpOrderItemAddParam> listParam = new ArrayList<>();
                        SpOrderItemAddParam addParam = new SpOrderItemAddParam();
                        addParam.setItemNo(data.getContentId());
                        addParam.setItemName(data.getContent());
                        addParam.setRemind(1);
                        addParam.setSpRemindSourceId(data.getSpRemindSourceId());
                        listParam.add(addParam);
                        param.setListParam(listParam);
                        updateOrderItemData(param);
                    } else if (data.getRemindType() == 9) {
                    }

                }
            });
        }
    }
}
