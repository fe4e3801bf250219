/*
 * Lists the given order items through T3OrderItemAddReasonAdapter, which receives the dialog's
 * handler. The dialog hides the right header button and shows the summed delay time of all items.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderItemAddReasonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;

import java.util.List;

public class T3OrderItemAddReasonDialog extends ScreenHeadDialog {

	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.delayTime)
	TextView delayTime;

	List<SpOrderItemResult> orderItem;

	public T3OrderItemAddReasonDialog(List<SpOrderItemResult> orderItem,Activity context) {
		super(context);
		this.orderItem = orderItem;
	}
	@Override
	protected View onNewCreateView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.t3_rec_order_main_addreason_dialog, null, true);
		ButterKnife.bind(this, view);
		T3OrderItemAddReasonAdapter partAdapter = new T3OrderItemAddReasonAdapter(orderItem);
		partAdapter.setHandler(mHandler);
		listView.setAdapter(partAdapter);
		middleTitle.setText("增项说明");
		rightButton.setVisibility(View.GONE);
		// Delay times are summed as a double and shown through string concatenation. Items of 1.5
		// and 2 show "3.5", whole sums show a trailing ".0", and an empty list shows "0.0".
		double time=0;
		for (SpOrderItemResult result: orderItem) {
			time +=result.getDelayTime();
		}
		delayTime.setText(""+time+"");
		return view;
	}
}
