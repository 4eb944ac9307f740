/*
 * Lists a doctor's cases in a two-column staggered grid and opens a case's detail screen on tap.
 * initView builds an empty list, the adapter and the grid, then subscribes to DoctorDetailsBean
 * events on the RxBus. An event that has cases replaces the adapter's data. An event with no cases
 * hides the grid and shows an empty-state text. ListAdapter draws each case with two Glide images
 * and three text fields, and onDestroy cancels the subscription.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class YDoctorDetailsCaseFragments extends LazyFragment {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerview;
	@BindView(R.id.tv_empty)
	TextView tvEmpty;
	DoctorDetailsBean doctorDetailsBean;
	ListAdapter mAdapter;
	List<DoctorDetailsBean.DataBean.CaselistBean> mList;

	public static YDoctorDetailsCaseFragments getInstance() {
		YDoctorDetailsCaseFragments sf = new YDoctorDetailsCaseFragments();
		return sf;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.y_fragment_door_details_case;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	public void initView(View mView) {
		super.initView(mView);
		ButterKnife.bind(this, mView);
		// The backing list starts empty, so the grid shows nothing until the first bean arrives
		// with cases.
		mList = new ArrayList<>();
		// Two columns laid out vertically; items of different heights pack up under one another in
		// each column.
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		staggeredGridLayoutManager.setReverseLayout(false);
		recyclerview.setLayoutManager(staggeredGridLayoutManager);
		// With nested scrolling off, the grid does not take part in nested scrolling with an
		// enclosing scrolling parent.
		recyclerview.setNestedScrollingEnabled(false);
		mAdapter = new ListAdapter(R.layout.y_fragment_door_details_case_item, mList);
		recyclerview.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// getItem returns the case at the tapped position; its id is passed to
				// YExperienceDetailActivity under the key experience_id.
				DoctorDetailsBean.DataBean.CaselistBean mBean= (DoctorDetailsBean.DataBean.CaselistBean) adapter.getItem(position);
				Bundle bundle=new Bundle();
				bundle.putString("experience_id", mBean.getId());
				$startActivity(YExperienceDetailActivity.class,bundle);
			}
		});
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				view.getId();
			}
		});
		rxBusSubscription = RxBus.getDefault().toObservable(DoctorDetailsBean.class)
				.compose(new SchedulerTransformer<DoctorDetailsBean>())
				.subscribe(new Action1<DoctorDetailsBean>() {
					@Override
					public void call(DoctorDetailsBean mBean) {
						doctorDetailsBean = mBean;
						// A null bean is ignored and the current display stays. Otherwise
						// getData() and getCaselist() must both be non-null.
						if(doctorDetailsBean!=null){
							// Example: a bean with three cases swaps them into the adapter and
							// shows the grid. A bean with zero cases hides the grid and shows
							// tvEmpty, but the adapter keeps its old data.
							if(doctorDetailsBean.getData().getCaselist().size()>0) {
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

	/**
	 * Binds one CaselistBean to each grid cell; mContext is the context held by BaseQuickAdapter.
	 */
	class ListAdapter extends BaseQuickAdapter<DoctorDetailsBean.DataBean.CaselistBean, BaseViewHolder> {

		public ListAdapter(int layoutResId, @Nullable List<DoctorDetailsBean.DataBean.CaselistBean> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, DoctorDetailsBean.DataBean.CaselistBean item) {
			// The thumbnail and the head image load asynchronously through Glide into their own
			// image views.
			Glide.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.image_icon));
			Glide.with(mContext).load(item.getHeadimgurl()).into((ImageView) helper.getView(R.id.headimgurl));
			helper.setText(R.id.tv_title, item.getTitle())

					.setText( R.id.nickname, item.getNickname())
					.setText(R.id.number, item.getNumber());
			// Registers layout_btn_like, so taps on it go to the item-child click listener instead
			// of the item click listener.
			helper.addOnClickListener(R.id.layout_btn_like);
		}
	}

	protected Subscription rxBusSubscription;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelled here so bus events stop reaching this fragment's views after it is destroyed.
		if (rxBusSubscription != null) {
			rxBusSubscription.unsubscribe();
			rxBusSubscription = null;
		}
	}
}
