package com.github.ralmelia.spider.merge.common;

import com.github.ralmelia.spider.Init;

final class DisplayUtil {

    /** Density-independent pixels to pixels on the application's display. */
    static int dpToPx(int dp) {
        return Math.round(dp * Init.context().getResources().getDisplayMetrics().density);
    }
}
