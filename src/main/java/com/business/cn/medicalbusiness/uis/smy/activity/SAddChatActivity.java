/*
 * Lists chat contacts for the logged-in merchant and, on a tap, fetches an IM token for the chosen
 * contact. initView builds the adapter, then asks SAddChatPresenter for the list with the merchant
 * id, session and a time value from LoginHelper and TimeUtils. A non-empty reply replaces both
 * myList and the adapter's rows. A tap sends that row's username to the token request. On success,
 * the activity saves the token and a flag through SPUtil and closes, so the caller must read them
 * from there. A failed token reply and any touch the views do not consume also close the screen.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.uis.smy.bean.AddChatBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.business.cn.medicalbusiness.utils.SPUtil;
import com.business.cn.medicalbusiness.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class SAddChatActivity extends IBaseActivity<SAddChatView, SAddChatPresenter> implements SAddChatView {

    @BindView(R.id.chat_list)
    RecyclerView chatlist;
    /**
     * Null until the first non-empty list reply; the click handler reads rows from here by
     * position.
     */
    List<AddChatBean.DataBean> myList;
    ListAdapterop mAdapter;

    @Override
    protected SAddChatPresenter createPresenter() {
        return new SAddChatPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initList();

        // The adapter must exist before this call, because the reply goes straight to
        // mAdapter.replaceData.
        getAddChatList();
    }

    private void initList()
    {
        mAdapter = new ListAdapterop(R.layout.s_addchat_item, myList);
        chatlist.setLayoutManager(new LinearLayoutManager(SAddChatActivity.this));
        chatlist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come from myList, which holds the same list the adapter was last given, so
                // positions match.
                getTk(myList.get(position).getUserId(),myList.get(position).getUsername());
            }
        });
    }

    private void getAddChatList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        // The key set must match what SAddChatPresenter copies, since each value is read with
        // toString and the whole map is signed.
        params.put("time", TimeUtils.getTime10());
        mPresenter.onAddChatListData(params);
    }

    private void getTk(String source_user_id , String target_user_name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("merch_id", LoginHelper.getLonginData().getData().getUser_id());
        params.put("client", "android");
        // The tapped row's username is the only request value that depends on the choice.
        params.put("username", target_user_name);
        params.put("session", LoginHelper.getLonginData().getData().getSession());
        params.put("clientkey", "android");
        params.put("time", TimeUtils.getTime10());
        mPresenter.onIMtokenComData(params);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onAddChatDataSuccess(AddChatBean data) {
        // A null or empty list leaves whatever rows were already shown.
        if (data.getData() != null && data.getData().size() > 0) {
            myList = data.getData();
            mAdapter.replaceData(data.getData());
        }
    }

    @Override
    public void onIMtokenComSuccess(IMToKenBean data) {
        // Saved before finish so the screen that called this one can read the flag and token after
        // it closes.
        SPUtil.saveString("achat", "2");
        SPUtil.saveString("tk", data.getData().getToken());
        finish();
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public void onRError(String message) {
        RxToast.error(message);
        // Unlike onError, a failure here also closes the screen.
        finish();
    }

    @Override
    public void onReLoggedIn(String message) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.s_activity_addchat;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks the touch handled; reaching here means no child view consumed it,
        // so the touch closes the screen.
        super.onTouchEvent(event);
        finish();
        return true;
    }

    /**
     * Fills each s_addchat_item row with the avatar image and a display name.
     */
    class ListAdapterop extends BaseQuickAdapter<AddChatBean.DataBean, BaseViewHolder> {
        List<AddChatBean.DataBean> data;

        public ListAdapterop(int layoutResId, @Nullable List<AddChatBean.DataBean> data) {
            super(layoutResId, data);
            this.data = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddChatBean.DataBean item) {
            ImageView ivAvatar = helper.getView(R.id.logo);
            GlideUtil.ImageLoad(mContext, item.getAvatar(), ivAvatar);
            // Uses the account username when the display name is null or empty.
            if (TextUtils.isEmpty(item.getName())){
                helper.setText(R.id.companyName, item.getUsername());
            }else{
                helper.setText(R.id.companyName, item.getName());
            }

        }
    }
}
