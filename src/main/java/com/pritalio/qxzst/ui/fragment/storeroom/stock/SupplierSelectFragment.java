/*
 * Shows a single-choice supplier list loaded by GET. Pressing the right header button stores the
 * chosen supplier in ErpMap and returns to PurchasingIAutoCity. Row clicks edit selectedSuppliers,
 * which the adapter was also given, and then redraw the list so the mark moves.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.model.SpSupplierResult;
import com.pritalio.qxzst.ui.adapter.storeroom.SupplierListAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.purchase.PurchasingIAutoCity;

import java.util.ArrayList;
import java.util.List;

public class SupplierSelectFragment extends StockHeadFragment{
	@ViewInject(R.id.lv_native) private ListView nativeListView;
	@ViewInject(R.id.listview) private ListView supplierListView;
	List<SpSupplierResult> supplierItems;
	SupplierListAdapter supplierAdapter;
	private String searchKeyword;
	/**
	 * Holds at most one supplier, because each new pick clears it first.
	 */
	private List<SpSupplierResult> selectedSuppliers=new ArrayList<SpSupplierResult>();

	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View resultView = inflater.inflate(R.layout.stock_supplier_select, null);
		ViewUtils.inject(this, resultView);
		initHead();
		initLists();
		return resultView;
	}
	
	@Override
	protected int configCourseRes() {
		return 0;
	}
	
	/**
	 * When local is true, the keyword is appended as a name query. The only call here passes
	 * false, so the plain list URL is requested.
	 */
	private void loadSuppliers(final boolean refresh,boolean local) {
		showLoading();
		String url=requestKeys.supplierList;
		if(local){
			url=url + "?name=" + searchKeyword;
		}
		
		HttpClient.request(HttpRequest.HttpMethod.GET, url,
			new SupplierListCallback(this,refresh));
	}
	
	@OnClick({R.id.leftButton,R.id.rightButton})
	private void onViewClicked(View view){
	    switch (view.getId()) {
        case R.id.leftButton:
        	// The left button goes back without storing any supplier.
        	leftIn(new PurchasingIAutoCity(), 1);
			break;
        case R.id.rightButton:
        	// Only the first selected supplier is stored. An empty list shows an error dialog and
        	// stays on this page.
        	List<SpSupplierResult> selectedList=supplierAdapter.getSelectedList();
        	if(selectedList.size()>0&&selectedList!=null){
            	ErpMap.putValue("supplierItem",selectedList.get(0));        		
        	}
     
        	if(selectedList.size()==0){
        		showDialog(-1, "\u8bf7\u9009\u62e9\u4f9b\u5e94\u5546");
        	}else{
            	leftIn(new PurchasingIAutoCity(), 1);        	
        	}
			break;
		default:
			break;
		}
	}
	
	private void initHead() {
		middleTitle.setText("\u4f9b\u5e94\u5546\u9009\u62e9");
		// The right header view becomes a search icon with no text.
		rightText1.setBackgroundResource(R.drawable.search_sign);
		rightText1.setText("");

	}
	
	@OnItemClick(R.id.listview)
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Clicking the selected supplier again deselects it, and clicking another replaces it.
		// With A selected, clicking B leaves only B; clicking B again leaves none.
		SpSupplierResult item=supplierItems.get(position);
		if(selectedSuppliers.contains(item)){
			selectedSuppliers.remove(item);
		}else{
			selectedSuppliers.clear();
			selectedSuppliers.add(item);	//单选
		}
		// Redraws the rows so the adapter shows the changed selection.
		supplierAdapter.notifyDataSetChanged();
	}
	
	private void initLists() {
		supplierListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		nativeListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		
		supplierItems=new ArrayList<SpSupplierResult>();
		supplierAdapter = new SupplierListAdapter(supplierItems,selectedSuppliers);
		supplierListView.setAdapter(supplierAdapter);
		// Loads the full list once the adapter is attached, with refresh true.
		loadSuppliers(true,false);
	}
}
