/*
 * Shows a single OrderFragment inside a view pager, under the quick after-sale title. Its only
 * click action is the back button, which closes the screen.
 */
package com.valberen.jywanju.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.valberen.jywanju.R
import com.valberen.jywanju.adapter.IndexFragmentAdapter
import com.valberen.jywanju.databinding.ActivityQuickAfterSaleBinding
import com.valberen.jywanju.fragment.OrderFragment

/**
 * 描述：快捷售后
 */
class QuickAfterSaleActivity : BaseBindingActivity<ActivityQuickAfterSaleBinding>(), View.OnClickListener {

    private var adapter: IndexFragmentAdapter? = null
    private val fragments: MutableList<Fragment> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_quick_after_sale
    }

    override fun initView() {
        binding.setOnClick(this)
        binding.rootTitle.tvTitle.text = getString(R.string.activity_quick_after_sale)


        val orderFragment = OrderFragment()
        val bundle = Bundle()
        // The value reaches the fragment through its arguments bundle, which Android keeps when it
        // recreates the fragment.
        bundle.putInt("index", 6)
        orderFragment.arguments = bundle
        fragments.add(orderFragment)
        adapter = IndexFragmentAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 1
    }

    override fun onClick(v: View?) {
        // The non-null assertion throws if a null view is ever passed.
        when(v!!.id){
            R.id.iv_back -> finish()
        }
    }
}
