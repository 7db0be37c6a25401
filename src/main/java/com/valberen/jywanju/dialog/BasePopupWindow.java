/*
 * A focusable PopupWindow with a transparent background that closes on an outside touch. On API 24
 * and later, its drop-down height is cut to the screen space below the anchor.
 */
package com.valberen.jywanju.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 下拉弹框：点击外部或返回键关闭；在锚点下方显示时高度只占锚点以下的屏幕
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Android 7.0 起，高度为整屏的弹框在锚点下方显示时会盖住锚点，这里把高度改为锚点以下的部分
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: on a 1920 px tall display with the anchor's visible bottom at 300, the
            // height becomes 1620. A zero or negative result leaves the earlier height unchanged.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (height > 0) {
                setHeight(height);
            }
        }
        super.showAsDropDown(anchor);
    }
}
