/*
 * Fills a list of rescue orders, one row per RescueOrderInfo, and turns taps on each row's buttons
 * into Handler messages for the owning screen. getView reuses rows through a ViewHolder stored as
 * the view tag, then writes the brand image, the plate, a multi-line summary and the phone text.
 * It then calls clickListener to attach listeners whose action codes depend on rescueType. Each
 * tap stores the order under the key "ownerItem" in ErpMap and sends a Message whose what is the
 * action code and whose obj is the order.
 */
package com.pritalio.qxzst.erp.ui.adapter.carrescue;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rescue.RescueOrderInfo;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class CarRescueListAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<RescueOrderInfo> mData;
    private Handler mHandler;
    /**
     * Chooses the row's button pair. Mode 0 shows confirm rescue and refuse rescue (codes 1 and
     * 0). Mode 1 shows navigate and pick up car (codes 2 and 4). Any other value leaves both
     * buttons without a listener from this adapter on a freshly inflated row.
     */
    private int rescueType = 0;


    public CarRescueListAdapter(List<RescueOrderInfo> data, Handler handler, int rescueType) {
        this.mData = data;
        this.mHandler = handler;
        this.rescueType = rescueType;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order and do not stay with an order
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            // The row is inflated with the application context and no parent, so the item root's
            // layout attributes are not resolved against the list.
            convertView = LayoutInflater.from(XDYApplication.getInstance())
                    .inflate(R.layout.car_rescue_list_item, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {

            // This is a recycled row, so every field below must be rewritten; otherwise text and
            // listeners from another order would remain.
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final RescueOrderInfo item = (RescueOrderInfo) getItem(position);

        //车品牌图片
        ViewUtil.showCarBrandImg(mViewHolder.iv_carImg, item.getBrandId());
        //车牌号
        mViewHolder.tv_carPlateNo.setText(item.getPlateNo() + "");

        //车主名 车型  发生时间  车主地址

        mViewHolder.carRescueMsg_tv.setText("姓名：" + item.getOwnerName() + "\n"
                + "车型：" + item.getCarModel() + "\n" + "发起时间："
                + DateUtil.getDateTime(item.getRescusTime(), "yyyy-MM-dd HH:mm")
                + "\n" + "位置：" + item.getOwnerAddress());

        //车主联系方式
        mViewHolder.ownerPhone_tv.setText("电话：" + item.getOwnerMobile());
        // The phone row sends code 3 in every mode.
        clickListener(mViewHolder.ownerPhone_tv, 3, item);

        // In mode 0 only rescue_tv gets new text; refuseRescue_tv keeps the text from its layout.
        if (rescueType == 0)//待收车
        {// 确定救援 拒绝救援
            mViewHolder.rescue_tv.setText("确定救援");
            clickListener(mViewHolder.rescue_tv, 1, item);
            clickListener(mViewHolder.refuseRescue_tv, 0, item);
        } else if (rescueType == 1)//待服务
        {//导航 接车
            mViewHolder.rescue_tv.setText("导航");
            mViewHolder.refuseRescue_tv.setText("接车");
            clickListener(mViewHolder.rescue_tv, 2, item);
            clickListener(mViewHolder.refuseRescue_tv, 4, item);
        }

        return convertView;
    }

    /**
     * Row views are bound by ButterKnife in the constructor, so the item layout must contain every
     * id listed here.
     */
    class ViewHolder {
        //车品牌图片
        @BindView(R.id.iv_carImg)
        ImageView iv_carImg;
        //车牌号
        @BindView(R.id.tv_carPlateNo)
        TextView tv_carPlateNo;
        //救援信息
        @BindView(R.id.carRescueMsg_tv)
        TextView carRescueMsg_tv;
        //拨打车主联系电话
        @BindView(R.id.ownerPhone_tv)
        TextView ownerPhone_tv;
        //确定救援或导航
        @BindView(R.id.tv_rescue)
        TextView rescue_tv;
        //拒绝救援或接车
        @BindView(R.id.tv_refuseRescue)
        TextView refuseRescue_tv;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The pos argument is the action code. The switch maps each of 0 to 4 onto an equal what
     * value, so a tap on the confirm button (pos 1) arrives as what 1, and any other pos leaves
     * what at the default 0 of an obtained Message.
     */
    private void clickListener(final View view, final int pos, final RescueOrderInfo item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped order is stored under the fixed key "ownerItem" and is also carried
                // in msg.obj, so the receiver can read it either way.
                ErpMap.putValue("ownerItem", item);
                Message msg = Message.obtain();
                switch (pos) {
                    case 0://拒绝救援
                        msg.what = 0;
                        break;
                    case 1://确定救援
                        msg.what = 1;
                        break;
                    case 2://导航
                        msg.what = 2;
                        break;
                    case 3://拨打电话
                        msg.what = 3;
                        break;
                    case 4://接车
                        msg.what = 4;
                        break;
                }
                msg.obj = item;
                // The message is queued on the handler's looper, so it is handled after onClick
                // returns, not inside it.
                mHandler.sendMessage(msg);
            }
        });

    }

}
