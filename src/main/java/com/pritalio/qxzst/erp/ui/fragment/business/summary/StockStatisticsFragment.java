/*
 * Shows stock in/out cost figures for a date range. init turns the fragment's date arguments, or
 * the current day, into startTime and endTime, and fetchStockStatistics requests the stock
 * statistics URL with them. onReqSuccess passes the first StockStatisticsResult to
 * doStockStatistics, which writes each cost into its bound TextView. updateFragmentUI lets the
 * host set a new range and fetch again. Tapping the outbound or inbound header shows or hides that
 * header's detail block and turns its arrow; each header keeps its own flag, so the two toggle
 * independently.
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
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.business.summary.StockStatisticsResult;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.util.List;

/**
 * 进销存
 */
public class StockStatisticsFragment extends TabFragment {
    /**
     * Set from DateUtil.getLongtime and sent unchanged as the startTime query value; reassigned by
     * both init and updateFragmentUI.
     */
    private long startTime; //开始时间
    private long endTime;   //结束时间
    /**
     * Date strings from the newInstance arguments and from updateFragmentUI are parsed with this
     * dotted pattern, so callers must supply them in that form.
     */
    private String format = "yyyy.MM.dd";

    /**
     * The bound fields are package-private rather than private because the binding class in the
     * same package assigns them directly.
     */
    @BindView(R.id.txt_begin_money)
    TextView mTxtBeginMoney;        //期初
    @BindView(R.id.txt_end_money)
    TextView mTxtEndMoney;          //期末
    @BindView(R.id.txt_outbound_money)
    TextView mTxtOutboundMoney;     //出库
    @BindView(R.id.txt_scrap_money)
    TextView mTxtScrapMoney;        //报废
    @BindView(R.id.txt_surplus_money)
    TextView mTxtSurplusMoney;      //盘盈
    @BindView(R.id.txt_return_money)
    TextView mTxtReturnMoney;       //退货
    @BindView(R.id.txt_return_quality_money)
    TextView mTxtReturnQualityMoney;    //精品销售退货
    @BindView(R.id.txt_repair_return_money)
    TextView mTxtRepairReturnMoney;     //维修生产退货
    @BindView(R.id.txt_interal_return_money)
    TextView mTxtInteralReturnMoney;    //内部领用退货
    @BindView(R.id.txt_put_money)
    TextView mTxtPutMoney;              //入库金额
    @BindView(R.id.txt_purchase_money)  //采购
    TextView mTxtPurchaseMoney;
    @BindView(R.id.txt_dish_deficient_money) //盘亏
    TextView mTxtDishDeficientMoney;
    @BindView(R.id.txt_repair_money)     //维修生产
    TextView mTxtRepairMoney;
    @BindView(R.id.txt_quality_money)   //精品商城
    TextView mTxtQualityMoney;
    @BindView(R.id.txt_interal_money)   //内部领用
    TextView mTxtInteralMoney;

    @BindView(R.id.lyt_detail_out)
    ViewGroup mLytDetailOut;

    @BindView(R.id.lyt_detial_put)
    ViewGroup mLytDetailPut;

    @BindView(R.id.img_arrow_out)
    ImageView mImgArrowOut;

    @BindView(R.id.img_arrow_put)
    ImageView mImgArrowPut;

    /**
     * Both flags start false, so the first tap on a header expands its block. Each flag must
     * change together with its block's visibility and arrow rotation, or later taps would do the
     * opposite of what is shown.
     */
    private boolean isShowOut;  //出库明细是否显示
    private boolean isShowPut;  //入库明细是否显示

    /**
     * 初始化参数
     */
    public static final StockStatisticsFragment newInstance(String beginDate, String endDate) {
        // Stores the range under the keys beginDate and endDate, which init reads back; both
        // strings are expected in the dotted format.
        StockStatisticsFragment frgment = new StockStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("beginDate", beginDate);
        bundle.putString("endDate", endDate);
        frgment.setArguments(bundle);
        return frgment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_stock_statistics;
    }

    @Override
    public void init() {
        // With arguments, each end comes from its own key. Without them, both ends are parsed from
        // the current day with the dashed pattern, so startTime equals endTime.
        if (getArguments() != null) {
            startTime = DateUtil.getLongtime(getArguments().getString("beginDate"), format);
            endTime = DateUtil.getLongtime(getArguments().getString("endDate"), format);
        } else {
            startTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
            endTime = DateUtil.getLongtime(DateUtil.getCurrentDay(), "yyyy-MM-dd");
        }
        // The first load starts here, without waiting for updateFragmentUI.
        fetchStockStatistics();
    }

