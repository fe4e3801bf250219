/*
 * Abstract base for the list-based statistics screens. It holds the ListView, a results list
 * shared by every request on one screen, the adapter, and the callback and handler objects built
 * around this fragment. Subclasses set listView and adapter, then call requestStatistics once for
 * each statistic URL. Each call shows progress and sends a GET whose response callback receives a
 * StatisticalDataResult, the shared results list and the DataCallback.
 */
package com.pritalio.qxzst.ui.fragment.manager.boss;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.util.DateHelper;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.model.StatisticalDataResult;
import com.pritalio.qxzst.service.DataCallback;
import com.pritalio.qxzst.ui.adapter.manager.boss.StatisticalDataAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseManagerFragment extends ContainerHeadFragment {
	protected ListView listView;
	/**
	 * One list is shared by every request of a screen; subclasses give the same list to their
	 * StatisticalDataAdapter.
	 */
	protected List<StatisticalDataResult> results = new ArrayList<StatisticalDataResult>();

	protected DataCallback callback = new CarCheckedChangeListener(this);

	protected Handler handler = new CarDistributionCallback(this);

	protected StatisticalDataAdapter adapter;

	int index;

	/**
	 * 
	 * @param index
	 *            0 今天，1 昨天 ，2 本周，3 本月，4本年
	 * @return startTime 与 endTime（当前时间）组成的查询参数
	 */
	private String playCourse(int index) {
		DateHelper dateHelper = new DateHelper();
		String str = "";
		// 时间
		switch (+index) {
		case 0:
			str = dateHelper.getToday();
			break;
		case 1:
			str = dateHelper.getYesterday();
			break;
		case 2:
			str = dateHelper.getThisWeekStart();
			break;
		case 3:
			str = dateHelper.getThisMonthStart();
			break;
		case 4:
			str = dateHelper.getThisYearStart();
			break;
		default:
			break;
		}
		// DateUtil.parseDate turns the chosen period start into epoch milliseconds for startTime;
		// endTime is the current clock time.
		str = "startTime=" + DateUtil.parseDate(str).getTime() + "&endTime=" + System.currentTimeMillis();
		return str;
	}

	/**
	 * The StatisticalDataResult carries the URL, the caller's index and date type 0 into the
	 * response callback, together with the shared results list.
	 */
	protected void requestStatistics(String httpUrl, int index) {

		showProgress();
		StatisticalDataResult manager = new StatisticalDataResult();
		manager.setHttpUrl(httpUrl);
		manager.setIndex(index);
		manager.setDateType(0);

		HttpClient.send(HttpMethod.GET, httpUrl, new CustomerDistributionCallback(manager, results, callback));
	}

	/**
	 * Estimates the list's scroll offset in pixels from its first child, assuming all rows are the
	 * same height. For example, first visible position 3, row height 100 and child top -40 give 40
	 * + 300 = 340. Returns 0 when the list has no children.
	 */
	public int setupTeachBar() {
		View toolbar = listView.getChildAt(0);
		int top = 0;
		if (toolbar != null) {
			int position = listView.getFirstVisiblePosition();
			top = -toolbar.getTop() + position * toolbar.getHeight();
		}
		return top;
	}

}
