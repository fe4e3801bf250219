/*
 * Lets the user pick employees for a dispatch, split performance percentages among them, and
 * return the picked list to the caller. A vertical list shows the staff fetched from the server,
 * filtered by the search box. Tapping a row toggles that person in mSelectData, which also backs a
 * horizontal strip that can be reordered by drag and trimmed by swipe. The strip's first entry is
 * treated as the lead, and drag and selection events reset percentages around it. The dispatch
 * button returns the list only when the percentages add up to exactly 100.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.workshop.SelectDispatchEmployeeAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.dispatch.GuideDispatchDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.DispatchingPerfEditDialog;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择派工人员界面
 */
public class SelectDispatchEmployeeActivity extends ToolBarActivity {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerView_drag)
    RecyclerView mRecyclerViewDrag;
    @BindView(R.id.btn_dispatching)
    Button mBtnDispatching;
    @BindView(R.id.txt_more)
    TextView mTxtMore;
    @BindView(R.id.lyt_bottom)
    RelativeLayout mLytBottom;
    private SelectDispatchEmployeeAdapter mAdapterEmployee;
    /**
     * Full staff list from the last successful fetch. It stays null until the response arrives;
     * search filters it and an empty search restores it.
     */
    private List<SpEmpInfoResult> mEmployeeList;
    private ItemTouchHelper mItemTouchHelper;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    /**
     * Selected employees in strip order, with index 0 as the lead worker. Both adapters are handed
     * this list, and the click handler edits it and then refreshes both views.
     */
    public List<SpEmpInfoResult> mSelectData = new ArrayList<>();
    private DragAdapter mAdapterDrag;
    /**
     * Kept so the dispatch button can close the guide popup if one was shown.
     */
    private GuideDispatchDialog mGuideDispatchDialog;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_dispatch_employee;
    }

    @Override
    public void init() {
        setMiddleTitle("选择成员");
        setSearch();
        initRecyclerView();
        initDragAndSwipe();

        // The fetch comes last so both adapters exist before its response is handled in
        // onReqSuccess.
        fetchEmployeeData();
    }

    private void initDragAndSwipe() {
        // The strip adapter is handed mSelectData as its data, and the dispatch check later sums
        // percentages from this adapter's data.
        mAdapterDrag = new DragAdapter(mSelectData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewDrag.setLayoutManager(linearLayoutManager);
        mRecyclerViewDrag.setAdapter(mAdapterDrag);
        //RecyclerView拖拽监听
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            // Runs when a drag is released at position. Example: with percents 50/30/20, dragging
            // the third item to the front gives 100/0/0 and a toast naming the new lead. Dropped
            // anywhere else, the first item keeps its percent and all others become 0: moving the
            // second of 50/30/20 to the end gives 50/0/0.
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // An empty strip has nothing to reset.
                if (mAdapterDrag.getData() != null && mAdapterDrag.getData().size() > 0) {
                    if (position == 0) {
                        mAdapterDrag.getData().get(0).setPercent(100);
                        ToastUtil.showShort("主修人更改为 " + mAdapterDrag.getData().get(0).getEmpName());
                    }
                    for (int i = 0; i < mAdapterDrag.getData().size(); i++) {
                        if (i != 0) {
                            // After any drag only index 0 keeps a share, so a split across several
                            // workers has to be entered again in the edit dialog.
                            mAdapterDrag.getData().get(i).setPercent(0);
                        }
                    }
                    mAdapterDrag.notifyDataSetChanged();
                }
            }
        };
        //RecyclerView侧滑监听
        OnItemSwipeListener swipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position) {

            }

            // Runs when a gesture on a strip item finishes, so the bottom bar and More link are
            // recomputed from the strip's current size.
            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int position) {
                showBottomLayout(mAdapterDrag.getData());
                showMore(mAdapterDrag.getData());
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                // The swiped item is looked up by position here. Its percent is cleared so it
                // carries no old share if picked again, and the main list is refreshed so its row
                // reflects the change.
                ToastUtil.showShort("删除了员工" + mAdapterDrag.getData().get(position).getEmpName());
                mAdapterDrag.getData().get(position).setPercent(0);
                mAdapterEmployee.notifyDataSetChanged();
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        };

        //创建ItemDragAndSwipeCallback
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapterDrag);
        //创建ItemTouchHelper
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        //绑定到RecyclerView上
        mItemTouchHelper.attachToRecyclerView(mRecyclerViewDrag);
        //设置支持滑动的方向(上，起始，末尾)
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.START | ItemTouchHelper.END);
        //支持滑动
        mAdapterDrag.enableSwipeItem();
        //设置监听
        mAdapterDrag.setOnItemSwipeListener(swipeListener);
        //支持拖动排序
        mAdapterDrag.enableDragItem(mItemTouchHelper);
        mAdapterDrag.setOnItemDragListener(listener);
    }

    private void initRecyclerView() {
        mAdapterEmployee = new SelectDispatchEmployeeAdapter(mSelectData, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(mAdapterEmployee);
        // The empty view shows whenever the list data is empty, including a search with no
        // matches.
        mAdapterEmployee.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapterEmployee.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // i indexes the data currently shown, which may be a filtered search result rather
                // than mEmployeeList.
                SpEmpInfoResult item = mAdapterEmployee.getData().get(i);
                // Toggles membership, so a second tap on the same row removes the person again.
                if (mSelectData.contains(item)) {
                    mSelectData.remove(item);
                } else {
                    mSelectData.add(item);
                }

                // A single pick carries the whole share, so picking one employee gives 100%.
                // Adding more people leaves earlier percents unchanged.
                if (mSelectData != null && mSelectData.size() == 1) {
                    mSelectData.get(0).setPercent(100);
                }

                mAdapterEmployee.notifyDataSetChanged();
                mAdapterDrag.notifyDataSetChanged();

                // The bottom bar and More link track the selection size after every toggle.
                showBottomLayout(mSelectData);
                showMore(mSelectData);
            }
        });
    }

    private void fetchEmployeeData() {
        // Asks for staff with station=2. The response is routed by URL prefix in onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STAFF_URL + "?station=2", SpEmpInfoResult.class);
    }

    private void setSearch() {
        mEdtSearch.setHint("搜索员工姓名或部门");
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the Enter key triggers a search, and the keyboard is hidden first.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 搜索
                    KeyBoardUtils.hideSysInput(SelectDispatchEmployeeActivity.this, mEdtSearch);
                    String keyword = mEdtSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        doSearchEmployee(keyword);
                    } else {
                        // A blank search restores the full fetched list.
                        mAdapterEmployee.setNewData(mEmployeeList);
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
    }

    private void showMore(List<SpEmpInfoResult> data) {
        // The More link is hidden for fewer than four selected (3 hides it, 4 shows it). A null
        // list also shows it.
        if (data != null && data.size() < 4) {
            mTxtMore.setVisibility(View.GONE);
        } else {
            mTxtMore.setVisibility(View.VISIBLE);
        }
    }

    private void showBottomLayout(List<SpEmpInfoResult> data) {
        // A non-empty selection shows the bottom bar and, one second later, may anchor the guide
        // popup to the dispatch button. That happens when guide dialogs are enabled and the
        // "isShowDispatch" flag is not set. Each call with a non-empty list schedules its own
        // check.
        if (data != null && data.size() > 0) {
            mLytBottom.setVisibility(View.VISIBLE);
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowDispatch")) {
                        mGuideDispatchDialog = new GuideDispatchDialog();
                        mGuideDispatchDialog.showPopupWindow(mBtnDispatching);
                    }
                }
            }, 1000);
        } else {
            mLytBottom.setVisibility(View.GONE);
        }
    }

    private void doSearchEmployee(String keyword) {
        // Filters the full fetched list, so each keyword searches all employees. Matching is a
        // plain substring test on the name, then on the department; the else-if keeps an item
        // from being added twice.
        List<SpEmpInfoResult> data = mEmployeeList;
        List<SpEmpInfoResult> searchData = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (SpEmpInfoResult item : data) {
                if (!TextUtils.isEmpty(item.getEmpName()) && item.getEmpName().contains(keyword)) {
                    searchData.add(item);
                } else if (!TextUtils.isEmpty(item.getDeptName()) && item.getDeptName().contains(keyword)) {
                    searchData.add(item);
                }
            }
        }
        // Either branch replaces the data, and an empty list lets the empty view appear.
        if (searchData.size() > 0) {
            mAdapterEmployee.setNewData(searchData);
        } else {
            mAdapterEmployee.setNewData(new ArrayList<SpEmpInfoResult>());
        }
    }

    @OnClick({R.id.btn_perf_edit, R.id.btn_dispatching, R.id.txt_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both views open the percent edit dialog on the current selection. The callback only
            // refreshes the strip so edited percents show.
            case R.id.btn_perf_edit:
            case R.id.txt_more:
                if (mSelectData == null || mSelectData.size() == 0) {
                    ToastUtil.showShort("请选择员工");
                    return;
                }

                DispatchingPerfEditDialog dlg = new DispatchingPerfEditDialog(this, mSelectData);
                dlg.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object data) {
                        mAdapterDrag.notifyDataSetChanged();
                        return null;
                    }
                });
                dlg.show();
                break;
            case R.id.btn_dispatching:
                // The guide popup is closed first, so it goes away even if the dispatch is then
                // refused.
                if (mGuideDispatchDialog != null) {
                    mGuideDispatchDialog.getCustomPopupWindow().dismiss();
                }

                if (mSelectData == null || mSelectData.size() == 0) {
                    ToastUtil.showShort("请选择员工");
                    return;
                }
                // Percents summed over the strip must equal exactly 100. For example, 60 + 30 = 90
                // is refused and 60 + 40 passes.
                int total = 0;
                for (SpEmpInfoResult flow : mAdapterDrag.getData()) {
                    total = total + flow.getPercent();
                }
                if (total != 100) {
                    ToastUtil.showShort("绩效总和必须为100，请去编辑绩效");
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast holds because mSelectData is created as an ArrayList. The caller reads
                // the list under the key "employeeList".
                bundle.putParcelableArrayList("employeeList", (ArrayList<? extends Parcelable>) mSelectData);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod whatMethod, String whatUrl, Object result) {
        // Matched by prefix because the request URL carries a query string after STAFF_URL.
        if (whatUrl.startsWith(HttpServerConfig.STAFF_URL)) {
            mEmployeeList = (List<SpEmpInfoResult>) result;
            // A null or empty response leaves the current list, and its empty view, unchanged.
            if (mEmployeeList != null && mEmployeeList.size() > 0) {
                mAdapterEmployee.setNewData(mEmployeeList);
            }
        }
        // Always passes the response on to the base class.
        return super.onReqSuccess(whatMethod, whatUrl, result);
    }

    /**
     * Strip adapter: each cell shows the person's percent with a % sign, plus either a server
     * avatar or a text avatar.
     */
    public class DragAdapter extends BaseItemDraggableAdapter<SpEmpInfoResult> {
        public DragAdapter(List<SpEmpInfoResult> data) {
            super(R.layout.activity_select_employee_flow, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpEmpInfoResult item) {
            TextView txt_avatar = helper.getView(R.id.txt_avatar);
            TextView txt_percent = helper.getView(R.id.txt_percent);
            ImageView img_avatar = helper.getView(R.id.img_avatar);

            txt_percent.setText(item.getPercent() + "%");

            if (!TextUtils.isEmpty(item.getAvatarId())) {
                ViewUtil.showImgFromServer(img_avatar, item.getAvatarId());
                txt_avatar.setVisibility(View.GONE);
                img_avatar.setVisibility(View.VISIBLE);
            } else {
                txt_avatar.setVisibility(View.VISIBLE);
                img_avatar.setVisibility(View.GONE);
                String name = item.getEmpName();
                // Names longer than two characters show only their last two; for example, a
                // five-character name shows characters four and five. Shorter names are shown
                // whole.
                if (!TextUtils.isEmpty(item.getEmpName()) && item.getEmpName().length() > 2) {
                    name = item.getEmpName().substring(item.getEmpName().length() - 2, item.getEmpName().length());
                }
                txt_avatar.setText(name);
            }
        }
    }

}
