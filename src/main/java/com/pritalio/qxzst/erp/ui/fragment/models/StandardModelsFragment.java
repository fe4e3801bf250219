/*
 * Shows a car picker with a pinyin-sorted brand list, a side index bar for jumping to a letter,
 * and an expandable panel that slides in with the serials and models of the tapped brand. Brands,
 * serials and models are fetched on demand through the inherited addHttpReqLoad. onReqSuccess
 * routes each response by its URL to a handler that fills the nested children of
 * mCarBrandFilterList. A non-empty search key switches the list to paged model search results. A
 * chosen brand, serial and model go to the constructor's Handler as one three-element list;
 * firstPosition and secondPosition are the brand and serial indexes that the click listeners and
 * response handlers share.
 */
package com.pritalio.qxzst.erp.ui.fragment.models;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.PinyinComparator;
import com.pritalio.qxzst.erp.ui.adapter.CarTypeExpandAdapter;
import com.pritalio.qxzst.erp.ui.adapter.models.StandardModelsAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.view.WaveSideBar;
import com.pritalio.qxzst.erp.util.CharacterParser;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardModelsFragment extends TabMenuFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.expandListView)
    ExpandableListView mExpandListView;
    private StandardModelsAdapter mAdapter;
    private CarTypeExpandAdapter mAdapterExpand;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private List<CarTypePojo> mCarBrandFilterList;
    /**
     * Index of the tapped brand in mCarBrandFilterList; -1 means no brand has been tapped yet.
     */
    private int firstPosition = -1;
    /**
     * Index of the serial group last clicked in the expandable panel, within the brand at
     * firstPosition.
     */
    private int secondPosition;
    /**
     * Receives selection messages; it is assigned only by the one-argument constructor.
     */
    private Handler mHandler;
    private String searchKey;
    /**
     * NORMAL browses brands and SEARCH shows model search results; searchCar picks the mode from
     * whether searchKey is empty.
     */
    private int NORMAL = 1;
    private int SEARCH = 2;
    private int searchMode = NORMAL;
    /**
     * One-based page of the search request; a new search or a refresh resets it to 1, and each
     * load-more adds 1.
     */
    private int pageIndex = 1;
    /**
     * Tells handleCarSearch whether a response is an extra page to append (true) or a fresh result
     * that replaces the list (false).
     */
    private boolean isLoading;
    /**
     * Sent as the search page size and also passed to openLoadMore.
     */
    private int pageSize = 30;

    public StandardModelsFragment() {

    }

    /**
     * The lint warning about a non-default fragment constructor is suppressed. A fragment the
     * system recreates goes through the no-argument constructor instead and gets no handler.
     */
    @SuppressLint("ValidFragment")
    public StandardModelsFragment(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout is inflated without the container's layout params; the
        // fragment manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_standard_models, null, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Order matters: the parser and comparator must exist before the brand response reaches
     * filledData, and initRecyclerView creates mAdapter before setListener and the side bar use
     * it.
     */
    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        initExpandListView();
        initRecyclerView();
        getCarBrands();
        setListener();
        setScrollListener();
        setGroupListener();
        setChildListener();
        setSideBarListener();
    }

    private void setSideBarListener() {
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {

                // Linear scan for the first row whose sort letter equals the tapped index; if no
                // row has that letter, the list does not move.
                for (int i = 0; i < mAdapter.getData().size(); i++) {

                    if (mAdapter.getData().get(i).getSortLetters().equals(index)) {

                        mRecyclerView.scrollToPosition(i);
                        break;
                    }
                }
            }
        });
    }

    private void setChildListener() {
        mExpandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The bounds checks compare the clicked position against the current brand and
                // serial before the brand, serial and model triple is built. Returning false
                // leaves the default child click handling in place.
                List<CarTypePojo> selected = new ArrayList<>();
                if (mCarBrandFilterList != null && mCarBrandFilterList.size() > firstPosition && firstPosition >= 0
                        && mCarBrandFilterList.get(firstPosition).getChildren() != null && mCarBrandFilterList.get(firstPosition).getChildren().size() > groupPosition && groupPosition >= 0
                        && mCarBrandFilterList.get(firstPosition).getChildren().get(groupPosition).getChildren() != null && mCarBrandFilterList.get(firstPosition).getChildren().get(groupPosition).getChildren().size() > childPosition && childPosition >= 0) {

                    selected.add(mCarBrandFilterList.get(firstPosition));
                    selected.add(mCarBrandFilterList.get(firstPosition).getChildren().get(groupPosition));
                    selected.add(mCarBrandFilterList.get(firstPosition).getChildren().get(groupPosition).getChildren().get(childPosition));
                    sendMsg(selected);
                }
                return false;
            }
        });
    }

    private void sendMsg(List<CarTypePojo> selected) {
        // what 0 marks a selection, and obj carries the brand, serial, model list in that order.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = selected;
        mHandler.sendMessage(message);
    }


    private void setGroupListener() {
        mExpandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                if (mCarBrandFilterList != null && firstPosition >= 0 && firstPosition < mCarBrandFilterList.size() && mCarBrandFilterList.get(firstPosition).getChildren() != null
                        && groupPosition >= 0 && groupPosition < mCarBrandFilterList.get(firstPosition).getChildren().size()) {
                    // Stored so isSelectedUrl and handleCarModel know which serial a model
                    // response belongs to.
                    secondPosition = groupPosition;
                    mExpandListView.setSelectedGroup(secondPosition);
                    CarTypePojo carTypePojo = mCarBrandFilterList.get(firstPosition).getChildren().get(secondPosition);
                    // A collapsed serial with no models yet is fetched first, and handleCarModel
                    // expands it when the data arrives; otherwise the click only toggles the
                    // group.
                    if (carTypePojo.getChildren().size() == 0 && !mExpandListView.isGroupExpanded(secondPosition)) {
                        getCarModels(carTypePojo.getId());
                    } else if (mExpandListView.isGroupExpanded(secondPosition)) {
                        mExpandListView.collapseGroup(secondPosition);

                    } else {
                        mExpandListView.expandGroup(secondPosition, true);
                    }

                }
                // Returning true consumes the click, so the list does not toggle the group a
                // second time on top of the toggling above.
                return true;
            }
        });
    }


    private void setScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {


                    // Dragging the brand list slides the serial panel away.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hideExpandListView();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //静止，没有滚动
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //惯性滚动
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void initExpandListView() {
        // The panel takes two thirds of the screen using integer math, e.g. 1080 gives 360 * 2 =
        // 720, and 1000 gives 333 * 2 = 666.
        int width = MobileUtil.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = mExpandListView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = width / 3 * 2;
        mExpandListView.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL));
        mAdapter = new StandardModelsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Shown while the adapter has no rows, e.g. after a search with no results.
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setListener() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis the spinner stops, footers such as the no-more view
                // are removed, and the search key is cleared so searchCar reloads the brand list
                // in NORMAL mode.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);

                        mAdapter.removeAllFooterView();
                        searchKey = "";
                        pageIndex = 1;
                        isLoading = false;
                        searchCar();

                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The brand list is not paged, so in NORMAL mode load-more ends at once
                        // without a request.
                        if (searchMode == NORMAL) {
                            mAdapter.notifyDataChangedAfterLoadMore(false);
                            return;
                        }
                        // Moves to the next page; isLoading makes handleCarSearch append instead
                        // of replace.
                        pageIndex++;
                        isLoading = true;
                        searchCar();
                    }
                }, Constans.DelayMillis);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                if (searchMode == NORMAL) {

                    // The previously tapped brand's serials are cleared, so a brand tapped again
                    // after an earlier tap fetches its serials anew, including the same brand.
                    if (firstPosition != -1 && mCarBrandFilterList.get(firstPosition).getChildren() != null) {
                        mCarBrandFilterList.get(firstPosition).getChildren().clear();
                    }

                    firstPosition = i;
                    if (mCarBrandFilterList.get(firstPosition).getChildren().size() == 0) {
                        getCarSerials(mCarBrandFilterList.get(firstPosition).getId());
                    } else {
                        mAdapterExpand = new CarTypeExpandAdapter(mCarBrandFilterList.get(firstPosition).getChildren(), getContext());
                        mExpandListView.setAdapter(mAdapterExpand);

                        showExpandListView();
                    }

                } else {
                    // In SEARCH mode each row is a model that carries its brand and serial names
                    // and ids, so the triple is built from the row's own fields; only the model
                    // entry carries the price.
                    List<CarTypePojo> selected = new ArrayList<>();

                    CarTypePojo carModel = mAdapter.getData().get(i);

                    CarTypePojo pojo1 = new CarTypePojo(carModel.getBrandName(), carModel.getBrandId());
                    selected.add(pojo1);

                    CarTypePojo pojo11 = new CarTypePojo(carModel.getSerialName(), carModel.getSerialId());
                    selected.add(pojo11);

                    CarTypePojo pojo12 = new CarTypePojo(carModel.getModelName(), carModel.getModelId(),carModel.getPrice());
                    selected.add(pojo12);

                    sendMsg(selected);
                }
            }
        });

    }

    private void getCarBrands() {
        // This URL constant also identifies the response, by exact equality in onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CAR_BRAND, CarTypePojo.class);
    }

    private void getCarSerials(int brandId) {
        // The brand id is appended to the path, e.g. brand 12 gives CAR_SERIAL followed by "12";
        // isSelectedUrl later rebuilds this same string.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CAR_SERIAL + brandId, CarTypePojo.class);
    }

    private void getCarModels(int serialId) {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.CAR_MODE + serialId, CarTypePojo.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Brands match the URL exactly and the other requests match by prefix. Serial and model
        // responses are dropped unless they belong to the brand and serial that are selected now.
        if (HttpServerConfig.CAR_BRAND.equals(whatUrl)) {
            handleCarBrand(response);
        } else if (whatUrl.startsWith(HttpServerConfig.CAR_MODE)) {
            if (isSelectedUrl(whatUrl, true)) {
                handleCarModel(response);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.CAR_SERIAL)) {
            if (isSelectedUrl(whatUrl, false)) {
                handleCarSerial(response);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.searchCar)) {
            handleCarSearch(response);
        }
        return true;
    }

    /**
     * Rebuilds the URL that the current selection would have requested and compares it. For
     * example, with the brand at firstPosition having id 7, only CAR_SERIAL followed by "7"
     * passes, so a late response for an earlier brand is ignored.
     */
    private boolean isSelectedUrl(String whatUrl, boolean forModel) {
        if (mCarBrandFilterList == null || firstPosition < 0 || firstPosition >= mCarBrandFilterList.size()) {
            return false;
        }
        CarTypePojo brand = mCarBrandFilterList.get(firstPosition);
        if (!forModel) {
            return whatUrl.equals(HttpServerConfig.CAR_SERIAL + brand.getId());
        }
        List<CarTypePojo> serials = brand.getChildren();
        return serials != null && secondPosition >= 0 && secondPosition < serials.size()
                && whatUrl.equals(HttpServerConfig.CAR_MODE + serials.get(secondPosition).getId());
    }

    private void handleCarModel(Object response) {


        // Appends the models to the selected serial's children, refreshes the panel, then toggles
        // the group; the click path fetches only while the group is collapsed, so this normally
        // expands it.
        List<CarTypePojo> types = (List<CarTypePojo>) response;

        // Uses firstPosition and secondPosition as they are when the response arrives. onReqSuccess
        // passes only responses for the serial that is still selected.
        mCarBrandFilterList.get(firstPosition).getChildren().get(secondPosition).getChildren().addAll(types);
        mAdapterExpand.notifyDataSetChanged();
        if (mExpandListView.isGroupExpanded(secondPosition)) {
            mExpandListView.collapseGroup(secondPosition);

        } else {
            mExpandListView.expandGroup(secondPosition, true);
        }

    }

    private void handleCarSerial(Object response) {
        // A null or empty response leaves the panel as it was.
        List<CarTypePojo> types = (List<CarTypePojo>) response;

        if (types != null && types.size() > 0) {

            // The same serial objects go into the brand's children, which the group and child
            // listeners index, and into the new adapter. Models added later through the brand's
            // children therefore show in the panel.
            mCarBrandFilterList.get(firstPosition).getChildren().addAll(types);

            mAdapterExpand = new CarTypeExpandAdapter(types, getContext());
            mExpandListView.setAdapter(mAdapterExpand);

            showExpandListView();
        }
    }

    private void handleCarBrand(Object response) {
        // An empty or missing brand response shows a toast and keeps the current list.
        List<CarTypePojo> mCarBrandList = (List<CarTypePojo>) response;
        if (mCarBrandList != null && mCarBrandList.size() > 0) {
            initCarType(mCarBrandList);
        } else {
            ToastUtil.showLong("没有查到汽车品牌");
        }

    }

    private void initCarType(List<CarTypePojo> pojos) {
        // Each brand gets its sort letter, the list is sorted, and it replaces the rows; row
        // positions from here on are indexes into mCarBrandFilterList.
        mCarBrandFilterList = filledData(pojos);
        Collections.sort(mCarBrandFilterList, pinyinComparator);
        mAdapter.setNewData(mCarBrandFilterList);
    }

    private List<CarTypePojo> filledData(List<CarTypePojo> typyPojos) {
        List<CarTypePojo> mSortList = new ArrayList<CarTypePojo>();
        for (int i = 0; i < typyPojos.size(); i++) {
            CarTypePojo sortModel = typyPojos.get(i);
            // 汉字转换成拼音
            String sortString = characterParser.getSelling(sortModel.getName()).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }

        return mSortList;

    }

    private void handleCarSearch(Object response) {

        List<CarTypePojo> carModelList = (List<CarTypePojo>) response;
        // An appended page with rows is sorted on its own and added after the existing rows. An
        // empty page ends load-more and adds a no-more footer, which the next search or refresh
        // removes.
        if (isLoading) {
            if (carModelList != null && carModelList.size() > 0) {
                List<CarTypePojo> sortedList = filledCarModelData(carModelList);
                Collections.sort(sortedList, pinyinComparator);

                mAdapter.addData(sortedList);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }


        } else {
            if (carModelList != null && carModelList.size() > 0) {
                List<CarTypePojo> sortedList = filledCarModelData(carModelList);
                Collections.sort(sortedList, pinyinComparator);
                // A fresh search replaces the list, and an empty result clears it so the empty
                // view shows.
                mAdapter.setNewData(sortedList);
            } else {
                mAdapter.setNewData(new ArrayList<CarTypePojo>());
            }

        }

    }


    private List<CarTypePojo> filledCarModelData(List<CarTypePojo> typyPojos) {
        List<CarTypePojo> mSortList = new ArrayList<CarTypePojo>();
        for (int i = 0; i < typyPojos.size(); i++) {
            CarTypePojo sortModel = typyPojos.get(i);
            // 汉字转换成拼音
            String sortString = characterParser.getSelling(sortModel.getBrandName()).substring(0, 1).toUpperCase();
            // id is overwritten with the brand id and name with the model name, so the fields the
            // brand rows use hold the brand id and model name for each search row.
            sortModel.setId(sortModel.getBrandId());
            sortModel.setName(sortModel.getModelName());
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }

        return mSortList;

    }

    private void showExpandListView() {

        // Animates only when the panel is hidden, and dims the brand list to half opacity while
        // the panel covers it.
        if (mExpandListView.getVisibility() == View.GONE) {
            mExpandListView.setVisibility(View.VISIBLE);
            mRecyclerView.setAlpha(0.5f);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.trans_right_to_left);
            mExpandListView.setAnimation(animation);
            animation.start();
        }
    }


    private void hideExpandListView() {

        // Hiding also restores the brand list to full opacity.
        if (mExpandListView.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.trans_left_to_right);
            mExpandListView.setAnimation(animation);
            animation.start();
            mExpandListView.setVisibility(View.GONE);
            mRecyclerView.setAlpha(1);
        }
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // obj is the search key. A new search starts at page 1 in replace mode, and an empty key
        // goes back to the brand list.
        searchKey = (String) obj;
        pageIndex = 1;
        mAdapter.removeAllFooterView();
        isLoading = false;
        searchCar();
        return false;
    }

    private void searchCar() {

        // TextUtils.isEmpty treats both null and "" as no search.
        if (TextUtils.isEmpty(searchKey)) {
            searchMode = NORMAL;
            getCarBrands();
        } else {

            searchMode = SEARCH;

            // Page number and size are sent as strings, with the key as modelName.
            Map param = new HashMap<String, String>();
            param.put("modelName", searchKey);
            param.put("pageIndex", "" + pageIndex);
            param.put("pageSize", "" + pageSize);
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.searchCar, param, CarTypePojo.class);

        }
    }

}