    private void fetchStockStatistics() {
        // Both longs are appended as plain decimal numbers, giving
        // BUSINESS_STOCK_URL?startTime=S&endTime=E; onReqSuccess recognises the reply by this
        // prefix.
        String url = HttpServerConfig.BUSINESS_STOCK_URL + "?startTime=" + startTime + "&endTime=" + endTime;
        // The reply arrives in onReqSuccess, which treats it as a List of StockStatisticsResult.
        addHttpReqLoad(AppHttpMethod.GET, url, StockStatisticsResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // startsWith is used instead of equals because whatUrl carries the query string; replies
        // for other URLs go only to the base class.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS_STOCK_URL)) {
            List<StockStatisticsResult> list = (List<StockStatisticsResult>) response;
            // A null or empty list leaves the previous numbers on screen. Only the first element
            // is shown, and any further ones are ignored.
            if (list != null && list.size() > 0) {
                StockStatisticsResult result = list.get(0);
                doStockStatistics(result);
            }
        }
        // The base class result is returned for every URL, including the stock URL handled above.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 处理进销存数据
     */
    private void doStockStatistics(StockStatisticsResult result) {
        // The header totals (opening, closing, outbound, inbound) are shown without a unit, while
        // every breakdown line appends 元. Each value is converted to double before
        // MathUtil.formatDouble formats it.
        mTxtBeginMoney.setText(MathUtil.formatDouble(result.getInitialSumRealCost().doubleValue()));     //期初金额
        mTxtEndMoney.setText(MathUtil.formatDouble(result.getRestStockSumRealCost().doubleValue()));     //期末金额
        mTxtOutboundMoney.setText(MathUtil.formatDouble(result.getOutStockSumRealCost().doubleValue())); //出库总金额
        mTxtRepairMoney.setText(MathUtil.formatDouble(result.getManufactOutSumRealCost().doubleValue()) + "元"); //维修生产
        mTxtQualityMoney.setText(MathUtil.formatDouble(result.getBoutiqueSaleOutSumRealCost().doubleValue()) + "元"); //精品
        mTxtInteralMoney.setText(MathUtil.formatDouble(result.getInnerOutSumRealCost().doubleValue()) + "元");     //内部领用
        mTxtReturnMoney.setText(MathUtil.formatDouble(result.getReturnSumRealCost().doubleValue()) + "元");
        mTxtScrapMoney.setText(MathUtil.formatDouble(result.getScrapSumRealCost().doubleValue()) + "元");
        mTxtDishDeficientMoney.setText(MathUtil.formatDouble(result.getInventoryLossSumRealCost().doubleValue()) + "元");   //盘亏
        mTxtPutMoney.setText(MathUtil.formatDouble(result.getInStockSumRealCost().doubleValue()));      //入库金额
        mTxtPurchaseMoney.setText(MathUtil.formatDouble(result.getPurchaseSumRealCost().doubleValue()) + "元"); //采购
        mTxtSurplusMoney.setText(MathUtil.formatDouble(result.getInventoryProfitSumRealCost().doubleValue()) + "元"); //盘盈

        mTxtRepairReturnMoney.setText(MathUtil.formatDouble(result.getManufactReturnSumRealCost().doubleValue()) + "元");
        mTxtReturnQualityMoney.setText(MathUtil.formatDouble(result.getBoutiqueSaleReturnSumRealCost().doubleValue()) + "元");
        mTxtInteralReturnMoney.setText(MathUtil.formatDouble(result.getInnerReturnSumRealCost().doubleValue()) + "元");
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            // obj must be a String array whose first two entries are the start and end dates in
            // the dotted format. A null obj leaves both the range and the screen unchanged.
            String[] timeStrs = (String[]) obj;
            startTime = DateUtil.getLongtime(timeStrs[0], format);
            endTime = DateUtil.getLongtime(timeStrs[1], format);
            fetchStockStatistics();
        }
        // Returns false whether or not a new fetch was started.
        return false;
    }

    @OnClick({R.id.lyt_outbound, R.id.lyt_put})
    public void onViewClicked(View view) {
        // Both cases follow one pattern: when collapsed, the block becomes VISIBLE and the arrow
        // turns to 90 degrees; when expanded, the block becomes GONE, taking no layout space, and
        // the arrow returns to 0.
        switch (view.getId()) {
            case R.id.lyt_outbound:
                if (!isShowOut) {
                    mLytDetailOut.setVisibility(View.VISIBLE);
                    mImgArrowOut.setRotation(90);
                    isShowOut = true;
                } else {
                    mLytDetailOut.setVisibility(View.GONE);
                    mImgArrowOut.setRotation(0);
                    isShowOut = false;
                }
                break;
            case R.id.lyt_put:
                if (!isShowPut) {
                    mLytDetailPut.setVisibility(View.VISIBLE);
                    mImgArrowPut.setRotation(90);
                    isShowPut = true;
                } else {
                    mLytDetailPut.setVisibility(View.GONE);
                    mImgArrowPut.setRotation(0);
                    isShowPut = false;
                }
                break;
        }
    }
}
