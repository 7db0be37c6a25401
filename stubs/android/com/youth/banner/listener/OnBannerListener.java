// Stand-in for Banner 1.x (not served): click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: index of the clicked image in the list given to the banner. */
    void OnBannerClick(int position);
}
