/*
 * Shows the company's about-us screen and fills it from the network. When initData runs, it starts
 * a request for the service configuration and loads the business licence image with Glide, without
 * waiting for the reply. A successful reply is stored as the layout binding's data. Taps arrive in
 * onClick, which closes the screen, dials the telephone number from that stored configuration, or
 * opens the licence image full-size in an Album gallery viewer.
 */
package com.valberen.jywanju.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.lzy.okgo.model.Response
import com.valberen.jywanju.R
import com.valberen.jywanju.beans.BaseResult
import com.valberen.jywanju.beans.GroupServiceBean
import com.valberen.jywanju.databinding.ActivityAboutUsBinding
import com.valberen.jywanju.network.JsonCallback
import com.valberen.jywanju.network.NetWorkRequest
import com.valberen.jywanju.utils.CommonUtil
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.api.widget.Widget

/**
 * description：关于我们
 */
class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        binding.onClick = this
        binding.rootTitle.tvTitle.text = getString(R.string.activity_about_us)
    }

    override fun initData() {
        super.initData()
        getGroupServiceId()
        // Runs right after the request is sent, not in its callback, because the image address is
        // fixed and does not depend on the reply.
        Glide.with(mContext).load(mBusinessLicenseImgUrl).into(binding.ivBusinessLicense)
    }

    /**
     * Read both by initData for the inline thumbnail and by the licence tap handler for the
     * full-size viewer, so the two always show the same image.
     */
    var mBusinessLicenseImgUrl = "https://img.toyshop.example/app/business_license.JPG"

    //获取服务配置
    private fun getGroupServiceId() {
        NetWorkRequest.getGroupServiceId(
            this,
            object : JsonCallback<BaseResult<GroupServiceBean?>?>(mContext, false, false) {
                override fun onSuccess(response: Response<BaseResult<GroupServiceBean?>?>) {
                    // Replaces the bound config; the telephone row reads official_kefu_tel from
                    // it, so tapping it before this arrives does nothing.
                    binding.data = response.body()!!.data
                }
            })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.lay_telephone -> {//电话
                binding.data?.let { CommonUtil.CALL(mContext, it.official_kefu_tel) }
            }
            R.id.iv_business_license -> {//营业执照
                // The gallery takes a list, so the single licence address is wrapped in a
                // one-element list. checkable(false) turns off selection so the gallery only
                // displays it.
                val photos = ArrayList<String>()
                photos.add(mBusinessLicenseImgUrl)
                Album.gallery(mContext).checkedList(photos)
                    .checkable(false)
                    .widget(
                        Widget.newDarkBuilder(mContext)
                            .title("查看大图")
                            .statusBarColor(Color.WHITE)
                            .build()
                    )
                    .start()
            }
        }
    }
}
