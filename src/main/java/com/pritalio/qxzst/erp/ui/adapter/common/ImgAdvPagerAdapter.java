/*
 * Shows advertisement images in a ViewPager and advances it automatically every 3000 ms. The
 * constructor schedules the first tick on autohandler. Each tick moves menuVp one page forward,
 * wraps from the last page back to 0 and schedules the next tick, so the cycle continues until
 * cancelHandler or destoryCache removes the pending message. A tap on a page reports its position
 * to the CallBackInterface given through setCallBack.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class ImgAdvPagerAdapter extends PagerAdapter {
    private List<ImgModel> advList;
    ViewPager menuVp;

    private CallBackInterface callBack;

    public void setCallBack(CallBackInterface callBack) {
        this.callBack = callBack;
    }

    public ImgAdvPagerAdapter(List<ImgModel> advList, ViewPager menuVp) {
        this.advList = advList;
        this.menuVp = menuVp;
        // Starts the auto-advance cycle as soon as the adapter is built.
        autohandler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public int getCount() {
        return advList == null ? 0 : advList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(UIUtils.getActivity())
                .inflate(R.layout.common_adv_img_item, null);
        // The URL value is either an Integer drawable resource id or any other object, which is
        // shown through its toString.
        Object img = advList.get(position).getUrl();
        if (img instanceof Integer) {
            ViewUtil.showImg(imageView, (int) img);
        } else {
            ViewUtil.showImg(imageView, advList.get(position).getUrl().toString());
        }
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.callBack(position);
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // changes to advList become visible.
        return POSITION_NONE;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView((View) object);
        } catch (Exception e) {
        }
    }

    /**
     * Removes every pending message, so no further tick runs after menuVp is cleared.
     */
    public void destoryCache() {
        menuVp = null;
        if (autohandler != null) autohandler.removeCallbacksAndMessages(null);
    }


    public void cancelHandler() {
        // Removes only the pending tick with what 0; nothing in this adapter restarts the cycle
        // afterwards.
        autohandler.removeMessages(0);
    }

    //自动切换图片
    private Handler autohandler = new Handler() {
        public void handleMessage(android.os.Message message) {
            if (advList == null || advList.size() == 0) return;
            // With 3 images, page 2 wraps to 0 and page 1 advances to 2.
            int curr = menuVp.getCurrentItem();
            if (curr < advList.size() - 1) {
                curr = curr + 1;
            } else {
                curr = 0;
            }
            menuVp.setCurrentItem(curr);
            autohandler.sendEmptyMessageDelayed(0, 3000);
        }
    };
}
