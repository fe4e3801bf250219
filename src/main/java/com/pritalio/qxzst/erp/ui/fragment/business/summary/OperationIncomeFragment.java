/*
 * Loads an operation-income summary for a date range from the server and shows it as four
 * sections: revenue, gross profit, output (parts), and hourly wage. Each section has a total and
 * one row per service category. The range comes from the fragment arguments, or defaults to today,
 * and is stored in startTime/endTime. init and updateFragmentUI both send the same GET through
 * fetchOperationIncome, and onReqSuccess splits the first result item into four parts, one per
 * fill method. Tapping a section header expands or collapses it, and two buttons open detail
 * screens that reuse the stored range.
 */
package com.pritalio.qxzst.erp.ui.fragment.business.summary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.OperationIncomeHourResult;
import com.pritalio.qxzst.erp.model.business.summary.OperationIncomeProfitResult;
import com.pritalio.qxzst.erp.model.business.summary.OperationIncomeResult;
import com.pritalio.qxzst.erp.model.business.summary.OperationIncomeRevenuePartResult;
import com.pritalio.qxzst.erp.model.business.summary.OperationIncomeRevenueResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.List;

/**
 * 营业收入
 */
public class OperationIncomeFragment extends TabFragment {

    /**
     * Stores both dates as strings under "beginDate" and "endDate". init parses them with the
     * "yyyy.MM.dd" pattern in format, so callers must pass dates written that way, e.g.
     * "2020.01.31"-style text.
     */
    public static final OperationIncomeFragment newInstance(String beginDate, String endDate) {
        OperationIncomeFragment frgment = new OperationIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("beginDate", beginDate);
        bundle.putString("endDate", endDate);
        frgment.setArguments(bundle);
        return frgment;
    }

    /**
     * Expand/collapse flags, one per section, flipped only by onViewClicked. All start false, so
     * the first tap on a header always takes the expand branch.
     */
    private boolean isShowRevenue;
    private boolean isShowGrossProfit;
    private boolean isShowOutPut;
    private boolean isShowHour;


    /**
     * Arrow icons and detail containers for the revenue, gross-profit and output sections.
     * onViewClicked rotates an arrow and shows or hides its container as a pair.
     */
    @BindView(R.id.img_arrow_revenue)
    ImageView mImgArrowRevenue;
    @BindView(R.id.img_arrow_gross_profit)
    ImageView mImgArrowGrossProfit;
    @BindView(R.id.img_arrow_output)
    ImageView mImgArrowOutPut;
    @BindView(R.id.lyt_detail_revenue)
    ViewGroup mLytDetailRevenue;
    @BindView(R.id.lyt_detail_gross_profit)
    ViewGroup mLytDetailGrossProfit;
    @BindView(R.id.lyt_detail_output)
    ViewGroup mLytDetailOutPut;
    /**
     * Section totals. These are written as formatted numbers with no currency suffix, unlike the
     * breakdown rows.
     */
    @BindView(R.id.txt_total_revenue)
    TextView mTxtTotalRevenue;
    @BindView(R.id.txt_total_gross_profit)
    TextView mTxtTotalGrossProfit;
    @BindView(R.id.txt_total_output_money)
    TextView mTxtTotalOutputMoney;

    /**
     * Revenue breakdown by price type. doRevenueSta fills these from itemPrice, partPrice and
     * otherPrice, each with a "元" suffix.
     */
    @BindView(R.id.txt_hour_money)
    TextView mTxtHourMoney;
    @BindView(R.id.txt_part_money)
    TextView mTxtPartMoney;
    @BindView(R.id.txt_other_money)
    TextView mTxtOtherMoney;

    /**
     * Per-category rows, three views per category: revenue, gross profit and output. The
     * categories from here down follow the same order as the server's list positions 0 to 8.
     */
    @BindView(R.id.txt_wash_car_revenue_money)
    TextView mTxtWashCarRevenueMoney;
    @BindView(R.id.txt_wash_car_gross_profit_money)
    TextView mTxtWashCarGrossProfitMoney;
    @BindView(R.id.txt_wash_car_output_money)
    TextView mTxtWashCarOutputMoney;

