/*
 * Shows a reminder list: it inflates a plain list layout, fills it through a RemindAdapter built
 * on the host activity, and sets a fixed plate text as the header title.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.adapter.rec.RemindAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

public class OrderUserRemaindFragment extends ProceduresHeadFragment
{
	@ViewInject(R.id.listview)
	ListView		remindListView;
	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		// The two-argument inflate attaches to container when it is non-null and then returns the
		// container, so injection searches from there.
		View contentView = inflater.inflate(R.layout.common_listview_trans_bg,
				container);
		ViewUtils.inject(this, contentView);
		
		RemindAdapter adapter = new RemindAdapter(getActivity());
		remindListView.setAdapter(adapter);
		
		middleTitle.setText("京A1235");
		
		return contentView;
	}
	@Override
	protected int configCourseRes()
	{
		return 0;
	}
}
