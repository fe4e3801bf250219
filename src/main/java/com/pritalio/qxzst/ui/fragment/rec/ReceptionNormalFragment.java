/*
 * Runs the car reception form. Creating the view clears the form, presets the expected pickup time
 * and the plate prefix saved earlier, and links the owner fields to the repair-person fields. Taps
 * on plate, VIN, model, trouble and time open popups or dialogs that report through messageHandler
 * or receiveCallback. Create order collects the form, fills brand, serial and model ids, validates
 * them and posts FAST_RECEIVE. dispatchWorkflow sends a reception notice and opens the next screen
 * according to the switch and permissions. Holding the voice button records until release.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnTouch;
import com.pritalio.qxzst.app.session.PermissionManager;
import com.pritalio.qxzst.app.session.SessionManager;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTrouble;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.rec.ReceiveCarResult;
import com.pritalio.qxzst.erp.model.rec.ReceiveResult;
import com.pritalio.qxzst.erp.model.rec.param.FastReceiveParam;
import com.pritalio.qxzst.service.android_service.Notifier;
import com.pritalio.qxzst.service.voice.VoiceService;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.ui.dialog.common.CarModelDialog;
import com.pritalio.qxzst.ui.dialog.common.CheckPriceTypeDialog;
import com.pritalio.qxzst.ui.dialog.common.ConfirmTradeDialog;
import com.pritalio.qxzst.ui.dialog.common.CountdownDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.LoadingDialog;
import com.pritalio.qxzst.ui.dialog.common.TroubleDialog2;
import com.pritalio.qxzst.erp.ui.dialog.order.VinInputDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.workshop.CheckCarFragment;
import com.pritalio.qxzst.ui.popup.CarNoPopup;
import com.pritalio.qxzst.ui.popup.MoreMenuPopup;
import com.pritalio.qxzst.ui.view.CheckSwitchButton;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PrefUtil;
import com.pritalio.qxzst.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 接车-普通
 * 
 */
public class ReceptionNormalFragment extends ContainerHeadFragment
{
	/******************************************************* ui ***/

	@ViewInject(R.id.carNoValue)
	TextView															carNoView;
	@ViewInject(R.id.vinValue)
	TextView															vinView;
	@ViewInject(R.id.merlageValue)
	EditText															mileageView;

	@ViewInject(R.id.oilValue)
	EditText															oilView;
	@ViewInject(R.id.userName)
	EditText															userNameView;
	@ViewInject(R.id.userPhone)
	EditText															userPhoneView;
	@ViewInject(R.id.ownerName)
	EditText															ownerNameView;
	@ViewInject(R.id.ownerPhone)
	EditText															ownerPhoneView;

	@ViewInject(R.id.hopeTakeTime)
	TextView															hopeTakeTimeView;
	@ViewInject(R.id.carModeValue)
	TextView															carModelView;
	@ViewInject(R.id.troubleValue)
	TextView															troubleView;
	@ViewInject(R.id.slipBtn)
	CheckSwitchButton													slipSwitch;
	/******************************************************* data ***/

	List<CarTypePojo>													carTypeList;
	/**
	 * Reset to a new object by every fillCarInfo call and handed to TroubleDialog2.
	 */
	CarTrouble															carTrouble;
	private Handler														messageHandler				= new ReceiveMessageHandler(
																																this);
	private com.pritalio.qxzst.service.DataCallback	receiveCallback				= new ReceiveCallback(
																																this);

	/** 更多菜单弹窗 */
	MoreMenuPopup														moreMenu;

	/**
	 * -1 marks no model chosen; validateReceiveParam rejects a brand id of -1.
	 */
	private int																			brandId								= -1;
	private int																			serialId							= -1;
	private int																			modelId								= -1;
	/**
	 * Must be non-null before showCarPicker runs; picker row i describes carResultList.get(i).
	 */
	List<ReceiveCarResult>													carResultList;
	private View.OnClickListener													moreMenuClickListener	= new MoreMenuClickListener(
																																this);

