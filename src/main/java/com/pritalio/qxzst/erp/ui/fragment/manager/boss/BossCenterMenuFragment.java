/*
 * Entry screen of the dashboards, showing a circular menu of four cockpits and a more popup.
 * onNewCreateView inflates and binds the layout, makes the header transparent with a back and a
 * more button, and maps each menu position to a manager fragment opened through rightIn. Tapping
 * the right header text shows a cover, then a MorePopupWindow whose item clicks go to
 * clickListener. clickListener first removes the cover, then either opens a management fragment or
 * shows a notice dialog.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.boss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.RegisterManageFragment;
import com.pritalio.qxzst.erp.ui.view.CircleMenuLayout;
import com.pritalio.qxzst.erp.ui.window.MorePopupWindow;
import com.pritalio.qxzst.erp.util.ResourceUtils;

public class BossCenterMenuFragment extends ContainerHeadFragment {
    @BindView(R.id.id_menulayout)
    CircleMenuLayout mCircleMenuLayout;

    /**
     * Texts and icons are paired by position, so both arrays must keep the same order and length
     * as the cases in itemClick.
     */
    private String[] mItemTexts = new String[] { "前台驾驶舱 ", "车间驾驶舱",
            "库房驾驶舱", "财务驾驶舱"};

    private int[] mItemImgs = new int[] { R.drawable.drive_receipt,
            R.drawable.drive_workshop, R.drawable.drive_stockhouse, R.drawable.drive_finace};

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.manange_boss_center_menu,null);
        // Binding here sets mCircleMenuLayout before it is configured below.
        ButterKnife.bind(this,view);

        middleTitle.setText("驾驶舱");

        initBuleTheme();
        leftImage1.setVisibility(View.GONE);
        initLeftText(R.drawable.t3_back_white, "", leftText1);
        splitLine.setVisibility(View.GONE);
        rightText1.setText("更多");
        rightText1.setVisibility(View.VISIBLE);
        headView.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        // The flag is a base-class setting and is cleared together with the transparent header
        // background.
        configNormalViewBg = false;

        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);

        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {

            @Override
            public void itemClick(View view, int pos) {
                // Positions follow mItemTexts: 0 opens reception, 1 workshop, 2 storeroom and 3
                // finance. Any other position does nothing.
                switch (pos){
                    case 0:
                        rightIn(new ReceiptManagerFragment(), 1);
                        break;
                    case 1:
                        rightIn(new WorkShopManagerFragment(), 1);
                        break;
                    case 2:
                        rightIn(new StoreRoomManagerFragment(), 1);
                        break;
                    case 3:
                        rightIn(new FinanceManagerFragment(), 1);
                        break;
                }
            }

            @Override
            public void itemCenterClick(View view) {

            }
        });

        return view;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cover is removed before the null check, so even a null view clears it.
            dismissCoveImageView();
            if(v == null){
                return;
            }
            switch (v.getId()){
                // Three of the ids only show a notice dialog with -1 as the first argument, while
                // appointManage and checkCenter open management fragments.
                case R.id.todayBuy:
                    showRemaindDialog(-1,"积分不够");
                    break;
                case R.id.appointManage:
                    rightIn(new AppointmentManageFragment(), 1);
                    break;
                case R.id.checkCenter:
                    rightIn(new RegisterManageFragment(), 1);
                    break;
                case R.id.secureManage:
                    showRemaindDialog(-1,"即将上线");
                    break;
                case R.id.yingyeribao:
                    showRemaindDialog(-1,"积分不够");
                    break;
            }

        }
    };

    @Override
    protected int configCourseRes() {
        return R.string.BossCenterMenuFragment;
    }

    @Override
    protected void clickRightButton(View view) {
        // The cover is shown before the popup opens, and clickListener removes it when an item is
        // chosen.
        showCoveImageView();
        MorePopupWindow morePopup = new MorePopupWindow(R.layout.manange_boss_more_menu, clickListener);
        morePopup.showAsViewDown(headRightView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds again, this time against the root view returned by the base class.
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }
}
