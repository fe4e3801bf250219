/*
 * Lets the user return picked material for one part, either from a rescue pick or from a normal
 * pick. createContentView injects the views. setupTeachBar then reads the return type and the
 * picked part from SessionStore. Only after that does toggleTeachBar attach the stock list and
 * request stock rows for the part's id. The confirm button runs confirmReturn, which sums the
 * chosen stock rows and checks the total against the picked amount. It then hands a request body
 * to sendReturnRequest, which picks its PUT URL by the same return type.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.picking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.data.cache.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.model.rec.SpStockResult;
import com.pritalio.qxzst.erp.model.rescue.OutRescuePartsParam;
import com.pritalio.qxzst.erp.model.rescue.SpRescuePartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpOrderItemPartParam;
import com.pritalio.qxzst.erp.model.storeroom.SpStockParam;
import com.pritalio.qxzst.erp.model.storeroom.UnclaimedPartResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通退料/救援退料
 *
 */
public class ReturnMaterialFragment extends StockHeadFragment {

	/**
	 * 退料类型
	 */
	String backType;
	/**
	 * setupTeachBar reads only one of rescuePart and unclaimedPart, chosen by backType; the other
	 * stays null.
	 */
	private SpRescuePartResult rescuePart;
	private UnclaimedPartResult unclaimedPart;


	@ViewInject(R.id.iv_partsImg)
	ImageView partImage;

	@ViewInject(R.id.tv_partsDetail)
	TextView partDetail;

	@ViewInject(R.id.tv_partsAmount)
	private TextView partsAmountView;

	@ViewInject(R.id.tv_return)
	private TextView returnView;

	@ViewInject(R.id.tv_count)
	private TextView countView;

	@ViewInject(R.id.btn_picking)
	private Button pickingButton;

	@ViewInject(R.id.tv_empty)
	private TextView emptyView;

	@ViewInject(R.id.createOrderButton)
	private Button createOrderButton;

	@ViewInject(R.id.listview)
	private ListView listView;

	StockAdapter stockAdapter;

	List<SpStockResult> stockItems = null;

	/** 领料物品数量 */
	private Integer amount;

	/**
	 * Set in setupTeachBar from whichever part was read; it stays 0 when none was stored, and it
	 * forms the stock request URL.
	 */
	private long partId;

	/**
	 * confirmReturn does nothing while this list is null or empty.
	 */
	List<SpStockResult> selectedStocks = null;

