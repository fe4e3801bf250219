/*
 * Drops a list of shops from the top of the screen and reports choices through the inherited
 * callBack as Messages whose what field is the id of the tapped view. Tapping a row sends that
 * row's SpEmpResult and dismisses; the add and count views on the current user's shop row send
 * messages with no object and leave the dialog open. Row state comes from the shared AllEmpCache,
 * UserSingle and the stored LOGIN_TYPE.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.AllEmpCache;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.rec.SpEmpResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.List;

public class ShopSelectDialog extends PopupDialog {

    @BindView(R.id.listView)
    ListView mListView;
    private EmpAdapter mAdapter;
    private Context mContext;
    private List<SpEmpResult> empResult;

    public ShopSelectDialog(Context context, List<SpEmpResult> empResult) {
        super(context);
        mContext = context;
        this.empResult = empResult;
        // Assigned after super, so it replaces the bottom-slide animation PopupDialog sets.
        showAnim = R.style.dialog_animstyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.t3_common_listview, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        setGravity(Gravity.TOP);
        initView();
    }

    private void initView() {
        mAdapter = new EmpAdapter();
        mListView.setAdapter(mAdapter);
        mAdapter.setData(empResult);
        // callBack is not assigned in this class, so it must be set before rows are tapped; it is
        // called without a null check.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = Message.obtain();
                message.what = R.id.listView;
                // Reads the object back from the adapter so the message carries the exact
                // SpEmpResult shown at that position.
                message.obj = mAdapter.getDatas().get(position);
                callBack.callBack(message);
                dismiss();
            }
        });
    }

    class EmpAdapter extends CommonAdapter<SpEmpResult> {

        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_menu_work_desk_leader_addemp_item, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, final SpEmpResult data) {
            holder.setText(R.id.textview,data.getShopName());
            // Every row gets the size of the whole cached employee list, or 0 when the cache holds
            // no list; only the current shop's row makes it visible.
            if (AllEmpCache.getInstance().getEmps()==null){
                holder.setText(R.id.shopEmps,"0人");
            }else {
                holder.setText(R.id.shopEmps,AllEmpCache.getInstance().getEmps().size()+"人");
            }
            int type = SPUtil.readSPInt("LOGIN_TYPE");
            // Shop ids are compared as int values, since comparing the boxed Integer objects would
            // test identity; rows with a null shop id take the hidden branch.
            if (data.getShopId()!=null
                    && data.getShopId().intValue() == UserSingle.getInstance().getSpEmpResult().getShopId().intValue()){
                // The add view appears only for an employee type of 5 who logged in with
                // LOGIN_TYPE 1; other users on their own shop row see only the count.
                if(UserSingle.getInstance().getSpEmpResult().getEmpType() != null && UserSingle.getInstance().getSpEmpResult().getEmpType().intValue() == 5 && 1 == type){
                    holder.getView(R.id.addEmps).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.addEmps).setVisibility(View.GONE);
                }
                holder.getView(R.id.shopEmps).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.addEmps).setVisibility(View.GONE);
                holder.getView(R.id.shopEmps).setVisibility(View.GONE);
            }
            // These listeners are set on every row, including ones where the views are hidden, and
            // unlike a row tap they do not dismiss the dialog.
            holder.getView(R.id.addEmps).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = Message.obtain();
                    message.what = R.id.addEmps;
                    callBack.callBack(message);
                }
            });
            holder.getView(R.id.shopEmps).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = Message.obtain();
                    message.what = R.id.shopEmps;
                    callBack.callBack(message);
                }
            });
        }
    }
}
