/*
 * Static helpers that size, fill and capture Android views for the app's screens. Several methods
 * measure adapter items with unspecified measure specs and write the summed height into the view's
 * layout params, so a ListView or GridView shows its rows at full height. Image helpers build a
 * URL from an HttpServerConfig field and hand it to AppHttpUtil.displayImg, falling back to a
 * placeholder drawable where there is no URL. The rest read flags from SPUtil to choose button
 * visibility and text, draw views into bitmaps, and format prices and part labels.
 */
package com.pritalio.qxzst.erp.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.common.config.SPKey;
import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@SuppressLint("NewApi")
public class ViewUtil {
	/**
	 * 获取listView的每一个子项的高度并通过动态设置ListView的高度
	 * @param listView
	 */
	public static void setListViewHeight(ListView listView){
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter the view keeps its current height.
		if (listAdapter == null) {
			return;
		}
 
		int totalHeight = 0;
		int heightMax=0;
		// measure(0, 0) gives unspecified width and height, so each item reports its natural
		// height; heightMax stays 0 and adds nothing. Example: three items of 40 px, a 2 px
		// divider and 8 px top and bottom padding give 120 + 2*2 + 16 = 140 px.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			Log.i("gridView",totalHeight+",i:"+i);
			// getView gets no recycled view, so a fresh view is built for every position.
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View的宽高
			listItem.measure(0, 0);
			// 计算所有子项的高度
			totalHeight += (listItem.getMeasuredHeight() + heightMax);
		}
 
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+listView.getPaddingBottom()+listView.getPaddingTop();
		listView.setLayoutParams(params);
	}
	
	/**
	 * Calls a method by name through reflection, searching the owner's class and then each
	 * superclass up to but not including Object, so private and inherited methods are found but
	 * methods declared only on Object are not. parameterTypes must match the declaration exactly,
	 * as getDeclaredMethod requires. Returns the method's result, or null when owner is null, no
	 * method matches, or the call throws; those exceptions are only printed.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object invokeMethod(Object owner, String methodName, Object[] args,Class[] parameterTypes) {
		Object returnObj = null;
        if (owner!=null) {
            Class ownerClass = owner.getClass();
            Method method=null;
            // 沿父类向上查找声明的方法
            while(ownerClass!=Object.class){
	            try {
					method=ownerClass.getDeclaredMethod(methodName, parameterTypes);
					break;
				} catch (NoSuchMethodException | SecurityException e) {
					// A miss moves the search one class up; reaching Object ends the loop with
					// method still null.
					ownerClass=ownerClass.getSuperclass();
					continue;
				}
            }
            if(method!=null){
            	// Lifts access checks so private and protected methods can be called.
            	method.setAccessible(true);
				try {
					returnObj=method.invoke(owner, args);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					// InvocationTargetException wraps an exception thrown by the called method
					// itself.
					e.printStackTrace();
				}
            }
        }else{
        	return null;
        }
        return returnObj;
    }
	/**
	 * 设置底到屏幕的居中显示
	 * @param gridView
	 * @param size
	 */
	public static void initGridViewScreenWidth(GridView gridView,int size){
		// Each column is 100 dp, and the grid width allows 104 dp per item, both converted to
		// pixels by screen density. Example: size 3 at density 2 gives a 3*104*2 = 624 px grid
		// with 200 px columns.
		int length=100;
		float density = MobileUtil.getScreenDensity();
		int  gridviewWidth = (int)(size*(length+4)*density);
        int itemWidth = (int)(length*density);  
        // LinearLayout params, so the grid is expected to sit in a LinearLayout; the height fills
        // the parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);  
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);  
        gridView.setHorizontalSpacing(5);  
        // NO_STRETCH with one column per item keeps all items on a single row at their fixed
        // width.
        gridView.setStretchMode(GridView.NO_STRETCH);  
        gridView.setNumColumns(size);
	}
	/**
	 * 设置底到屏幕的居中显示
	 * @param gridView
	 */
	public static void initGridViewScreenWidth(GridView gridView){
		// Same as the overload above, with the column count taken from the adapter, which must
		// already be set.
		int size=gridView.getAdapter().getCount();
		int length=100;
		float density = MobileUtil.getScreenDensity();
		int  gridviewWidth = (int)(size*(length+4)*density);
        int itemWidth = (int)(length*density);  
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);  
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);  
        gridView.setHorizontalSpacing(5);  
        gridView.setStretchMode(GridView.NO_STRETCH);  
        gridView.setNumColumns(size);
	}
	public static void setListViewHeight(ListView listView,int count){
		// 获取ListView对应的Adapter
				ListAdapter listAdapter = listView.getAdapter();
				// Unlike the one-argument overload, only the first count items are measured, so
				// count must not exceed the adapter's item count or getView is asked for a
				// position it lacks.
				if (listAdapter == null) {
					return;
				}
		 
				int totalHeight = 0;
				int heightMax=0;
				for (int i = 0, len = count; i < len; i++) {
					Log.i("gridView",totalHeight+",i:"+i);
					View listItem = listAdapter.getView(i, null, listView);
					// 计算子项View的宽高
					listItem.measure(0, 0);
					// 计算所有子项的高度
					totalHeight += (listItem.getMeasuredHeight() + heightMax);
					
				}
		 
				ViewGroup.LayoutParams params = listView.getLayoutParams();
				params.height = totalHeight + (listView.getDividerHeight() * (count - 1))+listView.getPaddingBottom()+listView.getPaddingTop();
				// listView.getDividerHeight()获取子项间分隔符占用的高度
				// params.height最后得到整个ListView完整显示需要的高度
				listView.setLayoutParams(params);
	}
	/**
	 * The grid height is built from the first item of each row: rows is the item count divided by
	 * colums, rounded up, and an item adds its height only when its position is a multiple of
	 * colums. Example: 7 items in 3 columns give rows 3 and add the heights of items 0, 3 and 6.
	 * colums must be above zero because it is used as a divisor.
	 */
	public static void setGirdViewHeight(GridView gridView,int colums){
		ListAdapter listAdapter = gridView.getAdapter();
		int rowTmp=(gridView.getCount()) % colums;
		int rows=0;
		if(rowTmp==0){
			rows=gridView.getCount() / colums;
		}else{
			rows=gridView.getCount() / colums+1;
		}
		if (listAdapter == null) {
			return;
		}
 
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			View listItem = listAdapter.getView(i, null, gridView);
			// 计算子项View的宽高
			listItem.measure(0, 0);
			// heightMax here is the current item's own height, not a maximum over its row.
			int heightMax=listItem.getMeasuredHeight();
			// 每行第一个子项累加一次高度
			if(i==0){
				Log.i("gridView",totalHeight+"");
				totalHeight += (heightMax);
			}else if((i%colums)==0){
				Log.i("gridView",totalHeight+"");
				totalHeight += (heightMax);
			}
				
			
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// Vertical spacing between rows is added only above API 18; on older versions the height
		// is padding plus row heights alone.
		if(Build.VERSION.SDK_INT > 18){
			params.height = gridView.getPaddingTop()+gridView.getPaddingBottom()+totalHeight + (gridView.getVerticalSpacing() * (rows - 1));
			
		}else{
			params.height = gridView.getPaddingTop()+gridView.getPaddingBottom()+totalHeight;
		}
		
		gridView.setLayoutParams(params);
	}
	/**
	 * 设置固定高的griveView
	 * @param gridView
	 * @param rows
	 */
	public static void setGirdViewFixedHeight(GridView gridView,int rows){
		// Every row is taken to be as tall as the first measured item with a non-zero height,
		// added once per row. Example: rows 2, a 90 px item and 10 px vertical spacing give 90*2 +
		// 10 px plus padding.
		ListAdapter listAdapter = gridView.getAdapter();
		if (listAdapter == null) {
			return;
		}
 
		int totalHeight = 0;
		int heightMax=0;
		for (int i = 0; i < rows; i++) {
			// 计算所有子项的高度
			if(heightMax==0){
				// Reached only while heightMax is still 0, normally just for row 0.
				View listItem = listAdapter.getView(i, null, gridView);
				// 计算子项View的宽高
				listItem.measure(0, 0);
				if(listItem.getMeasuredHeight()>heightMax){
						heightMax=listItem.getMeasuredHeight();
					}
			}
			totalHeight += (heightMax);
			
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		if(Build.VERSION.SDK_INT > 18){
			params.height = gridView.getPaddingTop()+gridView.getPaddingBottom()+totalHeight + (gridView.getVerticalSpacing() * (rows - 1));
			
		}else{
			params.height = gridView.getPaddingTop()+gridView.getPaddingBottom()+totalHeight;
		}
		
		gridView.setLayoutParams(params);
	}
	/**
	 * 移动view
	 */
	public static void moveView(int x, int y,View v) {
	    // The cast needs the view's layout params to be MarginLayoutParams, which depends on its
	    // parent. Adding x to the left margin and taking it from the right shifts the view while
	    // the horizontal margin total stays the same; y works the same way vertically. Example: x
	    // 10 turns left and right margins of 0 and 0 into 10 and -10.
	    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
	    layoutParams.leftMargin += x;
	    layoutParams.rightMargin -= x;
	    layoutParams.topMargin += y;
	    layoutParams.bottomMargin -= y;

	    v.setLayoutParams(layoutParams);
	}
	/**
	 * 动态设置图片资源
	 * @param view
	 * @param imgId
	 * @param direction 0：左边，1：右边， 2：上边。3：下边,-1:清除
	 */
	public static void showCompoundImg(TextView view,int imgId,int direction){
		// A direction other than the five listed leaves the drawables unchanged; imgId must be a
		// drawable resource id.
		switch(direction){
		case 0:
			view.setCompoundDrawablesWithIntrinsicBounds(XDYApplication.getInstance().getResources().getDrawable(imgId), null, null, null);
			break;
		case 1:
			view.setCompoundDrawablesWithIntrinsicBounds(null, null, XDYApplication.getInstance().getResources().getDrawable(imgId), null);
			break;
		case 2:
			view.setCompoundDrawablesWithIntrinsicBounds(null, XDYApplication.getInstance().getResources().getDrawable(imgId), null, null);
			break;
		case 3:
			view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, XDYApplication.getInstance().getResources().getDrawable(imgId));
			break;
		case -1:
			view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			break;
		}
		
	}
	
	/**
	 * Shows a plate in its views: the first character in nativeView, the rest one per box. Boxes
	 * past the plate's end are cleared, and the filled ones are made visible. An empty plate
	 * throws in substring(0, 1).
	 */
	public static void showPlateNo(TextView nativeView, TextView[] boxes, String plateNo) {
		nativeView.setText(plateNo.substring(0, 1));
		for (int i = 0; i < boxes.length; i++) {
			// Box i shows character i + 1 of the plate, so a seven-character plate with seven
			// boxes fills boxes 0 to 5 and clears box 6.
			if (i + 1 < plateNo.length()) {
				boxes[i].setText(plateNo.substring(i + 1, i + 2));
				boxes[i].setVisibility(View.VISIBLE);
			} else {
				// Cleared boxes keep whatever visibility they already had.
				boxes[i].setText("");
			}
		}
	}

	/**
	 * 显示图片
	 * @param view
	 * @param imgId
	 */
	public static void showImg(ImageView view,int imgId){
		// -1 hides the view with INVISIBLE, which keeps its space in the layout and leaves the old
		// image set.
		if(imgId!=-1){
			view.setImageDrawable(XDYApplication.getInstance().getResources().getDrawable(imgId));
		}else{
			view.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * 显示图片,走网络
	 * @param view
	 * @param url
	 */
	public static void showImg(ImageView view,String url){
		// A null URL does nothing, so the view keeps its previous image.
		if(url!=null){
			AppHttpUtil.displayImg(view, url);
		}
	}
	/**
	 * 显示图片
	 * @param view
	 * @param url
	 */
	public static void showPartImg(ImageView view,String url){
		// Unlike showImg, a null URL puts up the nopic placeholder instead of leaving the old
		// image.
		if(url!=null){
			ViewUtil.showImg(view, url);
		}else{
			setDrawableId(view, R.drawable.nopic);
		}
	}
	
	private static void setDrawableId(ImageView view,int id){
		view.setImageDrawable(XDYApplication.getInstance().getResources().getDrawable(id));
	}
	
	public static void showCarBrandImg(ImageView view,Integer id){
		HttpServerConfig httpServerConfig = new HttpServerConfig();
		String url=httpServerConfig.load_car_icon;
		// A null id loads the base icon URL with no brandId query.
		if(id!=null){
			url+="?brandId="+id;
		}
		showImg(view, url);
		
		
	}

	public static void showPreviewImg(ImageView view,Integer id){
		HttpServerConfig httpServerConfig = new HttpServerConfig();
		String url=httpServerConfig.load_preview_icon;
		// Same pattern as showCarBrandImg, keyed by programId.
		if(id!=null){
			url+="?programId="+id;
		}
		showImg(view, url);
	}
	public static void showInsuranceImg(ImageView view,Integer id){
		HttpServerConfig httpServerConfig = new HttpServerConfig();
		String url=httpServerConfig.load_insurance_icon;
		// Same pattern again, keyed by insuranceId.
		if(id!=null){
			url+="?insuranceId="+id;
		}
		showImg(view, url);
	}
	/**
	 * 显示图片(以','相连的图片ID中最后一个图片Id显示),走网络
	 * @param view
	 * @param pics
	 */
	public static void showImgFromServer(ImageView view,String pics){
		// A null list goes through showPartImg, which shows the nopic placeholder.
		if(pics==null){
			ViewUtil.showPartImg(view, pics);
		}else{
			// split drops trailing empty strings, so "a,b," yields a and b and the last id is b; a
			// string of only commas yields an empty array, which the length check guards against.
			String[] picArray=pics.split(",");
			if(picArray.length>0&&!TextUtils.isEmpty(picArray[picArray.length-1].trim())){
				// An entry starting with a slash is passed to showImg as it is; any other entry is
				// appended to the load_img base URL.
				if(picArray[picArray.length-1].trim().startsWith("/")){
					showImg(view, picArray[picArray.length-1].trim());
				}else{
					HttpServerConfig t3HttpServerConfig = new HttpServerConfig();
					String url=t3HttpServerConfig.load_img+picArray[picArray.length-1].trim();
					LogUtil.d("showImgFromServer", "=====>>"+url);
					showImg(view, url);
				}
			}
		}
	}
	/**
	 * 显示图片(以','相连的图片ID中最后一个图片Id显示),走网络
	 * @param view
	 * @param pics
	 */
	public static void showCertFromServer(ImageView view,String pics){
		// Unlike showImgFromServer, a null list shows nothing, and every entry, with or without a
		// leading slash, is appended to load_cert.
		if(pics!=null){
			String[] picArray=pics.split(",");
			if(picArray.length>0&&!TextUtils.isEmpty(picArray[picArray.length-1].trim())){
				
				HttpServerConfig t3HttpServerConfig = new HttpServerConfig();
				String url=t3HttpServerConfig.load_cert+picArray[picArray.length-1].trim();
				showImg(view, url);
			
			}
		}
	}
	/**
	 * 显示色彩
	 * @param tv
	 * @param color
	 */
	public static void setTextColor(TextView tv,int color){
		// color is a color resource id, resolved through the application's resources.
		tv.setTextColor(XDYApplication.getInstance().getResources().getColor(color));
	}
	/**
	 * 设置字体大小
	 * @param tv
	 * @param color 尺寸资源id
	 */
	public static void setTextSize(TextView tv,int color){
		// getDimensionPixelSize already converts the dimension to whole pixels, so the size is set
		// in PX to avoid scaling it a second time.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, XDYApplication.getInstance().getResources().getDimensionPixelSize(color));
	}
	/**
	 * 显示背景色彩
	 * @param tv
	 * @param color
	 */
	public static void setTextBg(View tv,int color){
		// -1 removes the background; any other value must be a drawable resource id.
		if(color==-1){
			tv.setBackground(null);
		}else{
			tv.setBackground(XDYApplication.getInstance().getResources().getDrawable(color));
		}
	}
	/**
	 * 配件属性名称
	 * @param p
	 * @return
	 */
	public static String initProperty(int p) {
  	    String property = "";
  	    // Codes other than 1, 2 and 3 return the empty string.
  	    switch (p) {
  	        //配件属性 1-原厂件；2-品牌件；3-副厂件
  	        case 1 : 
                property = "原厂件" ;
  	            break;
  	    	case 2:
  	    		property = "品牌件" ;
  	    		break;
  	    	case 3:
  	    		property = "副厂件" ;
  	    		break;
	    }
	    return property;
  }
	/**
	 * 空数据view
	 * @param mRecyclerView
	 * @return
	 */
	public static View getEmptyView(RecyclerView mRecyclerView){
		// The parent is passed only so the layout's root gets matching layout params; attachToRoot
		// is false, so the caller adds the view. The cast assumes the RecyclerView's parent is a
		// ViewGroup.
		return LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
	}
	/**
	 * 无数据view
	 * @param mRecyclerView
	 * @return
	 */
	public static View getNotLoadingView(RecyclerView mRecyclerView){
		// Same inflation rules as getEmptyView with a different layout.
		return LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_not_loading, (ViewGroup) mRecyclerView.getParent(), false);
	}

	public static Bitmap captureWebView(WebView webView) {
	    final float scale = webView.getScale();
	    int contentHeight = (int) (webView.getContentHeight() * scale);

	    // The bitmap takes the WebView's on-screen width and height, so only what the view
	    // currently draws is captured, not its full scrolled content.
	    Bitmap bmp = Bitmap.createBitmap(
	            webView.getWidth(),
	            webView.getHeight(),
	            Bitmap.Config.ARGB_8888
	    );

	    Canvas canvas = new Canvas(bmp);
	    webView.draw(canvas);
	    return bmp;
	}
	public static Bitmap captureWebViewVisibleSize(WebView webView) {
	    // Returns the view's drawing cache, which is null unless drawing cache is enabled on the
	    // WebView.
	    return webView.getDrawingCache();
	}
	
	public static Bitmap captureScreen(Activity mActivity) {  
        View cv = mActivity.getWindow().getDecorView();  
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bmp = Bitmap.createBitmap(cv.getWidth(), cv.getHeight(),  
                Bitmap.Config.ARGB_8888);  
        Canvas canvas = new Canvas(bmp);  
        cv.draw(canvas);  
        return bmp;  
    } 
	/**
	 * 应用是否显示教程
	 * @return
	 */
	public static boolean isShowCourse(){
		// Defaults to true when the key has never been written.
		return SPUtil.readSPBoolean("APK_COURSE",true);
	}
	/**
	 * 教程是否已关闭
	 * @return
	 */
	public static boolean isCourseClose(){
		return SPUtil.readSPBoolean(SPKey.APK_COURSE_Close);
	}
	/**
	 * Final visibility depends only on the two stored flags: shown when the course is on and not
	 * closed, gone otherwise. A stored LOGIN_TYPE of 1 picks the course label, and any other value
	 * picks the register label.
	 */
	public static void showAllCourse(Button btn){
		if(isShowCourse()){
			btn.setVisibility(View.VISIBLE);
			int type=SPUtil.readSPInt("LOGIN_TYPE");
			if(1==type){
				btn.setText("教程");
			}else{
				btn.setText("注册");
			}
			if(isCourseClose()){
				btn.setVisibility(View.GONE);
			}else{
				btn.setVisibility(View.VISIBLE);
			}
		}else{
			btn.setVisibility(View.GONE);
		}
	}
	/**
	 * Same visibility rule as showAllCourse, without changing the button text.
	 */
	public static void showAllCourseChild(Button btn){
		if(isShowCourse()){
			btn.setVisibility(View.VISIBLE);
			if(isCourseClose()){
				btn.setVisibility(View.GONE);
			}else{
				btn.setVisibility(View.VISIBLE);
			}
		}else{
			btn.setVisibility(View.GONE);
		}
	}
	/**
	 * 注册按钮
	 * @param btn
	 */
	public static void showRegisteBtn(Button btn){
		// LOGIN_TYPE 1 hides the button; any other stored value shows it.
		int type=SPUtil.readSPInt("LOGIN_TYPE");
		if(1==type){
			btn.setVisibility(View.GONE);
		}else{
			btn.setVisibility(View.VISIBLE);
		}
	}
	public static String yuanToMillionyuan(double price){
		String priceStr;
		// From 10000 up, the price is divided by 10000 and passed through MathUtil.getBigDecimal
		// with scale argument 4; trailing zeros and a bare point are then removed, and the 万
		// suffix is added only when the string contains a point.
		if((price/10000)>=1){
			priceStr=MathUtil.getBigDecimal((price/10000), 4).toString();
			if(priceStr.indexOf(".")>0){
				// Anchored at the end, the pattern removes every trailing zero, so a lone point
				// may remain for the next line.
				priceStr=priceStr.replaceAll("0+?$", "");//去掉后面无用的零
				priceStr=priceStr.replaceAll("[.]$", "")+"万";//如小数点后面全是零则去掉小点
			}
		}else{
			// Below 10000 the double's own text is used: 500.0 becomes 500. and then 500.
			priceStr=String.valueOf(price);
			if(priceStr.indexOf(".")>0){
				priceStr=priceStr.replaceAll("0+?$", "");//去掉后面无用的零
				priceStr=priceStr.replaceAll("[.]$", "");//如小数点后面全是零则去掉小点
			}
		}
		return priceStr;
	}

	/**
	 * 是否显示关节
	 * @return
	 */
	public static boolean isShowJoint(RepairItemResult item){
		// True only when the item name contains one of the three gearbox keywords and at least one
		// part name, upper-cased, contains AUI; a null item throws.
		boolean isShowJoint=false;
		if(item.getItemName() != null && (item.getItemName().contains("变速箱") ||item.getItemName().contains("自变箱") || item.getItemName().contains("波箱"))){
			List<OrderItemPartResult> orderItemParts=item.getOrderItemParts();
			if(orderItemParts!=null&&orderItemParts.size()>0){
				for(OrderItemPartResult result : orderItemParts){
					if(result.getPartName()!=null){
						String upperCase=result.getPartName().toUpperCase();
						if(upperCase.contains("AUI")||upperCase.contains("aui")){
							return true;
						}
					}
				}
			}
		}
		return isShowJoint;
	}

}
