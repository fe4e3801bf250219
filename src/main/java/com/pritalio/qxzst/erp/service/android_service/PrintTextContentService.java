/*
 * Turns repair orders and inspection reports into plain text for a narrow receipt printer, padding
 * names and prices into fixed-width columns. Line width, wrap length and separators depend on the
 * "PrintName" value read from ErpMap on each call. Two names are recognised; any other value falls
 * back to the field defaults and adds no separator lines. Column width is counted in GB2312 bytes,
 * so a Chinese character takes two positions and an ASCII character one. Reports are built either
 * whole from detect records or from caller-built lines, the latter also as separate head,
 * content-range and foot pieces.
 */
package com.pritalio.qxzst.erp.service.android_service;

import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectItemRecord;
import com.pritalio.qxzst.erp.model.workshop.ReportDetectRecordResult;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PrintTextContentService  {

    /**
     * Full-width currency sign placed before every price.
     */
    String renminbi = "\uffe5";
    /**
     * Line width in byte columns. getLineMaxLength overwrites it for a recognised printer, and
     * that value stays for later calls even if PrintName changes to an unrecognised one.
     */
    public int maxLength = 42;

    /**
     * Name wrap lengths in characters; the printer lookups overwrite them in the same lasting way
     * as maxLength.
     */
    public int nameLength = 15;
    public int nameMaxLength = 15;

    /**
     * Returns an empty string when the order has no items. Each item prints three parts: its name
     * with a total (material price from OrderMainService plus the item's real price), a labour
     * line with the real price alone, and one row per detail. The grand total comes from
     * getAllOrderPrice, and any advance payment is subtracted to give the amount due; for example,
     * a 500.00 total with a 200.00 advance prints 300.00.
     */
    public String orderToText(OrderAndItemsResult orderAndResult) {
        OrderMainService orderMainService = new OrderMainService();
        List<SpOrderItemResult> orderItems = orderAndResult.getOrderItems();
        String resultStr = "";
        if (orderItems != null && orderItems.size() != 0) {
            StringBuffer content =new StringBuffer();
            content.append("\n车牌号：" + orderAndResult.getPlateNo());
            content.append("\n客户姓名：" + orderAndResult.getOwnerName());
            // The quoting employee's name is read from the logged-in user held by UserSingle.
            content.append("\n报价人：" + UserSingle.getInstance().getSpEmpResult().getEmpName());
            // The estimate time is taken as epoch milliseconds and printed as month-day
            // hour:minute.
            String date = DateUtil.formatDate(new Date(orderAndResult.getEstimateTime()), "MM-dd HH:mm");
            content.append("\n预计交车：" + date);
            addSeparator(content);
            String tips = toEnterLine("名称", "价格");
            content.append( tips);
            addSeparator_(content);
            for (int i = 0; i < orderItems.size(); i++) {
                String name = "";
                SpOrderItemResult orderItem = orderItems.get(i);
                name = "项目" + (i + 1) + " " + orderItem.getItemName().trim();
                // The name is broken after getPartNameMaxLength characters, so a long name spills
                // onto a second line before the price is aligned against it.
                name = toEnterLine(name, getPartNameMaxLength());
                String price = renminbi + " " + MathUtil.formatDouble(orderMainService.getMaterialPrice(orderItem, true) + orderItem.getRealPrice().doubleValue());
                name = toEnterLine(name, price);
                content.append( ""+name);

                String timePrice = toEnterLine("<工时>", getPartNameMaxLength());
                content.append("\n");
                content.append( toEnterLine(timePrice, renminbi + " " + (orderItem.getRealPrice() + "")));

                content.append("\n");
                List<SpOrderItemDetailResult> parts = orderItem.getItemDetails();
                if (parts != null) {
                    for (int j = 0; j < parts.size(); j++) {
                        SpOrderItemDetailResult part = parts.get(j);
                        String partname;
                        // For items with item number 0, details are listed by meal name without a
                        // quantity; for all other items, the part name is followed by "X" and the
                        // amount.
                        if (orderItem.getItemNo() == 0) {
                            partname = "<" + part.getMealsName() + ">";
                        } else {
                            partname = "<" + part.getPartName() + ">  X" + part.getAmount();
                        }
                        partname = toEnterLine(partname, getPartNameMaxLength());
                        String partprice = renminbi + " " + part.getRealPrice();
                        partname = toEnterLine(partname, partprice);
                        content.append( partname);
                    }
                }
                addSeparator_(content);
            }

            OrderMainService orderService = new OrderMainService();
            double all = orderService.getAllOrderPrice(orderItems);
            // Stays 0 when there is no advance record, so the amount due equals the total.
            double balance = 0;
            if (orderAndResult.getSpOrderAdvance() != null) {
                balance = orderAndResult.getSpOrderAdvance().getPayment().doubleValue();
            }
            addSeparator(content);
            content.append( toEnterLine("总应付", renminbi + " " + MathUtil.formatDouble(all)) + "\n");
            content.append( toEnterLine("预付款", renminbi + " " + MathUtil.formatDouble(balance)) + "\n");
            content.append( toEnterLine("实应付", renminbi + " " + MathUtil.formatDouble((all - balance))));
            addSeparator(content);
            content.append( "\n查看施工详情及电子检查体检报告：请扫描二维码:\n");
            resultStr = content.toString();
        }

        return resultStr;
    }

    /**
     * Status 1 counts as a reminder and status 2 as a fault; any other or null status counts as
     * passed. For example, 10 records with 2 faults and 3 reminders show 5 passed. With type 1
     * only faulty records are listed. Any other type lists every record as fault, reminder or
     * normal, with a phenomenon line under faults and reminders. A null list prints zero totals
     * and no rows.
     */
    public String checkOrderToText(ReportDetectRecordResult reportResult, List<ReportDetectItemRecord> records, String shopName,int type) {
        StringBuffer content =new StringBuffer();
        String titleText = "车辆检测报告 ";
        content.append( getPrintTitle(shopName, titleText)).append("\n");
        content.append( toEnterLine("\n车牌号:" + reportResult.getPlateNo(), getLineMaxLength()));
        content.append( "\n客户姓名:" + reportResult.getOwnerName());
        content.append( "\n检查人:" + reportResult.getDetecter());
        // The printed inspection time is the moment of formatting, not a time taken from the
        // report.
        content.append( "\n检查时间:" + DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

        int fault = 0;
        int remindNum = 0;
        if(records != null){
            // Sorts the caller's list in place, so the records must be Comparable and the caller
            // sees the new order. Rows are numbered by sorted position, so with type 1 the printed
            // numbers can skip.
            Collections.sort(records);
            for (int i = 0; i < records.size(); i++) {
                ReportDetectItemRecord record = records.get(i);
                if(type == 1){
                    if(record.getStatus() != null){
                        if(record.getStatus() == 1){
                            remindNum++;
                        }else if(record.getStatus() == 2){
                            fault++;
                        }
                    }
                }else{
                    if(record.getStatus() != null){
                        if(record.getStatus() == 1){
                            remindNum++;
                        }else if(record.getStatus() == 2){
                            fault++;
                        }
                    }
                }
            }
        }

        int total = records == null ? 0 : records.size();
        String dis = "\n检查总计：" + total + "项，故障：" + fault + "项，提醒：" + remindNum + "项，合格：" + (total - fault - remindNum) + "项";
        content.append( dis);
        addSeparator(content);
        content.append( "\n"+toEnterLine("名称", "结果"));
        addSeparator_(content);
        if(records != null){
            Collections.sort(records);
            for (int i = 0; i < records.size(); i++) {
                ReportDetectItemRecord record = records.get(i);

                if(type == 1){
                    if(record.getStatus() != null){
                        if(record.getStatus() == 2){
                            content.append( toEnterLine("检测" + (i + 1) + "：" + record.getItemName(), "故障"));
                            content.append( "\n");
                            content.append( "现象：" + record.getDetailName());
                            addSeparator_(content);
                        }
                    }
                }else{
                    if(record.getStatus() != null && record.getStatus() == 2){
                        content.append( toEnterLine("检测" + (i + 1) + "：" + record.getItemName(), "故障"));
                        content.append( "\n");
                        content.append( "现象：" + record.getDetailName());
                        addSeparator_(content);
                    }else if(record.getStatus() != null && record.getStatus() == 1){
                        content.append( toEnterLine("检测" + (i + 1) + "：" + record.getItemName(), "提醒"));
                        content.append( "\n");
                        content.append( "现象：" + record.getDetailName());
                        addSeparator_(content);
                    }else{
                        content.append( toEnterLine("检测" + (i + 1) + "：" + record.getItemName(), "正常"));
                        addSeparator_(content);
                    }
                }

            }
        }
        addSeparator(content);
        content.append( "\n查看施工详情及电子检查体检报告更多内容：请扫描二维码:\n");
        return content.toString();
    }

    /**
     * Prints the same header as the record-based version but takes ready-made result lines and
     * counts from the caller. Passed is total minus fault, with no reminder count. contect must be
     * non-null, and each line is followed by a light separator.
     */
    public String checkOrderToText(String shopName, String ownerName, List<String> contect, String chechName, String plantNo, int total, int fault) {
        StringBuffer content =new StringBuffer();

        String titleText = "车辆检测报告 ";
        content.append( getPrintTitle(shopName, titleText)).append("\n");
        content.append( toEnterLine("\n车牌号:" + plantNo, getLineMaxLength()));
        content.append( "\n客户姓名:" + ownerName);
        content.append( "\n检查人:" + chechName);
        content.append( "\n检查时间:" + DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

        String dis = "\n检查总计:" + total + "项,故障:" + fault + "项,合格:" + (total - fault) + "项";
        content.append( dis);
        addSeparator(content);
        content.append( toEnterLine("名称", "结果"));
        addSeparator_(content);
        for (String str :
                contect) {
            content.append( str);
            addSeparator_(content);
        }
        addSeparator(content);
        content.append( "\n查看施工详情及电子检查体检报告更多内容：请扫描二维码:\n");
        return content.toString();
    }

    /**
     * Builds only the title, header fields and summary, then appends the given lines with no
     * separators between them.
     */
    public String checkOrderHead(String shopName, String ownerName, List<String> contect, String chechName, String plantNo, int total, int fault){
        StringBuffer content =new StringBuffer();
        String titleText = "车辆检测报告 ";
        content.append( getPrintTitle(shopName, titleText)).append("\n");
        content.append( toEnterLine("\n车牌号:" + plantNo, getLineMaxLength()));
        content.append( "\n客户姓名:" + ownerName);
        content.append( "\n检查人:" + chechName);
        content.append( "\n检查时间:" + DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

        String dis = "\n检查总计:" + total + "项,故障:" + fault + "项,合格:" + (total - fault) + "项";
        content.append( dis);
        addSeparator(content);
        for (String str :
                contect) {
            content.append( str);
        }
        return content.toString();
    }

    /**
     * Centres the shop name and the title on two consecutive lines.
     */
    private String getPrintTitle(String name, String text) {
        return  (singleTextLineMiddle(name)) + "\n" + singleTextLineMiddle(text);
    }

    /**
     * Prints entries from start inclusive to end exclusive, so end must not exceed the list size.
     * Each entry is broken once at the line width counted in characters, then followed by a light
     * separator.
     */
    public String checkOrderContent(List<String> contect, int start, int end) {
        StringBuffer content =new StringBuffer();
        for (int i = start; i < end; i++) {
            String item = contect.get(i);
            String name = toEnterLine(item, getLineMaxLength());
            content.append( name);
            addSeparator_(content);
        }
        return content.toString();
    }

    /**
     * Returns a fixed star line followed by the scan prompt.
     */
    public String checkOrderFoot(List<String> contect, int start, int end){
        StringBuffer content =new StringBuffer();
        content.append( "*******************************\n");
        content.append( "\n查看施工详情及电子检查体检报告更多内容：请扫描二维码:\n");
        return content.toString();
    }

    /**
     * Inserts at most one break, after the first length characters, and does not break the rest
     * again. For example, a 20-character name with length 15 becomes 15 characters, a newline and
     * the last 5. Length here counts chars, not GB2312 bytes.
     */
    public String toEnterLine(String name, int length) {
        if (name.length() > length) {
            name = name.substring(0, length) + "\n" + name.substring(length, name.length());
        }
        return name;
    }

    private String singleTextLine(String name) {
        for (int i = 0; i < maxLength - name.length(); i++) {
            name = " " + name;
        }
        return name;
    }

    /**
     * Pads on the left by half the free byte width, rounded down. For example, the 13-byte title
     * "车辆检测报告 " (six two-byte characters and a space) on a 32-column line gets (32 - 13) / 2 = 9
     * spaces. Text wider than the line gets no padding.
     */
    public String singleTextLineMiddle(String name) {
        StringBuffer sb =new StringBuffer();
        for (int i = 0; i < (getLineMaxLength() - getBytesLength(name)) / 2; i++) {
            sb.append(" ");
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * Pads the gap with spaces so name and price together fill the line; for "名称" and "价格" (8
     * bytes) on 32 columns that is 24 spaces. When the pair is a full line wide or wider, padding
     * targets twice the width so the price ends a second line; for example, 40 bytes get 24
     * spaces. Past twice the width the count is negative and no spaces are added.
     */
    public String toEnterLine(String name, String price) {
        int length = getBytesLength(name + price);
        int space;
        if (length < getLineMaxLength()) {
            space = getLineMaxLength() - length;
        } else {
            space = getLineMaxLength() * 2 - length;
        }
        for (int i = 0; i < space; i++) {
            name += " ";
        }
        return name + price;

    }

    /**
     * Same lookup as getPartNameMaxLength, but it writes nameLength.
     */
    private int getNameMaxLength() {
        String PrintName = (String) ErpMap.getValue("PrintName", false);
        if ("RG-P80A".equals(PrintName)) {
            nameLength = 35;
        } else if ("RG-E48".equals(PrintName)) {
            nameLength = 23;
        }
        return nameLength;
    }

    private int getPartNameMaxLength() {
        String PrintName = (String) ErpMap.getValue("PrintName", false);
        if ("RG-P80A".equals(PrintName)) {
            nameMaxLength = 35;
        } else if ("RG-E48".equals(PrintName)) {
            nameMaxLength = 23;
        }
        return nameMaxLength;
    }

    /**
     * Reads PrintName each time, so a printer change takes effect on the next call; an
     * unrecognised name returns whatever maxLength last held.
     */
    private int getLineMaxLength() {
        String PrintName = (String) ErpMap.getValue("PrintName", false);
        if ("RG-P80A".equals(PrintName)) {
            maxLength = 46;
        } else if ("RG-E48".equals(PrintName)) {
            maxLength = 32;
        }
        return maxLength;
    }

    /**
     * Heavy star separator wrapped in newlines and sized to the recognised printer; appends
     * nothing for an unrecognised PrintName.
     */
    private void addSeparator(StringBuffer sb) {
        String PrintName = (String) ErpMap.getValue("PrintName", false);
        if ("RG-P80A".equals(PrintName)) {
            sb.append("\n***********************************************\n");
        } else if ("RG-E48".equals(PrintName)) {
            sb.append("\n********************************\n");
        }
    }

    /**
     * Light separator of em dashes, each two GB2312 bytes wide, so 23 fill 46 columns and 16 fill
     * 32, matching the line widths.
     */
    private void addSeparator_(StringBuffer sb) {
        String PrintName = (String) ErpMap.getValue("PrintName", false);
        if ("RG-P80A".equals(PrintName)) {
            sb.append("\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n");
        } else if ("RG-E48".equals(PrintName)) {
            sb.append("\n\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\n");
        }
    }

    /**
     * Width in GB2312 bytes: two per Chinese character and one per ASCII character.
     * String.getBytes replaces each character outside GB2312 with a single byte.
     */
    private int getBytesLength(String msg) {
        return  msg.getBytes(Charset.forName("GB2312")).length;
    }

    /**
     * Re-decodes the UTF-8 bytes with the "Unicode" charset and returns the resulting char count,
     * or 0 if that charset is unsupported.
     */
    private int getStrUnicodeLength(String msg) {
     int length = 0;
        try {
            length = new String(msg.getBytes(Charset.forName("utf-8")), "Unicode").length();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return length;
    }
}
