/*
 * Shows search results for one keyword in six tabs, one fragment per result kind, each created
 * with the keyword from the intent's "key" extra. The tab titles in mList and the fragments in
 * mFragments are kept in the same order, and PagerAdapter pairs them by index. Submitting a new
 * keyword from the keyboard opens a fresh YSearchActivity with it rather than updating the
 * fragments in place. An RxBus subscription lets other code switch the visible tab, and onDestroy
 * ends that subscription.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.event.RxBusMsg;
import com.business.cn.medicalbusiness.uis.spage.adapter.PagerAdapter;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.FragmentCase;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.FragmentCommodity;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.FragmentDoctor;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.FragmentHospital;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.FragmentService;
import com.business.cn.medicalbusiness.uiy.ypage.fragment.search.FragmentWholeAll;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class YSearchActivity extends IBaseActivity implements OnTabSelectListener {
    EditText etSearch;
    SlidingTabLayout slitab;
    ViewPager vpType;
    PagerAdapter mAdapter;
    /**
     * Tab titles; the title at index i names the fragment at index i in mFragments.
     */
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    Bundle bundle;
    String key;
    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen only hosts the result fragments.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops RxBus events from reaching this activity after it is destroyed.
        // Setting the field to null makes the check skip it on any later call.
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    /**
     * 事件通知
     */
    protected Subscription rxBusSubscription;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The intent must carry extras with "key"; every fragment and the search box start from
        // that keyword.
        bundle = getIntent().getExtras();//得到传过来的bundle
        key = bundle.getString("key");
        // Titles are added before the adapter is built, so both lists hold six entries when
        // PagerAdapter pairs them.
        AddTitleListData();
        mFragments.add(FragmentWholeAll.getInstance(key));
        mFragments.add(FragmentService.getInstance(key));
        mFragments.add(FragmentCommodity.getInstance(key));
        mFragments.add(FragmentHospital.getInstance(key));
        mFragments.add(FragmentDoctor.getInstance(key));
        mFragments.add(FragmentCase.getInstance(key));

        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With six tabs the limit is 5, so every page other than the current one stays alive and
        // no fragment is rebuilt when the user switches tabs.
        vpType.setOffscreenPageLimit(mList.size() - 1);
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        etSearch.setText(key);
        etSearch.setCursorVisible(false);//隐藏光标
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and a blank or whitespace-only
                // entry is ignored. Returning false leaves the event to the editor's default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search) && TextUtils.isEmpty(search))
                        return false;
                    LoggerUtils.e("調用搜索接口：" + search);//调用搜索接口
                    hideKeyboard(etSearch);
                    etSearch.clearFocus();
                    etSearch.setCursorVisible(false);
                    // The new keyword opens a new YSearchActivity through $startActivityFinish, so
                    // every tab loads again with it.
                    Bundle bd = new Bundle();
                    bd.putString("key", search);
                    $startActivityFinish(YSearchActivity.class, bd);
                }
                return false;
            }
        });
        // Messages of type 666 move the tab strip to msg.getPosition(), and all other types are
        // ignored. Positions follow mList order, so 0 is the first tab.
        rxBusSubscription =
                //Get the event
                RxBus.getDefault().toObservable(RxBusMsg.class)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new Action1<RxBusMsg>() {
                            @Override
                            public void call(RxBusMsg msg) {
                                if (msg.getType() == 666) {
                                    slitab.setCurrentTab(msg.getPosition());
                                }
                            }
                        });
    }

    /**
     * Clears the list first, so a repeated call does not double the titles.
     */
    private void AddTitleListData() {
        mList.clear();
        mList.add("全部");
        mList.add("服务");
        mList.add("商品");
        mList.add("医院");
        mList.add("医生");
        mList.add("案例");
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Wired by YSearchActivity_ViewBinding. img_close only empties the box, while tv_close also
     * hides the keyboard and closes the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                etSearch.setText("");
                break;
            case R.id.tv_close:
                etSearch.setText("");
                hideKeyboard(etSearch);
                finish();
                break;
        }
    }
}
