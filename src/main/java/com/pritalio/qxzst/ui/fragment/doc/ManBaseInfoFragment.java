/*
 * Shows and edits the basic profile of the current car's owner. onCreateView fetches the owner
 * record by owner id, and fillOwnerInfo spreads ownerInfo over the views, splitting the stored
 * address at commas into area and street. The edit button toggles editing. Saving runs
 * prepareSave, which writes the views back into ownerInfo, then starts a geocode through
 * GeoCallback when an area is set, or shows a toast asking for one. The customer source list is
 * fetched on the first tap of the source field, and sourceNames mirrors it for the OptionPicker.
 */
package com.pritalio.qxzst.ui.fragment.doc;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.core.manager.PermissionManager;
import com.pritalio.qxzst.core.manager.SessionManager;
import com.pritalio.qxzst.util.ActivityUtils;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.GeoHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.OwnerBasicResult;
import com.pritalio.qxzst.erp.model.rec.SpCustSourceResult;
import com.pritalio.qxzst.service.DataCallback;
import com.pritalio.qxzst.ui.dialog.date.DatePickerDialog;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.popup.AreaPicker;
import com.pritalio.qxzst.ui.popup.OptionPicker;

import java.util.Date;
import java.util.List;

public class ManBaseInfoFragment extends TabMenuFragment {

    @Override
    public boolean handleMessage(Object msg) {
        return false;
    }

    View rootView;

    @ViewInject(R.id.weixinValue)
    TextView wxNoText;

    @ViewInject(R.id.birthdayValue)
    TextView birthdayText;

    @ViewInject(R.id.cityValue)
    TextView cityText;

    @ViewInject(R.id.addressValue)
    TextView addressText;

    @ViewInject(R.id.phoneValue)
    TextView phoneText;

    @ViewInject(R.id.certCardValue)
    TextView certCardText;

    @ViewInject(R.id.sourceValue)
    TextView sourceText;

    @ViewInject(R.id.levelValue)
    TextView levelText;

    @ViewInject(R.id.ownerNameValue)
    TextView ownerNameText;

    @ViewInject(R.id.cartCardImgfont)
    ImageView cardFrontImage;

    @ViewInject(R.id.cartCardImgback)
    ImageView cardBackImage;

    @ViewInject(R.id.editButton)
    TextView editButton;

    boolean editing;

    /**
     * Not created here: it must already be set before fillOwnerInfo or prepareSave runs, since
     * both dereference it directly.
     */
    OwnerBasicResult ownerInfo;

    /**
     * A null value means the list has not been fetched yet; showSourcePicker uses this to decide
     * whether to load or to show the picker.
     */
    List<SpCustSourceResult> sourceList;

    /**
     * Copied into ownerInfo only when non-null, so an owner whose source was never re-picked keeps
     * the loaded source.
     */
    SpCustSourceResult selectedSource;

    DataCallback areaCallback = new AreaDataCallback(this);

    /**
     * Parallel to sourceList: entry i holds the name of source i, as filled by buildSourceNames.
     */
    String[] sourceNames;

    @OnClick({R.id.editButton, R.id.birthdayValue, R.id.cityValue, R.id.sourceValue})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.editButton:
                // Permission is checked on both the edit press and the save press.
                if (PermissionManager.getInstance().canEditOwner()) {
                    if (editing) {
                        editing = false;
                        editButton.setText("编辑资料");
                        setFieldsEnabled();
                        prepareSave();
                    } else {
                        editing = true;
                        editButton.setText("保存资料");
                        setFieldsEnabled();
                        wxNoText.requestFocus();
                        ActivityUtils.hideSoftInput(getActivity());
                    }
                } else {
                    showDialog(-1, "您没有编辑权限");
                }
            	break;
            case R.id.birthdayValue:
            	if (editing) {
                    DatePickerDialog dlg = new DatePickerDialog(getActivity(), "生日", R.id.birthdayValue);
                    dlg.setHandler(handler);
                    dlg.show();
                }
            	break;
            case R.id.cityValue:

