// Stand-in for banner 1.4 (com.youth.banner, not served at this API): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
