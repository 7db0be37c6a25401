/*
 * Shows the business-cooperation screen. Each of its two image buttons opens WebViewActivity with
 * a title and a URL built by Api.getUrlFilter from a fixed path, and its back button closes the
 * screen.
 */
package com.valberen.jywanju.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.valberen.jywanju.R
import com.valberen.jywanju.databinding.ActivityBusinessCooperationBinding
import com.valberen.jywanju.network.Api

/**
 * description：商务合作
 */
class BusinessCooperationActivity : BaseBindingActivity<ActivityBusinessCooperationBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_cooperation
    }

    override fun initView() {
        binding.onClick = this
        binding.rootTitle.tvTitle.text = getString(R.string.activity_business_cooperation)
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> {
                finish()
            }
            // Both entries pass the same pair of extras, "title" and "url", to WebViewActivity and
            // differ only in the title text and the path given to getUrlFilter.
            R.id.iv_live_supply -> {//服装供应链
                startActivity(
                    Intent(mContext, WebViewActivity::class.java)
                        .putExtra("title", "服装供应链")
                        .putExtra("url", Api.getUrlFilter("#supplierExplain"))
                )
            }
            R.id.iv_storage -> {//仓配服务
                startActivity(
                    Intent(mContext, WebViewActivity::class.java)
                        .putExtra("title", "仓配服务")
                        .putExtra("url", Api.getUrlFilter("#/iwdServiceExplain"))
                )
            }
        }
    }
}
