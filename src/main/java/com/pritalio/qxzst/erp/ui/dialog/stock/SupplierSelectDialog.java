/*
 * Shows a list of supplier offers for parts in a dialog and reports the user's choice through an
 * Android Handler. The constructor keeps the list and an inflater. onCreate inflates the layout,
 * binds the ListView and attaches SupplierAdapter, which renders each EsupplierPartResult and
 * gives its two buttons listeners that remember the row position. A button click sends a Message
 * whose what is the button id and whose obj is that row's item, then dismisses the dialog, so
 * setHandler must be called before any button is pressed.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.EsupplierPartResult;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class SupplierSelectDialog extends Dialog{
    private List<EsupplierPartResult> mData;
    private LayoutInflater inflater;
    @BindView(R.id.listView)            ListView mListView;
    private Handler mHandler;

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public SupplierSelectDialog(Context context, List<EsupplierPartResult> mData) {
        super(context, R.style.dialogStyle);
        this.mData= mData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dlg_supplier, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        SupplierAdapter mAdapter = new SupplierAdapter();
        mListView.setAdapter(mAdapter);
    }

    class SupplierAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // A null list is treated as empty, so the dialog shows no rows instead of failing.
            return mData==null?0:mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // Rows are recycled. A row view is inflated and its holder stored as the tag only when
            // ListView offers no old view; otherwise the stored holder is reused.
            if(convertView==null){
                convertView = inflater.inflate(R.layout.dlg_supplier_item,null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            }else{
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            EsupplierPartResult item = (EsupplierPartResult) getItem(position);
            // The info block is hidden for items without a server part id. It must be made visible
            // again in the other case, because a recycled row may still be GONE.
            if(item.getServerPartId()==null){
                mViewHolder.ll_info.setVisibility(View.GONE);
            }else{
                mViewHolder.ll_info.setVisibility(View.VISIBLE);
            }
            ViewUtil.showPartImg(mViewHolder.iv_partsImg, item.getPartPic());
            // String concatenation prints a null name as the text null instead of throwing.
            mViewHolder.tv_supplierName.setText(""+item.getPartServerName());

            // Each field goes on its own line; null values print as null for the same reason.
            mViewHolder.tv_partInfo.setText("名称：" + item.getPartName() + "\n品牌：" + item.getPartBrand() + "\nOEM：" + item.getPartCode() + "\n价格：￥" + item.getPrice());
            // New listeners replace the recycled row's old ones, so a click always reports the
            // position currently shown.
            mViewHolder.tv_reSelect.setOnClickListener(new ButtonOnClickListener(position));
            mViewHolder.tv_addCart.setOnClickListener(new ButtonOnClickListener(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_partsImg)         ImageView iv_partsImg;
            @BindView(R.id.tv_supplierName)     TextView tv_supplierName;
            @BindView(R.id.tv_partInfo)         TextView tv_partInfo;
            @BindView(R.id.tv_reSelect)         TextView tv_reSelect;
            @BindView(R.id.tv_addCart)          TextView tv_addCart;
            @BindView(R.id.ll_info)             ViewGroup ll_info;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        class ButtonOnClickListener implements View.OnClickListener {
            private int pos;

            public ButtonOnClickListener(int pos) {
                this.pos = pos;
            }
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                switch (v.getId()) {
                    case R.id.tv_addCart:
                        msg.what = R.id.tv_addCart;
                        break;
                    case R.id.tv_reSelect:
                        msg.what = R.id.tv_reSelect;
                        break;
                }
                // The item is read from mData at click time, using the saved position.
                msg.obj = mData.get(pos);
                mHandler.sendMessage(msg);
                SupplierSelectDialog.this.dismiss();
            }
        }
    }


    @Override
    public void show() {
        // The animation style and the outside-touch rule are applied on every show, just before
        // the window appears; touching outside does not close the dialog.
        getWindow().setWindowAnimations(R.style.dialog_animstyle);
        setCanceledOnTouchOutside(false);
        super.show();
    }
}
