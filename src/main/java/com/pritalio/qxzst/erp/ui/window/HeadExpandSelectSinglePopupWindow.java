/*
 * Bottom popup listing departments as bracketed header rows, each followed by its employees;
 * tapping an employee closes the window and hands that employee to the listener. rows and names
 * are filled side by side in the constructor, so one list position indexes both.
 */
package com.pritalio.qxzst.erp.ui.window;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.ui.adapter.SimpleAdapter;
import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 按部门列出员工（list的children，部门名作分组行），点选一名员工交给SelectMultiListener
 */
public class HeadExpandSelectSinglePopupWindow extends BasePopupWindow {

    public interface SelectMultiListener {
        void selected(SimpleText selected);
    }

    private final Context context;
    private final SelectMultiListener listener;
    /**
     * One row per department and per employee; department rows hold null here.
     */
    private final List<SimpleText> rows = new ArrayList<>();
    /**
     * Display text for each row, in the same order as rows.
     */
    private final List<String> names = new ArrayList<>();

    public HeadExpandSelectSinglePopupWindow(Context context, SelectMultiListener listener, List<SimpleText> list, String title) {
        super(title);
        this.context = context;
        this.listener = listener;
        for (SimpleText dept : list) {
            rows.add(null);
            names.add("【" + dept.getText() + "】");
            // A department with null children still gets its header row.
            if (dept.getChildren() != null) {
                for (SimpleText emp : dept.getChildren()) {
                    rows.add(emp);
                    names.add(emp.getText());
                }
            }
        }
        initPopupView();
    }

    @Override
    protected View createWindowView() {
        LinearLayout layout = createTitledLayout(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new SimpleAdapter(names.toArray(new String[0])));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SimpleText emp = rows.get(position);
                // Header rows are ignored and the window stays open.
                if (emp == null) return;
                // Closed before the listener runs.
                dimissWindow();
                listener.selected(emp);
            }
        });
        layout.addView(listView);
        return layout;
    }
}
