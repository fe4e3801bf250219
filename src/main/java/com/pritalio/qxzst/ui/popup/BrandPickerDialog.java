package com.pritalio.qxzst.ui.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom popup listing choices under a title. A tap closes it and calls the listener with the
 * list, the row and its index; parent.getItemAtPosition(index) gives the item.
 */
public class BrandPickerDialog extends BasePopupWindow implements AdapterView.OnItemClickListener {

    protected final List<Object> items = new ArrayList<Object>();
    protected ListView listView;
    private final AdapterView.OnItemClickListener listener;

    public BrandPickerDialog(AdapterView.OnItemClickListener listener, String[] items, String title) {
        this(listener, Arrays.asList(items), title);
    }

    protected BrandPickerDialog(AdapterView.OnItemClickListener listener, List<?> items, String title) {
        super(title);
        this.listener = listener;
        this.items.addAll(items);
        initPopupView();
    }

    @Override
    protected View createWindowView() {
        LinearLayout body = new LinearLayout(UIUtils.getActivity());
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(0xffffffff);
        TextView title = new TextView(UIUtils.getActivity());
        int pad = (int) (16 * UIUtils.getActivity().getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(18);
        title.setText(titleTextValue);
        body.addView(title);
        listView = new ListView(UIUtils.getActivity());
        listView.setAdapter(new ArrayAdapter<Object>(UIUtils.getActivity(), android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(this);
        body.addView(listView);
        return body;
    }

    /** Replaces the choices shown. */
    protected void setChoices(List<?> choices) {
        items.clear();
        items.addAll(choices);
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    public void show(View anchor) {
        showBottom(anchor);
    }

    public void showAt(View anchor) {
        showBottom(anchor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dimissWindow();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