	/**
	 * Set on press and used on release, so stopVoiceRecognition relies on startVoiceRecognition
	 * having run first.
	 */
	VoiceService																voiceService;
	LoadingDialog														voiceDialog;
	/*******************************************************语音录入***/

	@OnTouch(R.id.voice )
	public boolean onVoiceTouch(View v, MotionEvent event)
	{
		// Down starts recording, and up or cancel stops it; returning true consumes the down event
		// so the view keeps receiving the matching up or cancel.
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			startVoiceRecognition();
			break;
		case MotionEvent.ACTION_UP:
			stopVoiceRecognition();
			break;
		case MotionEvent.ACTION_CANCEL:
			stopVoiceRecognition();
			break;
		}
		return true;
	}

	private void startVoiceRecognition()
	{
		// 开始录音
		voiceService = VoiceService.getInstance();
		voiceService.setCallback(new VoiceCallback(this));
		voiceService.start();
		voiceDialog = new LoadingDialog(getActivity());
		voiceDialog.show();
	}

	private void stopVoiceRecognition()
	{
		// 关闭对话框，停止录音
		voiceDialog.dismiss();
		voiceService.stop();
	}

	/******************************************************* handlers ***/

	private void fillCarInfo(ReceiveCarResult result)
	{
		// carTypeList is cleared so submitCreateOrder falls back to the ids copied from the
		// looked-up car.
		carTypeList = null;
		carTrouble = new CarTrouble();

		if (result != null)
		{
			carNoView.setText(result.getPlateNo());
			vinView.setText(result.getVin());
			carModelView.setText(result.getModelLabel());
			mileageView.setText("" + result.getMileage());
			userNameView.setText(result.getName());
			userPhoneView.setText(result.getMobile());
			// Owner and repair-person fields both get the same name and mobile from the result.
			ownerNameView.setText(result.getName());
			ownerPhoneView.setText(result.getMobile());

			brandId = result.getBrandId();
			serialId = result.getSerialId();
			modelId = result.getModelId();
		}
		else
		{
			// The null branch clears every field except the plate, so the plate typed so far stays
			// in place.
			vinView.setText("");
			carModelView.setText("");
			mileageView.setText("");
			userNameView.setText("");
			userPhoneView.setText("");
			ownerNameView.setText("");
			ownerPhoneView.setText("");

			brandId = -1;
			serialId = -1;
			modelId = -1;
		}
	}

	/******************************************************* 提交 ***/
	private void submitFastReceive(FastReceiveParam receiveParam)
	{
		showProgress();
		HttpClient.request(HttpMethod.POST,
				ApiUrls.FAST_RECEIVE,receiveParam,
				new FastReceiveCallback(this));
	}

	private void handleReceiveResult(String cachedStr)
	{
		// The first and last characters are dropped before parsing, e.g. the text [{"a":1}] is
		// parsed as {"a":1}.
		ReceiveResult result = JSON.parseObject(
				cachedStr.substring(1, cachedStr.length() - 1),
				ReceiveResult.class);
		SessionManager.getInstance().setReceiveResult(result);
		// 保存车牌地区码
		PrefUtil.putString("CAR_NATIVE", SessionManager.getInstance()
				.getReceiveResult().getPlateNo().substring(0, 1));
	}

	/**
	 * 上传语音文件
	 * 
	 * @param list
	 */
	private void uploadVoiceFiles(List<FileUploadParam> list)
	{
		HttpClient.upload(
				"voiceList", list, null, ApiUrls.VOICE_UPLOAD);
	}

	/**
	 * 提交接车请求
	 */
	private void submitReceiveRequest(Map requestMap)
	{
		showProgress();
		HttpClient.request(HttpMethod.POST,
				ApiUrls.RECEIVE_REQUEST,requestMap,
				new ReceiveRequestCallback(this));
	}

	private void handleEnterFactoryResult(String cachedStr)
	{
		ReceiveResult result = JSON.parseObject(
				cachedStr.substring(1, cachedStr.length() - 1),
				ReceiveResult.class);
		SessionManager.getInstance().setReceiveResult(result);
		// With plate P and a receive time of 2 p.m., the text reads P followed by the
		// entered-factory notice and the time in yyyy-MM-dd HH:mm form.
		String content = "\n" + result.getPlateNo() + "  已经进厂" + "\n\n时间:"
				+ DateUtil.format(result.getReceiveTime(),
						"yyyy-MM-dd HH:mm");

		final ConfirmTradeDialog dialog = new ConfirmTradeDialog(
				getActivity(), content, "进入该车业务", new EnterFactoryDialogListener(
						this));

		dialog.show();
	}

	/******************************************************* validators ***/

	private boolean validateReceiveParam(FastReceiveParam receiveParam)
	{
		// The checks run in order and show only the first failure: a plate of 4 to 8 characters, a
		// VIN of exactly 17, then a brand id that is neither null nor -1, then both names and
		// phones. A 4-character plate passes and a 9-character one fails. An empty mileage is
		// written back into the parameter as "0" before the name checks.
		boolean result = false;
		if (TextUtils.isEmpty(receiveParam.getPlateNo())
				|| receiveParam.getPlateNo().length() > 8
				|| receiveParam.getPlateNo().length() < 4)
		{
			showDialog(-1, "输入正确的车牌号"); 
		}
		else if (TextUtils.isEmpty(receiveParam.getVin())
				|| receiveParam.getVin().length() != 17)
		{
			showDialog(-1, "输入正确的车架号VIN");
		}
		else if (receiveParam.getBrandId() == null
				|| receiveParam.getBrandId() == -1)
		{
			showDialog(-1, "输入正确的车型");
		}
		else
		{
			if (TextUtils.isEmpty(receiveParam.getMileage()))
			{
				receiveParam.setMileage("0");
			}
			if (TextUtils.isEmpty(receiveParam.getRepairName()))
			{
				showDialog(-1, "输入正确的送修人姓名");
			}
			else if (TextUtils.isEmpty(receiveParam.getRepairMobile()))
			{
				showDialog(-1, "输入正确的送修人电话");
			}
			else if (TextUtils.isEmpty(receiveParam.getName()))
			{
				showDialog(-1, "输入正确的车主姓名");
			}
			else if (TextUtils.isEmpty(receiveParam.getMobile()))
			{
				showDialog(-1, "输入正确的车主电话");
			}
			else
			{
				result = true;
			}
		}

		return result;
	}

	/******************************************************* view settings ***/
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{
		View contentView = inflater.inflate(
				R.layout.rec_index_normal_input_bak, container);
		ViewUtils.inject(this, contentView);
		titleText.setText("接车");
		headEnabled = false;

		// Starts from an empty form with all model ids at -1.
		fillCarInfo((ReceiveCarResult) null);

		leftText.setVisibility(View.GONE);

		setupTeachBar();

		return contentView;
	}

	/**
	 * 初始化提车时间、车牌及送修人同步
	 */
	private void setupTeachBar()
	{

		// The pickup time is set before the plate prefix and the field watchers.
		toggleTeachBar();

		String plateNo = PrefUtil.getString("CAR_NATIVE");
		carNoView.setText(plateNo);
		// 车主信息
		ownerNameView.addTextChangedListener(new OwnerNameWatcher(
				this, userNameView));
		ownerPhoneView.addTextChangedListener(new OwnerNameWatcher(
				this, userPhoneView));

	}

	/**
	 * 设置预计提车时间
	 */
	private void toggleTeachBar()
	{
		Date d = new Date();
		// 18点以后 设置预计时间为次日
		Calendar calendar = Calendar.getInstance();
		// At 18:00 or later the expected pickup is 11:00 the next day; earlier it is two hours
		// from now, e.g. 14:10 gives 16:10. collectFormParam parses this text back with yyyy-MM-dd
		// HH:mm, so both branches must produce that form.
		if (calendar.get(Calendar.HOUR_OF_DAY) >= 18)
		{
			// 明天11点
			String tomorrowStr = DateUtil
					.format(DateUtil.addDays(d, 1));
			String hopeTimeStr = tomorrowStr + " 11:00";

			hopeTakeTimeView.setText(hopeTimeStr);
		}
		else
		{
			String ntimeStr = DateUtil.format(
					DateUtil.addHours(d, 2), "yyyy-MM-dd HH:mm");
			hopeTakeTimeView.setText(ntimeStr);
		}
	}

	long	lastTime	= 0L;

	/**
	 * 左侧的点击事件，处理《返回主页》
	 */
	@Override
	protected void onLeftClick(View v)
	{
		((BlankActivity) getActivity()).backToHome();/* 返回主页 */
	}

	/**
	 * 重写，调用弹出的出来“更多”功能。
	 */
	@Override
	protected void showPopupMenu(View v)
	{
		// 打开遮罩
		showCover();
		// 设置权限
		List<String> removeList = new ArrayList<String>();
		// Each item id goes into removeList only when its permission check fails, and the list is
		// then passed to setRemoveItems.
		if (!PermissionManager.getInstance().hasReceiveRecordPermission())
		{
			removeList.add("0");
		}
		if (!PermissionManager.getInstance().hasOrderRecordPermission())
		{
			removeList.add("1");
		}

		PermissionManager.getInstance().hasOrderRecordAddPermission();

		if (!PermissionManager.getInstance().hasPartBomPermission())
		{
			removeList.add("3");
		}

		MoreMenuPopup popup = new MoreMenuPopup(com.pritalio.qxzst.erp.R.layout.rec_index_more_menu,
				moreMenuClickListener);
		popup.setRemoveItems(removeList);
		popup.showAt(rightContainer);
	}

	/**
	 * 显示客户车辆选择对话框
	 */
	final void showCarPicker()
	{
		// 查询请求所发送的姓名、汽车型号、手机号
		String[] strResult = new String[carResultList.size()];
		// Each row reads name——phone, then the model on a second line; the choice goes to
		// messageHandler tagged with R.id.carNoValue.
		for (int i = 0; i < carResultList.size(); i++)
		{
			String nameStr = carResultList.get(i).getName();
			String modelStr = carResultList.get(i)
					.getModelLabel();
			String phoneStr = carResultList.get(i)
					.getMobile();
			String newText = nameStr + "——" + phoneStr + "\n"
					+ modelStr;
			strResult[i] = newText;
		}
		final CheckPriceTypeDialog dialog = new CheckPriceTypeDialog(
				getActivity(), "选择客户的车辆", strResult, messageHandler,
				R.id.carNoValue);
		dialog.show();
	}

	/**
	 * 选择车型号，获取label
	 */
	final void fillCarModelLabel()
	{
		if (carTypeList != null)
		{
			// Index 2 of carTypeList supplies the label here, and submitCreateOrder reads indices
			// 0, 1 and 2 as brand, serial and model ids.
			carModelView.setText(carTypeList.get(2).getName());
		}
	}

	/******************************************************* workflow ***/
	/**
	 * 发送接车通知并进入下一步
	 */
	final void dispatchWorkflow()
	{
		Notifier notifier = new Notifier();
		String notifyMsg = null;
		// The notice names the current employee and, when a model was picked, the name at index 0
		// of carTypeList.
		if (carTypeList != null && carTypeList.size() > 0)
		{
			notifyMsg = PermissionManager.getInstance().getEmployee()
					.getEmpName()
					+ "接了一台" + carTypeList.get(0).getName();
		}
		else
		{
			notifyMsg = PermissionManager.getInstance().getEmployee()
					.getEmpName() + "接了一台新车";
		}
		notifier.send(notifyMsg);

		// With the switch on, the next screen is CheckCarFragment when the check-car permission
		// holds and OrderMenuMainFragment otherwise; with it off, it is OrderSourceMainFragment.
		if (slipSwitch.isChecked())
		{
			if (PermissionManager.getInstance().hasCheckCarPermission(0, 0))
			{
				showFragmentReverse(new CheckCarFragment(), 1);
			}
			else
			{
				showFragmentReverse(new OrderMenuMainFragment(), 1);
			}
		}
		else
		{
			showFragmentReverse(new OrderSourceMainFragment(), 1);
		}
	}

	/******************************************************* listeners ***/

	@Override
	protected int getCourseId()
	{
		return R.string.ReceptionNormal;
	}

	/**
	 * 按钮点击事件
	 * 
	 * @param v
	 */
	@OnClick({R.id.createOrderButton,R.id.carNoValue,R.id.vinValue,R.id.carModeValue
	,R.id.troubleValue,R.id.hopeTakeTime})
	public void applyHeadPadding(View v)
	{
		switch (v.getId())
		{
		case R.id.createOrderButton:
			submitCreateOrder();
			break;
			
		case R.id.carNoValue:
			new CarNoPopup(carNoView, receiveCallback)
					.showAt(rootView);
			break;
		case R.id.vinValue:
			new VinInputDialog(getActivity(), vinView
					.getText().toString(), vinView).show();
			break;
		case R.id.carModeValue:
			new CarModelDialog(getActivity(), messageHandler)
					.show();
			break;
		case R.id.troubleValue:
			new TroubleDialog2(getActivity(), messageHandler,
					carTrouble).show();
			break;

		case R.id.hopeTakeTime:
			new CountdownDialog(getActivity(), "提车时间",
					messageHandler).show();
			break;
		}
	}

	private void submitCreateOrder()
	{
		FastReceiveParam param = collectFormParam();
		// A picked carTypeList takes precedence over the ids from a looked-up car; fillCarInfo
		// clears it, so looked-up ids apply until a new model is picked.
		if (carTypeList != null)
		{
			param.setBrandId(carTypeList.get(0).getId());
			param.setSerialId(carTypeList.get(1).getId());
			param.setModelId(carTypeList.get(2).getId());
		}
		else
		{
			param.setBrandId(brandId);
			param.setSerialId(serialId);
			param.setModelId(modelId);
		}
		if (validateReceiveParam(param))
		{
			submitFastReceive(param);
		}
	}

	/**
	 * 采集form参数
	 */
	private FastReceiveParam collectFormParam()
	{
		FastReceiveParam formParam = new FastReceiveParam();

		formParam.setPlateNo(carNoView.getText().toString());
		formParam.setVin(vinView.getText().toString());
		formParam.setMileage(mileageView.getText().toString());
		formParam.setTrouble(troubleView.getText().toString());
		formParam.setName(ownerNameView.getText().toString());
		formParam.setMobile(ownerPhoneView.getText().toString());
		formParam.setRepairName(userNameView.getText().toString());
		formParam.setRepairMobile(userPhoneView.getText().toString());
		// formatTime
		Date hopeTime = DateUtil.parse(
				hopeTakeTimeView.getText().toString(), "yyyy-MM-dd HH:mm");
		formParam.setEstimateTime(hopeTime.getTime());
		return formParam;
	}

	/******************************************************* life cycle ***/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The base class builds the view first, so the header container exists before its
		// background is set.
		View result = super.onCreateView(inflater, container,
				savedInstanceState);
		headContainer.setBackgroundColor(ResourceUtil
				.getColor(R.color.trans_black1));
		return result;
	}

	@Override
	public void onStart()
	{
		// Sliding is enabled again on every start; the host activity must be a BlankActivity for
		// this cast.
		super.onStart();
		((BlankActivity) getActivity()).getSlidingMenu()
				.setSlidingEnabled(true);
	}
}
