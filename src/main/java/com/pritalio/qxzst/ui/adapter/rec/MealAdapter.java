/*
 * Groups are meal packages and children are each package's items from getItems, both read through
 * the ExpandListAdapter base. Group rows are built in code as a text cell plus a "选择" button and
 * are reused through convertView. Child rows use the platform's one-line list item. Pressing the
 * button sends what 0 to the handler with the group position in arg1.
 */
package com.pritalio.qxzst.ui.adapter.rec;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.model.rec.SpMealsItemResult;
import com.pritalio.qxzst.erp.model.rec.SpMealsResult;
import com.pritalio.qxzst.ui.adapter.ExpandListAdapter;

import java.util.List;

/**
 * Packages (meals) with their items; a package's button sends what 0 with arg1 = the group
 * position, so the screen adds or removes the whole package.
 */
public class MealAdapter extends ExpandListAdapter<SpMealsResult, SpMealsItemResult> {

    private final Handler handler;

    public MealAdapter(List<SpMealsResult> meals, Handler handler) {
        super(meals);
        this.handler = handler;
    }

    @Override
    protected List<SpMealsItemResult> children(SpMealsResult meal) {
        return meal.getItems();
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused row is always one built below, so child 0 is the text and child 1 is the
        // button.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setPadding(60, 20, 20, 20);
            row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button button = new Button(parent.getContext());
            button.setText("选择");
            // Kept unfocusable so the button does not take clicks from the group row, which can
            // still expand.
            button.setFocusable(false);
            row.addView(button);
        }
        // A null price leaves the price off the label, so the row shows only the name.
        SpMealsResult meal = getGroup(groupPosition);
        ((TextView) row.getChildAt(0)).setText(meal.getName() + (meal.getPrice() == null ? "" : "  ¥" + meal.getPrice().toPlainString()));
        // The listener is set on every bind, not only when the row is built, so a reused row sends
        // the position it now shows rather than its old one.
        row.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.obtainMessage(0, groupPosition, 0).sendToTarget();
            }
        });
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A null free-times count is left out; a count of 3 shows as "  ×3".
        SpMealsItemResult item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getItemName()
                + (item.getFreeTimes() == null ? "" : "  ×" + item.getFreeTimes()));
        return convertView;
    }
}
