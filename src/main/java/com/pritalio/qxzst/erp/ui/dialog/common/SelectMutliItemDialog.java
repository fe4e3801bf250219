/*
 * Lets the user pick several entries from a list in a bottom-anchored PopupDialog and returns them
 * through a callback. Tapping a row toggles that item in selectItems and refreshes the list. The
 * list adapter shows a check image for each selected item. The confirm button dismisses the dialog
 * and passes selectItems to the callback only when at least one item is chosen.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.PopupDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectMutliItemDialog extends PopupDialog {

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.listView)
    ListView listView;

    private String title;
    private List listItem;
    /**
     * Holds the selected items in tap order. Membership uses equals, so equal entries in listItem
     * toggle together.
     */
    private List selectItems=new ArrayList();

    public SelectMutliItemDialog(Context context, String title, List listItem, CallBackInterface backInterface) {
        super(context);
        this.title = title;
        this.listItem = listItem;
        // callBack is inherited from PopupDialog. The confirm click calls it without a null check,
        // so a callback must be supplied.
        this.callBack = backInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inflater is inherited from PopupDialog.
        View view = inflater.inflate(R.layout.t3_common_popup_list_select_mutli, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Anchors the dialog at the bottom, full width and sized to its content.
        setGravity(Gravity.BOTTOM);
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleText.setText(title);
        final MutliSelectAdapter adapter = new MutliSelectAdapter();
        adapter.setData(listItem);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles the tapped item, so a second tap on the same row removes it again.
                if (selectItems.contains(listItem.get(i))){
                    selectItems.remove(listItem.get(i));
                }else {
                    selectItems.add(listItem.get(i));
                }
                adapter.notifyDataSetChanged();
            }
        });

    }



    @OnClick({R.id.button})
    public void onClick(View view) {
        // With nothing selected, the tap does nothing and the dialog stays open.
        if (selectItems.size()>0){
            dismiss();
            // Passes the live selectItems list itself, not a copy.
            callBack.callBack(selectItems);
        }

    }

    /**
     * Rows show each item's toString(). Selection is read from the outer selectItems at bind time,
     * which is why notifyDataSetChanged after a toggle updates the marks.
     */
    class MutliSelectAdapter extends CommonAdapter<Object> {

        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_common_expland_listview_child, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, Object data) {
            holder.setText(R.id.itemText, data.toString());
            if (selectItems.contains(data)) {
                holder.getView(R.id.selectImg).setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the item
                // is selected.
                holder.getView(R.id.selectImg).setVisibility(View.INVISIBLE);
            }
        }
    }
}
