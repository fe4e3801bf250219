/*
 * Settles an order payment. onCreate reads the SpOrderPaymentResult stored in ErpMap under
 * "spOrderPaymentResult" and works out the discounted receivable and the change. It writes
 * receipts, changes and possibly payment back into that object, then shows the figures and the pay
 * name. The right button posts the same object to the caller's handler with what = the rightButton
 * id, and both buttons close the dialog. onCreate dereferences the map entry and its payment,
 * receivable and UIreceivable values without checks, so all must be present.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.SpOrderPaymentResult;
import com.pritalio.qxzst.erp.util.MathUtil;

import java.math.BigDecimal;

public class OrderBanlanceDialog extends Dialog {
    /**
     * Taken from ErpMap in onCreate and changed there before it is posted.
     */
    SpOrderPaymentResult spOrderPaymentResult;
    @BindView(R.id.shoudTakeValue)
    TextView shoudTakeValue;
    @BindView(R.id.takeValue)
    TextView takeValue;
    @BindView(R.id.zhaolingValue)
    TextView zhaolingValue;
    @BindView(R.id.handAmtValue)
    TextView handAmtValue;
    @BindView(R.id.txt_payWay)
    TextView mTxtPayWay;
    /**
     * moling is the discount and stays 0 when the result has none. guzhang is UIreceivable minus
     * payment, floored at 0. shishou is the amount paid.
     */
    double moling = 0.00;
    double guzhang = 0.00;
    double yingshou = 0.00;
    double shishou = 0.00;


    private Handler handler;

    public OrderBanlanceDialog(Context context, Handler handler) {
        super(context, R.style.dialogStyle);
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.rec_order_balance_dialog);
        ButterKnife.bind(this);
        spOrderPaymentResult = (SpOrderPaymentResult) ErpMap.getValue("spOrderPaymentResult");
        shishou = spOrderPaymentResult.getPayment().doubleValue();
        if (spOrderPaymentResult.getDiscountPrice() != null) {
            moling = spOrderPaymentResult.getDiscountPrice().doubleValue();
        }
        guzhang = spOrderPaymentResult.getUIreceivable().doubleValue() - shishou;
        if (guzhang < 0) {
            guzhang = 0;
        }

        // For example, a receivable of 100 and a discount of 5 read as receivable 100 minus
        // discount 5 equals actual receivable 95.
        String ying = "应收：" + MathUtil.formatDouble(spOrderPaymentResult.getReceivable().doubleValue()) + " - 优惠：" + MathUtil.formatDouble(moling) +
                " = 实际应收：" + MathUtil.formatDouble(spOrderPaymentResult.getReceivable().doubleValue() - moling);
        String shi = "实收：" + MathUtil.formatDouble(shishou);
        // Receipts always records the full amount paid, before the payment adjustment below.
        spOrderPaymentResult.setReceipts(new BigDecimal(shishou));
        // Change = paid + discount - receivable. For example, paid 100, discount 5 and receivable
        // 100 give 5.
        BigDecimal changes = BigDecimal.valueOf(shishou).add(BigDecimal.valueOf(moling))
                .subtract(BigDecimal.valueOf(spOrderPaymentResult.getReceivable().doubleValue()));
        double zhaolingvalue = changes.doubleValue();
        spOrderPaymentResult.setChanges(changes);
        // Only positive change is shown. In that case payment is cut to receivable minus discount
        // (95 in the example), so it excludes the change. With zero or negative change the label
        // keeps its layout text and payment stays as paid.
        if (zhaolingvalue > 0) {
            this.zhaolingValue.setText("找零:" + MathUtil.formatDouble(zhaolingvalue));
            spOrderPaymentResult.setPayment(new BigDecimal(spOrderPaymentResult.getReceivable().doubleValue() - moling));
        }
        shoudTakeValue.setText(ying);
        takeValue.setText(shi);
        mTxtPayWay.setText("付款方式：" + spOrderPaymentResult.getPayName());
    }

    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onClick(View view) {
        // The left button only dismisses; only the right button passes the result on.
        if (view.getId() == R.id.rightButton) {
            Message message = Message.obtain();
            message.what = R.id.rightButton;
            message.obj = spOrderPaymentResult;
            handler.sendMessage(message);
        }
        dismiss();
    }


}
