/*
 * EditText that replaces the system input method with a keyboard built from an XML layout named in
 * styled attributes and shown in a PopupWindow at the bottom of the activity window. The
 * constructors store display metrics in shared static fields and build the Keyboard, the
 * KeyboardView and the popup. Touching the field hides the soft input and shows the popup. onKey
 * turns each key press into an edit at the cursor unless a custom callback consumes it. If
 * enabled, digit keys get their labels and codes randomly permuted whenever the popup opens, and
 * opening scrolls the activity content so the field stays above the keyboard.
 */
package com.pritalio.qxzst.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pritalio.qxzst.res.ChartStyles;
import com.pritalio.qxzst.erp.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ErpTextView extends EditText implements KeyboardView.OnKeyboardActionListener
{
    /**
     * Display metrics are shared by all instances. They stay -1 until the first construction, and
     * every later construction overwrites them.
     */
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    public static int realScreenHeight = -1;
    public static int availableHeight = -1;
    public static float density = 1.0f;
    public static int densityDpi = 160;

    private KeyboardView keyboardView;
    private Keyboard keyboard;
    private Window window;
    private View decorView;
    /**
     * The activity's android.R.id.content view is set on attach and cleared on detach;
     * showKeyboard scrolls it.
     */
    View contentView;
    private PopupWindow popupWindow;
    private KeybordCustomCallback keybordCallback;
    /**
     * Set false when no keyboard resource is given; onTouchEvent then never shows a popup.
     */
    private boolean keyboardEnabled = true;

    private boolean shuffleKeys = false; // default false

    public ErpTextView(Context context, AttributeSet attrs, int defStyle)
    {
	super(context, attrs, defStyle);
	// initView runs first so the static metrics, including availableHeight used by showKeyboard,
	// are filled before the keyboard is built.
	initView(context);
	initKeyboard(context, attrs);
    }

    public ErpTextView(Context context, AttributeSet attrs)
    {
	super(context, attrs);
	initView(context);
	initKeyboard(context, attrs);
    }
    
    /**
     * Reads the status_bar_height dimen id by reflection and converts it to pixels. Any failure is
     * printed and yields 0, and availableHeight then equals the full real height.
     */
    public static int getStatusBarHeight(Context context) {    
        int statusBarHeight = 0;    
        try {    
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");    
            Object obj = clazz.newInstance();    
            Field field = clazz.getField("status_bar_height");    
            int temp = Integer.parseInt(field.get(obj).toString());    
             statusBarHeight = context.getResources().getDimensionPixelSize(temp);    
        } catch (Exception e) {    
            e.printStackTrace();    
        }    
        return statusBarHeight;    
    } 
    public static int dpToPx(Context context,float px)
    {
	// The value is multiplied by density and 0.5 is added before truncation to round: 270 at
	// density 2.75 gives 742.5 + 0.5, which becomes 743.
	return (int) (context.getResources().getDisplayMetrics().density * px + 0.5f);
    }

    private void initKeyboard(Context context, AttributeSet attrs)
    {

	// Index 0 is the keyboard XML resource, 1 turns on popup animation (default true) and 2 turns
	// on digit shuffling (default false). Without index 0 no popup is built.
	TypedArray a = context.obtainStyledAttributes(attrs, ChartStyles.keyboard);
	int resId = 0;
	boolean popupAnimation = true;
	if (a.hasValue(0))
	{
	    keyboardEnabled = true;

	    resId = a.getResourceId(0, 0);
	    popupAnimation = a.getBoolean(1, true);
	    keyboard = new Keyboard(context, resId);
	    keyboardView = (KeyboardView) LayoutInflater.from(context).inflate(R.layout.common_keybord, null);

	    if (a.hasValue(2))
	    {
		shuffleKeys = a.getBoolean(2, false);

		if (shuffleKeys)
		{
		    shuffleKeyLabels(keyboard);
		}
	    }

	    keyboardView.setKeyboard(keyboard);
	    keyboardView.setEnabled(true);
	    keyboardView.setPreviewEnabled(false);
	    keyboardView.setOnKeyboardActionListener(this);

	    // The popup is full width and as tall as the keyboard view.
	    popupWindow = new PopupWindow(keyboardView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    if (popupAnimation)
	    {
		this.popupWindow.setAnimationStyle(R.style.KeybordAnimation);
	    }
	    this.popupWindow.setOnDismissListener(new KeybordDismissListener(this));
	} else
	{
	    keyboardEnabled = false;
	} // keyboard attrs
	// The TypedArray must be recycled after the last read.
	a.recycle();
    }

    /**
     * Collects keys whose label passes isDigitLabel and builds pairs of code 48+i and label i for
     * each. It draws the pairs in random order without replacement and deals them to the digit
     * keys in keyboard order. With ten digit keys, codes 48-57 are the ASCII codes of '0'-'9', so
     * each key types the digit it shows. With three digit keys only 0, 1 and 2 are dealt.
     */
    private void shuffleKeyLabels(Keyboard keyboard)
    {
	if (keyboard == null)
	{
	    return;
	}

	List<Key> keys = keyboard.getKeys();
	List<Key> digitKeys = new ArrayList<Key>();
	int keysSize = keys.size();
	for (int i = 0; i < keysSize; i++)
	{
	    Key key = keys.get(i);
	    if (key.label != null && isDigitLabel(key.label.toString()))
	    {
		digitKeys.add(key);
	    }
	}

	int digitSize = digitKeys.size();
	List<KeyLabelPair> labelsCopy = new ArrayList<KeyLabelPair>();
	List<KeyLabelPair> labelPairs = new LinkedList<KeyLabelPair>();

	for (int i = 0; i < digitSize; i++)
	{
	    labelPairs.add(new KeyLabelPair(this, (48 + i), String.valueOf(i)));
	}

	Random rnd = new SecureRandom();
	for (int i = 0; i < digitSize; i++)
	{
	    // The bound shrinks as each drawn pair is removed, from 10 choices down to 1, so each pair
	    // is used once; the LinkedList keeps these removals by index cheap.
	    int index = rnd.nextInt(digitSize - i);

	    KeyLabelPair pair = labelPairs.get(index);
	    labelsCopy.add(new KeyLabelPair(this, pair.getCode(), pair.getLabel()));
	    labelPairs.remove(index);
	}

	digitSize = digitKeys.size();
	for (int i = 0; i < digitSize; i++)
	{
	    Key key = digitKeys.get(i);
	    KeyLabelPair pair = labelsCopy.get(i);
	    key.label = pair.getLabel();
	    // codes[0] is the primary code that onKey and getKeyByCode read.
	    key.codes[0] = pair.getCode();
	}
    }

	//数字标签判断
    private boolean isDigitLabel(String string)
    {
	// The test is substring containment, so a label with several digits in a row, such as "45",
	// also counts.
	return "0123456789".indexOf(string) > -1;
    }

	//初始化TextView控件
    private void initView(Context context)
    {
	initDisplayMetrics(context);
	// Long press is turned off, fullscreen extract editing is suppressed and a custom selection
	// callback is installed.
	setLongClickable(false);
	setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	setupActionMode();
	if (getText() != null)
	{
	    // Places the cursor after any initial text.
	    this.setSelection(getText().length());
	}
	this.setOnFocusChangeListener(new KeybordFocusListener(this));
    }
    
    private void hideSoftInput() {  
        // A window token exists only while attached; without one the call is skipped.
        if (getWindowToken() != null) {  
            InputMethodManager imm = (InputMethodManager)getContext()  
                    .getSystemService(Context.INPUT_METHOD_SERVICE);  
            imm.hideSoftInputFromWindow(getWindowToken(),  
                    InputMethodManager.HIDE_NOT_ALWAYS);  
        }  
    }  

    private void initDisplayMetrics(Context context)
    {
	DisplayMetrics dm = new DisplayMetrics();
	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	Display display = wm.getDefaultDisplay();
	display.getMetrics(dm);

	screenWidth = dm.widthPixels;
	screenHeight = dm.heightPixels;
	density = dm.density;
	densityDpi = dm.densityDpi;

	// get real screen height
	realScreenHeight = screenHeight;
	// realScreenHeight defaults to the metrics height. On API 13 getRealHeight, and on later
	// versions getRawHeight, is looked up by reflection, and any failure keeps the default.
	if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.HONEYCOMB_MR2)
	{
	    try
	    {
		Method method = display.getClass().getMethod("getRealHeight");
		realScreenHeight = (Integer) method.invoke(display);
	    }
	    catch (Exception e)
	    {
		// do nothing here.
	    }
	}

	else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB_MR2)
	{
	    try
	    {
		Method method = display.getClass().getMethod("getRawHeight");
		realScreenHeight = (Integer) method.invoke(display);
	    }
	    catch (Exception e)
	    {
		// do nothing here.
	    }
	}

	// get available height
	availableHeight = realScreenHeight - getStatusBarHeight(context);

    }

    @TargetApi(11)
    private void setupActionMode()
    {

	// A custom selection action mode exists only from API 11.
	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
	{
	    this.setCustomSelectionActionModeCallback(new KeybordSelectionCallback(this));
	}
    }

    /**
     * Linear search for the first key whose primary code matches; returns null when there is no
     * keyboard or no match.
     */
    public Key getKeyByCode(int code)
    {
	if (keyboard != null)
	{
	    List<Key> keys = keyboard.getKeys();
	    int size = keys.size();
	    for (int index = 0; index < size; index++)
	    {
		Key key = keys.get(index);
		if (key.codes[0] == code)
		{
		    return key;
		}
	    }
	}

	return null;
    }

	//显示自定义键盘
    public void showKeyboard()
    {
	// Skipped if the popup is already showing, so repeated touches do not shuffle again.
	if (popupWindow != null && !popupWindow.isShowing())
	{
	    if (shuffleKeys)
	    {
		shuffleKeyLabels(keyboard);
	    }

	    keyboardView.setKeyboard(keyboard);
	    popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
	    popupWindow.update();
	    
	    //如果ContentView不为空，使其滚动一定的距离
	    if (decorView != null && contentView != null)
	    {
		int [] xy = new int[2];
		this.getLocationOnScreen(xy);

		// The keyboard height is taken as a fixed 270 dp instead of being measured.
		float keybordFixedHeight = dpToPx(getContext(),270);
		Rect rect = new Rect();
	        decorView.getWindowVisibleDisplayFrame(rect);

		// The offset is how far the field's bottom, in window terms, falls below the space left
		// above the keyboard. A field top at 1800, height 120, frame top 66, availableHeight 2274
		// and keyboard 743 gives 1800 + 120 - 66 - (2274 - 743) = 323, so the content scrolls up
		// 323 px. A field already clear of the keyboard gives a negative value and no scroll.
		scrollOffset = (int) (xy[1] + this.getMeasuredHeight() - rect.top - (availableHeight - keybordFixedHeight));
		if (scrollOffset > 0)
		{
		    contentView.scrollBy(0, scrollOffset);
		}
	    }

	}
    }

    public void hideKeyboard()
    {
	if (popupWindow != null && popupWindow.isShowing())
	{
	    popupWindow.dismiss();
	}
    }

    @Override
    public void onAttachedToWindow()
    {
	super.onAttachedToWindow();
	// The cast requires the view's context to be an Activity.
	window = ((Activity) getContext()).getWindow();
	decorView = window.getDecorView();
	contentView = window.findViewById(android.R.id.content);
	
	hideSoftInput();
    }

    @Override
    public void onDetachedFromWindow()
    {
	super.onDetachedFromWindow();
	// Closes the popup when the view leaves its window.
	this.hideKeyboard();

	// The keyboard, built only by the constructors, is kept for a reattach; the window is taken
	// again by onAttachedToWindow.
	decorView = null;
	contentView = null;
	window = null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes)
    {
	// do nothing if the callback handled the key
	if (keybordCallback != null)
	{
	    // A callback that returns true consumes the key completely.
	    if (keybordCallback.onCustomKey(primaryCode, keyCodes))
	    {
		return;
	    }
	}

	Editable editable = getText();
	// All inserts and deletes act at the selection start.
	int start = this.getSelectionStart();

	if (primaryCode == Keyboard.KEYCODE_CANCEL) // cancel
	{
	    this.hideKeyboard();
	} else if (primaryCode == Keyboard.KEYCODE_DELETE) // delete
	{
	    if (editable != null && editable.length() > 0)
	    {
		// Removes the single character before the cursor; at position 0 nothing is removed.
		if (start > 0)
		{
		    editable.delete(start - 1, start);
		}
	    }
	} else if (primaryCode >= 0 && primaryCode <= 127) // can be converted
	{
	    // Codes 0-127 are inserted as that character, e.g. 48 inserts "0", so shuffled digit keys
	    // type their new labels.
	    editable.insert(start, Character.toString((char) primaryCode));
	} else if (primaryCode > 127) // menu or other keys
	{
	    // Higher codes find their key by code and insert its label text.
	    Key key = getKeyByCode(primaryCode);
		 Log
		 .i("keybord", "start:" + start + ",label:" + key.label + ",primaryCode" + primaryCode + ",start:" + start);
	    {
		editable.insert(start, key.label);
	    }

	}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
	boolean keyDown = false;// default

	// Back closes the open popup and consumes the key; otherwise normal handling applies.
	if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing())
	{
	    this.popupWindow.dismiss();
	    keyDown = true;
	} else
	{
	    keyDown = super.onKeyDown(keyCode, event);
	}

	return keyDown;
    }
    
    /**
     * The last offset computed by showKeyboard is kept here.
     */
    int scrollOffset=0;
    /**
     * Only onKey acts; the other keyboard listener callbacks are empty.
     */
    @Override
    public void onPress(int primaryCode)
    {

    }

    @Override
    public void onRelease(int primaryCode)
    {

    }

    @Override
    public void onText(CharSequence text)
    {

    }

    @Override
    public void swipeDown()
    {

    }

    @Override
    public void swipeLeft()
    {

    }

    @Override
    public void swipeRight()
    {

    }

    @Override
    public void swipeUp()
    {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
	// The superclass places the cursor. Its result is ignored and true is always returned, so this
	// view keeps the whole gesture.
	super.onTouchEvent(event);

	this.requestFocus();
	this.requestFocusFromTouch();

	// Every touch hides the system soft input before showing the popup, so the two keyboards never
	// overlap.
	if (this.keyboardEnabled)
	{
	    
	    hideSoftInput();
	    this.showKeyboard();
	}

	return true;
    }

    public void setCustomKeybordCallBack(KeybordCustomCallback callback)
    {
	// Lets the caller see each key before the default handling in onKey.
	this.keybordCallback = callback;
    }
    
}
