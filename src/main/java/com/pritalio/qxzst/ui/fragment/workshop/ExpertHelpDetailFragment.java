/*
 * Shows one expert's profile. createContentView inflates the layout, injects the annotated views,
 * and requests the expert whose id is stored in SessionStore under "expertId". setupTeachBar
 * copies the expert field into the views, adds the server image prefix to each picture path, and
 * hides the label of any proof picture that is null. Clicking the call button posts the expert's
 * id, name and price to the expert post URL. Clicking any of the three proof pictures opens a
 * preview of the pictures that exist, and every reader of expert does nothing while it is null.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.a.a.SessionStore;
import com.pritalio.qxzst.a.b.ServerConfig;
import com.pritalio.qxzst.c.ImageLoader;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.Expert;
import com.pritalio.qxzst.erp.model.workshop.ExpertBasic;
import com.pritalio.qxzst.ui.dialog.common.ImagePreviewDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertHelpDetailFragment extends ContainerHeadFragment {
    @ViewInject(R.id.head_img)
    ImageView headImage;
    @ViewInject(R.id.expertName)
    TextView expertNameText;
    @ViewInject(R.id.jobValue)
    TextView jobText;
    @ViewInject(R.id.company)
    TextView companyText;
    @ViewInject(R.id.recommondValue)
    TextView recommendText;
    @ViewInject(R.id.priceValue)
    TextView priceText;
    @ViewInject(R.id.takePhoneButton)
    ImageButton takePhoneButton;
    @ViewInject(R.id.industryProveImg)
    ImageView industryProveImage;
    @ViewInject(R.id.workProveImg)
    ImageView workProveImage;
    @ViewInject(R.id.prizeImg)
    ImageView prizeImage;
    @ViewInject(R.id.industryText)
    TextView industryLabel;
    @ViewInject(R.id.workText)
    TextView workLabel;
    @ViewInject(R.id.prizeText)
    TextView prizeLabel;
    @ViewInject(R.id.serviceInx)
    TextView serviceIndexText;
    @ViewInject(R.id.technicalInx)
    TextView technicalIndexText;
    @ViewInject(R.id.workType)
    TextView workTypeText;
    @ViewInject(R.id.expMemo)
    TextView expMemoText;

    Expert expert;

    /**
     * One method handles all four click targets, whatever its name suggests. The call button posts
     * only once an expert is loaded, and the three picture targets all open the same preview.
     */
    @OnClick({R.id.takePhoneButton, R.id.industryProveImg, R.id.workProveImg, R.id.prizeImg})
    public void applyHeadPadding(View view) {
        switch (view.getId()) {
            case R.id.takePhoneButton:
                if (expert != null) {
                    submitPhoneCall(buildPhoneCallParams(expert));
                }
                break;
            case R.id.industryProveImg:
                toggleTeachBar();
                break;
            case R.id.workProveImg:
                toggleTeachBar();
                break;
            case R.id.prizeImg:
                toggleTeachBar();
                break;

        }
    }

    /**
     * Builds the price line. For example, a price of 50 and an airtime of 30 give "电话咨询:¥ 50
     * 最长通话:30分钟". setupTeachBar passes its Expert here, so Expert is assignable to ExpertBasic.
     */
    private String buildPriceText(ExpertBasic expert) {
        StringBuffer sb = new StringBuffer();
        sb.append("电话咨询:").append("¥ ").append(expert.getPrice()).append(" 最长通话:").append(expert.getAirtime()).append("分钟");
        return sb.toString();
    }

    /**
     * Uses the same keys as ExpertHelpFragment.buildExpertParams, so both screens post the same
     * shape of map to expertPostUrl.
     */
    private Map buildPhoneCallParams(Expert expert) {
        Map params = new HashMap();
        params.put("expertId", expert.getId());
        params.put("expertName", expert.getName());
        params.put("price", expert.getPrice());
        return params;
    }

    /**
     * The id is appended straight to expertDetailUrl with no separator or encoding, so that URL
     * has to end where the id belongs. A null id would become the text "null".
     */
    private void requestExpert(String expertId) {
        showProgress();
        String url = apiUrls.expertDetailUrl + expertId;
        HttpClient.send(HttpRequest.HttpMethod.GET, url, new PhoneCallCallback(this));
    }

    /**
     * Progress is shown before the post, and SubmitCallback, which holds this fragment, receives
     * the response.
     */
    private void submitPhoneCall(Map params) {
        showProgress();
        HttpClient.send(HttpRequest.HttpMethod.POST, apiUrls.expertPostUrl, params, new SubmitCallback(this));
    }


    /**
     * Does nothing while expert is null. Image paths from the model are relative, and each gets
     * ServerConfig.imageBaseUrl put in front.
     */
    final void setupTeachBar() {
        if (expert != null) {
            String imagePrefix = ServerConfig.imageBaseUrl;
            String url = imagePrefix + expert.getHeadurl();
            ImageLoader.display(headImage, url);
            expertNameText.setText(expert.getName());
            jobText.setText(expert.getJob());
            // Concatenating with "" passes a String. This avoids the setText(int) overload, which
            // would treat the value as a resource id.
            recommendText.setText(expert.getCommendInx() + "");
            priceText.setText(buildPriceText(expert));

            companyText.setText(expert.getWorkAddr());
            serviceIndexText.setText("服务指数:" + expert.getServiceInx());
            technicalIndexText.setText("技术指数:" + expert.getTechnicalInx());
            workTypeText.setText("行业类型:" + expert.getWorkType());
            expMemoText.setText("自我描述:" + expert.getExpMemo());


            // A missing proof picture hides only its text label. The ImageView keeps whatever
            // visibility the layout gives it.
            if (expert.getIndustryProveImg() != null) {
                ImageLoader.display(industryProveImage, imagePrefix + expert.getIndustryProveImg());
            } else {
                industryLabel.setVisibility(View.GONE);
            }

            if (expert.getWorkProveImg() != null) {
                ImageLoader.display(workProveImage, imagePrefix + expert.getWorkProveImg());
            } else {
                workLabel.setVisibility(View.GONE);
            }
            if (expert.getPrizeImg() != null) {
                ImageLoader.display(prizeImage, imagePrefix + expert.getPrizeImg());
            } else {
                prizeLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing while expert is null, because collectProveImages reads it without a null check.
     * The preview always opens at the first image.
     */
    private void toggleTeachBar() {
        if (expert != null) {
            new ImagePreviewDialog(collectProveImages(), 0).show();
        }
    }

    /**
     * Builds the list in the order industry, work, prize and skips nulls. With only the work and
     * prize pictures present, the list holds two URLs and index 0 is the work picture. If all
     * three are null, the dialog gets an empty list.
     */
    private List<String> collectProveImages() {
        List<String> urls = new ArrayList<String>();
        if (expert.getIndustryProveImg() != null) {
            urls.add(ServerConfig.imageBaseUrl + expert.getIndustryProveImg());
        }
        if (expert.getWorkProveImg() != null) {
            urls.add(ServerConfig.imageBaseUrl + expert.getWorkProveImg());
        }
        if (expert.getPrizeImg() != null) {
            urls.add(ServerConfig.imageBaseUrl + expert.getPrizeImg());
        }
        return urls;
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        View rootView = inflater.inflate(R.layout.workshop_repair_expert_help_detail, container, false);

        // Injection must come before requestExpert and before any use of the annotated fields,
        // because those fields are null until it runs.
        ViewUtils.inject(this, rootView);
        // The value stored under "expertId" is cast to String. Storing any other type there makes
        // this line throw ClassCastException.
        requestExpert((String) SessionStore.get("expertId"));
        // rightContainer and titleText come from ContainerHeadFragment. The header's right area is
        // hidden and the title is fixed for this screen.
        rightContainer.setVisibility(View.GONE);
        titleText.setText("专家详情");
        return rootView;
    }
}
