/*
 * A cart bar that opens and closes a bottom sheet. Its child views are looked up once, on the
 * first layout pass, and a tap on the cart image then switches the sheet between expanded and
 * collapsed. The two-argument setBehavior also wires up a dimming overlay. The overlay fades with
 * the sheet's slide and collapses the sheet when touched. The isSheetScroll flag is raised on
 * every slide step and cleared on every settled state, so the cart ignores taps while the sheet is
 * moving.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritalio.qxzst.erp.R;

public class ShopCarView extends FrameLayout {

    /**
     * These stay null until the first onLayout call finds them, so callers must not touch them
     * before the view has been laid out.
     */
    public AppCompatImageView img_cart;
    public AppCompatTextView txt_project_count, txt_total_money;
    public Button confirmButton;

    /**
     * Stores the behavior without registering a callback, so isSheetScroll is only raised if the
     * other overload attached one earlier. One of the overloads must run before the cart image is
     * clicked, because toggleCar reads mBehavior.
     */
    public void setBehavior(BottomSheetBehavior behavior) {
        mBehavior = behavior;
    }


    public void setBehavior(final BottomSheetBehavior behavior, final View blackView) {
        mBehavior = behavior;
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A settled state ends the slide, so cart taps work again.
                isSheetScroll = false;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    blackView.setVisibility(GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                isSheetScroll = true;
                // The overlay's alpha follows the slide offset. For example, a sheet halfway
                // between collapsed (0) and expanded (1) gives the overlay an alpha of 0.5.
                blackView.setVisibility(VISIBLE);
                ViewCompat.setAlpha(blackView, slideOffset);
            }
        });
        blackView.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the overlay, including ACTION_DOWN, collapses the sheet. Returning
                // true consumes the event, so the views underneath never receive it.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });

    }

    private BottomSheetBehavior mBehavior;
    /**
     * True from the first onSlide call until the next onStateChanged call.
     */
    private boolean isSheetScroll;

    public ShopCarView(@NonNull Context context) {
        super(context);
    }

    public ShopCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout runs on every layout pass, and the null check keeps the lookup and the click
        // listener to a single setup. The children must already be attached by then, for example
        // inflated from XML.
        if (img_cart == null) {
            img_cart = findViewById(R.id.img_cart);
            txt_project_count = findViewById(R.id.txt_project_count);
            txt_total_money = findViewById(R.id.txt_total_money);
            confirmButton = findViewById(R.id.confirmButton);
            img_cart.setOnClickListener(new toggleCar());
        }
    }

    private class toggleCar implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Taps during a drag or settle animation are dropped, so they cannot fight the motion
            // already in progress.
            if (!isSheetScroll) {
                // Only EXPANDED collapses the sheet; any other state, including hidden or
                // collapsed, expands it.
                if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
    }
}
