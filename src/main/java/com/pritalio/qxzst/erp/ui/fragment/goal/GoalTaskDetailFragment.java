/*
 * Shows a goal task's header and its breakdown as an expandable tree loaded from the server, and
 * lets the user split, edit or delete tree nodes by long-pressing them. The task comes from ErpMap
 * under "GOAL_TASK_OBJECT". onCreateView fills the header from that task and requests the tree for
 * its taskno and rootId. onReqSuccess then refreshes the header and rebuilds the whole tree from
 * the first returned item and its nested children. Each long-press action is allowed or refused by
 * comparing the current employee id with the node's creator and director ids. The edit and split
 * dialogs re-request the tree when they call back, and a confirmed delete keeps its node in
 * mTreeNodeDel so the success handler can remove it from the view.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pritalio.qxzst.erp.ui.holder.GoalDetailHolder;
import com.pritalio.qxzst.erp.ui.holder.GoalTaskDetaiChildHolder;
import com.pritalio.qxzst.erp.ui.holder.GoalTaskDetailParentHolder;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class GoalTaskDetailFragment extends ContainerFragment {
	
	@BindView(R.id.txt_goal_name) TextView mTxtGoalName;
	@BindView(R.id.txt_total_gogal) TextView mTxtTotalGogal;
	@BindView(R.id.txt_date) TextView mTxtDate;
	@BindView(R.id.containerView) RelativeLayout mContainerView;
	@BindView(R.id.txt_reportLook) TextView mTxtReportLook;
	@BindView(R.id.txt_task_msg) TextView mTxtTaskMsg;
	
	private AndroidTreeView mTreeView;
	/**
	 * Invisible root that holds the single top node. handleTreeData replaces it with a fresh root
	 * on every rebuild, so nodes from an earlier load are never re-attached.
	 */
	private TreeNode mTreeRoot = TreeNode.root();
	/**
	 * The node whose delete the user confirmed; it is removed from the view on delete success.
	 */
	private TreeNode mTreeNodeDel;/*长按事件辅助*/

	/**
	 * Task read from ErpMap. Its taskno and rootId build every tree request, so it must be set
	 * before fetchGoalTreeData runs.
	 */
	private SptaskDetailRresult mTaskResult;
	private String taskno;
	private Integer rootId;
	
	/**
	 * Read once when the fragment object is built. Every permission check in the long-press
	 * handler compares against this value.
	 */
	private int mEmpId = UserSingle.getInstance().getSpEmpResult().getEmpId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goal_task_details, null);
		ButterKnife.bind(this, view);
		
		// The cast assumes the value stored under this key is a SptaskDetailRresult, and the lines
		// below read it at once.
		mTaskResult = (SptaskDetailRresult) ErpMap.getValue("GOAL_TASK_OBJECT", false);	
		int empId = UserSingle.getInstance().getSpEmpResult().getEmpId();
		/*指定指标&&任务目标负责人有查看汇报的权限*/
		if("555f2085b6b147bf958d69ed92c92ab6".equals(mTaskResult.getQuota())){
			if(empId == mTaskResult.getDirectorId()){
				mTxtReportLook.setVisibility(View.VISIBLE);
			}else{
				mTxtReportLook.setVisibility(View.GONE);
			}
		}else{
			mTxtReportLook.setVisibility(View.GONE);	
		}
		// The header is filled from the cached task straight away. The tree request completes
		// later, and initTree can restore state only if a tree view already exists at that point.
		initData(mTaskResult);
		fetchGoalTreeData();		
		initTree(savedInstanceState);
		return view;
	}
	
	private void initData(SptaskDetailRresult item){
		mTxtGoalName.setText(item.getTitle());		
		mTxtTotalGogal.setText("总目标："+ViewUtil.yuanToMillionyuan(item.getTarget())+item.getUnit());
		
		String startTime = DateUtil.getDateTime(item.getStartTime(),"yyyy.MM.dd");
		String endTime = DateUtil.getDateTime(item.getEndTime(),"yyyy.MM.dd");
		// Start and end are each formatted as yyyy.MM.dd and joined with a hyphen.
		mTxtDate.setText(startTime+"-"+endTime);		
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);		
		if (mTreeView != null) {
			// Stored under "treeState", the key initTree reads back.
			outState.putString("treeState", mTreeView.getSaveState());
		}
	}
	
	/////////////////////// Request ////////////////////
	/** 获取树形列表数据 */
	private void fetchGoalTreeData() {
		// The query string is appended to the base URL, which is why onReqSuccess matches this
		// response by prefix rather than by equality.
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_Task_Tree + "?taskno=" + mTaskResult.getTaskno() + "&rootId=" + mTaskResult.getRootId(), SptaskDetailRresult.class);
	}
	
	/** 删除节点数据 */
	private void fetchGoalTreeDataRemove(SptaskDetailRresult item) {
		SpTaskDelParam param = new SpTaskDelParam();
		param.setId(item.getId());
		param.setRootId(item.getRootId());
		param.setTaskno(item.getTaskno());
		// No response class is given, because the success branch only removes the node that was
		// already chosen.
		addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GOAL_Task_REMOVE, param, null);
	}

	/////////////////////// Request ////////////////////
	
	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		// Responses are routed by URL prefix. The tree URL carries its query parameters, so
		// startsWith is needed to match it.
		if(whatUrl.startsWith(HttpServerConfig.GOAL_Task_Tree)){			
			List<SptaskDetailRresult> list = (List<SptaskDetailRresult>) response;
			if(list != null && list.size() > 0) {
				// The first item is the tree's top task. Reapplying it refreshes the header after
				// edits or splits change the totals.
				initData(list.get(0));	
				String createTime = DateUtil.getDateTime(list.get(0).getCreateTime(), "yyyy.MM.dd");
				// Creator name and creation date are shown as HTML, with the name in a darker gray
				// than the surrounding text.
				mTxtTaskMsg.setText(Html.fromHtml( "<font color="+"#999999"+">方案由</font>"+"<font color="+"#333333"+">" +list.get(0).getCreaterName() +"</font>"+"<font color="+"#999999"+">创建于" +createTime +"</font>"));					
			}			
			// Also called for a null or empty list, in which case the old tree is cleared and
			// nothing replaces it.
			handleTreeData(list);
		}else if(whatUrl.startsWith(HttpServerConfig.GOAL_Task_REMOVE)){
			// Relies on mTreeNodeDel having been set in the confirm callback before the delete
			// request was sent.
			mTreeView.removeNode(mTreeNodeDel);
			ToastUtil.showShort("删除成功");
		}
		return true;
	}
	
	/**
	 * 1、Request：先加载表头再加载子
	 * 2、Adapter：先添加父再添加子	3、holder：初始化父和子
	 * @param list
	 */
	private void handleTreeData(List<SptaskDetailRresult> list){
		//clear
		if (mTreeView != null) {
			// Clears the old tree in three steps: detach the old root, empty the container, and
			// start a new root.
			mTreeView.removeNode(mTreeRoot);
			mContainerView.removeAllViews();
			mTreeRoot = TreeNode.root();
		}
		if (list != null && list.size() > 0) {
			// Only the first list element becomes the top node, and it uses the parent holder. Any
			// later elements in the list are not shown.
			TreeNode treeNodeP = new TreeNode(new GoalDetailHolder.TreeItem(list.get(0))).setViewHolder(new GoalTaskDetailParentHolder(getActivity()));
			addChildData(treeNodeP, list.get(0).getChild());//递归添加子节点
			mTreeRoot.addChildren(treeNodeP);
			// A new AndroidTreeView is built on each load, so the animation, scroll, style and
			// listener settings below are applied each time.
			mTreeView = new AndroidTreeView(getActivity(), mTreeRoot);
			
			mTreeView.setDefaultAnimation(true);//设置动画
			mTreeView.setUse2dScroll(true);
			mTreeView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
			mTreeView.setDefaultNodeLongClickListener(mNodeLongClickListener);	
			mContainerView.addView(mTreeView.getView());
		}
	}
	
	/** 初始化树 */
	private void initTree(Bundle savedInstanceState) {		
		if (savedInstanceState != null) {
			String state = savedInstanceState.getString("treeState");
			// Restoring needs both a non-empty saved string and an existing tree view. Otherwise
			// the saved state is ignored.
			if (!TextUtils.isEmpty(state) && mTreeView != null) {
				mTreeView.restoreState(state);
			}
		}
	}
	
	/**
	 * 递归添加子节点数据
	 * 父、子节点布局不同
	 * @param tree
	 * @param list
	 */
	private void addChildData(TreeNode tree, List<SptaskDetailRresult> list){
		// Depth-first: each child's whole subtree is built before the next child, and the batch is
		// attached to the parent after the loop. For children A (which has A1) and B, A gets A1
		// first, then B is built, then A and B are added together. A null or empty list adds
		// nothing and ends the recursion.
		List<TreeNode> nodes = new ArrayList<TreeNode>();
		if(list != null && list.size() > 0){
			for(SptaskDetailRresult s : list){				
				 TreeNode treeC =  new TreeNode(new GoalDetailHolder.TreeItem(s)) .setViewHolder(new GoalTaskDetaiChildHolder(getActivity()));
				 nodes.add(treeC);				
				addChildData(treeC,s.getChild());//递归	添加子节点			
			}
			tree.addChildren(nodes);
		}		
	}
	
	/** 长按 */
	private TreeNode.TreeNodeLongClickListener mNodeLongClickListener = new TreeNode.TreeNodeLongClickListener() {
		@Override
		public boolean onLongClick(TreeNode node, Object value) {
			// Final copies, so the nested dialog callbacks below can use the pressed node and its
			// task.
			final TreeNode delNode = node;
			final GoalDetailHolder.TreeItem treeItem = (GoalDetailHolder.TreeItem) value;
			final SptaskDetailRresult item = treeItem.result;
			GoalDetailLongClickDialg dlg = new GoalDetailLongClickDialg();
			dlg.setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Bottom);
			dlg.setCallBack(new CallBackInterface() {
				@Override
				public Object callBack(Object obj) {
					// The dialog passes back the id of the chosen option, and a null id does
					// nothing.
					Integer id = (Integer) obj;
					if(id != null){
						if(id==R.id.txt_splitContinue){							
							// Only the task's creator or director may split it.
							if(mEmpId != item.getCreaterId() && mEmpId != item.getDirectorId()){
								ToastUtil.showLong("您没有分解的权限");						
							}else{
								double resolveTarget = item.getResolvedTarget();//已分解目标
								// A split is offered only while some target is left to split. With
								// target 100 and resolved 60 the split dialog opens; with resolved
								// 100 the remainder is 0 and a message is shown instead.
								if(item.getTarget()-resolveTarget > 0){
									showSplitTaskDialog(item);								
								}else{
									ToastUtil.showLong(ResourceUtils.getString(R.string.goal_split_msg));
								}
							}							
							
						}else if(id==R.id.txt_modify){
							// The edit dialog is built before the permission check. Its callback
							// re-requests the tree so the edited values appear.
							GoalTaskEditDialog dlg = new GoalTaskEditDialog(item);
							dlg.setCallBack(new CallBackInterface() {
								@Override
								public Object callBack(Object obj) {
									fetchGoalTreeData();
									return null;
								}
							});
							// Only the creator may edit.
							if(mEmpId != item.getCreaterId()){
								ToastUtil.showLong("您没有修改计划的权限");							
							}else{
								if(!dlg.isShowing()) dlg.show();
								else dlg.dismiss();
							}						
						}else if(id==R.id.txt_delete){
							// Only the creator may delete, and the delete runs only after the
							// confirmation dialog's callback fires.
							if(mEmpId == item.getCreaterId()){
								String s = "是否确定删除 “"+item.getTitle()+"”? 删除后不可恢复哦~";
								T3DialogUtil.buildAlertDialog(getHoldingActivity(),s, new CallBackInterface() {
									@Override
									public Object callBack(Object obj) {
										// The node is stored before the request is sent, so the
										// success handler removes the node that was confirmed.
										mTreeNodeDel = delNode;
										fetchGoalTreeDataRemove(item);
										return null;
									}
								});
							}else{
								ToastUtil.showLong("您没有删除的权限");							
							}
						}
					}
					return null;
				}
			});
			if(!dlg.isShowing()) dlg.show();
			// Returning true marks the long press as handled.
			return true;
		}
	};
		
	@OnClick({R.id.txt_back, R.id.txt_reportLook})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txt_back:
			returnBack();
			break;
		case R.id.txt_reportLook:
			// The report screen reads the same ErpMap key, so it shows this task.
			rightIn(new GoalTaskReportLookFragment(), 1);
			break;
		default:
			break;
		}
	}
	
    private void showSplitTaskDialog(final SptaskDetailRresult item){
    	// Stores GOAL_CREATE_FLAG as 1 in ErpMap before the dialog is built. The dialog itself is
    	// also given mode 1 and the task title with a suffix.
    	ErpMap.putValue("GOAL_CREATE_FLAG", 1);
    	GoalSplitOrCreateDialog dlg = new GoalSplitOrCreateDialog(item, 1, item.getTitle() + "的分解");
		dlg.setCallBack(new CallBackInterface() {
			@Override
			public Object callBack(Object obj) {
				// Reloads the tree after a split so the new children and resolved totals appear.
				fetchGoalTreeData();
				return null;
			}
		});
		if(!dlg.isShowing()) dlg.show();
    }
}
