// Stand-in for the banner library com.youth.banner 1.4 (not served by a registry): told of a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
