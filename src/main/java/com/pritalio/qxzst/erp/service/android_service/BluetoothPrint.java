/*
 * Singleton that drives a Rego Bluetooth receipt printer. Each startPrint overload sets isPrinting
 * and runs a PrintThread or PrintCheckThread on a new thread. Those threads call check, which
 * connects through connetPrint, and then send formatted text through printText or QR-code pages
 * through printQrCode. printText closes the device and then calls printFootCode, which reconnects
 * to print two report QR codes and a timestamp. All steps share printer, state (the connection
 * handle), PrintName and width, and any request that arrives while isPrinting is true is dropped.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseAndroid;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectItemRecord;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectRecordResult;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.List;

import rego.printlib.export.preDefiniation;
import rego.printlib.export.regoPrinter;

/**
 * 功能:打印业务
 */
public class BluetoothPrint {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static BluetoothPrint bluetoothPrint;
    /**
     * Raw entries from CON_GetWirelessDevices; each is read as "name,address…" split on the first
     * comma.
     */
    ArrayList<String> getbtNM = new ArrayList<String>();
    /**
     * Bluetooth addresses of matching printers; it is cleared at the start of each scan so stale
     * devices do not linger.
     */
    ArrayList<String> getbtMax = new ArrayList<String>();
    /**
     * Built on the first connect and reused by every later job.
     */
    regoPrinter printer;
    /**
     * The value returned by CON_ConnectDevices; a value above 0 means connected, and it is passed
     * as the handle to every printer call.
     */
    public int state;
    /**
     * Set by startPrint and the print runnables; startPrint ignores new requests while it is true.
     */
    private boolean isPrinting;
    private String printMacAddress;
    private BluetoothPrint() {

    }

    public boolean isPrinting() {
        return isPrinting;
    }

    public static BluetoothPrint getInstance() {
        if (bluetoothPrint == null) {
            bluetoothPrint = new BluetoothPrint();
        }
        return bluetoothPrint;
    }

    /**
     * 蓝牙连接打印机
     */
    private String PrintName = "RG-MLP80A";
    /**
     * Scans paired devices and connects to the first RG-P58B or RG-P80A found. For example, the
     * entry "RG-P80A-1,00:11:22:33:44:55x" gives the address "00:11:22:33:44:55", PrintName
     * "RG-P80A" and width 80. A first match of RG-P58B instead gives "RG-E48" and width 60.
     * Returns false for a null device list, no match, or a state of 0 or less.
     */
    private boolean connetPrint() {
        boolean result = false;

        if (printer == null) {
            printer = new regoPrinter(XDYApplication.getInstance());
        }

        getbtNM = printer.CON_GetWirelessDevices(0);

        if (getbtNM == null) {
            return result;
        } else {
            getbtMax.clear();
            for (int i = 0; i < getbtNM.size(); i++) {
                // An entry with no comma, or with fewer than 17 characters after it, throws here
                // and ends the print thread.
                String  btname = getbtNM.get(i).split(",")[0];
                if(btname.startsWith("RG-P58B")||btname.startsWith("RG-P80A")){
                    // 前17位数字为蓝牙地址
                    getbtMax.add(getbtNM.get(i).split(",")[1].substring(0, 17));
                }
                // PrintName and width are set by the first matching device, whose address is
                // used below.
                if(btname.startsWith("RG-P58B") && getbtMax.size() == 1){
                    PrintName = "RG-E48";
                    width = 60;
                }

                if(btname.startsWith("RG-P80A") && getbtMax.size() == 1){
                    PrintName = "RG-P80A";
                    width = 80;
                }
            }
            // This runs even when nothing matched, so ErpMap then gets the previous or default
            // PrintName.
            ErpMap.putValue("PrintName", PrintName);
            if (getbtMax.size() > 0) {
                printMacAddress = getbtMax.get(0);
                // Connects with the model name, the address and a timeout argument of 300; the
                // handle returned becomes state.
                state = printer.CON_ConnectDevices(PrintName, printMacAddress, 300);
            } else {
                return  result;
            }
            result  =  state > 0;
        }
        return result;
    }

    /**
     * 开始打印
     *
     * @param text 要打印的文本
     */
    public void startPrint(String text) {
        // The flag is checked and set on the caller's thread before the worker starts, so a second
        // call during a job is silently ignored.
        if (!isPrinting) {
            isPrinting = true;
            new Thread(new PrintThread(text)).start();
        }
    }

    /**
     * 开始打印
     *
     * @param orderAndResult 报价单
     */
    public void startPrint(OrderAndItemsResult orderAndResult) {
        // Same guard as the text overload; the worker formats the quotation before printing.
        if (!isPrinting) {
            isPrinting = true;
            new Thread(new PrintThread(orderAndResult)).start();
        }
    }

    public void startPrint(ReportDetectRecordResult reportResult, List<ReportDetectItemRecord> records, String shopName, int type) {
        // Queues a sampling-report print; PrintCheckThread keeps the flag set through its print
        // and a 5-second pause.
        if (!isPrinting) {
            isPrinting = true;
            new Thread(new PrintCheckThread(reportResult, records, shopName, type)).start();
        }
    }

