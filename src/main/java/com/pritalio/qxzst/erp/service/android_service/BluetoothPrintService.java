/*
 * Entry point that screens call to print quotations, check results and location QR codes. Each
 * method shows a "connecting" toast through checkPrint and then hands the job to the
 * BluetoothPrint singleton, which prints it on its own thread.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseAndroid;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectItemRecord;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectRecordResult;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.List;

/**
 * 功能:蓝牙打印
 */
public class BluetoothPrintService {
    /**
     * 打印报价单
     *
     * @param title          报价单
     * @param orderAndResult 报价单信息
     */
    public void print(String title, OrderAndItemsResult orderAndResult) {
        // The title argument is not passed on; BluetoothPrint builds its own quotation heading.
        if (checkPrint()) {
            BluetoothPrint.getInstance().startPrint(orderAndResult);
        }
    }

    /**
     * 打印日志车间抽样结果
     */
    public void printCheckResult(ReportDetectRecordResult reportResult, List<ReportDetectItemRecord> records, String shopName, int type) {
        // Forwards a sampling report; the type value is passed through to the text formatter.
        if (checkPrint()) {
            BluetoothPrint.getInstance().startPrint(reportResult, records, shopName, type);
        }
    }

    public void printCheckResult(String ownerName, String plantNo, List<String> contents, String checkName, String shopName, int total, int fault) {
        if (checkPrint()) {
            BluetoothPrint.getInstance().startPrint( ownerName,  plantNo,  contents,  checkName,  shopName,  total,  fault) ;
        }
    }

    /**
     * 打印库位
     * @param qrcodes 库位
     */
    public void printHourse(List<SpWarehouseAndroid> qrcodes) {
        // Each location becomes one QR code with its name beneath, all on one page.
        if (checkPrint()) {
            BluetoothPrint.getInstance().startPrint(qrcodes);
        }
    }

    /**
     * Always shows the toast and returns true, so every call is forwarded. The toast still appears
     * when BluetoothPrint drops the request because a job is running.
     */
    private boolean checkPrint() {
        ToastUtil.showLong("正在联机打印,请稍后");
        return true;
    }
}
