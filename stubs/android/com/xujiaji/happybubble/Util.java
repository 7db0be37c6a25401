// Stand-in for HappyBubble (not served): unit conversion helper.
package com.xujiaji.happybubble;

import android.content.Context;

public final class Util {

    private Util() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
