package com.youth.banner.listener;

/** Stand-in for Banner 1.4.x (com.youth.banner): a click on the page at position. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
