/*
 * Edits a 17-character VIN through one single-character field per position and a popup keyboard
 * shown in place of the system one. Focus on any field opens the popup once and passes it that
 * field. The popup reports back through backInterface, which moves focus forward after a
 * character, moves back and clears a cell on delete, or marks the popup closed on null. currIndex
 * is the shared cursor and wraps between 0 and 16 in both directions. Confirming joins the fields,
 * validates the result, and on success writes it to the caller's TextView and callback before
 * dismissing.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.window.T3VINPopupWindow;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.VINUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class VinInputDialog extends ScreenHeadDialog {

    /**
     * Handles popup events: null means the popup closed, an Integer means delete, and anything
     * else means a character was entered. Delete steps the cursor back, so from cell 0 it wraps to
     * cell 16 and clears that cell.
     */
    private CallBackInterface backInterface = new CallBackInterface() {
        @Override
        public Object callBack(Object obj) {
            if (obj == null) {
                isshow = false;
            } else {
                if (obj instanceof Integer) {
                    if (currIndex == 0) {
                        currIndex = 16;
                    } else {
                        currIndex--;
                    }
                    textArray[currIndex].requestFocus();
                    textArray[currIndex].setText("");
                    // The system keyboard is hidden after each focus move, so only the popup stays
                    // up.
                    KeyBoardUtils.hideSysInput(getContext(),view);
                } else {
                    normalInout(obj.toString());
                }
            }
            return null;
        }

    };

    String vinPic;

    /**
     * Only advances focus, wrapping from cell 16 to cell 0. str is not read here.
     */
    private void normalInout(String str) {
        if (currIndex == 16) {
            textArray[0].requestFocus();
        } else {
            textArray[currIndex + 1].requestFocus();
        }
        KeyBoardUtils.hideSysInput(getContext(),view);
    }


    @BindView(R.id.vin_text11)
    EditText text1;
    @BindView(R.id.vin_text12)
    EditText text2;
    @BindView(R.id.vin_text13)
    EditText text3;
    @BindView(R.id.vin_text21)
    EditText text4;
    @BindView(R.id.vin_text22)
    EditText text5;
    @BindView(R.id.vin_text23)
    EditText text6;
    @BindView(R.id.vin_text24)
    EditText text7;
    @BindView(R.id.vin_text25)
    EditText text8;
    @BindView(R.id.vin_text31)
    EditText text9;
    @BindView(R.id.vin_text32)
    EditText text10;
    @BindView(R.id.vin_text33)
    EditText text11;
    @BindView(R.id.vin_text41)
    EditText text12;
    @BindView(R.id.vin_text42)
    EditText text13;
    @BindView(R.id.vin_text43)
    EditText text14;
    @BindView(R.id.vin_text44)
    EditText text15;
    @BindView(R.id.vin_text45)
    EditText text16;
    @BindView(R.id.vin_text46)
    EditText text17;
    @BindView(R.id.vinPic)
    ImageView vinPicView;

    View view;

    /**
     * Cells in position order, filled by initListener; index i holds VIN character i.
     */
    private EditText[] textArray=new EditText[17];
    private int currIndex=0;
    /**
     * Whether the popup is showing. The popup's null event resets it, so the next focus change
     * shows a new popup.
     */
    boolean isshow;
    T3VINPopupWindow vinWindow;

    private TextView inputText;
    String tmpVin;

    /**
     * A non-null vinValue prefills the cells one character each. It must not exceed 17 characters,
     * or initText indexes past the array.
     */
    public VinInputDialog(Context context,String vinPic, String vinValue,TextView inputText) {
        super(context);

        tmpVin=vinValue;
        this.inputText=inputText;
        this.vinPic=vinPic;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        view= LayoutInflater.from(getContext()).inflate(R.layout.rec_car_vin_input,null);
        ButterKnife.bind(this,view);
        middleTitle.setText("VIN输入");

        if(!TextUtils.isEmpty(vinPic)){
            vinPicView.setVisibility(View.VISIBLE);
            ViewUtil.showImg(vinPicView,vinPic);
        }else{
            vinPicView.setVisibility(View.GONE);
        }
        // initListener fills textArray, so it must run before initText.
        initListener();

        initText();
        return view;
    }

    @Override
    protected void clickRight() {
        initConfirm();
    }

    /**
     * Joins all 17 cells, so empty cells shorten the string. A string that VINUtil rejects shows a
     * toast and keeps the dialog open. Otherwise a 17-character result is pushed to inputText and
     * the callback, then the dialog closes.
     */
    private void initConfirm(){
        tmpVin="";
        for(int i=0;i<17;i++){
            tmpVin+=textArray[i].getText().toString();
        }

        //判断Vin是否符合规则
        if(!VINUtil.matches(tmpVin)){
            ToastUtil.showLong("VIN未输入完成；VIN应该是字母数字组合");
            return;
        }

        if(tmpVin.length()==17){
            inputText.setText(tmpVin);
            if(callBack!=null){
                callBack.callBack(tmpVin);
            }
           dismiss();
        }
    }

    private void initText() {
        if(tmpVin!=null) {
            for (int i = 0; i < tmpVin.length(); i++) {
                textArray[i].setText(String.valueOf(tmpVin.charAt(i)));
            }
        }else{
            tmpVin="";
        }
    }

    private void initListener(){
        textArray[0]=text1;
        textArray[1]=text2;
        textArray[2]=text3;
        textArray[3]=text4;
        textArray[4]=text5;
        textArray[5]=text6;
        textArray[6]=text7;
        textArray[7]=text8;
        textArray[8]=text9;
        textArray[9]=text10;
        textArray[10]=text11;
        textArray[11]=text12;
        textArray[12]=text13;
        textArray[13]=text14;
        textArray[14]=text15;
        textArray[15]=text16;
        textArray[16]=text17;

        for(int i=0;i<textArray.length;i++)
        {
            textArray[i].setOnFocusChangeListener(new FocusChangeListener(i));
        }
    }

    class FocusChangeListener implements View.OnFocusChangeListener{
        private int index;
        public FocusChangeListener(int index){
            this.index=index;
        }
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Any focus event, gained or lost, creates the popup the first time and again after
            // the popup reports closing.
            if(!isshow){
                vinWindow=new T3VINPopupWindow(backInterface);
                vinWindow.showBottom(VinInputDialog.this.view);
                isshow=true;
            }
            // Only gaining focus moves the cursor and hands that cell to the popup.
            if(hasFocus){
                currIndex=index;
                vinWindow.setVinValue(textArray[currIndex]);
            }
        }
    }

}
