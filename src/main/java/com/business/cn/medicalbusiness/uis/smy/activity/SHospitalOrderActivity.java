/*
 * Shows hospital orders for a search key read from the launching Intent. The orders are split into
 * four tabs, and each tab is a SHospitalOrderFragment given its title, index and the key. A search
 * typed into the edit box opens another instance of this screen with the new key. The screen has
 * no presenter.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.uis.smy.fragment.SHospitalOrderFragment;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SHospitalOrderActivity extends IBaseActivity implements OnTabSelectListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    PagerAdapter mAdapter;
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    Bundle bundle;
    String key;

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_hospl_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();
        // The Intent must carry extras; getExtras returns null without them, and this line then
        // throws.
        key = bundle.getString("key");
        AddTitleListData();
        // Fragments are created in title order, so tab i always matches fragment i.
        for (int i = 0; i < mList.size(); i++) {
            mFragments.add(SHospitalOrderFragment.getInstance(mList.get(i), i, key));
        }
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // A limit of size minus one, which is 3 for four tabs, keeps every page in memory so
        // switching tabs does not recreate them.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int imeAction, KeyEvent keyEvent) {
                // Only the keyboard's search action counts, and blank or whitespace-only text is
                // ignored.
                if (imeAction == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        etSearch.clearFocus();
                        if (!TextUtils.isEmpty(trim)) {
                            hideKeyboard(etSearch);
                            Bundle bundle = new Bundle();
                            bundle.putString("key", trim);
                            // The new key goes to a fresh instance of this screen rather than
                            // reloading the current pages.
                            $startActivity(SHospitalOrderActivity.class, bundle);
                        }
                    }
                }
                // Returning false leaves the event to the editor's default handling.
                return false;
            }
        });
    }

    private void AddTitleListData() {
        mList.clear();
        mList.add("全部");
        mList.add("待处理");
        mList.add("处理完成");
        mList.add("退款单");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.top_left_view, R.id.top_right_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_view:
                finish();
                break;
            case R.id.top_right_view:
                RxToast.success("暂无搜索接口");
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
