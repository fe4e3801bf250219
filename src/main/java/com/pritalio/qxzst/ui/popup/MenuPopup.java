/*
 * Each show() inflates the layout again and wraps it in a focusable PopupWindow sized to its
 * content, so entries never carry state from an earlier showing. Each direct child of the root is
 * shown or hidden by whether its index, as a decimal string, is in items. Every child gets a
 * handler that dismisses this window before passing the tapped view to the shared listener, so the
 * listener must tell entries apart by that view.
 */
package com.pritalio.qxzst.ui.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu from a layout whose children are the menu entries. Only the entries whose index
 * is listed through setItems (as text, e.g. "0", "3") are shown; a tap closes the menu and goes to
 * the listener.
 */
public class MenuPopup {

    private final int layoutId;
    private final View.OnClickListener listener;
    /**
     * It is empty until setItems, so a menu shown before then has every entry hidden.
     */
    private List<String> items = new ArrayList<String>();

    public MenuPopup(int layoutId, View.OnClickListener listener) {
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // The list is kept by reference and is read on each show().
        this.items = items;
    }

    public void show(View anchor) {
        View menu = LayoutInflater.from(UIUtils.getActivity()).inflate(layoutId, null);
        final PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        // If the root is not a ViewGroup, the whole layout shows without filtering or click
        // handling.
        if (menu instanceof ViewGroup) {
            ViewGroup entries = (ViewGroup) menu;
            for (int i = 0; i < entries.getChildCount(); i++) {
                View entry = entries.getChildAt(i);
                // With items ["0", "3"] on a four-child layout, only the first and last children
                // stay visible.
                entry.setVisibility(items.contains(String.valueOf(i)) ? View.VISIBLE : View.GONE);
                entry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        listener.onClick(v);
                    }
                });
            }
        }
        window.showAsDropDown(anchor);
    }
}
