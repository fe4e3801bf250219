/*
 * Shows the detect items of one ring-check classification in two lists: standard items and custom
 * ("temp") items. Both lists come from one server request built from classifyId, the cached report
 * and program ids, and an optional name filter. Row taps open detail or define screens, long
 * presses ask to clear or delete a result, and handler messages keyed by view ids mark rows normal
 * or open their photos and videos. Saves, deletes and activity results all end by refetching the
 * list. A save response stores the returned detect report id in ACache so later requests and new
 * instances use it.
 */
package com.pritalio.qxzst.erp.ui.fragment.preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineParam;
import com.pritalio.qxzst.erp.model.preview.PreviewDefineResult;
import com.pritalio.qxzst.erp.model.preview.PreviewDeleteItemParam;
import com.pritalio.qxzst.erp.model.preview.PreviewRingDetailParam;
import com.pritalio.qxzst.erp.model.preview.SpDetectReportItemParam;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.activity.PhotoVideoGalleryActivity;
import com.pritalio.qxzst.erp.ui.adapter.preview.PreviewSchemeDefineTabAdapter;
import com.pritalio.qxzst.erp.ui.adapter.preview.PreviewSchemeTabAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.guide.preview.GuidePreviewReportDialog;
import com.pritalio.qxzst.erp.ui.guideview.PreviewCheckComponent;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 预检 - 环检
 */
public class PreviewRingCheckTabFragment extends TabLazyFragment {

