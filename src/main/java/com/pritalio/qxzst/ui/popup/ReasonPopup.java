/*
 * The constructor parses pics into a list of trimmed, non-blank paths, then builds the popup and
 * hooks its dismissal. createWindowView lays out the title, the reason text and, only when the
 * list has paths, a button that opens the pictures in a slider. On dismiss, the activity's cover
 * image is removed when the activity is a BaseActivity, and then the callback is notified.
 */
package com.pritalio.qxzst.ui.popup;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a rework reason and, when there are any, a button opening its pictures (pics holds the
 * picture paths separated by commas). Closing it calls callBack(null).
 */
public class ReasonPopup extends BasePopupWindow {

    private final String reason;
    private final List<String> pictures = new ArrayList<String>();

    /**
     * Example: "a.jpg, ,b.jpg," yields ["a.jpg", "b.jpg"]. A null pics leaves the list empty, so
     * no picture button appears.
     */
    public ReasonPopup(String title, String reason, String pics, final CallBackInterface callback) {
        super(title);
        this.reason = reason;
        if (pics != null) {
            for (String pic : pics.split(",")) {
                if (pic.trim().length() > 0) {
                    pictures.add(pic.trim());
                }
            }
        }
        // reason and pictures are filled before this call because createWindowView reads them. The
        // dismiss listener is attached only after initPopupView().
        initPopupView();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // dismissCoveImageView exists only on BaseActivity, so other activities are
                // skipped.
                if (UIUtils.getActivity() instanceof BaseActivity) {
                    ((BaseActivity) UIUtils.getActivity()).dismissCoveImageView();
                }
                // With a null callback, dismissal only removes the cover image. Otherwise the
                // callback always receives null, so it signals closing and carries no result.
                if (callback != null) {
                    callback.callBack(null);
                }
            }
        });
    }

    @Override
    protected View createWindowView() {
        LinearLayout body = new LinearLayout(UIUtils.getActivity());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        // 16 dp in pixels, truncated: density 2 gives 32 px.
        int pad = (int) (16 * UIUtils.getActivity().getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(UIUtils.getActivity());
        title.setTextSize(18);
        title.setText(titleTextValue);
        body.addView(title);
        TextView text = new TextView(UIUtils.getActivity());
        // A null reason shows as empty text instead of "null".
        text.setText(reason == null ? "" : reason);
        body.addView(text);
        if (!pictures.isEmpty()) {
            Button show = new Button(UIUtils.getActivity());
            // The label carries the count; two paths give 查看图片(2).
            show.setText("查看图片(" + pictures.size() + ")");
            show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap opens a new slider over the same path list.
                    new ImageSliderDialog(UIUtils.getActivity(), pictures, false).show();
                }
            });
            body.addView(show);
        }
        return body;
    }

    public void show(View anchor, int gravity) {
        // show and showAt do the same thing: both forward the anchor and gravity unchanged.
        showAtLocation(anchor, gravity);
    }

    public void showAt(View anchor, int gravity) {
        showAtLocation(anchor, gravity);
    }
}
