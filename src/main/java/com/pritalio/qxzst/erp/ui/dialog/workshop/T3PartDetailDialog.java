/*
 * Shows a list of order item parts in a header dialog, with the title set to the materials label
 * and the right-hand button hidden. The list given to the constructor is kept and read only when
 * the view is built, where it backs a part adapter on the bound ListView.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3RepairParttemAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;

import java.util.List;

public class T3PartDetailDialog extends ScreenHeadDialog {
    @BindView(R.id.listView)
    ListView    listView;

    List<OrderItemPartResult> orderItemParts;

    public T3PartDetailDialog(Context context, List<OrderItemPartResult> orderItemParts) {
        super(context);
        this.orderItemParts=orderItemParts;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_common_listview_card, null, true);
        // Binding must come before listView is used below, since the field stays null until then.
        ButterKnife.bind(this, view);
        middleTitle.setText("材料");
        rightButton.setVisibility(View.GONE);
        T3RepairParttemAdapter adapter=new T3RepairParttemAdapter(orderItemParts);
        listView.setAdapter(adapter);
        return view;
    }



}
