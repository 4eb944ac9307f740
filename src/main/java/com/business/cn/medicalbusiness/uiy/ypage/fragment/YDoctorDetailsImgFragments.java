/*
 * Shows a doctor's photo album as a two-column staggered grid of images loaded from URLs. In
 * initView the fragment binds its views, sets up the grid and adapter, and subscribes to
 * DoctorDetailsBean events on the default RxBus. Each event's photo list replaces the adapter's
 * data. Tapping a cell opens CompleteImageView over the list. The subscription is released in
 * onDestroy.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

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

public class YDoctorDetailsImgFragments extends LazyFragment {
    // bound by YDoctorDetailsImgFragments_ViewBinding
    RecyclerView recyclerview;
    /**
     * Backing list handed to the adapter at construction and passed to the full-screen viewer on
     * click.
     */
    List<String> mList;
    ListAdapter mAdapter;
    /**
     * Kept so onDestroy can stop RxBus delivery; null when no subscription is active.
     */
    protected Subscription rxBusSubscription;
    /**
     * Last event received, written only by the RxBus subscriber.
     */
    DoctorDetailsBean doctorDetailsBean;
    /**
     * Takes no arguments: the photos arrive later over RxBus, not through arguments.
     */
    public static YDoctorDetailsImgFragments getInstance(){
        YDoctorDetailsImgFragments yDoctorDetailsImgFragments=new YDoctorDetailsImgFragments();
        return yDoctorDetailsImgFragments;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a fragment destroyed before initView subscribed; resetting to null
        // stops a second unsubscribe.
        if (rxBusSubscription != null){
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.y_fragment_door_details_img;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the fragment fetches nothing itself.
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must run before recyclerview is touched, since the field is null until bound.
        ButterKnife.bind(this,view);
        mList=new ArrayList<String>();

        // Two vertical columns; with reverse layout off the first photo sits at the top left.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setReverseLayout(false);
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        // Scrolling is left to whatever scrolling parent holds this grid.
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new ListAdapter(R.layout.y_fragment_door_details_img_item,mList);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getItem(position);
                // The viewer gets the whole list and the tapped index, so tapping the third cell
                // opens at position 2 with the rest reachable.
                CompleteImageView imageView = new CompleteImageView((Activity) getMe(), new FileDownLoader());
                imageView.setUrls(mList, position);
                imageView.create();
            }
        });
        // Every DoctorDetailsBean posted on the default bus reaches this subscriber, after passing
        // through SchedulerTransformer.
        rxBusSubscription=RxBus.getDefault().toObservable(DoctorDetailsBean.class)
                .compose(new SchedulerTransformer<DoctorDetailsBean>())
                .subscribe(new Action1<DoctorDetailsBean>() {
                    @Override
                    public void call(DoctorDetailsBean o) {
                        doctorDetailsBean=o;
                        if (doctorDetailsBean!=null){
                            LoggerUtils.e("相册:"+doctorDetailsBean.getData().getPhotos().size());
                            // Each event replaces all shown photos rather than appending, so an
                            // empty photo list clears the grid.
                            mAdapter.replaceData(doctorDetailsBean.getData().getPhotos());
                        }
                    }
                });
    }
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Loads the cell's URL with Glide into the item layout's R.id.image view, using the
            // adapter's context.
            Glide.with(mContext).load(item).into((ImageView)helper.getView(R.id.image));
        }
    }
}