	/**
	 * Bound to the confirm button by the xUtils OnClick annotation; the switch acts only on that
	 * button's id.
	 */
	@OnClick(R.id.createOrderButton)
	public void applyHeadPadding(View v) {
		switch (v.getId()) {
		case R.id.createOrderButton:
			confirmReturn();
			break;

		default:
			break;
		}
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.stock_delivery_storage, null);
		ViewUtils.inject(this, view);
		// setupTeachBar must run before toggleTeachBar, because it sets partId, which
		// loadStockList puts into the request URL.
		setupTeachBar();
		toggleTeachBar();
		return view;
	}

	@Override
	protected int getCourseId() {
		return 0;
	}

	private void setupTeachBar() {
		titleText.setText("退料");
		countView.setText("退料数");
		pickingButton.setVisibility(View.GONE);
		returnView.setText("退料数：0");
		createOrderButton.setText("确定");

		// The two rescue screen names select the rescue part stored under rescueParts; any other
		// value selects the part stored under parts.
		backType = (String) SessionStore.get("backType", false);
		String imageUrl = null;
		if ("CarRescueListInfoFragment".equals(backType)
				|| "PickingStateRescueFragment".equals(backType)) {
			rescuePart = (SpRescuePartResult) SessionStore.get("rescueParts",
					false);
			if (rescuePart != null) {
				amount = rescuePart.getPartNumber();
				partsAmountView.setText("领料数：" + amount);
				partId = rescuePart.getPartId();
				imageUrl = rescuePart.getPics();
			}
		} else {
			unclaimedPart = (UnclaimedPartResult) SessionStore
					.get("parts", false);
			if (unclaimedPart != null) {
				amount = unclaimedPart.getAmount();
				partsAmountView.setText("领料数：" + amount);
				partId = unclaimedPart.getPartId();
				imageUrl = unclaimedPart.getPics();
			}
		}

		// imageUrl is still null here when no part was stored.
		ImageLoader.loadImage(partImage, imageUrl);

	}

	private void toggleTeachBar() {
		listView.setLayoutAnimation(AnimationHelper.getListAnimation());
		listView.setEmptyView(this.emptyView);
		stockItems = new ArrayList<SpStockResult>();
		// The adapter receives the return-count label that was set to 退料数：0 above.
		stockAdapter = new StockAdapter(stockItems, returnView, 1);
		listView.setAdapter(stockAdapter);
		loadStockList();
	}

	private void loadStockList() {
		showProgress();
		HttpClient.request(HttpRequest.HttpMethod.GET,
				new StringBuilder(String.valueOf(requestKeys.stockUrl)).append(partId)
						.append("/0").toString(),
				new StockOverStockCheckListener(this));
	}

	private void confirmReturn() {
		SpOrderItemPartParam sp = new SpOrderItemPartParam();
		OutRescuePartsParam outRescuePart = new OutRescuePartsParam();
		Integer totalAmount = 0;

		List<SpStockParam> spStockParamList = new ArrayList<>();

		if (selectedStocks != null && selectedStocks.size() > 0) {
			for (SpStockResult selectedStock : selectedStocks) {
				SpStockParam spStockParam = new SpStockParam();

				spStockParam.setPartId(selectedStock.getPartId());
				spStockParam.setSupplierId(selectedStock.getSupplierId());
				spStockParam.setWarehouseId(selectedStock.getWarehouseId());
				spStockParam.setShelfNo(selectedStock.getShelfNo());
				spStockParam.setShelfLayer(selectedStock.getShelfLayer());

				// Rows whose out amount is not positive are left out of the request list, but
				// every row's amount is still added to the total. Example: out amounts 2, 0 and 3
				// give two list entries and a total of 5, and with a picked amount of 4 the check
				// below rejects it.
				if (selectedStock.getOutAmount() > 0) {
					spStockParam.setAmount(selectedStock.getOutAmount());
					spStockParamList.add(spStockParam);
				}

				totalAmount = totalAmount + selectedStock.getOutAmount();

			}
			sp.setAmount(totalAmount);
			sp.setStockList(spStockParamList);

			// The rescue body copies the picked rescue part's fields and uses the same filtered
			// stock list as sp.
			if ("CarRescueListInfoFragment".equals(backType)
					|| "PickingStateRescueFragment".equals(backType)) {
				outRescuePart.setRescuePartId(rescuePart.getId());
				outRescuePart.setPartNumber(rescuePart.getPartNumber());
				outRescuePart.setPartUseNumber(rescuePart.getPartUseNumber());
				outRescuePart.setPartSurplusNumber(rescuePart
						.getPartSurplusNumber());
				outRescuePart.setPickingId(rescuePart.getPickingId());
				outRescuePart.setOutId(rescuePart.getOutId());
				outRescuePart.setStatus(rescuePart.getStatus());
				outRescuePart.setStockList(spStockParamList);
			}

			// Both bodies are already built, but a rejected total returns before anything is sent.
			if (totalAmount > amount) {
				ToastUtil.show("退料数不能大于领料数");
				return;
			} else if (totalAmount == 0) {
				ToastUtil.show("退料数不能为0");
				return;
			}

			// When backType matches none of the three names, validation still runs but no request
			// is sent.
			if ("CarRescueListInfoFragment".equals(backType)
					|| "PickingStateRescueFragment".equals(backType)) {
				sendReturnRequest(outRescuePart);
				return;
			}else if("PickingStateNormalFragment".equals(backType)){
				sendReturnRequest(sp);
				return;
			}
		}

	}

	private void sendReturnRequest(Object params) {
		showProgress();
		String url = null;
		// Rescue returns go to rescueUrl followed by rescue; normal returns append the unclaimed
		// part's id to pickingUrl.
		if ("CarRescueListInfoFragment".equals(backType)
				|| "PickingStateRescueFragment".equals(backType)) {
			url = new StringBuilder(String.valueOf(requestKeys.rescueUrl))
					.append("rescue").toString();
		} else if ("PickingStateNormalFragment".equals(backType)) {
			url = new StringBuilder(String.valueOf(requestKeys.pickingUrl))
					.append(unclaimedPart.getId()).toString();
		}
		// The body is the object built in confirmReturn, and StockOverviewMessageCallback receives
		// the response.
		HttpClient.requestWithParam(HttpRequest.HttpMethod.PUT, url,
				params, new StockOverviewMessageCallback(this));
	}
}