    public void startPrint(String ownerName, String plantNo, List<String> contents, String checkName, String shopName, int total, int fault) {
        // Queues a vehicle-check print built from owner, plate, item lines and counts.
        if (!isPrinting) {
            isPrinting = true;
            new Thread(new PrintCheckThread(ownerName, plantNo, contents, checkName, shopName, total, fault)).start();
        }
    }

    /**
     * 开始打印
     *
     * @param text 库位列表
     */
    public void startPrint(List<SpWarehouseAndroid> text) {
        // Queues a page of location QR codes; print sends any non-string, non-order payload to
        // printQrCode.
        if (!isPrinting) {
            isPrinting = true;
            new Thread(new PrintThread(text)).start();
        }
    }

    /**
     * Carries a payload of any type; print picks the layout from its runtime type.
     */
    class PrintThread implements Runnable {
        private Object text;

        public PrintThread(Object text) {
            this.text = text;
        }

        @Override
        public void run() {
            isPrinting = true;
            print(text);
            // Cleared only after print returns, so the next request can start; check also clears
            // it when connecting fails.
            isPrinting = false;
        }
    }

    /**
     * Page width for QR pages; connetPrint resets it to 60 or 80 for the model it finds. height
     * stays 40.
     */
    int width = 60;
    int height = 40;
    private void print(Object obj) {
        if(obj instanceof String){
            if(check()){
                String text = (String) obj;
                printText(text, true);
            }
        }else if(obj instanceof OrderAndItemsResult){
            if(check()){
                PrintTextContentService printTextContentService = new PrintTextContentService();
                String printContent = printTextContentService.orderToText((OrderAndItemsResult) obj);
                String title = "报价单 ";
                // The title depends on the model: RG-P80A gets one centred line "shop 报价单 ", and
                // RG-E48 gets the shop and title on two centred lines. Any other PrintName keeps
                // the plain "报价单 ".
                if("RG-P80A".equals(PrintName)){
                    title = printTextContentService.singleTextLineMiddle(UserSingle.getInstance().getSpEmpResult().getShopName()+ " " +title);
                }else if("RG-E48".equals(PrintName)){
                    title = printTextContentService.singleTextLineMiddle(UserSingle.getInstance().getSpEmpResult().getShopName())
                            + "\n" + printTextContentService.singleTextLineMiddle(title);
                }
                printContent = title + "\n" + printContent;
                printText(printContent,true);
            }
        }else {
            // This branch skips check here because printQrCode runs its own check.
            printQrCode((List<SpWarehouseAndroid>)obj);
        }
    }

    /**
     * Prints all locations on one page, each as a QR code of getLocQrCode followed by its name and
     * three blank lines; two locations give two codes and two names. An empty list still opens and
     * closes a page.
     */
    private void printQrCode(List<SpWarehouseAndroid> text) {
        if(check()){
            printer.CON_PageStart(state, false, width, height);
            printer.ASCII_CtrlReset(state);
            printer.ASCII_CtrlAlignType(state, preDefiniation.AlignType.AT_CENTER.getValue());

            for (SpWarehouseAndroid sp : text) {
                printer.ASCII_Print2DBarcode(state, 2, sp.getLocQrCode(), 70, 76, 6);
                printer.ASCII_PrintString(state, 0, 0, 0, 0, 0,sp.getLocName() + "\n\n\n", "gb2312");
            }
            printer.ASCII_CtrlReset(state);
            printer.CON_PageEnd(state, preDefiniation.TransferMode.TM_NONE.getValue());
            // The device is closed after each page, so every job connects again through check.
            printer.CON_CloseDevices(state);
        }
    }

    /**
     * 打印日志车间抽样结果 或 打印客户车辆检查结果
     */
    class PrintCheckThread implements Runnable {
        /**
         * When reportResult is non-null, the sampling-report format is used; when it is null, the
         * owner-check fields below are used instead.
         */
        ReportDetectRecordResult reportResult;
        List<ReportDetectItemRecord> records;
        String shopName;
        int type;

        String ownerName;
        String plantNo;
        List<String> contents;
        String checkName;
        int total;
        int fault;
        public PrintCheckThread(String ownerName, String plantNo, List<String> contents, String checkName, String shopName, int total, int fault) {
            this.ownerName = ownerName;
            this.plantNo = plantNo;
            this.contents = contents;
            this.checkName = checkName;
            this.shopName = shopName;
            this.total = total;
            this.fault = fault;
        }
        /**
         * 构造方法
         *
         * @param reportResult
         * @param records      日志车间抽样结果
         */
        public PrintCheckThread(ReportDetectRecordResult reportResult, List<ReportDetectItemRecord> records, String shopName, int type) {
            this.reportResult = reportResult;
            this.records = records;
            this.shopName = shopName;
            this.type = type;
        }

        @Override
        public void run() {
            isPrinting = true;
            printCheck();
            isPrinting = false;
        }

