/*
 * Bottom popup with a title and a single-choice list of the given strings; a tap closes the window
 * and forwards the same click to the caller's listener.
 */
package com.pritalio.qxzst.erp.ui.window;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritalio.qxzst.erp.ui.adapter.SimpleAdapter;
import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;
import com.pritalio.qxzst.erp.util.UIUtils;

/**
 * 底部弹出的单选列表：标题加一列文字，点选后回调监听并关闭
 */
public class HeadSelectPopupWindow extends BasePopupWindow {

    private final AdapterView.OnItemClickListener listener;
    private final String[] content;

    public HeadSelectPopupWindow(AdapterView.OnItemClickListener listener, String[] content, String title) {
        super(title);
        this.listener = listener;
        this.content = content;
        initPopupView();
    }

    @Override
    protected View createWindowView() {
        LinearLayout layout = createTitledLayout(UIUtils.getActivity());
        ListView listView = new ListView(UIUtils.getActivity());
        listView.setAdapter(new SimpleAdapter(content));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dimissWindow();
                // The arguments pass through unchanged, so position indexes the caller's content
                // array.
                listener.onItemClick(parent, view, position, id);
            }
        });
        layout.addView(listView);
        return layout;
    }
}
