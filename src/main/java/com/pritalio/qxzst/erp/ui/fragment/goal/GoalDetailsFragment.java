/*
 * Shows one goal's header (title, total target with unit, date range) and its task breakdown as an
 * expandable tree, and lets the current employee split, edit or delete tasks in it. On creation
 * the fragment reads the goal's taskno and rootId from ErpMap and sends a GET for the tree;
 * onReqSuccess then refreshes the header, decides whether the "split" entry is shown, and rebuilds
 * the tree through handleTreeData and addChildData. Long-pressing a node opens an action dialog
 * whose split, edit and delete paths check the employee id against the task's creator or director.
 * Split and edit dialogs refetch the tree when they report back. A delete first records the node
 * in mTreeNodeDel, and that node leaves the view only when the remove request succeeds.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.goal.SpTaskDelParam;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalDetailLongClickDialg;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalSplitOrCreateDialog;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalTaskEditDialog;
import com.pritalio.qxzst.erp.ui.holder.GoalDetaiChildHolder;
import com.pritalio.qxzst.erp.ui.holder.GoalDetailHolder;
import com.pritalio.qxzst.erp.ui.holder.GoalDetailParentHolder;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标管理 详情页面
 */
public class GoalDetailsFragment extends ContainerFragment
{
    @BindView(R.id.txt_goal_name)
    TextView mTxtGoalName;
    @BindView(R.id.txt_total_gogal)
    TextView mTxtTotalGogal;
    @BindView(R.id.txt_task_msg)
    TextView mTxtTaskMsg;
    @BindView(R.id.containerView)
    RelativeLayout mContainerView;
    @BindView(R.id.img_split_task)
    ImageView mImgSplitTask;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    private AndroidTreeView mTreeView;
    /**
     * Holds an invisible root whose single child is the goal node; handleTreeData replaces it with
     * a fresh root on every reload.
     */
    private TreeNode mTreeRoot = TreeNode.root();
    private String taskno;//该目标下的所有计划的taskno
    private Integer rootId;
    private SptaskDetailRresult mTaskResult;//当前目标的数据
    /**
     * Read once when the fragment object is constructed, so each permission check compares against
     * the employee logged in at that moment.
     */
    private int mEmpId = UserSingle.getInstance().getSpEmpResult().getEmpId();//当前员工的id
    /**
     * Set only when a delete is confirmed, then read by the GOAL_Task_REMOVE success branch to
     * find the node to remove.
     */
    private TreeNode mTreeNodeDel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.goal_details, null);
        ButterKnife.bind(this, view);
        // When the cached goal is present, the header stays unfilled here and is filled once the
        // tree response arrives.
        mTaskResult = (SptaskDetailRresult) ErpMap.getValue("GOAL_SPLIT_ITEM", false);
        // With no cached goal, an empty result is bound to the header so the views still get
        // values, and mTaskResult is never null for the click handlers.
        if (mTaskResult == null) {
            mTaskResult = new SptaskDetailRresult();
            taskno = mTaskResult.getTaskno();
            rootId = mTaskResult.getRootId();//rootId
            //进行数据的绑定
            initData(mTaskResult);
        }
        // These ErpMap values overwrite any taskno and rootId taken above, so the request always
        // uses the values placed in the map.
        taskno = (String) ErpMap.getValue("GOAL_TASK_NO",false);//计划的taskno值
        rootId = (Integer) ErpMap.getValue("GOAL_ROOT_ID",false);//计划的root值
        //进行请求树的数据
        fetchGoalTreeData();

        // Saved state can be applied only if mTreeView already exists. The tree is built only in
        // handleTreeData after the response, so a null view leaves the saved string unused.
        initTree(savedInstanceState);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The key is written only for a non-empty state, so initTree's empty check covers both a
        // missing key and nothing to save.
        if (mTreeView != null && !TextUtils.isEmpty(mTreeView.getSaveState())) {
            outState.putString("treeState", mTreeView.getSaveState());
        }
    }

    private void initData(SptaskDetailRresult item)
    {
        mTxtGoalName.setText(item.getTitle());
        // The target goes through yuanToMillionyuan before the unit is appended, which gives a
        // line of the form "总目标：<converted target><unit>".
        mTxtTotalGogal.setText("总目标：" + ViewUtil.yuanToMillionyuan(item.getTarget()) + item.getUnit());
        String startTime=DateUtil.getDateTime(item.getStartTime(),"yyyy.MM.dd");
        String endTime=DateUtil.getDateTime(item.getEndTime(),"yyyy.MM.dd");
        // Both ends use the "yyyy.MM.dd" pattern and are joined by a hyphen, so the text looks
        // like "2024.01.01-2024.12.31".
        mTxtDate.setText(startTime+"-"+endTime);
    }

    /**
     * 进行请求树状的数据
     */
    private void fetchGoalTreeData()
    {
        // The query string carries the taskno and rootId. Because the URL changes with them,
        // onReqSuccess matches the response by the GOAL_Task_Tree prefix rather than by equality.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_Task_Tree + "?taskno=" + taskno + "&rootId=" + rootId, SptaskDetailRresult.class);
    }

    /**
     * 请求删除的值
     */
    private void fetchGoalTreeDataRemove(SptaskDetailRresult item)
    {
        // Sends the id, rootId and taskno of the long-pressed task. No response class is given, so
        // the success branch uses only the URL and not a body.
        SpTaskDelParam param=new SpTaskDelParam();
        param.setId(item.getId());
        param.setRootId(item.getRootId());
        param.setTaskno(item.getTaskno());
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GOAL_Task_REMOVE, param,null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response)
    {
        if (whatUrl.startsWith(HttpServerConfig.GOAL_Task_Tree)) {
            // The response is treated as a list whose first element is the goal itself, with its
            // subtasks nested below through getChild.
            List<SptaskDetailRresult> list = (List<SptaskDetailRresult>) response;
            if (list != null && list.size() > 0) {
                mTaskResult=list.get(0);
                initData(list.get(0));
                double resolveTarget = list.get(0).getResolvedTarget();
                // The unresolved amount is the target minus the resolved amount. For example, a
                // target of 100 with 60 resolved leaves 40, which shows the message and split
                // icon. With 100 resolved the amount is 0, and both views are hidden, so no
                // further split can start from the header.
                double unResolveTarget = list.get(0).getTarget() - resolveTarget;
                mTxtTaskMsg.setText("分解未完成，已分解" + ViewUtil.yuanToMillionyuan(resolveTarget) + list.get(0).getUnit());
                if (unResolveTarget <= 0) {
                    mTxtTaskMsg.setVisibility(View.GONE);
                    mImgSplitTask.setVisibility(View.GONE);
                } else {
                    mTxtTaskMsg.setVisibility(View.VISIBLE);
                    mImgSplitTask.setVisibility(View.VISIBLE);
                }
                handleTreeData(list);
            }
        }else if (whatUrl.startsWith(HttpServerConfig.GOAL_Task_REMOVE)) {
            // Removes the node whose delete the user confirmed, stored in mTreeNodeDel, so the view
            // changes only after the server accepts the delete.
            mTreeView.removeNode(mTreeNodeDel);
            ToastUtil.showShort("删除成功");
        }
        return true;
    }

    private void handleTreeData(List<SptaskDetailRresult> list)
    {
        // The old tree is dropped only if one was built before. On the first load mTreeView is
        // null and the initial empty root is reused.
        if (mTreeView != null) {//清除旧的树
            mTreeView.removeNode(mTreeRoot);
            mContainerView.removeAllViews();
            mTreeRoot = TreeNode.root();
        }

        if (list != null && list.size() > 0) {//如果有数据，，为树加数据
            // Only the first list element becomes a tree node, drawn with the parent holder. Its
            // descendants use the child holder.
            TreeNode treeNodeP = new TreeNode(new GoalDetailHolder.TreeItem(list.get(0))).setViewHolder
                    (new GoalDetailParentHolder(getActivity()));
            addChildData(treeNodeP, list.get(0).getChild());//为child添加数据
            mTreeRoot.addChildren(treeNodeP);//根上添加child
            // A new AndroidTreeView is created on each reload, so expansion state from the
            // previous tree view does not carry over.
            mTreeView = new AndroidTreeView(getActivity(), mTreeRoot);
            mTreeView.setDefaultAnimation(true);
            mTreeView.setUse2dScroll(true);
            mTreeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            // Every node gets the same long-press listener, which opens the split/edit/delete
            // dialog.
            mTreeView.setDefaultNodeLongClickListener(mNodeLongClickListener);
            mContainerView.addView(mTreeView.getView());//添加树的视图
        }
    }

    /**
     * 初始化树结构
     */
    private void initTree(Bundle savedInstanceState)
    {
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString("treeState");
            if (!TextUtils.isEmpty(state) && mTreeView != null) {
                mTreeView.restoreState(state);
            }
        }
    }

    /**
     * Builds the tree depth first. Each child node gets its own descendants before the whole
     * sibling list is attached to the parent in one addChildren call. A null or empty list adds
     * nothing, which ends the recursion at leaf tasks.
     */
    private void addChildData(TreeNode tree, List<SptaskDetailRresult> list)
    {
        List<TreeNode> nodes = new ArrayList<>();
        if (list != null && list.size() > 0) {//如果有子数据
            for (SptaskDetailRresult s : list) {
                TreeNode treeC = new TreeNode(new GoalDetailHolder.TreeItem(s)).setViewHolder(new GoalDetaiChildHolder
                        (getActivity()));
                nodes.add(treeC);
                addChildData(treeC, s.getChild());
            }
            tree.addChildren(nodes);
        }
    }

    @OnClick({R.id.img_split_task, R.id.txt_task_msg, R.id.txt_back})
    public void onClick(View view)
    {
        switch (view.getId()) {
            // The icon and the message both open the split dialog for the whole goal, using the
            // latest data from the tree response.
            case R.id.img_split_task:
                showSplitTaskDialog(mTaskResult);
                break;
            case R.id.txt_task_msg:
                showSplitTaskDialog(mTaskResult);
                break;

            case R.id.txt_back:
                returnBack();
                break;
        }
    }

    private void showSplitTaskDialog(final SptaskDetailRresult item)
    {
        // The dialog is opened in mode 1 with the title "<task title>的分解". When it reports back,
        // the tree is fetched again to show the new subtasks.
        GoalSplitOrCreateDialog dlg = new GoalSplitOrCreateDialog(item, 1, item
                .getTitle() + "的分解");
        dlg.setCallBack(new CallBackInterface()
        {
            @Override
            public Object callBack(Object obj)
            {
                fetchGoalTreeData();
                return null;
            }
        });
        // Splitting is allowed only for the task's creator or its director. The Integer ids are
        // unboxed with intValue, which throws if either id is null.
        if (mEmpId == item.getCreaterId().intValue() || mEmpId == item.getDirectorId().intValue()) {
            if (!dlg.isShowing()) {
                dlg.show();
            } else {
                ToastUtil.showLong("您没有分解的权限");
            }
        } else {
            ToastUtil.showLong("您没有分解的权限");
        }
    }

    private TreeNode.TreeNodeLongClickListener mNodeLongClickListener = new TreeNode.TreeNodeLongClickListener()
    {
        @Override
        public boolean onLongClick(TreeNode node, Object value)
        {

            // The node is captured in a final local so the nested confirm callback can hand this
            // exact node to mTreeNodeDel.
            final TreeNode delNode = node;

            final GoalDetailHolder.TreeItem treeItem = (GoalDetailHolder.TreeItem) value;
            final SptaskDetailRresult item = treeItem.result;
            GoalDetailLongClickDialg dlg = new GoalDetailLongClickDialg();
            dlg.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
            dlg.setCallBack(new CallBackInterface()
            {
                @Override
                public Object callBack(Object obj)
                {
                    // The action dialog returns the clicked view id as an Integer. A null id, or
                    // an id outside the three actions, does nothing.
                    Integer id = (Integer) obj;
                    if (id != null) {
                        if (id == R.id.txt_splitContinue) {
                            //分解继续
                            if (mEmpId == item.getCreaterId().intValue() || mEmpId == item.getDirectorId().intValue()) {
                                // Applies the same remaining-amount rule as the header. A node
                                // whose target is fully resolved cannot be split again.
                                double resolveTarget = item.getResolvedTarget().doubleValue();
                                double unResolveTarget = item.getTarget().doubleValue() - resolveTarget;
                                if (unResolveTarget > 0) {
                                    showSplitTaskDialog(item);
                                } else {//已经分解到底了也不能分解
                                    ToastUtil.showLong(ResourceUtils.getString(R.string.goal_split_msg));
                                }
                            } else {
                                ToastUtil.showLong("您没有分解的权限");
                            }
                        } else if (id == R.id.txt_modify) {
                            //修改
                            GoalTaskEditDialog dlg=new GoalTaskEditDialog(item);
                            dlg.setCallBack(new CallBackInterface()
                            {
                                @Override
                                public Object callBack(Object obj)
                                {
                                    fetchGoalTreeData();
                                    return null;
                                }
                            });
                            // Only the creator may edit; a director is refused. A successful edit
                            // refetches the whole tree.
                            if (mEmpId == item.getCreaterId()) {
                                if (!dlg.isShowing()) {
                                    dlg.show();
                                } else {
                                    dlg.dismiss();
                                }
                            } else {
                                ToastUtil.showLong("您没有修改计划的权限");
                            }

                        } else if (id == R.id.txt_delete) {
                            //删除
                            if (mEmpId == item.getCreaterId().intValue()) {
                                // Deleting is limited to the creator and needs a confirmation
                                // dialog. The request is sent only from that dialog's callback.
                                String s = "是否确定删除 “" + item.getTitle() + "”? 删除后不可恢复哦~";
                                T3DialogUtil.buildAlertDialog(getHoldingActivity(), s, new CallBackInterface()
                                {
                                    @Override
                                    public Object callBack(Object obj)
                                    {
                                        // mTreeNodeDel is set before the request goes out, so the
                                        // success branch can find the node when it removes it.
                                        mTreeNodeDel = delNode;
                                        fetchGoalTreeDataRemove(item);
                                        return null;
                                    }
                                });
                            } else {
                                ToastUtil.showLong("您没有删除的权限");
                            }
                        }
                    }
                    return null;
                }
            });

            if (!dlg.isShowing()) {
                dlg.show();
            }
            // Returning true consumes the long press.
            return true;
        }
    };
}
