/*
 * Shows images full screen in a swipeable pager with a circle indicator and a caption line. Each
 * constructor fills imgList, either by wrapping plain URLs in ImgModel or by taking ready models.
 * onCreate gives the list to ImgPagerAdapter together with a Handler that dismisses the dialog on
 * any message. The caption follows the selected page through the indicator's page listener, and
 * the pager opens at defaultIndex.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.ui.adapter.common.ImgPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScreenViewPagerDialog extends Dialog {

    private ViewPager mainAdvViewPager;
    private CirclePageIndicator mainAdvIndicator;
    private List<ImgModel> imgList ;
    private int defaultIndex;
    TextView imgDis;
    /**
     * Any message the adapter sends closes the dialog; its what and contents are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismiss();
        }
    };

    /**
     * Each path becomes an ImgModel with only its URL set. A null list gives an empty pager.
     */
    public ScreenViewPagerDialog(Context context, List<String> imgPath, int defaultIndex) {
        super(context, R.style.Dialog_Fullscreen);
        imgList=new ArrayList<>();
        this.defaultIndex = defaultIndex;
        if (imgPath != null) {
            for (String path : imgPath) {
                ImgModel imgModel=new ImgModel();
                imgModel.setUrl(path);
                imgList.add(imgModel);
            }
        }
    }
    /**
     * Uses the caller's list as given and leaves defaultIndex at 0, so the pager opens on the
     * first image.
     */
    public ScreenViewPagerDialog(Context context, List<ImgModel> imgPath) {
        super(context, R.style.Dialog_Fullscreen);
        imgList= imgPath;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_screen_img_dialog1);
        this.getWindow().setWindowAnimations(R.style.ImgDialogWindowAnim);
        mainAdvViewPager = (ViewPager) findViewById(R.id.main_adv_viewpager);
        imgDis = (TextView) findViewById(R.id.imgDis);
        mainAdvIndicator = (CirclePageIndicator) findViewById(R.id.main_adv_viewpager_indicator);
        ImgPagerAdapter mainAdvPagerAdapter = new ImgPagerAdapter(getContext(), imgList);
        mainAdvPagerAdapter.setHandler(handler);
        mainAdvViewPager.setAdapter(mainAdvPagerAdapter);
        // Keeps every page attached, not just the neighbours, so swiping back does not rebuild
        // earlier pages.
        mainAdvViewPager.setOffscreenPageLimit(imgList.size());
        if (imgList.size()>0)
            imgDis.setText(imgList.get(0).getDis());

        // The listener goes on the indicator, not the pager, because setViewPager below makes the
        // indicator the pager's page-change listener, and the indicator forwards the events.
        mainAdvIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imgDis.setText(imgList.get(position).getDis());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mainAdvIndicator.setViewPager(mainAdvViewPager);
        // Set through the indicator so the pager and the dots move together.
        mainAdvIndicator.setCurrentItem(defaultIndex);
    }
}
