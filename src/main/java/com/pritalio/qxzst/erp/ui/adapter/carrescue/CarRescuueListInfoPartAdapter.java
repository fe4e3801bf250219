/*
 * Lists the spare parts of a rescue order. Each row is a horizontal scroll item whose info area is
 * as wide as the screen, so the delete or return button sits off screen until the row is swiped.
 * getView reuses rows through the tagged ViewHolder, maps the part's property code and status to
 * labels, then passes the holder to initViewHolder, which resets the scroll and wires the button.
 * A button tap sends the Handler a Message with what 0 for a part not yet issued from stock or 1
 * for an issued one, and obj holding the part at that index.
 */
package com.pritalio.qxzst.erp.ui.adapter.carrescue;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.rescue.SpRescuePartResult;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class CarRescuueListInfoPartAdapter extends BaseAdapter {

    /**
     * Must not be null, because getCount reads its size directly.
     */
    private List<SpRescuePartResult> mData;
    private Handler mHandler;

    public CarRescuueListInfoPartAdapter(List<SpRescuePartResult> data, Handler handler) {
        this.mData = data;
        this.mHandler = handler;
    }

    @Override
    public int getCount() {
        return mData.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(XDYApplication.getInstance())
                    .inflate(R.layout.car_rescue_parts_item, null);
            mViewHolder = new ViewHolder(convertView);
            //内容区域宽度设为屏幕宽度，删除按钮在滑动后显示
            ViewGroup.LayoutParams lp = mViewHolder.infoLayout.getLayoutParams();
            lp.width = MobileUtil.getScreenWidth();
            mViewHolder.infoLayout.setLayoutParams(lp);
            convertView.setTag(mViewHolder);
        } else {

            mViewHolder = (ViewHolder) convertView.getTag();
        }

        final SpRescuePartResult item = (SpRescuePartResult) getItem(position);
        if (null != item) {
            // Property codes map 1 to original-factory part, 2 to brand part and 3 to third-party
            // part. Any other code leaves partPropertyStr null, and the text then shows "null".
            int partProperty = item.getPartProperty();//1:原厂件 2：品牌件 3：副厂件
            String partPropertyStr = null;
            switch (partProperty) {
                case 1:
                    partPropertyStr = "原厂件";
                    break;
                case 2:
                    partPropertyStr = "品牌件";
                    break;
                case 3:
                    partPropertyStr = "副厂件";
                    break;
            }

            String partName = item.getPartName();
            String partProvider = item.getPartBrand();//配件品牌
            String partSpec = item.getPartSpec();//规格型号
            String partCode = item.getPartCode();//OEM/原厂编码
            // The quantity is a Double, so a count of 2 prints as "2.0" and a null prints as
            // "null".
            Double partNum = item.getPartNumber();//数量

            ViewUtil.showImgFromServer(mViewHolder.iv_partsImg, item.getPics());
            mViewHolder.partsMsg_tv.setText("名称：" + partName + "\n"
                    + "品牌：" + partProvider + "\n" + "规格型号：" + partSpec + "\n"
                    + "OEM/原厂编码：" + partCode + "\n" + "属性：" + partPropertyStr + "\n"
                    + "数量：" + partNum);
            // Status 0 (not issued) labels the button delete, and status 1 (issued) labels it
            // return material. Any other status sets neither text, so both keep what the row
            // showed before.
            if (item.getStatus() == 0) {
                mViewHolder.type_tv.setText("未出库");
                mViewHolder.deleteButton.setText("删除");
            } else if (item.getStatus() == 1) {
                mViewHolder.type_tv.setText("已出库");
                mViewHolder.deleteButton.setText("退料");
            }

            // The status is passed as the type that selects the message code when the button is
            // tapped.
            initViewHolder(mViewHolder, position, item.getStatus());
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_partsImg)
        ImageView iv_partsImg;
        //配件信息
        @BindView(R.id.partsMsg_tv)
        TextView partsMsg_tv;

        //出库类型
        @BindView(R.id.type_tv)
        TextView type_tv;
        //删除或退料按钮
        @BindView(R.id.delete_tv)
        TextView deleteButton;
        @BindView(R.id.hSView)
        HorizontalScrollView hSView;
        @BindView(R.id.infoLayout)
        ViewGroup infoLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * index is read only when the button is tapped, so the message carries whatever mData holds at
     * that index at that moment.
     */
    private void initViewHolder(final ViewHolder holder, final int index
            , final int type) {
        //复用时滚动回起始位置，隐藏按钮
        if (holder.hSView.getScrollX() != 0) {
            // A recycled row may still be swiped open from another part; scrolling back to 0 hides
            // its button again.
            holder.hSView.scrollTo(0, 0);
        }

        //事件处理
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                // Types other than 0 or 1 leave what at 0, the same code as a part not yet issued.
                if (type == 0) {//未出库
                    msg.what = 0;
                } else if (type == 1) {//已出库
                    msg.what = 1;
                }
                msg.obj = mData.get(index);
                mHandler.sendMessage(msg);
            }
        });

    }
}
