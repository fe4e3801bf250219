/*
 * Lets the user pick stock entries of one part, set quantities to scrap, and then confirm. The
 * part id is read from the shared ErpMap cache under dimissPartId and used in a GET on the part
 * endpoint, and ScrapRequestCallback handles the reply. Tapping a row either removes it from the
 * selection or opens a quantity dialog. That dialog and the confirmation dialog both report back
 * through the same ScrapHandler. The adapter gets both the stocks and selected lists and shows
 * changes after notifyDataSetChanged.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockAdapter;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.ui.dialog.storeroom.ScrapConfirmDialog;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ScrapMaterialFragment extends StockHeadFragment {
	@ViewInject(R.id.createOrderButton)
	private Button submitButton;
	@ViewInject(R.id.iv_partsImg)
	ImageView partImage;
	@ViewInject(R.id.tv_partsDetail)
	TextView partDetail;
	@ViewInject(R.id.listview)
	private ListView listView;
	@ViewInject(R.id.tv_empty)
	private TextView emptyView;
	StockAdapter adapter;
	List<SpStockResult> stocks;
	/**
	 * Created at declaration, so the adapter and the click handlers share one non-null list from
	 * the start.
	 */
	List<SpStockResult> selected = new ArrayList<SpStockResult>();

	@Override
	protected View onNewCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.stock_scrap_material, null);
		ViewUtils.inject(this, view);
		middleTitle.setText("材料报废");
		submitButton.setText("确定报废");
		initList();
		return view;
	}

	@OnClick(R.id.createOrderButton)
	public void onViewClicked(View v) {
		// With an empty selection only a toast is shown, and no confirmation dialog opens.
		if (selected == null || selected.size() <= 0) {
			ToastUtil.showShort("请选择报废数量");
			return;
		}
		ScrapConfirmDialog dialog = new ScrapConfirmDialog(getActivity(),
				selected);
		dialog.setHandler(handler);
		dialog.show();
	}

	@Override
	protected int configCourseRes() {
		return 0;
	}

	private void initList() {
		listView.setEmptyView(emptyView);
		listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		stocks = new ArrayList<SpStockResult>();
		adapter = new StockAdapter(stocks, selected);
		listView.setAdapter(adapter);
		loadStocks();
	}

	private void loadStocks() {
		showLoading();
		// The cached value is unboxed to a long, and the path is the id followed by "/0", e.g. id
		// 42 requests PART + "42/0".
		long dimissPartId = (Long) ErpMap.getValue("dimissPartId", false);
		String params = dimissPartId + "/" + 0;
		HttpClient.request(HttpMethod.GET, requestKeys.PART + params,
				new ScrapRequestCallback(this));
	}

	@OnItemClick(R.id.listview)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		EditPerfDialog dialog = new EditPerfDialog(getActivity(), "请输入报废数量",
				"报废数量：", R.id.listview);
		dialog.setHandler(handler);
		// The tapped position is stored under pos on every tap, including deselects, before any
		// dialog is shown.
		ErpMap.putValue("pos", position);
		// Tapping a selected row deselects it with no dialog; an unselected row with stock opens
		// the quantity dialog, and one without stock is refused.
		if (selected.contains(stocks.get(position))) {
			selected.remove(stocks.get(position));
		} else {
			// The amount is truncated to an int before the check, so only an amount of at least 1
			// allows scrapping.
			if (stocks.get(position).getAmount().intValue() > 0) {
				dialog.show();
			} else {
				showDialog(-1, "库存数量不足，不能报废");
				// Returning here skips the adapter refresh, since nothing changed.
				return;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Set during field initialisation, so it already exists when onItemClick and onViewClicked
	 * hand it to dialogs.
	 */
	private Handler handler = new ScrapHandler(this);
}
