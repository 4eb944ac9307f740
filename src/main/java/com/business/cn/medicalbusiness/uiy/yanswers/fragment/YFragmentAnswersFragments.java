/*
 * Shows a vertical list of placeholder rows in a lazily loaded fragment, with pull-to-refresh and
 * load-more. pagehttp holds the page state: a refresh sets it to 1, so getListData clears the list
 * before adding ten empty strings. A load-more increments it, so ten more are appended.
 * finishRefresh then ends whichever gesture started the load. Rows from index 3 onward carry a
 * video player, and a scroll listener releases the shared GSYVideoManager player when the playing
 * row of this adapter leaves the screen.
 */
package com.business.cn.medicalbusiness.uiy.yanswers.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.LazyFragment;
import com.business.cn.medicalbusiness.uis.sanswers.activity.SAnswersDetailsActivity;
import com.business.cn.medicalbusiness.view.SampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class YFragmentAnswersFragments extends LazyFragment {
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    ListAdapter adapter;
    List<String> mList;
    private String mTitle;
    private View notDataView;
    private int mId;

    /**
     * Sets title and id directly on the new instance rather than passing them as constructor
     * arguments.
     */
    public static YFragmentAnswersFragments getInstance(String title, int id) {
        YFragmentAnswersFragments sf = new YFragmentAnswersFragments();
        sf.mTitle = title;
        sf.mId = id;
        return sf;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, because the rows are built locally in getListData.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.yfragment_answers_list;
    }

    @Override
    protected void onUserVisible() {

    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // Binding must come first, because recyclerview and refreshLayout stay null until it runs.
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        // Runs before the adapter exists, so getListData skips notifyDataSetChanged. The adapter,
        // built below over the same mList, still shows the first ten rows.
        getListData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);

        adapter = new ListAdapter(R.layout.sfragment_answers_item, mList);
        recyclerview.setAdapter(adapter);

        // The inflated empty view takes its layout params from the list's parent but is not
        // attached to it. Tapping it calls autoRefresh, which fires the refresh listener set in
        // setTwRefresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        setTwRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every row opens the same details activity, whatever its position.
                    $startActivity(SAnswersDetailsActivity.class);
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int position = GSYVideoManager.instance().getPlayPosition();
                // Only a non-negative play position is treated as a row that is playing.
                if (position >= 0) {
                    int currentPosition = GSYVideoManager.instance().getPlayPosition();
                    // Releases only when the playing video carries this adapter's tag and lies
                    // outside the visible range. For example, with rows 4 to 7 visible and row 2
                    // playing, the video is released.
                    if (((GSYVideoManager.instance().getPlayTag().equals(ListAdapter.TAG)) && (currentPosition < firstVisibleItem || currentPosition > lastVisibleItem))) {
                        // A video in full screen keeps playing even after its row scrolls away.
                        if (GSYVideoManager.isFullState(getActivity())) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        // Rebinding all rows resets their players after the release.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void setTwRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so getListData replaces the list instead of
                // appending to it.
                pagehttp = 1;
                getListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pagehttp++;
                // Each load-more raises pagehttp by one before loading, so after two loads it is
                // 3.
                if (mList != null) {
                    getListData();
                }

            }
        });
    }


    private void finishRefresh() {
        if (refreshLayout != null) {

            // The page number decides which gesture to end: page 1 closes the refresh header, and
            // any later page closes the load-more footer.
            if (pagehttp == 1) {
                refreshLayout.finishRefresh();

            } else {

                refreshLayout.finishLoadMore();
            }
        }
    }
    /**
     * Ten empty entries per page: a refresh (page 1) starts the list again, a load-more appends.
     */
    public void getListData() {
        if (pagehttp == 1) {
            mList.clear();
        }
        // Always adds exactly ten rows, so the list grows 10, 20, 30 and so on as more pages load.
        for (int i = 0; i < 10; i++) {
            mList.add("");
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        finishRefresh();
    }


    /**
     * Every row item is an empty string. Only the row position decides what convert shows.
     */
    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public static final String TAG = "ListNormalAdapter22";

        public ListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            final SampleCoverVideo gsyVideoPlayer = helper.getView(R.id.video_player);
            int position = helper.getPosition();
            // Rows 0 to 2 hide the player and later rows show it, so a first page of ten has
            // players on rows 3 to 9.
            if (position > 2) {
                gsyVideoPlayer.setVisibility(View.VISIBLE);
                String url = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4";
                gsyVideoPlayer.loadCoverImage(url, R.drawable.video_error);

                // setUpLazy only records the source and title, and the player itself starts later.
                gsyVideoPlayer.setUpLazy(url, true, null, null, "这是title");

                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);

                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
                // The tag and position set here are the values the scroll listener compares to
                // decide whether to release.
                gsyVideoPlayer.setPlayTag(TAG);
                gsyVideoPlayer.setPlayPosition(position);
                gsyVideoPlayer.setAutoFullWithSize(true);
                //音频焦点冲突时是否释放
                gsyVideoPlayer.setReleaseWhenLossAudio(false);
                gsyVideoPlayer.setShowFullAnimation(true);
                gsyVideoPlayer.setIsTouchWiget(false);
            } else {
                gsyVideoPlayer.setVisibility(View.GONE);
            }
        }
    }
}
