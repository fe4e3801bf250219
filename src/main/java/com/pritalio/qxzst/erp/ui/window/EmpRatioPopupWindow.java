/*
 * Bottom popup for picking several employees and splitting a percentage among them. The
 * constructor flattens every department's children into emps. createWindowView lists their names
 * for multiple choice, checks those already in operates and copies their ratios. confirm()
 * collects the checked ones, gives the newcomers shares of what is left of 100, and passes them to
 * PerfAcollteDialog together with the listener.
 */
package com.pritalio.qxzst.erp.ui.window;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.ui.base.BasePopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.perf.PerfAcollteDialog;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师分成：从各部门员工（list的children）中多选，确定后在PerfAcollteDialog中分配百分比（和为100），
 * 结果交给SelectMutliListener。已在operates中的员工（按姓名）预先选中并带上原比例
 */
public class EmpRatioPopupWindow extends BasePopupWindow {

    public interface SelectMutliListener {
        void selected(List<SimpleText> selected);
    }

    private final SelectMutliListener listener;
    /**
     * All employees of all departments in list order; list position i always refers to
     * emps.get(i).
     */
    private final List<SimpleText> emps = new ArrayList<>();
    private final List<EmpRatio> operates;
    private ListView listView;

    public EmpRatioPopupWindow(SelectMutliListener listener, List<SimpleText> list, String title, List<EmpRatio> operates) {
        super(title);
        this.listener = listener;
        this.operates = operates;
        for (SimpleText dept : list) {
            // Departments without children add no rows.
            if (dept.getChildren() != null) emps.addAll(dept.getChildren());
        }
        initPopupView();
    }

    @Override
    protected View createWindowView() {
        LinearLayout layout = createTitledLayout(UIUtils.getActivity());
        String[] names = new String[emps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = emps.get(i).getText();
        }
        listView = new ListView(UIUtils.getActivity());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(UIUtils.getActivity(), android.R.layout.simple_list_item_multiple_choice, names));
        if (operates != null) {
            for (int i = 0; i < names.length; i++) {
                for (EmpRatio op : operates) {
                    // Every employee whose name matches an entry is checked, so duplicate names
                    // are all checked.
                    if (names[i] != null && names[i].equals(op.getEmpName())) {
                        listView.setItemChecked(i, true);
                        if (op.getRatio() != null) emps.get(i).setPercent(op.getRatio());
                    }
                }
            }
        }
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(UIUtils.getActivity());
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        layout.addView(ok);
        return layout;
    }

    /**
     * Newly chosen employees share what the kept ones leave of 100, the last one taking the rest.
     */
    private void confirm() {
        List<SimpleText> selected = new ArrayList<>();
        for (int i = 0; i < emps.size(); i++) {
            if (listView.isItemChecked(i)) selected.add(emps.get(i));
        }
        // The window is closed before either result path runs.
        dimissWindow();
        if (selected.isEmpty()) {
            // Nothing checked: the listener gets null and no dialog opens.
            listener.selected(null);
            return;
        }
        // Sum of the existing ratios of checked employees found in operates; findOperate returns
        // only entries with a non-null ratio, so the unboxing below always has a value.
        int kept = 0;
        List<SimpleText> added = new ArrayList<>();
        for (SimpleText emp : selected) {
            EmpRatio op = findOperate(emp.getText());
            if (op != null) kept += op.getRatio(); else added.add(emp);
        }
        if (!added.isEmpty()) {
            // Example: kept 50 and three new employees give 16 each by integer division, and the
            // last gets 100 - 50 - 32 = 18, so the shares total exactly 100.
            int each = (100 - kept) / added.size();
            for (int i = 0; i < added.size(); i++) {
                added.get(i).setPercent(i == added.size() - 1 ? 100 - kept - each * (added.size() - 1) : each);
            }
        }
        new PerfAcollteDialog(selected, listener).show();
    }

    /**
     * Returns the last entry whose name matches and whose ratio is set, or null when there is
     * none, when operates is null or when name is null.
     */
    private EmpRatio findOperate(String name) {
        EmpRatio found = null;
        if (operates == null || name == null) return null;
        for (EmpRatio op : operates) {
            if (name.equals(op.getEmpName()) && op.getRatio() != null) found = op;
        }
        return found;
    }

    public void show() {
        // Anchored to the current activity's decor view.
        showBottom(UIUtils.getActivity().getWindow().getDecorView());
    }
}
