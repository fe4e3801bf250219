/*
 * Runs the plate-number step of vehicle reception. The user fills a province prefix and seven
 * character boxes by typing on pop-up keyboards, by scanning a plate or driving licence, or by
 * picking a fuzzy-search match. A full plate is posted as an exact lookup. One match, no match, a
 * lookup failure or a choice in the merge dialog each store a ReceiveCarResult in ErpMap under
 * "recCarResult" and send message 0 to the Handler given to the constructor. A location fix fills
 * the prefix, and a one-second timer closes the top guide popup after a countdown.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.rec.ReceivePlateMatchingAdapter;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseRecyclerAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.MergeCarDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.reception.GuideRecCenterDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.reception.GuideRecTopDialog;
import com.pritalio.qxzst.erp.ui.window.PlateNativePopupWindow;
import com.pritalio.qxzst.erp.ui.window.PlateNumberPopupWindow;
import com.pritalio.qxzst.erp.util.LocationUtils;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ProvinceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.WeakHashMap;

/**
 * 车牌号
 */

public class ReceptionPlateNoFragment extends ContainerFragment implements ITimerListener {

    /**
     * Set only by the one-argument constructor; every handoff path calls sendEmptyMessage(0) on
     * it, so the fragment has to be built with that constructor.
     */
    private Handler mHandler;
    @BindView(R.id.plateNoValue0)
    TextView plateNoValue0;
    @BindView(R.id.plateNoValue1)
    TextView plateNoValue1;
    @BindView(R.id.plateNoValue2)
    TextView plateNoValue2;
    @BindView(R.id.plateNoValue3)
    TextView plateNoValue3;
    @BindView(R.id.plateNoValue4)
    TextView plateNoValue4;
    @BindView(R.id.plateNoValue5)
    TextView plateNoValue5;
    @BindView(R.id.plateNoValue6)
    TextView plateNoValue6;
    @BindView(R.id.plateNativeValue)
    TextView plateNativeValue;
    @BindView(R.id.lyt_plateNoWidth)
    LinearLayout mLytPlateNoWidth;
    @BindView(R.id.lyt_scan)
    LinearLayoutCompat mLytScan;
    private PlateNumberPopupWindow nativeNoW;
    private PlateNativePopupWindow nativeW;
    private GuideRecCenterDialog mGuideRecCenterDialog;// 中部操作区域新手指引
    private GuideRecTopDialog mGuideRecTopDialog;//顶部车牌号新手指引
    /**
     * The seven boxes after the prefix, filled in onCreateView so that index i matches the view
     * ending in i; the local string in the location callback shadows this name.
     */
    private TextView[] plateNoValue = new TextView[7];
    /**
     * The last plate composed by searchCar or picked from the match list; the no-match and failure
     * paths copy it into recCarResult.
     */
    String plateNo;
    /**
     * The record handed on; a licence scan fills it before lookup, and on no match those fields
     * are kept while only the plate is overwritten.
     */
    private ReceiveCarResult recCarResult;
    private List<ReceiveCarResult> receiveCarResults;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ReceivePlateMatchingAdapter mAdapterMatching;
    private List<ReceiveCarResult> mPlateList = new ArrayList<>();


    /**
     * Countdown for the top guide popup: onTimer subtracts one per tick, and the popup is
     * dismissed once it reaches zero.
     */
    private int mCount = 7;
    /**
     * Non-null only while the guide countdown runs; each cancel site nulls it so that later checks
     * skip it.
     */
    private Timer mTimer = null;

    public ReceptionPlateNoFragment() {
    }

