/*
 * Shows a search screen with a text box and two tag clouds, recent terms and found terms, filled
 * from a server response. It opens YSearchActivity with the chosen term under the bundle key
 * "key", whether the term comes from the keyboard's search action or a tag tap. Each time the
 * screen resumes, and again after a delete succeeds, it builds the same five-field request map and
 * asks YSearchHistoryPresenter for the list. The presenter answers through the YSearchHistoryView
 * callbacks, which rebuild the tag adapters or show a toast. The delete button sends the same map
 * to a different presenter call.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.activity.YSearchActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchHistOryListBean;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class YSearchHistoryActivity extends IBaseActivity<YSearchHistoryView, YSearchHistoryPresenter> implements YSearchHistoryView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerview_history)
    TagFlowLayout   recyclerviewHistory;
    @BindView(R.id.recyclerview_found)
    TagFlowLayout   recyclerviewFound;
    @BindView(R.id.img_no)
    ImageView img_no;
    @BindView(R.id.img_yes)
    ImageView img_yes;

    /**
     * Holds the last list response handed to onHistoryListSuccess; it is replaced on every
     * successful fetch.
     */
    SearchHistOryListBean searchHistOryListBean;

    @Override
    protected YSearchHistoryPresenter createPresenter() {
        return new YSearchHistoryPresenter();
    }

    /**
     * One handler serves four clicks, wired by the generated binding class; the view id selects
     * the branch.
     */
    @OnClick({R.id.img_close, R.id.layout_btn_delete, R.id.layout_btn_hide, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            //清空输入框
            case R.id.img_close:
                etSearch.setText("");
                break;
            case R.id.layout_btn_delete:
                // The presenter reads each of these five keys with toString(), so none may be
                // missing or null. The sign is computed from this same map, so the values signed
                // and the values sent come from one source.
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
                map.put("client", "android");
                map.put("session", LoginHelper.getLonginData().getData().getSession());
                map.put("clientkey", "android");
                map.put("time", TimeUtils.getTime10());
                mPresenter.onvDeleteData(map);
                break;
            case R.id.layout_btn_hide:
                // The found list's own visibility is the toggle state. While the list is shown,
                // img_no is shown and img_yes hidden, and the reverse while it is hidden, so
                // exactly one icon is visible at a time.
                if (recyclerviewFound.getVisibility() == View.VISIBLE) {
                    recyclerviewFound.setVisibility(View.GONE);
                    img_no.setVisibility(View.GONE);
                    img_yes.setVisibility(View.VISIBLE);
                } else {
                    recyclerviewFound.setVisibility(View.VISIBLE);
                    img_no.setVisibility(View.VISIBLE);
                    img_yes.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_close:
                etSearch.setText("");
                //隐藏软键盘
                hideKeyboard(etSearch);
                finish();
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; other actions fall through to return
                // false. The text is trimmed first, so "  aspirin " is sent as "aspirin", and a
                // box holding only spaces sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(search)) {
                        return false;
                    }
                    etSearch.clearFocus();
                    if (!TextUtils.isEmpty(search)) {
                        //隐藏软键盘
                        hideKeyboard(etSearch);
                        Bundle bundle = new Bundle();
                        bundle.putString("key", search);
                        $startActivity(YSearchActivity.class, bundle);
                    }
                }
                // Returning false in every branch leaves the event unconsumed, so the editor's
                // default action handling still runs.
                return false;
            }
        });

        //最近搜索点击
        recyclerviewHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // Tags exist only once an adapter is set in onHistoryListSuccess. The term is read
                // from that adapter, so position indexes the same list the adapter was built from.
                bundle.putString("key", (String) recyclerviewHistory.getAdapter().getItem(position));
                $startActivity(YSearchActivity.class, bundle);
                return true;
            }
        });

        //热门搜索点击
        recyclerviewFound.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // Works like the recent-term tap, but indexes the found list's adapter by
                // position.
                bundle.putString("key", (String) recyclerviewFound.getAdapter().getItem(position));
                $startActivity(YSearchActivity.class, bundle);
                return true;
            }
        });
        // Focus, together with the ALWAYS_VISIBLE soft-input mode below, makes the keyboard appear
        // over the search box as soon as the window has focus.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        //光标自动显示在输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onvSouData(map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_search_history;
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onHistoryListSuccess(SearchHistOryListBean searchHistOryListBean) {

        this.searchHistOryListBean = searchHistOryListBean;
        // A null list leaves the adapter already on that layout unchanged, and an emptied history
        // clears its tags. Each list is checked separately.
        if (searchHistOryListBean.getData().getHistory() != null) {
            //最近搜索
            final LayoutInflater mInflater = LayoutInflater.from(this);
            recyclerviewHistory.setAdapter(new TagAdapter<String>(searchHistOryListBean.getData().getHistory()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a fresh TextView inflated from flowlayout_text. Passing false
                    // keeps the inflater from attaching it, because the TagFlowLayout adds the
                    // returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_text,
                            recyclerviewHistory, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        // Unlike the history list, the found list must also be non-empty. An empty found list
        // leaves whatever tags an earlier response set.
        if (searchHistOryListBean.getData().getFound() != null && searchHistOryListBean.getData().getFound().size() > 0) {
            //热门搜索
            final LayoutInflater mInflater = LayoutInflater.from(this);
            recyclerviewFound.setAdapter(new TagAdapter<String>(searchHistOryListBean.getData().getFound()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.flowlayout_text,
                            recyclerviewFound, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    @Override
    public void onHistoryDeleteSuccess(MsgBean msgBean) {
        // Refetches the list after the success toast, so the tag clouds are redrawn from the
        // server's list and are not cleared locally.
        RxToast.success(msgBean.getMsg());
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", LoginHelper.getLonginData().getData().getUser_id());
        map.put("client", "android");
        map.put("session", LoginHelper.getLonginData().getData().getSession());
        map.put("clientkey", "android");
        map.put("time", TimeUtils.getTime10());
        mPresenter.onvSouData(map);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }
}