    /**
     * Message what for the debounced search; MyHandler also switches on view ids for row actions,
     * so this value shares that switch with them.
     */
    private static final int MSG_SEARCH = 1;
    /**
     * Request code for PreviewDefineCheckActivity, used both for adding a custom item and for
     * opening an existing one; onActivityResult handles it the same way as REQUEST_CODE_REPORT.
     */
    private static final int REQUEST_CODE_DEFINE = 100;
    private static final int REQUEST_CODE_REPORT = 101;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.txt_define_check)
    TextView mTxtDefineCheck;
    @BindView(R.id.recyclerView_define)
    RecyclerView mRecyclerViewDefine;

    private int classifyId;
    private String orderUuid;
    private String carUuid;
    /**
     * Zero means no report yet: the value is sent only when nonzero in most requests, and save
     * responses and activity results replace it.
     */
    private int detectReportId;
    private int programId;
    /**
     * Mirrors the latest visibility hint.
     */
    private boolean hasStarted = false;

    /**
     * Name filter for the fetch URL; the IME search action sets it untrimmed, the debounced
     * handler sets it trimmed.
     */
    private String searchName;
    /**
     * One request body reused across standard-item saves. Only the remark branch of
     * updateFragmentUI replaces it, so values set by one call stay for the next unless
     * overwritten.
     */
    private PreviewRingDetailParam mParam = new PreviewRingDetailParam();
    private PreviewDefineParam mParamDefine = new PreviewDefineParam();
    private PreviewSchemeTabAdapter mAdapter;
    private PreviewSchemeDefineTabAdapter mAdapterDefine;
    /**
     * Built when the fragment is constructed and handed to both adapters, so row actions and the
     * search debounce meet in one switch.
     */
    private MyHandler mHandler = new MyHandler(this);


    /**
     * classifyId goes into the arguments bundle, which getInitParam reads back; a bundle is kept
     * by the framework when the fragment is recreated.
     */
    public static PreviewRingCheckTabFragment newInstance(int classifyId) {
        PreviewRingCheckTabFragment fragment = new PreviewRingCheckTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_preview_ring_check_tab;
    }

    @Override
    public void init() {
        // getInitParam has to run before the first fetch because the URL is built from classifyId,
        // detectReportId and programId.
        getInitParam();
        fetchPreviewCheckClassify();
        if (mTxtDefineCheck != null) {
            // Html.fromHtml renders markup held in the string resource.
            mTxtDefineCheck.setText(Html.fromHtml(ResourceUtils.getString(R.string.preview_define_ring_check)));
        }
        setRecyclerView();
        setRecyclerViewDefine();
        setSearch();
    }

    private void getInitParam() {
        // Throws when no arguments bundle was set, as happens when the fragment is created without
        // newInstance.
        if (getArguments() == null) {
            throw new NullPointerException("getArguments() is null!");
        }
        classifyId = getArguments().getInt("classifyId", 0);
        orderUuid = SPUtil.readSP("ORDER_UUID");
        carUuid = SPUtil.readSP("CAR_UUID");
        // ACache holds the ids as strings; an absent or empty value leaves the field at 0, while a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        String reportId = ACache.get(getHoldingActivity()).getAsString(Constans.DETECT_REPORT_ID);
        if (!TextUtils.isEmpty(reportId)) {
            detectReportId = Integer.parseInt(reportId);
        }
        String programIdStr = ACache.get(getHoldingActivity()).getAsString(Constans.DETECT_PROGRAM_ID);
        if (!TextUtils.isEmpty(programIdStr)) {
            programId = Integer.parseInt(programIdStr);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hasStarted = true;
        } else {
            hasStarted = false;
        }
    }


    private void setSearch() {
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The IME search action fetches at once with the untrimmed text. An empty box
                    // clears the name filter. Returning false leaves the key event unconsumed.
                    KeyBoardUtils.hideSysInput(getHoldingActivity(), mEdtSearch);
                    searchName = mEdtSearch.getText().toString();
                    fetchPreviewCheckClassify();
                }
                return false;
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounce: each edit cancels a pending search and schedules a new one, so only
                // the last edit inside Constans.Delay_SEARCH_Millis triggers a fetch. Emptying the
                // box schedules nothing, so searchName keeps its previous value until the IME
                // search action.
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                if (!TextUtils.isEmpty(s)) {
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH, Constans.Delay_SEARCH_Millis);
                }
            }
        });
    }


    /**
     * stage is always 0, and a zero id is left out. Example: classifyId 5, detectReportId 12,
     * programId 0 gives "?stage=0&classifyId=5&detectReportId=12". The search text is appended
     * URL-encoded.
     */
    private void fetchPreviewCheckClassify() {
        String url = HttpServerConfig.PREVIEW_CHECK_CLASSIFY_ITEM + "?stage=" + 0 + "&classifyId=" + classifyId;
        if (detectReportId != 0) {
            url += "&detectReportId=" + detectReportId;
        }
        if (programId != 0) {
            url += "&programId=" + programId;
        }
        if (!TextUtils.isEmpty(searchName)) {
            url += "&detectItemName=" + Uri.encode(searchName);
        }
        // The result comes back in onReqSuccess. It is matched with startsWith because query
        // parameters follow the constant.
        addHttpReqLoad(AppHttpMethod.GET, url, PreviewCheckDetectItems.class);

    }

    private void fetchPreviewCheckSaveOrUpdate() {
        // Posts mParam as callers left it; the response updates detectReportId and reloads the
        // list.
        String url = HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE;
        addHttpReqLoad(AppHttpMethod.POST, url, mParam, PreviewDefineResult.class);
    }

    private void fetchPreviewCheckSaveOrUpdateTemp() {
        // Posts mParamDefine, which doSetCurrentItemNormalTemp fills for a single custom item.
        String url = HttpServerConfig.PREVIEW_CHECK_DEFINE;
        addHttpReqLoad(AppHttpMethod.POST, url, mParamDefine, PreviewDefineResult.class);
    }

    private void fetchPreviewCheckDelete(PreviewDeleteItemParam param) {
        // The report id is appended straight to the path and the body lists the rows to remove. No
        // response class is given; onReqSuccess only reloads on success.
        String url = HttpServerConfig.PREVIEW_CHECK_ITEM_DELETE + detectReportId;
        addHttpReqLoad(AppHttpMethod.POST, url, param, null);
    }


    private void setRecyclerView() {
        mAdapter = new PreviewSchemeTabAdapter(getHoldingActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(mAdapter);

        // The MyHandler cases R.id.img_normal and R.id.lyt_photo cast msg.obj to DetectItems, the
        // row type of this list.
        mAdapter.setHandler(mHandler);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes mAdapter.getData(). The detail screen answers under
                // REQUEST_CODE_REPORT, and onActivityResult takes the report id from that answer.
                PreviewCheckDetectItems.DetectItems item = mAdapter.getData().get(position);
                Intent intent = new Intent(getHoldingActivity(), PreviewCheckDetailActivity.class);
                intent.putExtra("detectItems", item);
                startActivityForResult(intent, REQUEST_CODE_REPORT);
            }
        });

        mAdapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                PreviewCheckDetectItems.DetectItems items = mAdapter.getData().get(position);
                int detectReportItemId = items.getDetectReportItemId();
                String detectItemName = items.getDetectItemName();
                int source = 0;//环检，清除、删除
                doCheckItemDelete(detectReportItemId, detectItemName, source);

                // Returning true marks the long press as handled.
                return true;
            }
        });

    }

    /**
     * Marks one standard item normal (result 0). An item with result 0 already falls through both
     * branches and nothing is sent. A null result saves at once. A nonzero result first asks for
     * confirmation, because the dialog warns that photos and reminders are removed. The fragment
     * argument only supplies the dialog's activity.
     */
    private void doSetCurrentItemNormal(final PreviewRingCheckTabFragment fragment, PreviewCheckDetectItems.DetectItems item) {
        if (detectReportId != 0) {
            mParam.setDetectReportId(detectReportId);
        }
        mParam.setCarUuid(carUuid);
        mParam.setOrderUuid(orderUuid);
        // A new list per call means mParam carries only this one item; its other fields keep
        // whatever earlier calls set.
        List<SpDetectReportItemParam> detectReportItemParamList = new ArrayList<>();
        final SpDetectReportItemParam detectReportItemParam = new SpDetectReportItemParam();

        detectReportItemParam.setProgramId(item.getProgramId());
        detectReportItemParam.setClassifyId(item.getClassifyId());
        detectReportItemParam.setDetectItemId(item.getDetectItemId());
        // Carries the existing DetectReportItemId, which setCustomParam leaves unset for its
        // batch.
        detectReportItemParam.setDetectReportItemId(item.getDetectReportItemId());
        if (item.getDetectItemResult() == null) {//表示是未选中
            detectReportItemParam.setDetectItemResult(0);//标记为无错误
            doCurrentItemParamUpdate(detectReportItemParamList, detectReportItemParam);
        } else if (item.getDetectItemResult() != 0) {//表示该项选中了，但是不是正常项
            new MaterialDialog.Builder(fragment.getHoldingActivity())
                    .content("标记正常后，拍摄的照片和产生的车况提醒都将删除。确认正常？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            detectReportItemParam.setDetectItemResult(0);
                            doCurrentItemParamUpdate(detectReportItemParamList, detectReportItemParam);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancel only dismisses; the item keeps its current result.
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Same three cases as doSetCurrentItemNormal, but for a custom row. The row is named only by
     * its DetectReportItemId in mParamDefine, and the save goes to the define endpoint.
     */
    private void doSetCurrentItemNormalTemp(final PreviewRingCheckTabFragment fragment, PreviewCheckDetectItems.TempDetectItems item) {
        if (detectReportId != 0) {
            mParamDefine.setDetectReportId(detectReportId);
        }
        mParamDefine.setCarUuid(carUuid);
        mParamDefine.setOrderUuid(orderUuid);
        mParamDefine.setDetectReportItemId(item.getDetectReportItemId());
        if (item.getDetectItemResult() == null) {//表示是未选中
            mParamDefine.setDetectItemResult(0);//标记为无错误
            fetchPreviewCheckSaveOrUpdateTemp();
        } else if (item.getDetectItemResult() != 0) {//表示该项选中了，但是不是正常项
            new MaterialDialog.Builder(fragment.getHoldingActivity())
                    .content("标记正常后，拍摄的照片和产生的车况提醒都将删除。确认正常？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mParamDefine.setDetectItemResult(0);
                            fetchPreviewCheckSaveOrUpdateTemp();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * The list must be attached to mParam before the post, since fetchPreviewCheckSaveOrUpdate
     * sends mParam as it stands.
     */
    private void doCurrentItemParamUpdate(List<SpDetectReportItemParam> detectReportItemParamList, SpDetectReportItemParam detectReportItemParam) {
        detectReportItemParamList.add(detectReportItemParam);
        mParam.setDetectReportItems(detectReportItemParamList);
        fetchPreviewCheckSaveOrUpdate();
    }

    private void doCheckItemDelete(int detectReportItemId, String detectItemName, int source) {
        // One-element delete body. detectReportId is set here even when it is 0.
        final PreviewDeleteItemParam uploadParam = new PreviewDeleteItemParam();
        List<PreviewDeleteItemParam.ItemParam> paramList = new ArrayList<>();
        PreviewDeleteItemParam.ItemParam param = new PreviewDeleteItemParam.ItemParam();
        param.setDetectReportItemId(detectReportItemId);
        paramList.add(param);
        uploadParam.setDetectReportId(detectReportId);
        uploadParam.setDelItems(paramList);

        // source picks only the wording: 0 reads as clearing a standard row's result, 1 as
        // deleting a custom row's record, and any other value leaves the text empty. Both
        // confirmations send the same delete request.
        String content = "";
        if (source == 0) {
            content = "确认清除'" + detectItemName + "'的检测结果?";
        } else if (source == 1) {
            content = "确认删除'" + detectItemName + "'的检测记录?";
        }
        new MaterialDialog.Builder(getHoldingActivity())
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        fetchPreviewCheckDelete(uploadParam);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void setRecyclerViewDefine() {
        mAdapterDefine = new PreviewSchemeDefineTabAdapter();
        mRecyclerViewDefine.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerViewDefine.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerViewDefine.setAdapter(mAdapterDefine);

        // The MyHandler cases R.id.img_offer_tag and R.id.lyt_photoCount cast msg.obj to
        // TempDetectItems, the row type of this list.
        mAdapterDefine.setHandler(mHandler);
        mAdapterDefine.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PreviewCheckDetectItems.TempDetectItems item = mAdapterDefine.getData().get(position);
                // The row travels through ErpMap under "tempDetectItems" rather than as an intent
                // extra. typeUse 0 opens an existing custom item, and onViewClicked passes 1 to
                // add a new one.
                ErpMap.putValue("tempDetectItems", item);
                startToActivity(0);// 环检，自定义
            }
        });

        mAdapterDefine.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                PreviewCheckDetectItems.TempDetectItems items = mAdapterDefine.getData().get(position);
                int detectReportItemId = items.getDetectReportItemId();
                String detectItemName = items.getDetectItemName();
                int source = 1;
                // Source 1 picks the delete wording for custom rows.
                doCheckItemDelete(detectReportItemId, detectItemName, source);
                return true;
            }
        });
    }


    /**
     * Builds a batch from the rows now loaded in mAdapter, which the name filter may narrow. Each
     * row with a null result becomes a report item with result 0, and rows that already have a
     * result are skipped. Example: results null, 2, null give a two-item batch.
     */
    private void setCustomParam() {
        if (detectReportId != 0) {
            mParam.setDetectReportId(detectReportId);
        }
        mParam.setCarUuid(carUuid);
        mParam.setOrderUuid(orderUuid);

        List<SpDetectReportItemParam> detectReportItemParamList = new ArrayList<>();
        for (PreviewCheckDetectItems.DetectItems item : mAdapter.getData()) {
            if (item.getDetectItemResult() == null) {//表示是未选中。
                SpDetectReportItemParam detectReportItemParam = new SpDetectReportItemParam();
                detectReportItemParam.setProgramId(item.getProgramId());
                detectReportItemParam.setClassifyId(item.getClassifyId());
                detectReportItemParam.setDetectItemId(item.getDetectItemId());
                detectReportItemParam.setDetectItemResult(0);//标记为无错误
                detectReportItemParamList.add(detectReportItemParam);
            }
        }
        mParam.setDetectReportItems(detectReportItemParamList);
    }

    @OnClick(R.id.txt_define_check)
    public void onViewClicked() {
        startToActivity(1);//环检，新增
    }

    private void startToActivity(int typeuse) {
        // Both entry points pass typeUse and classifyId and return under REQUEST_CODE_DEFINE.
        Intent intent = new Intent(getHoldingActivity(), PreviewDefineCheckActivity.class);
        intent.putExtra("typeUse", typeuse);
        intent.putExtra("detectClassifyId", classifyId);
        startActivityForResult(intent, REQUEST_CODE_DEFINE);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Responses are told apart by URL prefix. The classify request needs the prefix test
        // because its URL carries a query string.
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_CLASSIFY_ITEM)) {
            List<PreviewCheckDetectItems> list = (List<PreviewCheckDetectItems>) response;
            if (list != null && list.size() > 0) {
                // Only the first element is read. An empty or null response list leaves both
                // adapters showing their current rows.
                if (list.get(0).getDetectItems() != null && list.get(0).getDetectItems().size() > 0) {
                    mAdapter.setNewData(list.get(0).getDetectItems());
                } else {
                    mAdapter.setNewData(new ArrayList<PreviewCheckDetectItems.DetectItems>());// 若返回的list为空，就设置一个空list给adapter，这样adapter会清空每一项，就不会存在第一项任然占着位置
                }
                if (list.get(0).getTempDetectItems() != null && list.get(0).getTempDetectItems().size() > 0) {
                    mAdapterDefine.setNewData(list.get(0).getTempDetectItems());
                } else {
                    mAdapterDefine.setNewData(new ArrayList<PreviewCheckDetectItems.TempDetectItems>());
                }
            }

        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE)) {
            List<PreviewDefineResult> list = (List<PreviewDefineResult>) response;
            if (list != null && list.size() > 0) {
                PreviewDefineResult item = list.get(0);
                // The new id goes to both the field and ACache. getInitParam reads ACache, so a
                // fresh instance starts with this report.
                detectReportId = item.getDetectReportId();
                ACache.get(getHoldingActivity()).put(Constans.DETECT_REPORT_ID, String.valueOf(detectReportId));
                // Reload so the rows show the saved results.
                fetchPreviewCheckClassify();
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_ITEM_DELETE)) {
            fetchPreviewCheckClassify();
        }
        // The base class's return value is passed through on every branch.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_DEFINE || requestCode == REQUEST_CODE_REPORT)) {
            // A result without the key sets detectReportId to 0.
            detectReportId = data.getExtras().getInt(Constans.DETECT_REPORT_ID, 0);
            fetchPreviewCheckClassify();

            // The report guide appears once: only when guides are enabled, and the flag is set
            // right after the first showing.
            if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowPreviewCheckReport")) {
                GuidePreviewReportDialog mGuidePreviewReportDialog = new GuidePreviewReportDialog();
                mGuidePreviewReportDialog.showPopupWindow(mEdtSearch);
                GuidePreference.setAppFlag("isShowPreviewCheckReport", true);
            }

        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            // obj must be a String, or the cast throws ClassCastException. "nocheck" saves all
            // unselected rows as normal, "guide" shows an overlay, and any other text is saved as
            // a remark.
            String remark = (String) obj;
            if ("nocheck".equals(remark)) {
                setCustomParam();
                fetchPreviewCheckSaveOrUpdate();
            } else if ("guide".equals(remark)) {//引导图层
                // getChildAt(0) is the first attached row view, which after scrolling may not be
                // adapter position 0; the item count check keeps it from being null on an empty
                // list.
                if (mAdapter.getItemCount() > 0) {
                    LinearLayout lyt_check_type = (LinearLayout) mRecyclerView.getChildAt(0).findViewById(R.id.lyt_check_type);
                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(lyt_check_type)
                            .setAlpha(200)
                            .setHighTargetCorner(4)
                            .setHighTargetPadding(10)
                            .setOverlayTarget(false)
                            .setOutsideTouchable(false);
                    builder.addComponent(new PreviewCheckComponent());
                    Guide guide = builder.createGuide();
                    guide.setShouldCheckLocInWindow(true);
                    guide.show(getHoldingActivity());

                }
            } else {
                // A fresh body with ids and the remark but no items. It then stays the shared
                // mParam for later saves.
                mParam = new PreviewRingDetailParam();
                if (detectReportId != 0) {
                    mParam.setDetectReportId(detectReportId);
                }
                mParam.setCarUuid(carUuid);
                mParam.setOrderUuid(orderUuid);
                mParam.setRemark(remark);
                fetchPreviewCheckSaveOrUpdate();
            }
        }
        // Returns false on every path.
        return false;
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        /**
         * MyHandler is an inner class and also reads the fragment's fields directly. The weak
         * reference only decides whether a message is acted on.
         */
        private WeakReference<PreviewRingCheckTabFragment> mWeakReference;

        public MyHandler(PreviewRingCheckTabFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            final PreviewRingCheckTabFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_SEARCH:
                        // Unlike the IME path, the debounced search trims the text.
                        searchName = mEdtSearch.getText().toString().trim();
                        fetchPreviewCheckClassify();
                        break;
                    case R.id.img_normal:
                        PreviewCheckDetectItems.DetectItems item = (PreviewCheckDetectItems.DetectItems) msg.obj;
                        doSetCurrentItemNormal(fragment, item);

                        break;
                    case R.id.img_offer_tag:
                        PreviewCheckDetectItems.TempDetectItems tempItem = (PreviewCheckDetectItems.TempDetectItems) msg.obj;
                        doSetCurrentItemNormalTemp(fragment, tempItem);

                        break;
                    case R.id.lyt_photo:
                        PreviewCheckDetectItems.DetectItems photo = (PreviewCheckDetectItems.DetectItems) msg.obj;
                        FileServerPathService pathService = new FileServerPathService();
                        List<String> picsList = new ArrayList<>();
                        List<String> videoList = new ArrayList<>();
                        List<String> photoList = new ArrayList<>();
                        //图片
                        if (!TextUtils.isEmpty(photo.getPics())) {
                            // Images go into the gallery list first, then videos. getUrl gets the
                            // load_img or load_video base and the item's string, and an empty
                            // string adds nothing.
                            picsList = pathService.getUrl(HttpServerConfig.load_img, photo.getPics());
                            photoList.addAll(picsList);
                        }
                        //视频
                        if (!TextUtils.isEmpty(photo.getVideos())) {
                            videoList = pathService.getUrl(HttpServerConfig.load_video, photo.getVideos());
                            photoList.addAll(videoList);
                        }
                        // fragment.getHoldingActivity() supplies the activity context for the
                        // gallery.
                        PhotoVideoGalleryActivity.open(fragment.getHoldingActivity(), photoList,true);
                        break;
                    case R.id.lyt_photoCount:
                        PreviewCheckDetectItems.TempDetectItems photoTemp = (PreviewCheckDetectItems.TempDetectItems) msg.obj;
                        FileServerPathService pathServiceTemp = new FileServerPathService();
                        List<String> picsListTemp = new ArrayList<>();
                        List<String> videoListTemp = new ArrayList<>();
                        List<String> photoListTemp = new ArrayList<>();

                        // Same image-then-video order as the lyt_photo case, but read from a
                        // custom row.
                        if (!TextUtils.isEmpty(photoTemp.getPics())) {
                            picsListTemp = pathServiceTemp.getUrl(HttpServerConfig.load_img, photoTemp.getPics());
                            photoListTemp.addAll(picsListTemp);
                        }
                        if (!TextUtils.isEmpty(photoTemp.getVideos())) {
                            videoListTemp = pathServiceTemp.getUrl(HttpServerConfig.load_video, photoTemp.getVideos());
                            photoListTemp.addAll(videoListTemp);
                        }
                        PhotoVideoGalleryActivity.open(fragment.getHoldingActivity(), photoListTemp,true);
                        break;

                }
            }

        }
    }

}