    @SuppressLint("ValidFragment")
    public ReceptionPlateNoFragment(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Requested with request code 1 in onCreateView.
     */
    private String[] mLocationPerm = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_rec_plateno_input, null);
        ButterKnife.bind(this, view);
        // Copied into the array after bind, because the bound fields are null until then.
        plateNoValue[0] = plateNoValue0;
        plateNoValue[1] = plateNoValue1;
        plateNoValue[2] = plateNoValue2;
        plateNoValue[3] = plateNoValue3;
        plateNoValue[4] = plateNoValue4;
        plateNoValue[5] = plateNoValue5;
        plateNoValue[6] = plateNoValue6;
        recCarResult = new ReceiveCarResult();
        // When mayRequestPermission returns true, location starts at once; otherwise the callback
        // registered next starts it after a grant that onRequestPermissionsResult forwards.
        if (PermissionUtils.mayRequestPermission(this, 1, mLocationPerm)) {
            startLocation();
        }
        PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
            @Override
            public void onPermissionRequestSucceed(int requestCode) {
                startLocation();
            }
        });

        // After one second each guide is built and shows only if guides are on and its own flag is
        // unset; only the top guide starts the countdown.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                //顶部车牌号新手指引，显示“点击此处可以手动录入车牌，进行接车”
                mGuideRecTopDialog = new GuideRecTopDialog();
                if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowRecTop")) {
                    initTimer();
                    mGuideRecTopDialog.showPopupWindow(mLytPlateNoWidth,"点击此处可以手动录入车牌，进行接车");
                }
                //中部操作区域新手指引。
                mGuideRecCenterDialog = new GuideRecCenterDialog();
                if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowRecCenter")) {
                    mGuideRecCenterDialog.showPopupWindow(mLytScan);
                }
            }
        }, 1000);
        return view;

    }

    /**
     * First tick after 1 ms, then one every 1000 ms; from a count of 7 the seventh tick, about six
     * seconds after the popup shows, brings the count to zero and dismisses it.
     */
    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 1, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the centre guide is closed on pause; the top guide is closed by the countdown or a
        // tap.
        if (mGuideRecCenterDialog != null) {
            mGuideRecCenterDialog.getCustomPopupWindow().dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that the PermissionUtils callback set in onCreateView can fire.
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * The callback prefers the province from the location fix and falls back to the first
     * character of the saved "CAR_NATIVE" value; each write is skipped while the view field is
     * null.
     */
    private void startLocation() {
        LocationUtils.getLocation(getHoldingActivity());
        LocationUtils.setLocationListener(new LocationUtils.LocCallback() {
            @Override
            public void response(BDLocation location) {
                String province = ProvinceUtils.getProvince(location.getProvince());
                String plateNoValue = SPUtil.readSP("CAR_NATIVE");
                if (!TextUtils.isEmpty(province) && plateNativeValue != null) {
                    plateNativeValue.setText(province);
                } else if (!TextUtils.isEmpty(plateNoValue) && plateNativeValue != null) {
                    plateNativeValue.setText(plateNoValue.substring(0, 1));
                }
            }
        });
    }

    @OnClick({R.id.img_next, R.id.plateNoShibie, R.id.xszShibie, R.id.lyt_fliter_plate, R.id.plateNativeValue
            , R.id.plateNoValue0, R.id.plateNoValue1, R.id.plateNoValue2, R.id.plateNoValue3, R.id.plateNoValue4,
            R.id.plateNoValue5, R.id.plateNoValue6})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the filter layer hides the match list and closes the character keyboard.
            case R.id.lyt_fliter_plate:
                mRecyclerView.setVisibility(View.GONE);
                if (nativeNoW != null) {
                    nativeNoW.dismissWindow();
                }
                break;
            // Tapping the prefix opens the province picker and ends the top guide and its
            // countdown, the same as tapping a box.
            case R.id.plateNativeValue:
                clickCarNative();
                if (mGuideRecTopDialog != null) {
                    mGuideRecTopDialog.getCustomPopupWindow().dismiss();
                }
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                break;
            case R.id.plateNoValue0:
            case R.id.plateNoValue1:
            case R.id.plateNoValue2:
            case R.id.plateNoValue3:
            case R.id.plateNoValue4:
            case R.id.plateNoValue5:
            case R.id.plateNoValue6:

                if (mGuideRecTopDialog != null) {
                    mGuideRecTopDialog.getCustomPopupWindow().dismiss();
                }
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                clickCarNo();
                break;
            case R.id.plateNoShibie:
                // The scan result comes back through doPhotoByAlbumCamera with this same type.
                requestActivityResult(SAO_PLATENO);
                break;
            case R.id.xszShibie:
                requestActivityResult(SAO_XSZ);
                break;
            case R.id.img_next:
                searchCar();
                break;
        }
    }

    /**
     * Closes the province picker and builds a fresh keyboard over the seven boxes; key events go
     * to carNativeNoCallBack and each single input triggers a fuzzy search through inputFilter.
     */
    private void clickCarNo() {
        if (nativeW != null) {
            nativeW.dismissWindow();
        }
        nativeNoW = new PlateNumberPopupWindow(plateNoValue.length, carNativeNoCallBack, plateNoValue);
        nativeNoW.setSingleInputCall(inputFilter);
        nativeNoW.showBottom(plateNativeValue);
    }

    /**
     * A non-null choice in this picker reaches carNative, which opens the character keyboard next,
     * so entry runs from prefix to characters.
     */
    private void clickCarNative() {
        if (nativeNoW != null) {
            nativeNoW.dismissWindow();
        }
        nativeW = new PlateNativePopupWindow(plateNativeValue, carNative);
        nativeW.showBottom(plateNativeValue);
    }

    /**
     * 拼接车牌号模糊查询
     *
     */
    private void filterPlateNo() {
        String plateNos = plateNativeValue.getText().toString();
        for (int i = 0; i < plateNoValue.length; i++) {
            plateNos += plateNoValue[i].getText().toString();
        }
        // A prefix alone, such as "X" (length 1), sends nothing, while "X1" (length 2) asks for
        // page 1 of up to 100 matches.
        if (plateNos.length() > 1) {
            String url = HttpServerConfig.PHATE_SERCH + plateNos + "?pageIndex=1&pageSize=100";
            addHttpReqLoad(AppHttpMethod.GET, url, ReceiveCarResult.class);
        }
    }

    private void showPlateFilterDialog() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Decorations pile up on a RecyclerView, so the divider is added only while no adapter is
        // set, which is the first call.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL));
        }
        // A new adapter is made on each result; an empty or null list hides the view.
        mAdapterMatching = new ReceivePlateMatchingAdapter();
        mRecyclerView.setAdapter(mAdapterMatching);
        if (mPlateList != null && mPlateList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapterMatching.setNewData(mPlateList);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mAdapterMatching.setNewData(new ArrayList<ReceiveCarResult>());
        }
        mAdapterMatching.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (nativeNoW != null) {
                    nativeNoW.dismissWindow();
                }
                // A picked row replaces plateNo and goes straight to the exact lookup, skipping
                // the seven-character check in searchCar.
                plateNo = mAdapterMatching.getData().get(position).getPlateNo();
                Map<String, String> params = new WeakHashMap<>();
                params.put("plateNo", plateNo);
                searchCarByNo(params);
            }
        });
    }

    /**
     * SAO_PLATENO is a plate-recognition result given as one string. SAO_XSZ is a driving-licence
     * result given as an array, where index 0 is the plate, 2 the name, 6 the VIN and 7 the engine
     * number. The other indices go into ErpMap for later screens.
     */
    @Override
    protected void doPhotoByAlbumCamera(int type, Object object) {
        // initCarNoNative already searches for plates of length 7 or more, so this extra search
        // runs only for empty or short results; it then works on whatever the boxes hold, often
        // ending in the toast.
        if (type == SAO_PLATENO) {
            String scannedPlate = (String) object;
            initCarNoNative(scannedPlate);
            if (TextUtils.isEmpty(scannedPlate) || scannedPlate.length() < 7) {
                searchCar();
            }
        } else if (type == SAO_XSZ) {
            // The array needs at least 11 entries, since index 10 is read.
            String[] value = (String[]) object;
            initCarNoNative(value[0]);
            // A fresh record replaces any earlier one, so licence fields from a previous scan do
            // not carry over.
            recCarResult = new ReceiveCarResult();
            recCarResult.setPlateNo(value[0]);
            recCarResult.setName(value[2]);
            recCarResult.setVin(value[6]);
            recCarResult.setEngineNo(value[7]);
            ErpMap.putValue("vinPic", value[10]);
            ErpMap.putValue("address", value[3]);
            ErpMap.putValue("registerTime", value[8]);
            ErpMap.putValue("engine", value[7]);
            if (TextUtils.isEmpty(value[0]) || value[0].length() < 7) {
                searchCar();
            }
        }
    }

    /**
     * Joins the prefix and every box, with empty boxes adding nothing; "X" plus six characters is
     * 7 long and passes, so box 6 may stay empty.
     */
    private void searchCar() {
        plateNo = plateNativeValue.getText().toString();
        for (int i = 0; i < plateNoValue.length; i++) {
            plateNo += plateNoValue[i].getText().toString();
        }
        if (plateNo.length() < 7) {
            ToastUtil.showLong("输入正确的车牌号");
        } else {
            Map<String, String> params = new WeakHashMap<>();
            params.put("plateNo", plateNo);
            searchCarByNo(params);
        }
    }


    /**
     * The reply reaches onReqSuccess or onReqFailure, which tell it apart by this URL prefix.
     */
    private void searchCarByNo(Map carNoParam) {
        String url = HttpServerConfig.GETCAR_BYNO;
        addHttpReqLoad(AppHttpMethod.POST, url, carNoParam, ReceiveCarResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Fuzzy-search URLs start with PHATE_SERCH and carry the plate and paging after it, so a
        // prefix match is used to route them.
        if (whatUrl.startsWith(HttpServerConfig.GETCAR_BYNO)) {
            handlePlanteNoSearch(response);
        } else if (whatUrl.startsWith(HttpServerConfig.PHATE_SERCH)) {
            mPlateList = (List<ReceiveCarResult>) response;
            showPlateFilterDialog();
        }
        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // A failed exact lookup still moves on, with only the typed plate set; other failures are
        // left to the superclass.
        if (whatUrl.startsWith(HttpServerConfig.GETCAR_BYNO)) {
            if (recCarResult == null) {
                recCarResult = new ReceiveCarResult();
            }
            recCarResult.setPlateNo(plateNo);
            ErpMap.putValue("recCarResult", recCarResult);
            mHandler.sendEmptyMessage(0);
        }
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    private void handlePlanteNoSearch(Object response) {

        // One result is used at once; several open MergeCarDialog for the user to choose; null or
        // empty is treated as a new car with the current plate.
        receiveCarResults = (List<ReceiveCarResult>) response;
        if (receiveCarResults != null && receiveCarResults.size() == 1) {
            recCarResult = receiveCarResults.get(0);
            ErpMap.putValue("recCarResult", recCarResult);
            mHandler.sendEmptyMessage(0);
        } else if (receiveCarResults != null && receiveCarResults.size() > 1) {
            MergeCarDialog dlg = new MergeCarDialog(getHoldingActivity(), receiveCarResults);
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object t) {
                    // A null value from the dialog sends nothing, so the screen stays put.
                    if (t != null) {
                        recCarResult = (ReceiveCarResult) t;
                        ErpMap.putValue("recCarResult", recCarResult);
                        mHandler.sendEmptyMessage(0);
                    }
                    return null;
                }

            });
            dlg.show();
        } else {
            if (recCarResult == null) {
                recCarResult = new ReceiveCarResult();
            }
            recCarResult.setPlateNo(plateNo);
            ErpMap.putValue("recCarResult", recCarResult);
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Runs a fuzzy search after each single character entered on the keyboard.
     */
    private CallBackInterface inputFilter = new CallBackInterface() {
        @Override
        public Object callBack(Object t) {
            filterPlateNo();
            return null;
        }

    };
    /**
     * Opens the character keyboard after a province is chosen.
     */
    CallBackInterface carNative = new CallBackInterface() {
        @Override
        public Object callBack(Object t) {
            if (t != null) {
                clickCarNo();
            }
            return null;
        }
    };
    CallBackInterface carNativeNoCallBack = new CallBackInterface() {
        @Override
        public Object callBack(Object t) {
            if (t != null && t instanceof Integer) {
                if (plateNativeValue != null && (int) t == R.id.searchButton) {
                    String platerNo = plateNativeValue.getText().toString();
                    for (int i = 0; i < plateNoValue.length; i++) {
                        platerNo += plateNoValue[i].getText().toString();
                    }
                } else {
                    // Other integer values are appended to the prefix and parsed by
                    // initCarNoNative; with an empty prefix a space stands in front, so for
                    // example 123456 becomes " 123456", length 7, and the space becomes the
                    // prefix.
                    if (TextUtils.isEmpty(plateNativeValue.getText().toString())) {
                        initCarNoNative(" " + t.toString());
                    } else {
                        initCarNoNative(plateNativeValue.getText().toString() + t.toString());
                    }
                }
            }
            return null;
        }

    };
    private BaseRecyclerAdapter.OnItemClickListener clickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            recCarResult = receiveCarResults.get(position);
            ErpMap.putValue("recCarResult", recCarResult);
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            return false;
        }

    };

    /**
     * A 7-character plate puts its first character in plateNativeValue and the rest in boxes 0 to
     * 5. An 8-character plate puts its first two characters there instead. For example, "X123456"
     * gives "X" plus "1" to "6", and box 6 is cleared. Other non-empty lengths change no
     * field. Empty input clears the boxes but not plateNativeValue.
     */
    private void initCarNoNative(String plateNo) {
        if (TextUtils.isEmpty(plateNo)) {
            for (int i = 0; i < plateNoValue.length; i++) {
                plateNoValue[i].setText("");
            }
        } else {
            int length = plateNo.length();
            if (length == 7) {
                plateNativeValue.setText(plateNo.substring(0, 1));
                // For length 7, the bound plateNo.length() - 1 gives i from 0 to 5, putting
                // characters 1 to 6 into boxes 0 to 5.
                for (int i = 0; i < plateNoValue.length && i < plateNo.length() - 1; i++) {
                    plateNoValue[i].setText(plateNo.substring(i + 1, i + 2));
                }
                plateNoValue[6].setText("");
            } else if (length == 8) {
                plateNativeValue.setText(plateNo.substring(0, 2));
                // For length 8, characters 2 to 7 go into boxes 0 to 5 in the same way.
                for (int i = 0; i < plateNoValue.length && i < plateNo.length() - 2; i++) {
                    plateNoValue[i].setText(plateNo.substring(i + 2, i + 3));
                }
                plateNoValue[6].setText("");

            }

        }
        // Every non-empty input of length 7 or more starts a search, even a length such as 9 that
        // changed no field, so that search uses whatever the boxes held.
        if (!TextUtils.isEmpty(plateNo) && plateNo.length() >= 7) {
            searchCar();
        }
    }

    @Override
    public void onTimer() {
        // Timer ticks run on the Timer's own thread, so the popup work moves to the UI thread;
        // mGuideRecTopDialog is set before initTimer starts the timer.
        getHoldingActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCount--;
                if (mCount <= 0) {
                    if (mGuideRecTopDialog.getCustomPopupWindow() != null) {
                        mGuideRecTopDialog.getCustomPopupWindow().dismiss();
                    }
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            }
        });

    }

}
