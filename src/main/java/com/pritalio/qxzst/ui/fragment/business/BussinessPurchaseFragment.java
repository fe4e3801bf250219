/*
 * Lists one supplier's parts that match a demanded part, lets the user pick a row and enter a
 * quantity, and posts the purchase. createContentView injects the views and calls setupTeachBar,
 * which reads supplierName, supplierParts and supplierId from SessionStore, so these must be
 * stored before the view is created. toggleTeachBar then binds the adapter and loads the first
 * page. A new row pick opens a quantity dialog wired to messageHandler, and submitPurchase turns
 * the resulting message into purchase parameters. results and selectedResults are shared with
 * PartListAdapter.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.app.session.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.ProResult;
import com.pritalio.qxzst.erp.model.storeroom.SpDemandPartResult;
import com.pritalio.qxzst.ui.adapter.business.PartListAdapter;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.utils.AnimationHelper;
import com.pritalio.qxzst.utils.HttpClient;
import com.pritalio.qxzst.utils.ImageLoader;
import com.pritalio.qxzst.utils.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BussinessPurchaseFragment extends StockHeadFragment {
	private String supplierName;
	private Integer supplierId;
	private SpDemandPartResult supplierPart;
	/**
	 * Cleared on every new pick in onPartClicked.
	 */
	List<ProResult> selectedResults = new ArrayList<ProResult>();
	int pageIndex = 1;
	int pageSize = 30;
	/**
	 * Reused across loads, so keys put by one loadParts call are overwritten by the next.
	 */
	HashMap<String, Object> params = new HashMap<String, Object>();

	@ViewInject(R.id.ptrlistView)
	PullToRefreshListView listView;
	@ViewInject(R.id.tv_select)
	TextView selectView;
	@ViewInject(R.id.tv_empty)
	TextView emptyView;

	List<ProResult> results;
	PartListAdapter adapter;
	Handler messageHandler = new CarCheckedChangeListener(this);

	/**
	 * A progress indicator is shown before the POST to the supplier URL.
	 */
	private void submitPurchase(Message message) {
		HashMap<String, Object> params = buildPurchaseParams(message);
		showProgress();
		HttpClient.request(HttpMethod.POST, ApiUrls.SUPPLIER_URL,
				params, new CustomerDistributionCallback(this));
	}

	private void loadParts(boolean showProgress) {
		// If the ShopingCartFragment session value is null or empty, the keyword is built from the
		// demanded part: code without spaces, brand and name joined by @@. For example, code AB
		// 12, brand X and name Filter give AB12@@X@@Filter. Otherwise the stored keyword is sent.
		String name = TextUtils.isEmpty((String) SessionStore.get(
				"ShopingCartFragment", false)) ? supplierPart.getCode()
				.replace(" ", "")
				+ "@@"
				+ supplierPart.getBrand()
				+ "@@"
				+ supplierPart.getName() : (String) SessionStore.get(
				"keyword", false);

		params.put("pageIndex", pageIndex + "");
		params.put("pageSize", pageSize + "");
		params.put("keyword", name);
		// Progress is shown whatever showProgress is; the flag only goes to WarehousingCallback.
		showProgress();
		// Integer.toString unboxes supplierId, so a missing session value throws
		// NullPointerException. Example: id 8 gives .../find/eSuppiers/8/parts.
		HttpClient.request(HttpMethod.GET, ApiUrls.SUPPLIER_URL
				+ "/find/eSuppiers/" + Integer.toString(supplierId) + "/parts",
				params, new WarehousingCallback(this, showProgress));
	}

	private HashMap<String, Object> buildPurchaseParams(Message message) {
		// message.obj must be the text of an integer, e.g. 3 becomes num 3; any other text throws
		// NumberFormatException.
		int qty = Integer.valueOf(message.obj.toString());
		// The item bought is the first element of the adapter's data.
		ProResult selected = (ProResult) adapter.getData().get(0);

		HashMap<String, Object> params = new HashMap<String, Object>();
		// Each value is concatenated into text, so a null field is sent as the text null. oriPrice
		// and price both get the same price.
		params.put("partServerId", supplierId + "");
		params.put("partServerName", supplierName + "");
		params.put("spPartId", supplierPart.getPartId() + "");
		params.put("serverPartId", selected.getServerPartId() + "");
		params.put("num", qty+"");
		params.put("oriPrice", selected.getPrice()+"");
		params.put("price", selected.getPrice()+"");
		params.put("partBrand", selected.getPartBrand() + "");
		params.put("partName", selected.getPartName() + "");
		params.put("partCode", selected.getPartCode() + "");
		params.put("partPic", selected.getPartPic() + "");
		return params;
	}

	private void setupTeachBar() {
		supplierName = (String) SessionStore.get("supplierName",
				false);
		supplierPart = (SpDemandPartResult) SessionStore.get(
				"supplierParts", false);
		supplierId = (Integer) SessionStore.get(
				"supplierId", false);
		
		titleText.setText(supplierName + "");
		ImageLoader.load(rightImage, R.drawable.search_sign);
		rightImage.setOnClickListener(new CarDistributionCallback(this));

		toggleTeachBar();
	}

	private void toggleTeachBar() {
		listView.setLayoutAnimation(AnimationHelper.create());

		results = new ArrayList<ProResult>();

		adapter = new PartListAdapter(results, selectedResults);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		PullRefreshHelper.setup(listView);
		listView.setOnRefreshListener(new CarMarkerClickListener(this));

		loadParts(false);
	}

	@OnItemClick(R.id.ptrlistView)
	public void onPartClicked(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Rows are offset by one, so position 1 maps to results index 0, and that index is stored
		// under pos.
		SessionStore.put("pos", position - 1);
		ProResult selected = results.get(position - 1);

		// Clicking a selected row deselects it. Clicking another row clears the selection and asks
		// for a quantity; this method does not add the row itself.
		if (selectedResults.contains(selected)) {
			selectedResults.remove(selected);
		} else {
			selectedResults.clear();
			showQuantityDialog();
		}
		// Redraws the rows so the selection change shows.
		adapter.notifyDataSetChanged();
	}

	private void showQuantityDialog() {
		EditPerfDialog quantityDialog = new EditPerfDialog(getActivity(), "请添加购买数量", "数量：", R.id.ptrlistView);
		quantityDialog.setHandler(messageHandler);
		quantityDialog.show();
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.business_purchase, null);
		ViewUtils.inject(this, root);
		
		setupTeachBar();
		return root;
	}

	@Override
	protected int getCourseId() {
		return 0;
	}
}
