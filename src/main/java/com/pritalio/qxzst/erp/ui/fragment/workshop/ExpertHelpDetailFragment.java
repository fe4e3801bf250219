/*
 * Shows one expert's profile and lets the user request a phone call with that expert.
 * onNewCreateView binds the views, reads the expert id from ErpMap and requests the expert detail.
 * onReqSuccess treats any response not from the call URL as that detail, stores it in expert and
 * fills the views. Proof image paths are prefixed with QXGS_MAIN. A missing image hides its
 * caption, and tapping any proof image opens a full-screen pager of the images that exist. The
 * call button posts the expert's id, name and price to the call URL, and success shows a toast
 * about redialling after two minutes.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;
import com.pritalio.qxzst.erp.model.workshop.Expert;
import com.pritalio.qxzst.erp.model.workshop.ExpertBasic;
import com.pritalio.qxzst.erp.ui.dialog.common.ScreenViewPagerDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家求助详情
 */
public class ExpertHelpDetailFragment extends ContainerHeadFragment {
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.expertName)
    TextView expertName;
    @BindView(R.id.jobValue)
    TextView jobValue;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.recommondValue)
    TextView recommondValue;
    @BindView(R.id.priceValue)
    TextView priceValue;
    @BindView(R.id.industryText)
    TextView industryText;
    @BindView(R.id.workText)
    TextView workText;
    @BindView(R.id.prizeText)
    TextView prizeText;
    @BindView(R.id.serviceInx)
    TextView serviceInx;
    @BindView(R.id.technicalInx)
    TextView technicalInx;
    @BindView(R.id.workType)
    TextView workType;
    @BindView(R.id.expMemo)
    TextView expMemo;
    @BindView(R.id.industryProveImg)
    ImageView industryProveImg;
    @BindView(R.id.workProveImg)
    ImageView workProveImg;
    @BindView(R.id.prizeImg)
    ImageView prizeImg;
    @BindView(R.id.takePhoneButton)
    ImageButton takePhoneButton;

    /**
     * Null until the detail response arrives. initView, showScreenImg and the call button all
     * check it first.
     */
    Expert expert;

    @Override
    public View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workshop_repair_expert_help_detail, container, false);
        ButterKnife.bind(this, view);
        // A missing expertId ends up in the request URL as the text null.
        String expertId = (String) ErpMap.getValue("expertId");
        getExpertDetail(expertId);
        // The header is set after the request is queued. The right header view is hidden on this
        // screen.
        headRightView.setVisibility(View.GONE);
        middleTitle.setText("专家详情");
        return view;
    }

    private void initView() {
        // A null expert leaves every view as it was inflated.
        if (expert != null) {
            ViewUtil.showImg(head_img, HttpServerConfigTmp.QXGS_MAIN + expert.getHeadurl());
            expertName.setText(expert.getName());
            jobValue.setText(expert.getJob());
            // Concatenating with an empty string turns the index into text before setText.
            recommondValue.setText(expert.getCommendInx() + "");
            priceValue.setText(getPriceText(expert));
            company.setText(expert.getWorkAddr());

            serviceInx.setText("服务指数:" + expert.getServiceInx());
            technicalInx.setText("技术指数:" + expert.getTechnicalInx());
            workType.setText("行业类型:" + expert.getWorkType());
            expMemo.setText("自我描述:" + expert.getExpMemo());

            // A null path hides only the caption, and the image view keeps its layout default. An
            // empty string is not treated as missing.
            if (expert.getIndustryProveImg() != null) {
                ViewUtil.showImg(industryProveImg, HttpServerConfigTmp.QXGS_MAIN + expert.getIndustryProveImg());
            } else {
                industryText.setVisibility(View.GONE);
            }
            if (expert.getWorkProveImg() != null) {
                ViewUtil.showImg(workProveImg, HttpServerConfigTmp.QXGS_MAIN + expert.getWorkProveImg());
            } else {
                workText.setVisibility(View.GONE);
            }
            if (expert.getPrizeImg() != null) {
                ViewUtil.showImg(prizeImg, HttpServerConfigTmp.QXGS_MAIN + expert.getPrizeImg());
            } else {
                prizeText.setVisibility(View.GONE);
            }
        }
    }

    private void getExpertDetail(String id) {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.workShop_expert_detail + id, new Expert());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // An exact match works for the call request because nothing is appended to its URL. The
        // detail URL carries the id, so it and any other response fall to the else branch and are
        // cast to Expert.
        if (HttpServerConfig.workShop_expert_call.equals(whatUrl)) {
            ToastUtil.showLong("如果2分钟内未接通电话,请重新拨打");
        } else {
            this.expert = (Expert) response;
            initView();
        }
        // The return value is whatever the base class decides.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    private String getPriceText(ExpertBasic item) {
        // For price 50 and airtime 10 this gives 电话咨询:¥ 50 最长通话:10分钟, with a no-break space after
        // the currency sign.
        StringBuffer buffer = new StringBuffer();
        buffer.append("电话咨询:\u00a5 ").append(item.getPrice()).append(" 最长通话:").append(item.getAirtime()).append("分钟");
        return buffer.toString();
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @OnClick({R.id.takePhoneButton, R.id.industryProveImg, R.id.workProveImg, R.id.prizeImg})
    public void onClick(View view) {
        switch (view.getId()) {
            // All three proof images open the same pager at index 0, whichever image was tapped.
            case R.id.industryProveImg:
                showScreenImg();
                break;
            case R.id.workProveImg:
                showScreenImg();
                break;
            case R.id.prizeImg:
                showScreenImg();
                break;
            case R.id.takePhoneButton:
                // The call request is sent only once the detail has loaded.
                if (expert != null) {
                    callPhone(getParam(expert));
                }
                break;
            default:
        }
    }

    private void showScreenImg() {
        if (expert == null) {
            return;
        }
        // The null check above is what lets getImgPath read expert. The pager opens at the first
        // path.
        ScreenViewPagerDialog dialog = new ScreenViewPagerDialog(getHoldingActivity(), getImgPath(), 0);
        dialog.show();
    }

    private List<String> getImgPath() {
        // Paths are added in the order industry, work, prize, and nulls are skipped. The list
        // therefore holds zero to three entries, each prefixed with QXGS_MAIN.
        List<String> imagePath = new ArrayList<>();
        if (expert.getIndustryProveImg() != null) {
            imagePath.add(HttpServerConfigTmp.QXGS_MAIN + expert.getIndustryProveImg());
        }
        if (expert.getWorkProveImg() != null) {
            imagePath.add(HttpServerConfigTmp.QXGS_MAIN + expert.getWorkProveImg());
        }
        if (expert.getPrizeImg() != null) {
            imagePath.add(HttpServerConfigTmp.QXGS_MAIN + expert.getPrizeImg());
        }
        return imagePath;
    }

    private Map getParam(Expert expert) {
        // A raw map holding the id, name and price that are posted with the call request.
        Map map = new HashMap();
        map.put("expertId", expert.getId());
        map.put("expertName", expert.getName());
        map.put("price", expert.getPrice());
        return map;
    }

    private void callPhone(Map map) {
        // Success is recognised in onReqSuccess by an exact match on this URL.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_expert_call, map, null);
    }
}