                if (editing) {
                    showAreaPicker();
                }
                break;
            case R.id.sourceValue:
                // The keyboard is hidden for a source tap even outside edit mode.
                ActivityUtils.hideSoftInputFrom(getActivity(), view);
                if (editing) {
                    showSourcePicker(sourceNames);
                }
                break;
        }
    }

    /**
     * Set by prepareSave and passed to the geocode call. It keeps its previous value when the area
     * text is empty.
     */
    String district;

    private Handler handler = new BaseDateHandler(this);

    /**
     * Sends the whole ownerInfo with a PUT to the OWNER_BASIC prefix plus the current owner id,
     * the same URL the load uses.
     */
    final void uploadOwnerInfo() {
        showProgress();
        String api = ApiUrls.OWNER_BASIC + SessionManager.getInstance().getCurrentCar().getOnwerId();
        HttpClient.requestWithBody(HttpMethod.PUT, api, ownerInfo, new SaveOwnerInfoCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.doc_man_base, null);
        ViewUtils.inject(this, rootView);
        setFieldsEnabled();
        loadOwnerInfo();
        return rootView;
    }

    private AdapterView.OnItemClickListener itemClickListener = new SourceItemClickListener(this);

    /**
     * The first tap only starts the list download and opens no picker. Later taps open the picker
     * when there is at least one name, and an empty list shows nothing.
     */
    private void showSourcePicker(String[] sourceNames) {
        if (sourceList == null) {
            loadSourceList();
        } else {
            if (sourceNames.length > 0) {
                hideProgress();
                OptionPicker picker = new OptionPicker(itemClickListener, sourceNames);
                picker.show(rootView);
            }
        }
    }

    /**
     * Requires sourceList to be set. For example, three sources give a three-entry array of names
     * in list order.
     */
    final void buildSourceNames() {
        sourceNames = new String[sourceList.size()];
        int index = 0;
        for (SpCustSourceResult result : sourceList) {
            sourceNames[index] = result.getName();
            index++;
        }

    }

    /**
     * Phone and owner name stay disabled even in edit mode, so they are shown but never collected
     * by prepareSave.
     */
    private void setFieldsEnabled() {
        wxNoText.setEnabled(editing);
        birthdayText.setEnabled(editing);
        addressText.setEnabled(editing);
        cityText.setEnabled(editing);
        phoneText.setEnabled(false);
        certCardText.setEnabled(editing);
        sourceText.setEnabled(editing);
        levelText.setEnabled(editing);
        ownerNameText.setEnabled(false);
    }

    /**
     * The picker gets cityText as its target view and areaCallback for its data.
     */
    private void showAreaPicker() {
        AreaPicker picker = new AreaPicker(areaCallback);
        picker.setTextView(cityText);
        picker.show(rootView);
    }

    private void loadSourceList() {
        showProgress();
        HttpClient.request(HttpMethod.GET, ApiUrls.CUST_SOURCES, new LoadSourceCallback(this));
    }

    private void loadOwnerInfo() {
        showProgress();
        String api = ApiUrls.OWNER_BASIC + SessionManager.getInstance().getCurrentCar().getOnwerId();
        HttpClient.request(HttpMethod.GET, api, new LoadOwnerCallback(this));
    }

    /**
     * The address is split at commas, with the first part shown as area and the last as street.
     * For example, "A-B,Road 1" gives area "A-B" and street "Road 1". With no comma, both views
     * show the whole text, and with three parts the middle one is dropped. A birthday is shown
     * only when positive.
     */
    final void fillOwnerInfo() {
        ownerNameText.setText(ownerInfo.getOwnerName());
        wxNoText.setText(ownerInfo.getWxNo());

        Long birthday = ownerInfo.getBirthday();
        if (birthday != null && birthday > 0) {
            String date = DateUtil.formatDate(new Date(birthday));
            birthdayText.setText(date);
        }
        if (ownerInfo.getAddr() != null) {
            String[] addrs = ownerInfo.getAddr().split(",");
            cityText.setText(addrs[0] + "");
            addressText.setText(addrs[addrs.length - 1] + "");
        }

        phoneText.setText(ownerInfo.getMobile());
        certCardText.setText(ownerInfo.getIdNo());
        sourceText.setText(ownerInfo.getSourceName());

        ImageLoader.display(cardFrontImage, ownerInfo.getIdNoPic());
        ImageLoader.display(cardBackImage, ownerInfo.getIdNoPicBak());
    }

    private void prepareSave() {
        String addr = cityText.getText().toString();

        if (!TextUtils.isEmpty(addr)) {
            // the second "-" part of the area text, or the whole text without one, is used for the address lookup
            String[] sectors = addr.split("-");
            district = sectors.length > 1 ? sectors[1] : addr;
        }
        // The address is stored as area, a comma, then street, the form fillOwnerInfo splits. For
        // example, area "A-B" and street "X" give "A-B,X", and even two empty views give ",".
        ownerInfo.setAddr(addr + "," + addressText.getText().toString());
        ownerInfo.setWxNo(wxNoText.getText().toString());
        ownerInfo.setIdNo(certCardText.getText().toString());
        // The owner id is taken from the session before every save, not from the loaded record.
        ownerInfo.setOwnerId(SessionManager.getInstance().getCurrentCar().getOnwerId());
        if (selectedSource != null) {
            ownerInfo.setSource(selectedSource.getId());
        }

        if (!TextUtils.isEmpty(birthdayText.getText().toString())) {
            // The birthday text is parsed with the yyyy-MM-dd pattern; an empty field leaves the
            // stored birthday unchanged.
            Date date = DateUtil.parseDatePattern(birthdayText.getText().toString(), "yyyy-MM-dd");
            ownerInfo.setBirthday(date.getTime());
        }

        GeoHelper geoHelper = new GeoHelper(new GeoCallback(this));
        // Since setAddr above always inserts a comma, this check passes after prepareSave, so the
        // area text decides between the geocode and the toast.
        if (!TextUtils.isEmpty(ownerInfo.getAddr())) {
            if (!TextUtils.isEmpty(addr)) {
                geoHelper.geocode(district, ownerInfo.getAddr());
            } else {
                ToastUtil.show("请输入所在区域");
            }
        } else {
            uploadOwnerInfo();
        }
    }
}
