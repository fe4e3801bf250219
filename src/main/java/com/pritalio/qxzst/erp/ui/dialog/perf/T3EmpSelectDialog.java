/*
 * Builds employee names from AllEmpCache when the dialog is created and shows them either as a
 * tap-to-pick list or as a multi-choice list with a confirm button. Row i always corresponds to
 * emps.get(i), which lets both paths map positions back to SpEmpInfoResult objects. In single mode
 * a tap closes the dialog and passes one employee to callBack. In multi mode the button passes a
 * new List of the checked employees, which may be empty.
 */
package com.pritalio.qxzst.erp.ui.dialog.perf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pritalio.qxzst.erp.common.cache.AllEmpCache;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择本店员工（AllEmpCache）。isSelectSingle为true时点选一人即回调该员工；为false时可多选，
 * 确定后回调所选员工的列表
 */
public class T3EmpSelectDialog extends BaseDialog {

    /**
     * Read only in onCreate, so it must be set after construction and before the dialog is first
     * shown; changing it later does not rebuild the list.
     */
    public boolean isSelectSingle = true;
    private final String title;

    public T3EmpSelectDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        // A null cache yields an empty list, giving zero rows instead of a failure.
        final List<SpEmpInfoResult> emps = AllEmpCache.getInstance().getEmps() == null
                ? new ArrayList<SpEmpInfoResult>() : AllEmpCache.getInstance().getEmps();
        String[] names = new String[emps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = emps.get(i).getEmpName();
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final ListView listView = new ListView(getContext());
        // Height 0 with weight 1 gives the list the space left over, so in multi mode the confirm
        // button stays visible below a long list.
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (isSelectSingle) {
            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    dismiss();
                    if (callBack != null) callBack.callBack(emps.get(position));
                }
            });
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));
            Button ok = new Button(getContext());
            ok.setText("确定");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SpEmpInfoResult> selected = new ArrayList<>();
                    for (int i = 0; i < emps.size(); i++) {
                        // Walks every position in order, so the selected list follows list order
                        // rather than tap order.
                        if (listView.isItemChecked(i)) selected.add(emps.get(i));
                    }
                    dismiss();
                    // The callback receives a List here but a single SpEmpInfoResult in single
                    // mode, so callers must cast according to isSelectSingle.
                    if (callBack != null) callBack.callBack(selected);
                }
            });
            layout.addView(ok);
        }
        setContentView(layout);
    }
}
