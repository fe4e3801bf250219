/*
 * Shows one classify's detect items for a vehicle preview check in two lists: regular items in
 * mRecyclerView and custom (temp) items in mRecyclerViewDefine. Both lists are filled by one GET
 * request whose URL is built from classifyId, the cached report and program ids and an optional
 * search name. Row taps open detail or define activities, long presses confirm a delete, and
 * adapter button events arrive as Messages on MyHandler that lead to "mark normal" POSTs or a
 * photo and video gallery. Successful saves and deletes end in onReqSuccess, which reloads the
 * lists; a save also caches the server's detectReportId for later requests.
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
import android.support.v4.widget.NestedScrollView;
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
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems.DetectItems;
import com.pritalio.qxzst.erp.model.preview.PreviewCheckDetectItems.TempDetectItems;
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
 *  预检宫格页面
 */
public class PreviewSchemeTabFragment extends TabLazyFragment {

    /**
     * Regular detect items, filled by mAdapter from getDetectItems() of the first response
     * element.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Custom detect items, filled by mAdapterDefine from getTempDetectItems() of the same
     * response.
     */
    @BindView(R.id.recyclerView_define)
    RecyclerView mRecyclerViewDefine;
    /**
     * Search box: both the IME search action and debounced typing set searchName from its text and
     * then reload.
     */
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.txt_define_check)
    TextView mTxtDefineCheck;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    private PreviewSchemeTabAdapter mAdapter;
    private PreviewSchemeDefineTabAdapter mAdapterDefine;

    /**
     * 入参
     */
    private PreviewRingDetailParam mParam = new PreviewRingDetailParam();
    /**
     * Request body for saving a custom item. It is reused across calls, so detectReportId keeps an
     * earlier value whenever the current id is 0.
     */
    private PreviewDefineParam mParamDefine = new PreviewDefineParam();

    /**
     * Taken from the fragment arguments (default 0); sent on every classify fetch and passed to
     * the define activity.
     */
    private int classifyId;
    /**
     * 搜索记录
     */
    private String searchName;

    /**
     * 传递参数
     */
    private String orderUuid;//工单的 uuid
    /**
     * Read from SPUtil key "CAR_UUID" in getInitParam and copied into both save bodies.
     */
    private String carUuid;//Car 的唯一标识
    /**
     * 检测单的 id
     */
    private int detectReportId;
    /**
     * Zero means no program id is known, and the classify URL then leaves it out.
     */
    private int programId;

    /**
     * Both request codes are handled the same way in onActivityResult: read the report id from the
     * result and reload.
     */
    private static final int REQUEST_CODE_DEFINE = 100;
    private static final int REQUEST_CODE_REPORT = 101;

    /**
     * Created at field init and given to both adapters via setHandler, so their button events
     * reach MyHandler.dispatchMessage.
     */
    private MyHandler mHandler = new MyHandler(PreviewSchemeTabFragment.this);
    /**
     * Debounce message for typed search; the other message codes handled are the R.id values of
     * row views.
     */
    private static final int MSG_SEARCH = 1;

    /**
     * classifyId is stored in the arguments bundle; getInitParam throws if arguments are missing,
     * so the fragment must be created through this method.
     */
    public static PreviewSchemeTabFragment newInstance(int classifyId) {
        PreviewSchemeTabFragment fragment = new PreviewSchemeTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Layout holding the search box, both lists, the scroll view and the define-check text.
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_preview_scheme_tab;
    }

    /**
     * getInitParam must run before fetchPreviewCheckClassify, because the fetch URL is built from
     * the ids it loads.
     */
    @Override
    public void init() {
        getInitParam();

        fetchPreviewCheckClassify();

        // Null check on the bound view before setting the HTML-formatted label from resources.
        if (mTxtDefineCheck != null)
            mTxtDefineCheck.setText(Html.fromHtml(ResourceUtils.getString(R.string.preview_define_check)));


        setRecyclerView();//常规项目
        setRecyclerViewDefine();//自定义项目
        setSearch();
    }

    /**
     * Loads classifyId from arguments, order and car uuids from SPUtil, and report and program ids
     * from ACache. Empty or missing cached ids leave the field at 0, meaning "not known"; a
     * non-numeric cached string would make Integer.parseInt throw.
     */
    private void getInitParam() {
        if (getArguments() == null) {
            throw new NullPointerException("getArguments() is null!");
        }

        classifyId = getArguments().getInt("classifyId", 0);

        orderUuid = SPUtil.readSP("ORDER_UUID");
        carUuid = SPUtil.readSP("CAR_UUID");

        // The report id is cached as a string, so it is parsed back to an int here.
        String id = ACache.get(getHoldingActivity()).getAsString(Constans.DETECT_REPORT_ID);
        if (!TextUtils.isEmpty(id)) {
            detectReportId = Integer.parseInt(id);
        }

        String pId = ACache.get(getHoldingActivity()).getAsString(Constans.DETECT_PROGRAM_ID);
        if (!TextUtils.isEmpty(pId)) {
            programId = Integer.parseInt(pId);
        }
    }

    /**
     * Two ways to search: the keyboard's search action fires at once, and typing fires after a
     * delay through MSG_SEARCH on mHandler.
     */
    private void setSearch() {
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is acted on; returning false leaves the editor's
                // default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏小键盘
                    KeyBoardUtils.hideSysInput(getHoldingActivity(), mEdtSearch);
                    // 执行搜索类的操作
                    searchName = mEdtSearch.getText().toString();
                    // Unlike the debounced path, this uses the untrimmed text, so surrounding
                    // spaces are sent as part of detectItemName.
                    fetchPreviewCheckClassify();
                }
                return false;
            }
        });

        // Debounces typing so a request is made only after the text stops changing for
        // Constans.Delay_SEARCH_Millis.
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search, so typing three characters quickly
                // produces a single request for the final text.
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                // An emptied box posts nothing, so clearing the text does not reload and
                // searchName keeps its old value until an IME search with empty text resets it.
                if (!TextUtils.isEmpty(s)) {
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH, Constans.Delay_SEARCH_Millis);
                }
            }
        });
    }

    /**
     * 预览 详情 列表页面 获取数据 宫格 Fragment
     */
    private void fetchPreviewCheckClassify() {
        // Example: classifyId 3, detectReportId 12, programId 0 and searchName "abc" give
        // PREVIEW_CHECK_CLASSIFY_ITEM +
        // "?stage=1&classifyId=3&detectReportId=12&detectItemName=abc".
        String url = HttpServerConfig.PREVIEW_CHECK_CLASSIFY_ITEM + "?stage=1&classifyId=" + classifyId;
        // Zero means no report exists yet, so the parameter is omitted.
        if (detectReportId != 0) {//boolean 需不需要 大于零
            url = url + "&detectReportId=" + detectReportId;
        }
        if (programId != 0) {
            url = url + "&programId=" + programId;
        }
        if (!TextUtils.isEmpty(searchName)) {
            // Uri.encode percent-encodes the name so spaces and non-ASCII characters are valid in
            // the query.
            url = url + "&detectItemName=" + Uri.encode(searchName);
        }
        // onReqSuccess recognises this response by the URL prefix, since the query string varies.
        addHttpReqLoad(AppHttpMethod.GET, url, PreviewCheckDetectItems.class);
    }

    /**
     * 预检 常规检查 标记 正常
     * 预检 检测 添加 标记
     */
    private void fetchPreviewCheckSaveOrUpdate() {
        // Sends mParam as it stands; callers must fill its ids and item list first. On success
        // onReqSuccess stores the returned report id and reloads.
        String url = HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE;
        addHttpReqLoad(AppHttpMethod.POST, url, mParam, PreviewDefineResult.class);
    }

    /**
     * 自定义检查 标记 正常
     * 预检 自定义 检测项目 添加 标记
     */
    private void fetchPreviewCheckSaveOrUpdateTemp() {
        // Sends mParamDefine as filled by doSetCurrentItemNormalTemp.
        String url = HttpServerConfig.PREVIEW_CHECK_DEFINE;
        addHttpReqLoad(AppHttpMethod.POST, url, mParamDefine, PreviewDefineResult.class);
    }

    /**
     * 删除检测项目
     */
    private void fetchPreviewCheckDelete(PreviewDeleteItemParam param) {
        // The report id is appended straight to the path; a null result class is passed because
        // the success branch only reloads.
        String url = HttpServerConfig.PREVIEW_CHECK_ITEM_DELETE + detectReportId;
        addHttpReqLoad(AppHttpMethod.POST, url, param, null);
    }

    /**
     * 常规项目
     */
    private void setRecyclerView() {
        // Regular items list: vertical layout with dividers, and the adapter gets mHandler so its
        // buttons post messages here.
        mAdapter = new PreviewSchemeTabAdapter(getHoldingActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The tapped item is passed as an intent extra; the detail screen's result comes
                // back under REQUEST_CODE_REPORT.
                PreviewCheckDetectItems.DetectItems detectItems = mAdapter.getData().get(i);
                Intent intent = new Intent(getHoldingActivity(), PreviewCheckDetailActivity.class);
                intent.putExtra("detectItems", detectItems);
                startActivityForResult(intent, REQUEST_CODE_REPORT);
            }
        });

        mAdapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int i) {
                PreviewCheckDetectItems.DetectItems items = mAdapter.getData().get(i);
                int detectReportItemId = items.getDetectReportItemId();
                String detectItemName = items.getDetectItemName();
                // Source 0 selects the "clear result" wording for regular items.
                doCheckItemDelete(detectReportItemId, detectItemName, 0);
                // Returning true consumes the long press so it is not also treated as a click.
                return true;
            }
        });
    }

    /**
     * 设置当前 非默认 项 为 默认选项 正常即 重置
     */
    private void doSetCurrentItemNormal(final PreviewSchemeTabFragment fragment, DetectItems item) {

        // Builds a one-item save for a regular item. A null result (unmarked) is sent as 0 at
        // once. A nonzero result first asks for confirmation, because marking normal deletes its
        // photos and condition reminders. A result already 0 sends nothing.
        if (detectReportId != 0) { //boolean 需不需要 大于零
            mParam.setDetectReportId(detectReportId);
        }
        mParam.setCarUuid(carUuid);
        mParam.setOrderUuid(orderUuid);

        // A new list each time, so only this item is sent; doCurrentItemParamUpdate replaces any
        // list left in mParam by an earlier call.
        final List<SpDetectReportItemParam> detectReportItemParamList = new ArrayList<>();
        final SpDetectReportItemParam detectReportItemParam = new SpDetectReportItemParam();
        detectReportItemParam.setProgramId(item.getProgramId());
        detectReportItemParam.setClassifyId(item.getClassifyId());
        detectReportItemParam.setDetectItemId(item.getDetectItemId());
        detectReportItemParam.setDetectReportItemId(item.getDetectReportItemId());

        //NULL 为未标记，本地标记为normal 为检测项目
        if (item.getDetectItemResult() == null) {
            // 0 is the value sent for "normal" here and in setCustomParam.
            detectReportItemParam.setDetectItemResult(0);
            doCurrentItemParamUpdate(detectReportItemParamList, detectReportItemParam);
        } else if (item.getDetectItemResult() != 0) {
            // The dialog is built on the fragment passed in from MyHandler, so it uses that
            // fragment's activity.
            new MaterialDialog.Builder(fragment.getHoldingActivity())
                    .content("标记正常后，拍摄的照片和产生的车况提醒都将删除。确认正常？")
                    .negativeText("取消").positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The save runs only on the positive button; cancel just dismisses and
                            // leaves the item unchanged.
                            detectReportItemParam.setDetectItemResult(0);
                            doCurrentItemParamUpdate(detectReportItemParamList, detectReportItemParam);

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * 设置当前 非默认 项 为 默认选项 正常即 重置 自定义项目
     */
    private void doSetCurrentItemNormalTemp(final PreviewSchemeTabFragment fragment, TempDetectItems item) {
        // Custom-item version of doSetCurrentItemNormal: fields are set directly on mParamDefine
        // instead of building an item list, with the same null, nonzero and zero cases.
        if (detectReportId != 0) {//boolean 需不需要 大于零
            mParamDefine.setDetectReportId(detectReportId);
        }
        mParamDefine.setCarUuid(carUuid);
        mParamDefine.setOrderUuid(orderUuid);
        // Identifies which custom item the save applies to.
        mParamDefine.setDetectReportItemId(item.getDetectReportItemId());

        //NULL 为未标记，本地标记为normal 为检测项目
        if (item.getDetectItemResult() == null) {
            // Unmarked custom item: mark normal without asking.
            mParamDefine.setDetectItemResult(0);
            fetchPreviewCheckSaveOrUpdateTemp();
        } else if (item.getDetectItemResult() != 0) {
            new MaterialDialog.Builder(fragment.getHoldingActivity())
                    .content("标记正常后，拍摄的照片和产生的车况提醒都将删除。确认正常？")
                    .negativeText("取消").positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirmed: mark normal and save; any photos and reminders are
                            // removed, as the dialog warns.
                            mParamDefine.setDetectItemResult(0);
                            fetchPreviewCheckSaveOrUpdateTemp();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * 上传 当前 非默认 项
     */
    private void doCurrentItemParamUpdate(List<SpDetectReportItemParam> detectReportItemParamList,
                                          SpDetectReportItemParam detectReportItemParam) {
        // Attaches the one-element list to mParam and posts it through
        // fetchPreviewCheckSaveOrUpdate.
        detectReportItemParamList.add(detectReportItemParam);
        mParam.setDetectReportItems(detectReportItemParamList);
        fetchPreviewCheckSaveOrUpdate();
    }

    /**
     * 检测项目 长按删除
     */
    private void doCheckItemDelete(int detectReportItemId, String detectItemName, int source) {

        // Builds a one-item delete request and posts it only after confirmation. source 0
        // (regular) asks to clear the result, source 1 (custom) asks to delete the record; any
        // other value leaves the dialog text empty.
        final PreviewDeleteItemParam uploadParam = new PreviewDeleteItemParam();
        final List<PreviewDeleteItemParam.ItemParam> paramList = new ArrayList<>();
        PreviewDeleteItemParam.ItemParam param = new PreviewDeleteItemParam.ItemParam();
        param.setDetectReportItemId(detectReportItemId);
        paramList.add(param);

        // If no report exists yet this is 0, the same value that is appended to the delete URL.
        uploadParam.setDetectReportId(detectReportId);
        uploadParam.setDelItems(paramList);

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
                        // The delete is sent only on confirm; its success triggers a reload in
                        // onReqSuccess.
                        fetchPreviewCheckDelete(uploadParam);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * 自定义检测项目 根据 自定义检查 创建的 检测项目
     */
    private void setRecyclerViewDefine() {
        // Custom items list. A tap hands the item over through ErpMap under "tempDetectItems"
        // rather than as an intent extra, then opens the define screen with typeUse 0.
        mAdapterDefine = new PreviewSchemeDefineTabAdapter();
        mRecyclerViewDefine.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerViewDefine.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerViewDefine.setAdapter(mAdapterDefine);
        mAdapterDefine.setHandler(mHandler);

        mAdapterDefine.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                TempDetectItems tempDetectItems = mAdapterDefine.getData().get(i);
                // Must be stored before startToActivity so the define screen can read it.
                ErpMap.putValue("tempDetectItems", tempDetectItems);
                startToActivity(0);
            }
        });

        mAdapterDefine.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int i) {
                TempDetectItems items = mAdapterDefine.getData().get(i);
                int detectReportItemId = items.getDetectReportItemId();
                String detectItemName = items.getDetectItemName();
                // Source 1 selects the "delete record" wording for custom items.
                doCheckItemDelete(detectReportItemId, detectItemName, 1);
                return true;
            }
        });
    }

    /**
     * Prepares a bulk save: every regular item whose result is null is added with result 0, so one
     * POST marks all unmarked items normal. Items that already have a result are left out; if all
     * are marked, the list is empty.
     */
    private void setCustomParam() {
        if (detectReportId != 0) {//boolean 需不需要 大于零
            mParam.setDetectReportId(detectReportId);
        }
        mParam.setCarUuid(carUuid);
        mParam.setOrderUuid(orderUuid);

        // A fresh list on each call, replacing whatever item list mParam held before.
        final List<SpDetectReportItemParam> detectReportItemParamList = new ArrayList<>();
        List<DetectItems> data = mAdapter.getData();
        for (DetectItems item : data) {
            if (item.getDetectItemResult() == null) {
                final SpDetectReportItemParam detectReportItemParam = new SpDetectReportItemParam();
                detectReportItemParam.setProgramId(item.getProgramId());
                detectReportItemParam.setClassifyId(item.getClassifyId());
                detectReportItemParam.setDetectItemId(item.getDetectItemId());
                detectReportItemParam.setDetectReportItemId(item.getDetectReportItemId());
                detectReportItemParam.setDetectItemResult(0);
                detectReportItemParamList.add(detectReportItemParam);
            }
        }
        mParam.setDetectReportItems(detectReportItemParamList);

    }

    /**
     * Opens the define screen with typeUse 1 and without storing an item in ErpMap, unlike row
     * taps, which use 0.
     */
    @OnClick(R.id.txt_define_check)
    public void onViewClicked() {
        startToActivity(1);
    }

    /**
     * Both define paths pass the current classifyId, and the result returns under
     * REQUEST_CODE_DEFINE.
     */
    private void startToActivity(int type) {
        Intent intent = new Intent(getHoldingActivity(), PreviewDefineCheckActivity.class);
        intent.putExtra("typeUse", type);
        intent.putExtra("detectClassifyId", classifyId);
        startActivityForResult(intent, REQUEST_CODE_DEFINE);

    }

    /**
     * Routes responses by URL prefix. The classify fetch uses only the first list element, and an
     * empty sub-list resets its adapter so rows from an earlier search disappear. A null or empty
     * response leaves both lists as they are.
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_CLASSIFY_ITEM)) {
            List<PreviewCheckDetectItems> list = (List<PreviewCheckDetectItems>) response;
            if (list != null && list.size() > 0) {
                //常规项目
                if (list.get(0).getDetectItems() != null && list.get(0).getDetectItems().size() > 0) {
                    // Regular items from the first element replace the whole list.
                    mAdapter.setNewData(list.get(0).getDetectItems());
                }else {
                    // No regular items: show an empty list rather than keep stale rows.
                    mAdapter.setNewData(new ArrayList<>());
                }

                //自定义检测项目
                if (list.get(0).getTempDetectItems() != null && list.get(0).getTempDetectItems().size() > 0) {
                    mAdapterDefine.setNewData(list.get(0).getTempDetectItems());
                }else {
                    // No custom items: clear the custom list too.
                    mAdapterDefine.setNewData(new ArrayList<>());
                }

            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_REPORT_SAVE)) {
            List<PreviewDefineResult> list = (List<PreviewDefineResult>) response;
            if (list != null && list.size() > 0) {
                PreviewDefineResult previewDefineResult = list.get(0);
                // The server's report id replaces the local one, so later saves, deletes and
                // fetches attach to this report.
                detectReportId = previewDefineResult.getDetectReportId();

                // Cached under DETECT_REPORT_ID so a later getInitParam reads the same id.
                ACache.get(getHoldingActivity()).put(Constans.DETECT_REPORT_ID, String.valueOf(detectReportId));
                // Reload so the saved results show in the lists.
                fetchPreviewCheckClassify();
            }
        } else if (whatUrl.startsWith(HttpServerConfig.PREVIEW_CHECK_ITEM_DELETE)) {
            // After a delete the lists are reloaded to drop or reset the item.
            fetchPreviewCheckClassify();
        }
        // The base class still gets every response after the branches above.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * Acts only on RESULT_OK from the two request codes. The report id is read from the result
     * extras, and a missing extra sets it to 0, which later fetches then omit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DEFINE || requestCode == REQUEST_CODE_REPORT) {
                detectReportId = data.getExtras().getInt(Constans.DETECT_REPORT_ID, 0);
                // Reload with the id just returned before any guide is shown.
                fetchPreviewCheckClassify();

                /**
                 *  进入 检测单详情页面 后 回传
                 */
                if (GuidePreference.isShowGuideDialog()) {
                    // The report guide is shown once: the flag is set right after showing, so
                    // later results skip it. It only applies when guide dialogs are enabled at
                    // all.
                    if (!GuidePreference.getAppFlag("isShowPreviewCheckReport")) {
                        GuidePreviewReportDialog mGuidePreviewReportDialog = new GuidePreviewReportDialog();
                        mGuidePreviewReportDialog.showPopupWindow(mEdtSearch);

                        GuidePreference.setAppFlag("isShowPreviewCheckReport", true);
                    }
                }

            }
        }
    }

    /**
     * The host passes a String command. "nocheck" marks every unmarked regular item normal in one
     * save; "guide" highlights the check-type area of the first row. Any other string does
     * nothing, and the return value is always false.
     */
    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            String str = (String) obj;
            if ("nocheck".equals(str)) {//添加 空项目
                // setCustomParam must run first, because the save sends mParam as it stands.
                setCustomParam();
                fetchPreviewCheckSaveOrUpdate();
            } else if ("guide".equals(str)) {

                // The guide needs at least one row, because it targets a view inside the first
                // child of the list.
                if (mAdapter.getItemCount() > 0) {
                    LinearLayout lyt_check_type = (LinearLayout) mRecyclerView.getChildAt(0).findViewById(R.id.lyt_check_type);

                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(lyt_check_type)
                            .setAlpha(200).setHighTargetCorner(4)
                            .setHighTargetPadding(10)
                            .setOverlayTarget(false)
                            .setOutsideTouchable(false);
                    builder.addComponent(new PreviewCheckComponent());
                    Guide guide = builder.createGuide();
                    // Makes the guide check where the target sits in the window before drawing the
                    // highlight around it.
                    guide.setShouldCheckLocInWindow(true);
                    guide.show(getHoldingActivity());

                }

            }
        }

        return false;
    }

    /**
     * Handles messages from the search debounce and both adapters. It keeps only a weak reference
     * to the fragment and skips handling once that reference is cleared. Adapter messages carry
     * the row item in msg.obj and use the clicked view's id as msg.what.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        private WeakReference<PreviewSchemeTabFragment> mWeakReference;

        public MyHandler(PreviewSchemeTabFragment fragment) {
            this.mWeakReference = new WeakReference<PreviewSchemeTabFragment>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // The Handler's normal dispatch runs first; the switch below then acts on the message.
            super.dispatchMessage(msg);
            PreviewSchemeTabFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_SEARCH:
                        // The text is trimmed here, so typing "  abc " searches for "abc".
                        searchName = mEdtSearch.getText().toString().trim();
                        fetchPreviewCheckClassify();
                        break;
                    //非默认项 正常项
                    case R.id.img_normal:
                        // Regular item's normal button: msg.obj must be a DetectItems.
                        DetectItems item = (DetectItems) msg.obj;
                        doSetCurrentItemNormal(fragment, item);
                        break;
                    //自定义项 正常项 标记
                    case R.id.img_offer_tag:
                        // Custom item's tag button: msg.obj must be a TempDetectItems.
                        TempDetectItems tempItem = (TempDetectItems) msg.obj;
                        doSetCurrentItemNormalTemp(fragment, tempItem);
                        break;
                    case R.id.lyt_photo:
                        //点击 常规检测项目 照片
                        DetectItems photo = (DetectItems) msg.obj;
                        // Builds one gallery list with pictures first, then videos, each turned
                        // into URLs from its load base and the item's pics or videos string. An
                        // empty string adds nothing, so an item with neither opens the gallery
                        // with an empty list.
                        FileServerPathService pathService = new FileServerPathService();
                        List<String> picsList = new ArrayList<>();
                        List<String> videoList = new ArrayList<>();
                        List<String> photoList = new ArrayList<>();
                        if (!TextUtils.isEmpty(photo.getPics())) {
                            picsList = pathService.getUrl(HttpServerConfig.load_img, photo.getPics());
                            photoList.addAll(picsList);
                        }
                        if (!TextUtils.isEmpty(photo.getVideos())) {
                            videoList = pathService.getUrl(HttpServerConfig.load_video, photo.getVideos());
                            photoList.addAll(videoList);
                        }
                        PhotoVideoGalleryActivity.open(fragment.getHoldingActivity(), photoList, true);
                        break;
                    case R.id.lyt_photoCount:
                        // Same gallery build as lyt_photo, but for a custom item's pics and
                        // videos.
                        TempDetectItems photoD = (TempDetectItems) msg.obj;
                        FileServerPathService pathServiceD = new FileServerPathService();


                        List<String> picsListD = new ArrayList<>();
                        List<String> videoListD = new ArrayList<>();
                        List<String> photoListD = new ArrayList<>();
                        if (!TextUtils.isEmpty(photoD.getPics())) {
                            picsListD = pathServiceD.getUrl(HttpServerConfig.load_img, photoD.getPics());
                            photoListD.addAll(picsListD);
                        }
                        if (!TextUtils.isEmpty(photoD.getVideos())) {
                            videoListD = pathServiceD.getUrl(HttpServerConfig.load_video, photoD.getVideos());
                            photoListD.addAll(videoListD);
                        }
                        PhotoVideoGalleryActivity.open(fragment.getHoldingActivity(), photoListD, true);
                        break;
                }

            }
        }
    }


}
