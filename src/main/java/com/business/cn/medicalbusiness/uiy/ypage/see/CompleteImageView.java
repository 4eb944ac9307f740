/*
 * Shows a list of image URLs in a full-screen Dialog: setUrls stores the list and start index,
 * then create builds a ViewPager, a page indicator and a save button in code and shows the dialog.
 * The pager adapter, the indicator and the save button all read the urls field each time they are
 * called, so they share one list. Saving derives a file name from the shown URL and hands it to
 * FileDownLoader, whose callbacks turn the result into a Toast. setUrls must come before create,
 * because create reads the list once while building and again on every page event.
 */
package com.business.cn.medicalbusiness.uiy.ypage.see;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer over a list of image URLs: swipe between them, "n/N" at the bottom, a tap
 * on the image closes it, and "保存" downloads the shown image into the app's pictures folder
 * with the FileDownLoader. Views are built in code.
 */
public class CompleteImageView {

    private final Activity activity;
    private final FileDownLoader downLoader;
    /**
     * Starts as an empty list, so create without setUrls shows an empty pager instead of failing
     * on null.
     */
    private List<String> urls = new ArrayList<>();
    private int startPosition;

    public CompleteImageView(Activity activity, FileDownLoader downLoader) {
        this.activity = activity;
        this.downLoader = downLoader;
    }

    /** The images to show and the index to open at. */
    public void setUrls(List<String> urls, int startPosition) {
        // Keeps the caller's own list object, not a copy.
        this.urls = urls;
        this.startPosition = startPosition;
    }

    /** Builds the viewer and shows it. */
    public void create() {
        // Final because the page click listeners dismiss it from inside the adapter.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        final ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide.with(activity) ties each load to the activity's lifecycle, so pending
                // loads stop when the activity is destroyed.
                Glide.with(activity).load(urls.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes pages the pager drops, so only the pages near the current one keep an
                // ImageView.
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The download button's bottom margin is 6dp less than this to offset its 6dp padding, so
        // its text sits on the same line as the indicator. For example, at density 2 the margin is
        // 40px and the button gets 40 − 12 = 28px of margin plus 12px of padding.
        int margin = dp(20);
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = margin;
        root.addView(indicator, indicatorParams);

        TextView download = new TextView(activity);
        download.setText("保存");
        download.setTextColor(Color.WHITE);
        download.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        download.setPadding(dp(12), dp(6), dp(12), dp(6));
        FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        downloadParams.bottomMargin = margin - dp(6);
        downloadParams.rightMargin = margin;
        root.addView(download, downloadParams);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the pager's current item, so it saves whatever page is visible at the
                // moment of the tap.
                save(urls.get(pager.getCurrentItem()));
            }
        });

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the start index into the list. With 3 URLs, 7 becomes min(7, 2) = 2 and shows
        // "3/3", and −1 becomes 0. With an empty list, min gives −1 and max lifts it to 0.
        int start = Math.max(0, Math.min(startPosition, urls.size() - 1));
        pager.setCurrentItem(start, false);
        // Set by hand because selecting the first page does not always raise onPageSelected (index
        // 0 is already current). An empty list leaves the indicator blank.
        indicator.setText(urls.isEmpty() ? "" : (start + 1) + "/" + urls.size());

        dialog.setContentView(root);
        dialog.show();
    }

    private void save(String url) {
        // getExternalFilesDir can return null when shared storage is unavailable. The fallback is
        // a folder under internal storage, which FileDownLoader creates if it is missing.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "pictures");
        }
        // Keeps the last path segment and cuts off any query. For example ".../b/pic.png?x=1"
        // gives "pic.png?x=1", then "pic.png". A URL ending in "/" gives an empty name and falls
        // back to image.jpg.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            name = "image.jpg";
        }
        // The time prefix keeps repeated saves of the same image from replacing each other, since
        // FileDownLoader overwrites its target.
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        downLoader.download(url, target, new FileDownLoader.Callback() {
            @Override
            public void onSuccess(File file) {
                // FileDownLoader posts its callbacks to the main looper, so the Toast is shown
                // from the main thread.
                Toast.makeText(activity, "图片已保存到" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int dp(int value) {
        // Rounds to the nearest pixel rather than truncating. At density 2.625, 6dp is 15.75, plus
        // 0.5 gives 16.25, which casts to 16.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
