/*
 * Hosts two car-model lists, standard and custom, as tabs in a ViewPager, and returns the model
 * the user picks. One MyHandler is shared by both fragments and by the custom-model dialog. A
 * what-0 message carrying a CarTypePojo list becomes the "CAR_MODELS" extra, returned with
 * RESULT_OK before the activity closes. Pressing Enter in the search box sends the trimmed text to
 * the fragment of the tab last selected.
 */
package com.pritalio.qxzst.erp.ui.fragment.models;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.AppActivity;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.ModelsDefineDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ModelsSelectTabActivity extends AppActivity {

    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * The handler is created with the activity, so it exists before initData passes it to the
     * fragments.
     */
    private MyHandler mHandler = new MyHandler(this);

    private List<TabMenuFragment> fragments;
    /**
     * This starts at 0, which matches the first tab, and changes only through the tab-selected
     * listener. It indexes the fragments list.
     */
    private int curPosition;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_models_select_tab;
    }

    @Override
    public void init() {
        // initData must run before a search key press can arrive, because it builds the fragments
        // list that the key listener reads.
        initView();
        initData();
        initSearch();
    }

    /**
     * 创建 EditText 搜索监听
     */
    private void initSearch() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // The trimmed text goes to the current tab.
                    // Returning false lets the EditText handle the key as well.
                    case KeyEvent.KEYCODE_ENTER:
                        // 搜索
                        String keyword = mEdtSearch.getText().toString().trim();
                        fragments.get(curPosition).updateFragmentUI(keyword);
                        break;
                }
                return false;
            }
        });
    }

    private void initView() {
        mTxtMiddleTitle.setText("车型选择");
        mTxtRight.setVisibility(View.VISIBLE);
        mTxtRight.setText("自定义车型");
    }

    private void initData() {
        List<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("标准车型库");
        titles.add("自定义车型库");

        // Fragment order matches the title order, so a tab position indexes the right fragment.
        fragments.add(new StandardModelsFragment(mHandler));
        fragments.add(new DefinedModelsFragment(mHandler));

        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // 将TabLayout与ViewPager绑定到一起
        mTabLayout.setupWithViewPager(mViewPager);
        // Tab选中事件
        mTabLayout.addOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                curPosition = tab.getPosition();
            }
        });

    }

    @OnClick({R.id.txt_right, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right:
                ModelsDefineDialog dlg = new ModelsDefineDialog(this);
                // The dialog gets the same handler. A what-0 message from it would therefore end
                // the activity the same way a row tap does.
                dlg.setHandler(mHandler);
                dlg.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared so that none reaches the finished activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    private class MyHandler extends Handler {
        private WeakReference<ModelsSelectTabActivity> mWeakReference;

        public MyHandler(ModelsSelectTabActivity activity) {
            mWeakReference = new WeakReference<ModelsSelectTabActivity>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            ModelsSelectTabActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // The list is sent as a Serializable extra. The ArrayList built in
                        // DefinedModelsFragment holds brand, serial and model in that order.
                        List<CarTypePojo> list = (List<CarTypePojo>) msg.obj;
                        Intent intent = new Intent();
                        intent.putExtra("CAR_MODELS", (Serializable) list);
                        // The caller gets RESULT_OK with the intent, and then the activity closes.
                        activity.setResult(activity.RESULT_OK, intent);
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