        private void printCheck() {
            if(check()){
                PrintTextContentService printTextContentService = new PrintTextContentService();
                String printContent = reportResult != null
                        ? printTextContentService.checkOrderToText(reportResult, records, shopName, type)
                        : printTextContentService.checkOrderToText(shopName, ownerName, contents, checkName, plantNo, total, fault);
                // Passes false for isRest; printText still appends the footer QR codes.
                printText(printContent, false);

                // The 5-second sleep runs before run clears isPrinting, so new print requests are
                // refused for that time after each check print.
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Prints the whole text on one left-aligned page in gb2312, feeds a line, then closes the
     * device and cuts the paper. After that it calls printFootCode, which connects again, so each
     * text job connects twice.
     */
    private void printText(String text, boolean isRest) {
        int alignType = 0; //0:left, 1:center, 2:right
        printer.CON_PageStart(state, false, 0, 0);
        printer.ASCII_CtrlReset(state);
        printer.ASCII_CtrlOppositeColor(state, false);
        printer.ASCII_CtrlAlignType(state, alignType);
        printer.ASCII_PrintString(state, 0, 0, 0, 0, 0, text, "gb2312");
        printer.ASCII_CtrlFeedLines(state, 1);
        printer.ASCII_CtrlPrintCRLF(state, 1);
        printer.CON_PageEnd(state, preDefiniation.TransferMode.TM_NONE.getValue());
        printer.CON_CloseDevices(state);
        printer.ASCII_CtrlCutPaper(state, 0, 0);

        // 打印二维码
        printFootCode();
    }

    /**
     * 打印维修说明、车间检查单的尾部二维码
     */
    private void printFootCode() {
        // A fresh connection is needed because printText has just closed the device.
        if(check()){
            printer.CON_PageStart(state, false, width, height);
            printer.ASCII_CtrlReset(state);
            printer.ASCII_CtrlAlignType(state, preDefiniation.AlignType.AT_CENTER.getValue());
            // 打印车辆检查单二维码
            HttpServerConfig config = new HttpServerConfig();
            // The report ID comes from ACache under DETECT_REPORT_ID. A missing or empty value
            // gives 0, and "15" makes the URL end in 15; a non-numeric value would throw
            // NumberFormatException.
            String checkId = ACache.get(UIUtils.getApplicationContext()).getAsString(Constans.DETECT_REPORT_ID);
            int checkIdInt = 0;
            if(!TextUtils.isEmpty(checkId)){
                checkIdInt =  Integer.parseInt(checkId);
            }
            String checkQrCodeStr = config.PREVIEW_CHECK_REPORT_HTML + checkIdInt;
            // In run mode 1, every "/app/" in the URL becomes "/qxzst-sp-apis/html/app/", for
            // example ".../app/x" becomes ".../qxzst-sp-apis/html/app/x".
            if (APKRunConfig.RUN_MODE == 1) {
                checkQrCodeStr = checkQrCodeStr.replace("/app/","/qxzst-sp-apis/html/app/");
            }
            printer.ASCII_PrintString(state, 0, 0, 0, 0, 0, "\n车辆检查电子报告\n",
                    "gb2312");
            printer.ASCII_Print2DBarcode(state, 2, checkQrCodeStr, 1, 76, 6);

            // 打印完工单二维码

            String recQrCodeStr = config.orderdetl + SPUtil.readSP("ORDER_UUID");
            // The order QR code is built from the ORDER_UUID stored in shared preferences, with
            // the same run-mode path rewrite.
            if(APKRunConfig.RUN_MODE == 1){
                recQrCodeStr = recQrCodeStr.replace("/app/","/qxzst-sp-apis/html/app/");
            }
            printer.ASCII_PrintString(state, 0, 0, 0, 0, 0, "\n维修说明电子报告\n",
                    "gb2312");
            printer.ASCII_Print2DBarcode(state, 2, recQrCodeStr, 1, 76, 6);

            printer.ASCII_CtrlReset(state);
            // The current date-time is printed left-aligned under both codes, below a hint to scan
            // them.
            String currDate = DateUtil.getCurrentDayTime();
            printer.ASCII_CtrlAlignType(state, preDefiniation.AlignType.AT_LEFT.getValue());
            printer.ASCII_PrintString(state, 0, 0, 0, 0, 0, "\n扫描二维码查看更多详情\n"+currDate+"\n\n\n", "gb2312");
            printer.ASCII_CtrlCutPaper(state, 0, 0);
            printer.CON_PageEnd(state, preDefiniation.TransferMode.TM_NONE.getValue());
            printer.CON_CloseDevices(state);
        }
    }

    /**
     * 打印检查失败，提示用户
     */
    private boolean check(){
        // Connects again on each call. On failure it clears isPrinting, so the user can retry once
        // the printer is paired.
        boolean result = false;
        if (!connetPrint()) {
            isPrinting = false;
            // Print jobs run on plain threads with no Looper, so the toast is posted to the main
            // looper and false is returned at once.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showLong("联机失败,请检查打印机的蓝牙和手机是否配对");
                }
            });
        } else {
            result = true;
        }
        return result;
    }
}
