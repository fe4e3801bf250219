/*
 * Provides a fixed two-page ViewPager for a two-step setup. Page 0 shows a download QR image
 * loaded from a configured address, and page 1 shows a QR code built from the current user's shop
 * identifiers. Both pages use one layout, and instantiateItem rebinds the view fields to each
 * newly inflated page before filling it. Page 1's bitmap is generated again each time the page is
 * created, with nothing cached.
 */
package com.pritalio.qxzst.erp.ui.adapter.me;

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
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.QrCodeUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class CardPagerAdapter extends PagerAdapter {

    /**
     * ButterKnife.bind reassigns these fields for each inflated page, so they describe only the
     * page being built.
     */
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.stepText)
    TextView stepText;
    /**
     * The field name hides the class name, so HttpServerConfig.down_sp_qrcode in instantiateItem
     * is read through this instance.
     */
    HttpServerConfig HttpServerConfig=new HttpServerConfig();
    @BindView(R.id.stepDis)
    TextView stepDis;

    @Override
    public int getCount() {
        // With two pages, instantiateItem receives only position 0 or 1, so its else branch
        // handles position 0.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * POSITION_NONE makes ViewPager rebuild both pages whenever notifyDataSetChanged is called.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Removes this page's view, and any exception from the removal is ignored.
            container.removeView((View) object);
        } catch (Exception e) {
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_tool_chezhu_qrcode, null);
        ButterKnife.bind(this, view);
        if (position==1){
            // The payload is a query-style string: spId 12 and shop id 34 give
            // "spId=12&spShopId=34".
            String qrCode = "spId="+UserSingle.getInstance().getSpEmpResult().getSpId()+"&spShopId="+UserSingle.getInstance().getSpEmpResult().getShopId();
            QrCodeUtil qrCodeUtil = new QrCodeUtil();
            int w = (int) ResourceUtils.getDemiens(R.dimen.qrcode_width);
            Bitmap qrCodeBitmap = qrCodeUtil.createQRImage(qrCode, w, w);
            img_qrcode.setImageBitmap(qrCodeBitmap);
            title.setText("车主绑定");
            stepText.setText("第二步");
            stepDis.setText("请车主打开下载好的车主端,用登录页面的扫一扫扫描本二维码，完成车主和修理厂的绑定");
        }else {
            title.setText("车主APP下载");
            stepText.setText("第一步");
            stepDis.setText("请车主用微信或者浏览器扫描二维码,下载汽修厂的专属APP");
             ViewUtil.showImg(img_qrcode,HttpServerConfig.down_sp_qrcode);
        }
        // Both pages display the image at half the screen width, e.g. 540 by 540 on a
        // 1080-pixel-wide screen, whatever size it was rendered at.
        int w = MobileUtil.getScreenWidth() * 1 / 2;
        ViewGroup.LayoutParams params = img_qrcode.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(w, w);
        } else {
            params.width = w;
            params.height = w;
        }
        img_qrcode.setLayoutParams(params);
        view.setTag(position);
        container.addView(view);

        return view;
    }
}
