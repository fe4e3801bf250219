/*
 * Shows a read-only rework reason, with the text in a TextView and the pictures in an image grid,
 * under a fixed header title with the right-hand button hidden. Content and pics come from the
 * constructor and are used only when the view is built.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.adapter.common.SingleImgAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;

import java.util.List;

public class T3ReworkReasonDialog extends ScreenHeadDialog {

    @BindView(R.id.content)
    TextView contentText;

    @BindView(R.id.explainImg)
    GridView explainImg;

    private String content;
    private String pics;

    public T3ReworkReasonDialog(Context context,String content,String pics) {
        super(context);
        this.content = content;
        this.pics = pics;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_workshop_rework_reason, null, true);
        ButterKnife.bind(this, view);
        middleTitle.setText("返修原因");
        // Two leading spaces indent the text; a null content would show as the word null, since
        // string concatenation converts it.
        contentText.setText("  "+content);
        FileServerPathService fs=new FileServerPathService();
        // The picture string is handed to FileServerPathService together with the image-loading
        // base, and the returned URL list backs the grid.
        List<String> urls= fs.getUrl(HttpServerConfig.load_img,pics);
        SingleImgAdapter adapter = new SingleImgAdapter(urls);
        explainImg.setAdapter(adapter);
        rightButton.setVisibility(View.GONE);
        return view;
    }

}
