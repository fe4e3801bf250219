/*
 * Shows a confirmation dialog that lists the chosen SimpleText entries with their percentages, and
 * hands that list to a SelectMutliListener only when the percentages add up to 100. The
 * constructor stores the list and the listener. onCreate inflates the layout, binds the views and
 * puts a PerfAcollteAdapter over that same list. The submit click then sums the percentages and
 * checks the total.
 */
package com.pritalio.qxzst.erp.ui.dialog.perf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.ui.adapter.workshop.PerfAcollteAdapter;
import com.pritalio.qxzst.erp.ui.window.EmpRatioPopupWindow;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.util.List;

public class PerfAcollteDialog extends Dialog {

	@BindView(R.id.listview)
	ListView listview;

	private List<SimpleText> selected;

	EmpRatioPopupWindow.SelectMutliListener lisnter;

	LayoutInflater inflater;

	public PerfAcollteDialog(List<SimpleText> selected,
			EmpRatioPopupWindow.SelectMutliListener lisnter) {
		super(UIUtils.getActivity(), R.style.dialogStyle);
		this.lisnter = lisnter;
		this.selected = selected;
		inflater = LayoutInflater.from(UIUtils.getActivity());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.workshop_perf_acollte_confirm,
				null);
		setContentView(view);
		ButterKnife.bind(this, view);
		PerfAcollteAdapter adapter = new PerfAcollteAdapter(selected);
		listview.setAdapter(adapter);
	}

	@OnClick(R.id.submit)
	public void onClick(View v) {
		int num = 0;
		// Sums the same list object that was given to the adapter. For example, 40+35+25 = 100
		// calls the listener and dismisses the dialog, while 40+35+20 = 95 shows the toast and
		// leaves the dialog open. An empty list sums to 0 and never submits.
		for (SimpleText simpleText : selected) {
			num = num + simpleText.getPercent();
		}
		if (num == 100) {
			lisnter.selected(selected);
			dismiss();
		} else {
			ToastUtil.showLong("请保证绩效和为100");
		}
	}
}