    @BindView(R.id.txt_beauty_revenue_money)
    TextView mTxtBeautyRevenueMoney;
    @BindView(R.id.txt_beauty_gross_profit_money)
    TextView mTxtBeautyGrossProfitMoney;
    @BindView(R.id.txt_beauty_output_money)
    TextView mTxtBeautyOutputMoney;

    @BindView(R.id.txt_decoration_revenue_money)
    TextView mTxtDecorationRevenueMoney;
    @BindView(R.id.txt_decoration_gross_profit_money)
    TextView mTxtDecorationGrossProfitMoney;
    @BindView(R.id.txt_decoration_output_money)
    TextView mTxtDecorationOutputMoney;

    @BindView(R.id.txt_tire_revenue_money)
    TextView mTxtTireRevenueMoney;
    @BindView(R.id.txt_tire_gross_profit_money)
    TextView mTxtTireGrossProfitMoney;
    @BindView(R.id.txt_tire_output_money)
    TextView mTxtTireOutputMoney;
    @BindView(R.id.txt_maintenance_revenue_money)
    TextView mTxtMaintenanceRevenueMoney;
    @BindView(R.id.txt_maintenance_gross_profit_money)
    TextView mTxtMaintenanceGrossProfitMoney;
    @BindView(R.id.txt_maintenance_output_money)
    TextView mTxtMaintenanceOutputMoney;
    @BindView(R.id.txt_repair_revenue_money)
    TextView mTxtRepairRevenueMoney;
    @BindView(R.id.txt_repair_gross_profit_money)
    TextView mTxtRepairGrossProfitMoney;
    @BindView(R.id.txt_repair_output_money)
    TextView mTxtRepairOutputMoney;

    @BindView(R.id.txt_sheet_metal_revenue_money)
    TextView mTxtSheetMetalRevenueMoney;
    @BindView(R.id.txt_sheet_metal_gross_profit_money)
    TextView mTxtSheetMetalGrossProfitMoney;
    @BindView(R.id.txt_sheet_metal_output_money)
    TextView mTxtSheetMetalOutputMoney;

    @BindView(R.id.txt_spray_paint_revenue_money)
    TextView mTxtSprayPaintRevenueMoney;
    @BindView(R.id.txt_spray_paint_gross_profit_money)
    TextView mTxtSprayPaintGrossProfitMoney;
    @BindView(R.id.txt_spray_paint_output_money)
    TextView mTxtSprayPaintOutputMoney;

    @BindView(R.id.txt_high_quality_revenue_money)
    TextView mTxtHighQualityRevenueMoney;
    @BindView(R.id.txt_high_quality_gross_profit_money)
    TextView mTxtHighQualityGrossProfitMoney;
    @BindView(R.id.txt_high_quality_output_money)
    TextView mTxtHighQualityOutputMoney;


    /**
     * The hourly-wage section has its own arrow, container and total, plus one row per category in
     * the same 0 to 8 order.
     */
    @BindView(R.id.img_arrow_hour)
    ImageView mImgArrowHour;
    @BindView(R.id.lyt_detail_hour)
    ViewGroup mLytDetailHour;
    @BindView(R.id.txt_total_hour)
    TextView mTxtTotalHour;
    @BindView(R.id.txt_wash_car_hour_money)
    TextView mTxtWashCarHourMoney;
    @BindView(R.id.txt_beauty_hour_money)
    TextView mTxtBeautyHourMoney;
    @BindView(R.id.txt_decoration_hour_money)
    TextView mTxtDecorationHourMoney;
    @BindView(R.id.txt_tire_hour_money)
    TextView mTxtTireHourMoney;
    @BindView(R.id.txt_maintenance_hour_money)
    TextView mTxtMaintenanceHourMoney;
    @BindView(R.id.txt_repair_hour_money)
    TextView mTxtRepairHourMoney;
    @BindView(R.id.txt_sheet_metal_hour_money)
    TextView mTxtSheetMetalHourMoney;
    @BindView(R.id.txt_spray_paint_hour_money)
    TextView mTxtSprayPaintHourMoney;
    @BindView(R.id.txt_high_quality_hourt_money)
    TextView mTxtHighQualityHourtMoney;

