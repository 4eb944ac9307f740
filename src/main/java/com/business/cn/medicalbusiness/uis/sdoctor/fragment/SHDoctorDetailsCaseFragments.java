/*
 * Lists a doctor's cases in a two-column staggered grid, and switches to an empty-state text when
 * there are none. initView binds the views, builds the grid and an adapter over the initially
 * empty mList, wires the item clicks, and then subscribes to RxBus for DoctorDetailsBean. Each
 * bean that arrives replaces the adapter data with its case list. Tapping a case opens
 * YExperienceDetailActivity with that case's id, and onDestroy ends the subscription. The inner
 * ListAdapter draws each case and registers its like button, so clicks on it reach the fragment's
 * child-click listener.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.uiy.ymy.activity.experience.YExperienceDetailActivity;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SHDoctorDetailsCaseFragments extends LazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * The adapter and its starting list; mList stays empty until the first bean arrives.
     */
    ListAdapter mAdapter;
    List<DoctorDetailsBean.DataBean.CaselistBean> mList;

    DoctorDetailsBean doctorDetailsBean;

    public static SHDoctorDetailsCaseFragments getInstance(){
        SHDoctorDetailsCaseFragments sf = new SHDoctorDetailsCaseFragments();
        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sh_fragment_door_details_case;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);


        //瀑布流
        mList = new ArrayList<>();
        // Two vertical columns of uneven height. Passing false to setReverseLayout keeps items in
        // list order from the top.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setReverseLayout(false);//倒序

        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Turns off nested scrolling, so the grid does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerview.setNestedScrollingEnabled( false );
        mAdapter = new ListAdapter(R.layout.sh_fragment_door_details_case_item, mList);
        recyclerview.setAdapter(mAdapter);

        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's item at this position is a CaselistBean. Its id travels to
                // YExperienceDetailActivity in the bundle under the key experience_id.
                DoctorDetailsBean.DataBean.CaselistBean info = (DoctorDetailsBean.DataBean.CaselistBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("experience_id", info.getId());
                $startActivity(YExperienceDetailActivity.class, bundle);

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks come from the views that convert registers with addOnClickListener,
                // and layout_btn_like is the one id registered there.
                int id = view.getId();
                switch (id) {
                    case R.id.layout_btn_like:
                        break;
                }
            }
        });

        rxBusSubscription = RxBus.getDefault().toObservable(DoctorDetailsBean.class)
                .compose(new SchedulerTransformer<DoctorDetailsBean>())
                .subscribe(new Action1<DoctorDetailsBean>() {
                    @Override
                    public void call(DoctorDetailsBean bean) {
                        doctorDetailsBean = bean;

                        // Only a non-null bean updates the grid or the empty text.
                        if(doctorDetailsBean !=null){

                            // Example: a case list with 3 entries replaces the adapter data, shows
                            // the grid and hides tvEmpty. With 0 entries the grid is hidden and
                            // tvEmpty shown, and the previous adapter data stays in place but out
                            // of sight.
                            if(doctorDetailsBean.getData().getCaselist().size()>0){
                                mAdapter.replaceData(doctorDetailsBean.getData().getCaselist());
                                recyclerview.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                            }else {
                                recyclerview.setVisibility(View.GONE);
                                tvEmpty.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                });


    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    /**
     * Binds one CaselistBean to each cell, using the item layout passed in from initView.
     */
    class ListAdapter extends BaseQuickAdapter<DoctorDetailsBean.DataBean.CaselistBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<DoctorDetailsBean.DataBean.CaselistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DoctorDetailsBean.DataBean.CaselistBean t) {
            //使用glide展示图片
            Glide.with(mContext).load(t.getThumb()).into((ImageView) helper.getView(R.id.image_icon));
            // The case thumbnail goes into image_icon and the author's head image into headimgurl,
            // each loaded by Glide through the adapter's context.
            Glide.with(mContext).load(t.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl));

            // setText returns the helper, so the title, nickname and number calls chain. The
            // addOnClickListener call below sends layout_btn_like clicks to the child-click
            // listener instead of the item-click listener.
            helper.setText(R.id.tv_title, t.getTitle())
                    .setText(R.id.nickname,t.getNickname())
                    .setText(R.id.number,t.getNumber());

            //相同的item点击 有相同的处理方法 相同的加入 addclick
            //不同的点击（一个layout里面两个或者更多不同按钮加监听事件）
            helper.addOnClickListener(R.id.layout_btn_like);
        }
    }

    /**
     * The subscription made in initView, kept so that onDestroy can unsubscribe it.
     */
    protected Subscription rxBusSubscription;

}
