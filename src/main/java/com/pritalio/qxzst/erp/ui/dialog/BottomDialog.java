/*
 * Shows a bottom sheet that lists the given strings and reports a tapped row's view and position
 * to one static listener. Because the listener is static and shared by every sheet,
 * setBottomItemClick should be called before showBottomDialog, and it stays until it is replaced.
 * A tapped row closes the sheet only when a listener is set, while the cancel text always closes
 * it.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.ui.adapter.BottomDialogAdapter;

import java.util.List;

public class BottomDialog {
    /**
     * Static, so it outlives any single sheet and applies to every later call until it is
     * replaced.
     */
    private static OnBottomItemClick mBottomItemClick;
    public interface OnBottomItemClick{
        void onItemClick(View view, int position);
    }
    public static void setBottomItemClick(OnBottomItemClick bottomItemClick) {
        mBottomItemClick = bottomItemClick;
    }
    public static void showBottomDialog(Context context,List<String> strings){
        final BottomSheetDialog dialog =new BottomSheetDialog(context);
        // The layout must be set before initBottomDialog, because both findViewById lookups search
        // this content. Without it they return null and the null checks skip the list and cancel
        // setup.
        dialog.setContentView(R.layout.dlg_bottom);
        initBottomDialog(context,strings,dialog);
        dialog.show();
    }

    private static void initBottomDialog(Context context, List<String> strings, final BottomSheetDialog dialog) {
        BottomDialogAdapter adapter = new BottomDialogAdapter();
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerViewDivider(context,LinearLayoutManager
                    .HORIZONTAL));
            recyclerView.setAdapter(adapter);
        }
        // The data is set even if the RecyclerView was not found, in which case nothing is
        // displayed.
        adapter.setNewData(strings);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener set, a tap does nothing and the sheet stays open.
                if (mBottomItemClick != null){
                    mBottomItemClick.onItemClick(view,position);
                    dialog.dismiss();
                }
            }
        });
        if (txt_cancel != null) {
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
