/*
 * Shows a swipeable guide of four full-screen images and then leads to the password login screen.
 * initView finds and wires the start button, then builds the pager. Each image becomes one
 * prebuilt ImageView kept in viewList, and the inner adapter attaches and detaches these views as
 * pages come and go. The activity listens for page changes and shows the start button only while
 * the last page is selected.
 */
package com.business.cn.medicalbusiness.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.cn.medicalbusiness.R;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.base.IBaseActivity;
import com.business.cn.medicalbusiness.config.OpenHelper;
import com.business.cn.medicalbusiness.ui.login.PasswardLoginActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends IBaseActivity implements ViewPager.OnPageChangeListener {

    private TextView ib_start;
    private ViewPager vp;

    private List<View> viewList;//存放导航页面的视图集合
    private int[] imageIdArray;//存放导航背景的资源ID集合

    @Override
    public void beforeInitView() {
        super.beforeInitView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ib_start = (TextView) findViewById(R.id.guide_ib_start);
        ib_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Finishing after opening login removes this activity from the back stack, so Back
               // from login does not return to the guide.
               OpenHelper.startActivity(getMe(), PasswardLoginActivity.class);
               SplashActivity.this.finish();
            }
        });
        initViewPager();//vp初始化
    }

    //vp初始化
    private void initViewPager() {
        vp = (ViewPager) findViewById(R.id.guide_vp);
        // The array length sets both the page count (one view per entry) and the last-page test in
        // onPageSelected, so adding an image needs no other change.
        imageIdArray = new int[] {R.drawable.index1, R.drawable.index2, R.drawable.index3, R.drawable.index4};
        viewList = new ArrayList<View>();
        //循环创建viewpager视图,加入到集合中
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int image : imageIdArray) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundResource(image);
            viewList.add(imageView);
        }
        vp.setAdapter(new VpAdapter(viewList));
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // With four images, only position 3 shows the button; swiping back to positions 0 to 2
        // hides it again with GONE.
        if(position == imageIdArray.length - 1) {
            ib_start.setVisibility(View.VISIBLE);
        } else {
            ib_start.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
    //viewpager适配器
    class VpAdapter extends PagerAdapter{
        /**
         * This is the same list instance the activity built, so pages are the same reused views
         * rather than new ones each time.
         */
        private List<View> viewList;
        public VpAdapter(List<View> viewList) {
            this.viewList = viewList;
        }
        @Override
        public int getCount() {
            // A null list yields zero pages instead of a NullPointerException.
            if(viewList!=null) {
                return viewList.size();
            }
            return 0;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each view is added back on demand, so destroyItem must remove it first, because a
            // view that still has a parent cannot be added to a container again.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView(viewList.get(position));
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // This works because instantiateItem returns the page view itself as the key.
            return arg0 == arg1;
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        // Null, since this screen makes no requests and needs no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

}