    /**
     * Range bounds as returned by DateUtil.getLongtime. fetchOperationIncome sends them in the
     * URL, and the detail buttons pass them on unchanged.
     */
    private long startTime, endTime;
    /**
     * Pattern for dates that arrive as strings, from the arguments and from updateFragmentUI.
     */
    private String format = "yyyy.MM.dd";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_operation_income;
    }

    @Override
    public void init() {
        // With no arguments, both bounds come from the same current-day string, so the default
        // range is a single day. That string is parsed with "yyyy-MM-dd", not with format.
        if (getArguments() != null) {
            startTime = DateUtil.getLongtime(getArguments().getString("beginDate"), format);
            endTime = DateUtil.getLongtime(getArguments().getString("endDate"), format);
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        // The first request is sent here. Views stay at their layout defaults until onReqSuccess
        // fills them.
        fetchOperationIncome();
    }


    private void fetchOperationIncome() {
        // Appends the range and a fixed timeFlag of 1 as query parameters, e.g. base URL +
        // "?startTime=" + start + "&endTime=" + end + "&timeFlag=1". Changing the base constant
        // also changes the prefix match in onReqSuccess.
        String url = HttpServerConfig.BUSINESS_OPERATION_INCOME_URL
                + "?startTime=" + startTime
                + "&endTime=" + endTime
                + "&timeFlag=" + 1;

        // Queues the request through the base class with OperationIncomeResult as the target type.
        // The handler below casts the response to a List of that type.
        addHttpReqLoad(AppHttpMethod.GET, url, OperationIncomeResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Uses a prefix match because whatUrl carries the query string, which differs for every
        // range.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_OPERATION_INCOME_URL)) {
            List<OperationIncomeResult> list = (List<OperationIncomeResult>) response;
            // A null or empty list skips every update, so the views keep whatever the previous
            // response showed.
            if (list != null && list.size() > 0) {
                // Only the first list item is read. Its four sub-results are each passed on even
                // when null, because every fill method checks for null itself and skips only its
                // own section.
                OperationIncomeRevenueResult revenueSta = list.get(0).getRevenueSta();  // 服务分类营收统计
                OperationIncomeProfitResult orderProfitSta = list.get(0).getOrderProfitSta();   // 服务分类毛利润统计
                OperationIncomeRevenuePartResult revenuePartSta = list.get(0).getRevenuePartSta();  // 服务分类配件成本统计
                OperationIncomeHourResult orderHourlyWageSta = list.get(0).getOrderHourlyWageSta();         // 服务分类工时工资统计
                doRevenueSta(revenueSta);
                doRevenueProfitSta(orderProfitSta);
                doRevenuePartSta(revenuePartSta);
                doRevenueHourSta(orderHourlyWageSta);
            }
        }
        // Hands control back to the base class for every URL, handled or not, and returns its
        // result.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * Fills the revenue section. The total has no suffix, and the price-type rows get "元". Each
     * category row combines amount and order count, e.g. an item with revenue 150 and 3 orders
     * becomes the formatted 150 followed by "元 | 3台".
     */
    private void doRevenueSta(OperationIncomeRevenueResult revenueSta) {
        if (revenueSta != null) {
            mTxtTotalRevenue.setText(MathUtil.formatDouble(revenueSta.getRevenue()));
            mTxtHourMoney.setText(MathUtil.formatDouble(revenueSta.getItemPrice()) + "元");
            mTxtPartMoney.setText(MathUtil.formatDouble(revenueSta.getPartPrice()) + "元");
            mTxtOtherMoney.setText(MathUtil.formatDouble(revenueSta.getOtherPrice()) + "元");
            // The list is read by fixed position, 0 through 8, with no size or null check. It must
            // therefore hold at least nine entries, in the category order the views use.
            List<OperationIncomeRevenueResult.ItemRevenuesBean> itemRevenues = revenueSta.getItemRevenues();


            String wash = MathUtil.formatDouble(itemRevenues.get(0).getItemRevenue())
                    + "元 | " + itemRevenues.get(0).getOrderNums() + "台";
            mTxtWashCarRevenueMoney.setText(wash);
            String beauty = MathUtil.formatDouble(itemRevenues.get(1).getItemRevenue())
                    + "元 | " + itemRevenues.get(1).getOrderNums() + "台";
            mTxtBeautyRevenueMoney.setText(beauty);
            String decoration = MathUtil.formatDouble(itemRevenues.get(2).getItemRevenue())
                    + "元 | " + itemRevenues.get(2).getOrderNums() + "台";
            mTxtDecorationRevenueMoney.setText(decoration);
            String tire = MathUtil.formatDouble(itemRevenues.get(3).getItemRevenue())
                    + "元 | " + itemRevenues.get(3).getOrderNums() + "台";
            mTxtTireRevenueMoney.setText(tire);

            String maintenance = MathUtil.formatDouble(itemRevenues.get(4).getItemRevenue())
                    + "元 | " + itemRevenues.get(4).getOrderNums() + "台";
            mTxtMaintenanceRevenueMoney.setText(maintenance);
            String repair = MathUtil.formatDouble(itemRevenues.get(5).getItemRevenue())
                    + "元 | " + itemRevenues.get(5).getOrderNums() + "台";
            mTxtRepairRevenueMoney.setText(repair);

            String sheet = MathUtil.formatDouble(itemRevenues.get(6).getItemRevenue())
                    + "元 | " + itemRevenues.get(6).getOrderNums() + "台";
            mTxtSheetMetalRevenueMoney.setText(sheet);
            String spray = MathUtil.formatDouble(itemRevenues.get(7).getItemRevenue())
                    + "元 | " + itemRevenues.get(7).getOrderNums() + "台";
            mTxtSprayPaintRevenueMoney.setText(spray);
            String quality = MathUtil.formatDouble(itemRevenues.get(8).getItemRevenue())
                    + "元 | " + itemRevenues.get(8).getOrderNums() + "台";
            mTxtHighQualityRevenueMoney.setText(quality);
        }
    }

    /**
     * Fills the gross-profit section from sumProfit and each item's orderProfit. The positional
     * mapping matches doRevenueSta, and only amounts are shown, no order counts.
     */
    private void doRevenueProfitSta(OperationIncomeProfitResult orderProfitSta) {
        if (orderProfitSta != null) {
            mTxtTotalGrossProfit.setText(MathUtil.formatDouble(orderProfitSta.getSumProfit()));
            // Same positional precondition as in doRevenueSta: at least nine entries, in category
            // order.
            List<OperationIncomeProfitResult.ItemRevenuesBean> itemRevenues = orderProfitSta.getItemRevenues();


            String wash = MathUtil.formatDouble(itemRevenues.get(0).getOrderProfit())
                    + "元";
            mTxtWashCarGrossProfitMoney.setText(wash);
            String beauty = MathUtil.formatDouble(itemRevenues.get(1).getOrderProfit())
                    + "元";
            mTxtBeautyGrossProfitMoney.setText(beauty);
            String decoration = MathUtil.formatDouble(itemRevenues.get(2).getOrderProfit())
                    + "元";
            mTxtDecorationGrossProfitMoney.setText(decoration);
            String tire = MathUtil.formatDouble(itemRevenues.get(3).getOrderProfit())
                    + "元";
            mTxtTireGrossProfitMoney.setText(tire);

            String maintenance = MathUtil.formatDouble(itemRevenues.get(4).getOrderProfit())
                    + "元";
            mTxtMaintenanceGrossProfitMoney.setText(maintenance);
            String repair = MathUtil.formatDouble(itemRevenues.get(5).getOrderProfit())
                    + "元";
            mTxtRepairGrossProfitMoney.setText(repair);
            String sheet = MathUtil.formatDouble(itemRevenues.get(6).getOrderProfit())
                    + "元";
            mTxtSheetMetalGrossProfitMoney.setText(sheet);
            String spray = MathUtil.formatDouble(itemRevenues.get(7).getOrderProfit())
                    + "元";
            mTxtSprayPaintGrossProfitMoney.setText(spray);
            String quality = MathUtil.formatDouble(itemRevenues.get(8).getOrderProfit())
                    + "元";
            mTxtHighQualityGrossProfitMoney.setText(quality);
        }
    }


    /**
     * Fills the output section from part revenue. The total uses sumPartRevenue, and each category
     * uses its itemPartRevenue with a "元" suffix.
     */
    private void doRevenuePartSta(OperationIncomeRevenuePartResult revenuePartSta) {
        if (revenuePartSta != null) {
            mTxtTotalOutputMoney.setText(MathUtil.formatDouble(revenuePartSta.getSumPartRevenue()));
            // Positions 0 to 8 map to the wash-car through high-quality output views, in the same
            // order as the other sections.
            List<OperationIncomeRevenuePartResult.ItemRevenuesBean> itemRevenues = revenuePartSta.getItemRevenues();


            String wash = MathUtil.formatDouble(itemRevenues.get(0).getItemPartRevenue())
                    + "元";
            mTxtWashCarOutputMoney.setText(wash);
            String beauty = MathUtil.formatDouble(itemRevenues.get(1).getItemPartRevenue())
                    + "元";
            mTxtBeautyOutputMoney.setText(beauty);
            String decoration = MathUtil.formatDouble(itemRevenues.get(2).getItemPartRevenue())
                    + "元";
            mTxtDecorationOutputMoney.setText(decoration);
            String tire = MathUtil.formatDouble(itemRevenues.get(3).getItemPartRevenue())
                    + "元";
            mTxtTireOutputMoney.setText(tire);

            String maintenance = MathUtil.formatDouble(itemRevenues.get(4).getItemPartRevenue())
                    + "元";
            mTxtMaintenanceOutputMoney.setText(maintenance);
            String repair = MathUtil.formatDouble(itemRevenues.get(5).getItemPartRevenue())
                    + "元";
            mTxtRepairOutputMoney.setText(repair);
            String sheet = MathUtil.formatDouble(itemRevenues.get(6).getItemPartRevenue())
                    + "元";
            mTxtSheetMetalOutputMoney.setText(sheet);
            String spray = MathUtil.formatDouble(itemRevenues.get(7).getItemPartRevenue())
                    + "元";
            mTxtSprayPaintOutputMoney.setText(spray);
            String quality = MathUtil.formatDouble(itemRevenues.get(8).getItemPartRevenue())
                    + "元";
            mTxtHighQualityOutputMoney.setText(quality);
        }
    }

    /**
     * Fills the hourly-wage section from sumHourlyWage and each item's orderHourlyWage, using the
     * same nine-position mapping.
     */
    private void doRevenueHourSta(OperationIncomeHourResult orderHourlyWageSta) {
        if (orderHourlyWageSta != null) {
            mTxtTotalHour.setText(MathUtil.formatDouble(orderHourlyWageSta.getSumHourlyWage()));
            // The last position feeds mTxtHighQualityHourtMoney. That is the name bound to
            // txt_high_quality_hourt_money.
            List<OperationIncomeHourResult.ItemRevenuesBean> itemRevenues = orderHourlyWageSta.getItemRevenues();


            String wash = MathUtil.formatDouble(itemRevenues.get(0).getOrderHourlyWage())
                    + "元";
            mTxtWashCarHourMoney.setText(wash);
            String beauty = MathUtil.formatDouble(itemRevenues.get(1).getOrderHourlyWage())
                    + "元";
            mTxtBeautyHourMoney.setText(beauty);
            String decoration = MathUtil.formatDouble(itemRevenues.get(2).getOrderHourlyWage())
                    + "元";
            mTxtDecorationHourMoney.setText(decoration);
            String tire = MathUtil.formatDouble(itemRevenues.get(3).getOrderHourlyWage())
                    + "元";
            mTxtTireHourMoney.setText(tire);

            String maintenance = MathUtil.formatDouble(itemRevenues.get(4).getOrderHourlyWage())
                    + "元";
            mTxtMaintenanceHourMoney.setText(maintenance);
            String repair = MathUtil.formatDouble(itemRevenues.get(5).getOrderHourlyWage())
                    + "元";
            mTxtRepairHourMoney.setText(repair);
            String sheet = MathUtil.formatDouble(itemRevenues.get(6).getOrderHourlyWage())
                    + "元";
            mTxtSheetMetalHourMoney.setText(sheet);
            String spray = MathUtil.formatDouble(itemRevenues.get(7).getOrderHourlyWage())
                    + "元";
            mTxtSprayPaintHourMoney.setText(spray);
            String quality = MathUtil.formatDouble(itemRevenues.get(8).getOrderHourlyWage())
                    + "元";
            mTxtHighQualityHourtMoney.setText(quality);
        }
    }

    /**
     * Four header IDs toggle a section. The two button IDs navigate: revenue details open a native
     * fragment, and gross-profit details open a web page.
     */
    @OnClick({R.id.lyt_total_revenue, R.id.lyt_total_gross_profit, R.id.lyt_total_hour, R.id.btn_detail_revenue, R.id.btn_detail_gross_profit, R.id.lyt_total_output})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Expanding shows the container and rotates the arrow to 90 degrees. Collapsing hides
            // it with GONE, so it takes no space, and resets the rotation to 0. The flag is
            // flipped last so the next tap takes the other branch.
            case R.id.lyt_total_revenue:
                if (!isShowRevenue) {
                    mLytDetailRevenue.setVisibility(View.VISIBLE);
                    mImgArrowRevenue.setRotation(90);
                    isShowRevenue = true;
                } else {
                    mLytDetailRevenue.setVisibility(View.GONE);
                    mImgArrowRevenue.setRotation(0);
                    isShowRevenue = false;
                }
                break;
            // Same toggle pattern, applied to the gross-profit section.
            case R.id.lyt_total_gross_profit:
                if (!isShowGrossProfit) {
                    mLytDetailGrossProfit.setVisibility(View.VISIBLE);
                    mImgArrowGrossProfit.setRotation(90);
                    isShowGrossProfit = true;
                } else {
                    mLytDetailGrossProfit.setVisibility(View.GONE);
                    mImgArrowGrossProfit.setRotation(0);
                    isShowGrossProfit = false;
                }
                break;
            // Same toggle pattern, applied to the hourly-wage section.
            case R.id.lyt_total_hour:
                if (!isShowHour) {
                    mLytDetailHour.setVisibility(View.VISIBLE);
                    mImgArrowHour.setRotation(90);
                    isShowHour = true;
                } else {
                    mLytDetailHour.setVisibility(View.GONE);
                    mImgArrowHour.setRotation(0);
                    isShowHour = false;
                }
                break;
            // Same toggle pattern, applied to the output section, whose rows come from part
            // revenue.
            case R.id.lyt_total_output:
                if (!isShowOutPut) {
                    mLytDetailOutPut.setVisibility(View.VISIBLE);
                    mImgArrowOutPut.setRotation(90);
                    isShowOutPut = true;
                } else {
                    mLytDetailOutPut.setVisibility(View.GONE);
                    mImgArrowOutPut.setRotation(0);
                    isShowOutPut = false;
                }
                break;
            case R.id.btn_detail_revenue://营收
                // Passes the stored long bounds directly, not reformatted strings, so the detail
                // screen shows the same range this fragment requested.
                rightIn(OperationIncomeRevenueFragment.newInstance(startTime,endTime), 1);
                break;
            case R.id.btn_detail_gross_profit://毛利润
                // 跳转H5
                String url = HttpServerConfig.yysr;
                String pageTitle = "营业收入";
                // The web fragment gets no arguments. Its address, title and dates are placed in
                // the shared ErpMap store under these keys before the fragment is pushed.
                ErpMap.putValue("webViewUrl", url);
                ErpMap.putValue("pageTitle", pageTitle);
                // Converts the stored times back to "yyyy-MM-dd" text, not to the "yyyy.MM.dd"
                // pattern used for incoming strings.
                ErpMap.putValue("startDate", DateUtil.getDateTime(startTime, "yyyy-MM-dd"));
                ErpMap.putValue("endDate", DateUtil.getDateTime(endTime, "yyyy-MM-dd"));
                ComWebViewFragment webViewFragment = new ComWebViewFragment();
                // Set before rightIn so the option is in place when the fragment is shown.
                webViewFragment.setDropUpRefresh(true);
                rightIn(webViewFragment, 1);
                break;
        }
    }

    /**
     * Expects a String array holding the begin date at index 0 and the end date at index 1, both
     * in format. A null value changes nothing.
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            String str[] = (String[]) obj;
            startTime = DateUtil.getLongtime(str[0], format);
            endTime = DateUtil.getLongtime(str[1], format);
            // Re-requests with the new range. Expanded sections stay open and are refilled when
            // the response arrives.
            fetchOperationIncome();
        }
        // Returns false on both paths, including after a refresh was started.
        return false;
    }
}
