package com.valberen.jywanju.activity;

import android.os.Bundle;

import com.valberen.jywanju.R;
import com.valberen.jywanju.fragment.ShoppingCartFragment;

/**
 * 采购车 opened from goods, list and order screens (outside the main tabs). It hosts the same
 * ShoppingCartFragment as the cart tab, with "modelType" 1 so the fragment shows its back button.
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.frame) == null) {
            ShoppingCartFragment fragment = new ShoppingCartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("modelType", 1);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commit();
        }
    }
}
