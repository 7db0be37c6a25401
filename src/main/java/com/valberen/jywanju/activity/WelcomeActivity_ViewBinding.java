/*
 * Finds the skip text view and the full-screen ad image in a root view and assigns them to
 * WelcomeActivity's skipBtn and adImg. The one-argument constructor uses the activity window's
 * decor view as that root, and unbind sets both fields to null.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.skipBtn = Utils.findRequiredViewAsType(source, R.id.iv_skip, "field 'skipBtn'", TextView.class);
        target.adImg = Utils.findRequiredViewAsType(source, R.id.lay_imgAd, "field 'adImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // target is cleared before the fields, so a repeat unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skipBtn = null;
        target.adImg = null;
    }
}
