/*
 * Shows a titled list of strings and reports which row the user tapped, then closes itself. The
 * constructors only store the title, the items and optionally a Handler and message code; onCreate
 * builds the list and header from them. A tap goes first to the Handler as a Message, then to the
 * listener, each only when set, and dismiss follows both.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.SimpleAdapter;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;

public class SelectSingleItemDialog extends NormalDialog {
 @BindView(R.id.listview)
 ListView listview;
 @BindView(R.id.titleText)
 TextView titleText;
 private String title;
 /* 列表数组内容 */
 String[] listContent;
 Handler handler;
 private OnDialogItemClickListener listener;
 /**
  * Copied into Message.what for the selection message; stays 0 when a constructor without it is
  * used.
  */
 private int what;

 /**
  * Leaves title, items and handler unset.
  */
 public SelectSingleItemDialog() {
 }

 public SelectSingleItemDialog(Context context, String title,
                               String[] listContent) {
  super(context);
  this.title = title;
  this.listContent = listContent;
 }

 public SelectSingleItemDialog(Context context, String title,
                               String[] listContent, Handler handler) {
  super(context);
  this.title = title;
  this.listContent = listContent;
  this.handler = handler;
 }

 /**
  * @param listContent 列表数组
  */
 public SelectSingleItemDialog(Context context, String title,
                               String[] listContent, Handler handler, int what) {
  super(context);
  this.listContent = listContent;
  this.handler = handler;
  this.what = what;
  this.title = title;
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  setContentView(R.layout.common_select_emp_radio_dialog);
  // Must run after setContentView so the bound list and title views exist in the content; before
  // it, listview and titleText are still null.
  ButterKnife.bind(this);

  SimpleAdapter adapter = new SimpleAdapter(listContent);
  listview.setAdapter(adapter);

  titleText.setText(title);

  listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position,
                           long id) {
    // 如果handler不为空,就向handler发送选中的位置
    if (handler != null) {
     Message message = Message.obtain();
     message.what = what;
     // The row index is boxed into obj, so tapping the third row sends 2 with what set to the
     // stored code.
     message.obj = position;
     handler.sendMessage(message);
    }

    if (listener != null)
     listener.onClick(position);

    // Runs after both notifications, so receivers see the choice before the dialog closes.
    dismiss();
   }

  });

 }

 /**
  * Can be called before or after show, since the tap handler reads the field at click time.
  */
 public void setListener(OnDialogItemClickListener listener) {
  this.listener = listener;
 }

 public interface OnDialogItemClickListener {
  void onClick(int which);
 }
}
