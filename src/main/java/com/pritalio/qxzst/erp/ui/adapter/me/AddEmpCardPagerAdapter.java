/*
 * Shows one ViewPager page per map in a caller-supplied list, each with a title, step text,
 * description and QR image. instantiateItem inflates the page layout, binds the view fields to it,
 * fills them from the map at that position and adds the page to the container. destroyItem removes
 * the page again. QR bitmaps are made once per map and written back into that map under "bitmap",
 * so the list is both input and cache.
 */
package com.pritalio.qxzst.erp.ui.adapter.me;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.QrCodeUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import java.util.List;
import java.util.Map;

public class AddEmpCardPagerAdapter extends PagerAdapter {

    /**
     * ButterKnife.bind in instantiateItem reassigns these fields on each call, so they refer only
     * to the page being built in that call.
     */
    @BindView(R.id.img_qrcode)
    ImageView mImgQrcode;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.stepText)
    TextView mStepText;
    @BindView(R.id.stepDis)
    TextView mStepDis;
    /**
     * Each map needs non-null "deptType" and "stepDis", and also "QrCode" until a "bitmap" entry
     * exists, because toString is called on them.
     */
    List<Map> deptInfos;

    public AddEmpCardPagerAdapter(List<Map> deptInfos) {
        this.deptInfos = deptInfos;
    }

    @Override
    public int getCount() {
        return deptInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    /**
     * POSITION_NONE makes ViewPager treat every page as gone after notifyDataSetChanged, so all
     * pages are rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_tool_chezhu_qrcode, null);
        ButterKnife.bind(this, view);
        mStepText.setText(deptInfos.get(position).get("deptType").toString());
        mTitle.setText(deptInfos.get(position).get("deptType").toString()+"扫码");
        mStepDis.setText(deptInfos.get(position).get("stepDis").toString());
        // On a cache miss the QR is rendered at the qrcode_width dimension and stored in the map,
        // so later rebuilds of this page reuse it.
        if (deptInfos.get(position).get("bitmap") == null){
            QrCodeUtil qrCodeUtil = new QrCodeUtil();
            int w = (int) ResourceUtils.getDemiens(R.dimen.qrcode_width);
            Bitmap qrCodeBitmap = qrCodeUtil.createQRImage(deptInfos.get(position).get("QrCode").toString(), w, w);
            mImgQrcode.setImageBitmap(qrCodeBitmap);
            deptInfos.get(position).put("bitmap",qrCodeBitmap);
        }else {
            mImgQrcode.setImageBitmap((Bitmap) deptInfos.get(position).get("bitmap"));
        }
        // Display size is set apart from render size: a 1080-pixel-wide screen gives a 720 by 720
        // image.
        int w = MobileUtil.getScreenWidth() * 2 / 3;
        ViewGroup.LayoutParams params = mImgQrcode.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(w, w);
        } else {
            params.width = w;
            params.height = w;
        }
        mImgQrcode.setLayoutParams(params);
        view.setTag(position);
        container.addView(view);
        return view;
    }
}
