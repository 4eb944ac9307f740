/*
 * Shows a doctor's photo URLs in a two-column staggered grid, and opens a full-screen image viewer
 * when one is tapped. initView binds the grid, creates the adapter over mList, sets the click
 * handler and subscribes to RxBus for DoctorDetailsBean. Each bean that arrives replaces the
 * adapter data with its photo list. onDestroy ends the subscription. The inner ListAdapter loads
 * each URL into its cell with Glide.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.callback.RxBus;
import com.business.cn.medicalbusiness.callback.SchedulerTransformer;
import com.business.cn.medicalbusiness.uiy.ypage.bean.DoctorDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.see.CompleteImageView;
import com.business.cn.medicalbusiness.uiy.ypage.see.FileDownLoader;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SHDoctorDetailsImgFragments extends LazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;

    /**
     * mList is the list given to the adapter, and also the list handed to the image viewer when a
     * cell is tapped.
     */
    ListAdapter mAdapter;
    List<String> mList;

    DoctorDetailsBean doctorDetailsBean;


    public static SHDoctorDetailsImgFragments getInstance(){
        SHDoctorDetailsImgFragments sf = new SHDoctorDetailsImgFragments();
        return sf;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.sh_fragment_door_details_img;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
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

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        //瀑布流
        mList = new ArrayList<>();
        // Two vertical columns of uneven height; setReverseLayout(false) keeps the list order from
        // the top.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setReverseLayout(false);//倒序

        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Turns off nested scrolling, so the grid does not take part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerview.setNestedScrollingEnabled( false );
        mAdapter = new ListAdapter(R.layout.sh_fragment_door_details_img_item, mList);
        recyclerview.setAdapter(mAdapter);

        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String info = (String) adapter.getItem(position);

                // Builds the viewer over mList with a FileDownLoader and starts it at the tapped
                // position. Tapping the third cell (position 2) opens the viewer on the third URL.
                CompleteImageView imageView = new CompleteImageView((Activity) getMe(), new FileDownLoader());
                imageView.setUrls(mList, position);
                imageView.create();
            }
        });


        rxBusSubscription = RxBus.getDefault().toObservable(DoctorDetailsBean.class)
                .compose(new SchedulerTransformer<DoctorDetailsBean>())
                .subscribe(new Action1<DoctorDetailsBean>() {
                    @Override
                    public void call(DoctorDetailsBean bean) {
                        doctorDetailsBean = bean;

                        // Only a non-null bean changes the grid.
                        if(doctorDetailsBean !=null){
                            // Logs the photo count, then hands the photo list to replaceData.
                            LoggerUtils.e("相册:"+doctorDetailsBean.getData().getPhotos().size());
                            mAdapter.replaceData(doctorDetailsBean.getData().getPhotos());
                        }

                    }
                });
    }

    /**
     * The subscription made in initView, kept so that onDestroy can unsubscribe it.
     */
    protected Subscription rxBusSubscription;

    /**
     * Binds one photo URL string to each cell of the grid.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String t) {
            //使用glide展示图片
            Glide.with(mContext).load(t).into((ImageView) helper.getView(R.id.image));
        }
    }
}
