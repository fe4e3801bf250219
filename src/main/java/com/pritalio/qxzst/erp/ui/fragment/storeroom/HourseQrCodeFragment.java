/*
 * Loads the warehouse list with details, shows one grid cell per entry, and prints labels to a
 * Bluetooth printer. When the request succeeds, onReqSuccess stores the list in warehouseResults
 * and builds the grid adapter. The print button converts that whole list and prints it. The
 * adapter can also post a Message to handler, which prints a single converted item. Printing
 * depends on the request having completed first: until then warehouseResults is null and only a
 * reminder dialog appears.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseAndroid;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.service.android_service.BluetoothPrintService;
import com.pritalio.qxzst.erp.service.android_service.DataTypeConvert;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.HourseQrCodeAdaoter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.List;

public class HourseQrCodeFragment extends ContainerHeadFragment {

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @BindView(R.id.qrcodeView)
    GridView qrcodeView;
    /**
     * Stays null until the warehouse request succeeds, and the print button relies on that null
     * check.
     */
    List<SpWarehouseResult> warehouseResults;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.stock_hourse_loc_qrcode, null);
        ButterKnife.bind(this,v);
        middleTitle.setText("库位二维码");
        // The response is delivered to onReqSuccess, which expects a list of SpWarehouseResult.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.WAREHOUSES_URL + "?isDetail=1", SpWarehouseResult.class);
        return v;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        warehouseResults = (List<SpWarehouseResult>)response;
        HourseQrCodeAdaoter codeAdaoter = new HourseQrCodeAdaoter(warehouseResults,getActivity());
        // Gives the adapter this fragment's handler so a single grid item can trigger a print of
        // only that entry.
        codeAdaoter.setHandler(handler);
        qrcodeView.setAdapter(codeAdaoter);
        return true;
    }
    @OnClick(R.id.btn_print)
    public void onClick(View view){
        // Only null is caught here. An empty list goes on to allPrint, where the empty conversion
        // result shows the same dialog.
        if(warehouseResults==null)
            showRemaindDialog(-1,"没有货架,不能打印");
        else
            allPrint();
    }

    private void allPrint(){
        DataTypeConvert convert = new DataTypeConvert();
        List<SpWarehouseAndroid> qrcodes = convert.resultTohourseQrcode(warehouseResults);
        // The converted list can be empty even when warehouseResults is not, so the count is
        // checked after conversion.
        if(qrcodes.size()>0){
            BluetoothPrintService service = new BluetoothPrintService();
            service.printHourse(qrcodes);
        }else {
            showRemaindDialog(-1,"没有货架,不能打印");
        }
    }

    /**
     * Built at field initialisation, so it binds to the looper of the thread that creates the
     * fragment. msg.what is ignored, and msg.obj must be a single SpWarehouseAndroid, which is
     * wrapped in a one-element list for printing.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            SpWarehouseAndroid qrcode = (SpWarehouseAndroid)msg.obj;
            List<SpWarehouseAndroid> qrcodes = new ArrayList<SpWarehouseAndroid>();
            qrcodes.add(qrcode);
            BluetoothPrintService service = new BluetoothPrintService();
            service.printHourse(qrcodes);
        }
    };



}
