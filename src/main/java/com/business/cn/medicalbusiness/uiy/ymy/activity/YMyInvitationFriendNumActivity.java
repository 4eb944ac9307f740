/*
 * Shows an overview of invitations: the logged-in merchant's logo and name, a total passed in as
 * text, and one row per FriendsBean from a YInvitaionListBean in the intent extras. It sends no
 * request of its own. Tapping a row opens YMyInvitationFriendListActivity with that row's ids, so
 * the next screen can page through those friends.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.LoginHelper;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YInvitaionListBean;
import com.business.cn.medicalbusiness.utils.GlideUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import butterknife.BindView;

public class YMyInvitationFriendNumActivity extends IBaseActivity {
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    Bundle bundle;
    String num;

    /**
     * No presenter: everything shown comes from the extras and LoginHelper.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("好友总览");
        bundle = getIntent().getExtras();
        // The launcher must put a Serializable YInvitaionListBean under "list" and a string under
        // "num"; without extras, getExtras() is null and this line fails.
        invitaionListBean = (YInvitaionListBean) bundle.getSerializable("list");
        num = bundle.getString("num");
        GlideUtil.ImageLoad(YMyInvitationFriendNumActivity.this, LoginHelper.getLonginData().getData().getLogo(), imgHead);
        tvName.setText(LoginHelper.getLonginData().getData().getMerchname());
        tvNumAll.setText(num);

        // The adapter is given the bean's own friends list, so the rows show exactly what the
        // previous screen sent.
        mList = invitaionListBean.getData().getFriends();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.y_activity_invitation_friend_num_item, mList);

        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the tapped FriendsBean. Its ids value is turned into a string
                // and forwarded under "ids", the key the list screen reads and posts as a request
                // parameter.
                YInvitaionListBean.DataBean.FriendsBean bean = (YInvitaionListBean.DataBean.FriendsBean) adapter.getItem(position);
                LoggerUtils.e("点击的:" + bean.getIds().toString());
                Bundle bundle = new Bundle();
                bundle.putString("ids", bean.getIds().toString());

                $startActivity(YMyInvitationFriendListActivity.class, bundle);
            }
        });
    }

    private List<YInvitaionListBean.DataBean.FriendsBean> mList;
    ListAdapter mAdapter;
    YInvitaionListBean invitaionListBean;

    /**
     * Each row shows the level with a user-level suffix and the count with a people suffix; level
     * 2 and count 5 become "2级用户" and "5人".
     */
    class ListAdapter extends BaseQuickAdapter<YInvitaionListBean.DataBean.FriendsBean, BaseViewHolder> {


        public ListAdapter(int layoutResId, @Nullable List<YInvitaionListBean.DataBean.FriendsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YInvitaionListBean.DataBean.FriendsBean item) {
            helper
                    .setText(R.id.tv_level, item.getLevel() + "级用户")
                    .setText(R.id.tv_count, item.getCount() + "人")
            ;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_activity_invitation_friend_num;
    }

}
