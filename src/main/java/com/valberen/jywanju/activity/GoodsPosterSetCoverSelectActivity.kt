/*
 * Lets the user choose a replacement main image for a goods poster from the product's own
 * pictures. initView reads the goods id and the current image address from the intent, builds a
 * two-column grid over the shared mDatas list, and moves the single selection whenever an item is
 * tapped. initData fetches the goods detail, fills mDatas with the album images and then the
 * images that CommonUtil.filterImages finds in the description text, pre-selects the one matching
 * the incoming address, and hands the list to the adapter. Confirm posts the chosen address on
 * EventBus and closes the screen.
 */
package com.valberen.jywanju.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lzy.okgo.model.Response
import com.valberen.jywanju.R
import com.valberen.jywanju.adapter.GoodsPosterSetCoverSelectAdapter
import com.valberen.jywanju.beans.BaseResult
import com.valberen.jywanju.beans.GoodsDetailBean
import com.valberen.jywanju.beans.GoodsPosterSetMsgBean
import com.valberen.jywanju.beans.PictureDownloadBean
import com.valberen.jywanju.databinding.ActivityGoodsPosterSetCoverSelectBinding
import com.valberen.jywanju.network.JsonCallback
import com.valberen.jywanju.network.NetWorkRequest
import com.valberen.jywanju.utils.CommonUtil
import org.greenrobot.eventbus.EventBus

class GoodsPosterSetCoverSelectActivity : BaseBindingActivity<ActivityGoodsPosterSetCoverSelectBinding>(), View.OnClickListener {

    private var goodsId :Int = 0
    private var mGoodsData : GoodsDetailBean? = null
    /**
     * Current choice, starting as the caller's image; confirm sends this value even if the user
     * never taps an item.
     */
    private var imgUrl :String = ""
    private var mAdapter: GoodsPosterSetCoverSelectAdapter? = null
    /**
     * The adapter is built on this list before any data arrives, and initData later appends to it.
     */
    private var mDatas: MutableList<PictureDownloadBean> = arrayListOf()


    override fun getLayoutId() = R.layout.activity_goods_poster_set_cover_select

    override fun initView() {
        goodsId = intent.getIntExtra("goodsId", 0)
        // The string template turns a missing extra into the text "null", so the field is never
        // null.
        imgUrl = "${intent.getStringExtra("imgUrl")}"

        binding.setOnClick(this)
        binding.rootTitle.tvTitle.text = "替换主图"


        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        mAdapter = GoodsPosterSetCoverSelectAdapter(mDatas)
        mAdapter!!.emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false)
        binding.recyclerView.adapter = mAdapter

        // A tap clears isSelect on every item and then sets it on the tapped one, so exactly one
        // item stays selected. A full redraw is needed because both the old and the new item
        // change.
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.lay_all -> {
                    val bean = mAdapter!!.data[position] as PictureDownloadBean
                    imgUrl = bean.imgUrl
                    mAdapter!!.data.forEach {
                        it.isSelect = false
                    }
                    (mAdapter!!.data[position] as PictureDownloadBean).isSelect = true
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }

    }

    override fun initData() {
        NetWorkRequest.getGoodsDetail(this, goodsId, object : JsonCallback<BaseResult<GoodsDetailBean>>(mContext, false, false) {
            override fun onSuccess(response: Response<BaseResult<GoodsDetailBean>>) {


                mGoodsData = response.body().data
                // 相册图：只取非特殊规格的图片
                if(mGoodsData!!.productAlbumList!=null){
                    mGoodsData!!.productAlbumList.forEach {
                        if(it.isSpecialspecificationsSign==0){
                            mDatas.add(PictureDownloadBean(it.originalAddress, 0 ))
                        }
                    }
                }
                // 解析图片详情
                if(mGoodsData!!.productContent!=null && !TextUtils.isEmpty(mGoodsData!!.productContent.content)){
                    val imgList= CommonUtil.filterImages(mGoodsData!!.productContent.content)
                    for (ug in imgList) {
                        mDatas.add(PictureDownloadBean(ug, 0 ))
                    }
                }

                // Every item whose address equals the incoming one is marked. If the same image
                // appears in both the album and the description, both copies start selected.
                for (item in mDatas) {
                    if(TextUtils.equals(item.imgUrl, imgUrl)){
                        item.isSelect = true
                    }
                }

                // This passes the same list the adapter was built with, so the grid redraws with
                // the fetched items.
                mAdapter!!.setNewData(mDatas)
            }



        })
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back -> finish()
            R.id.tv_confirm -> {
                // Subscribers to GoodsPosterSetMsgBean receive the selected address before the
                // screen finishes.
                EventBus.getDefault().post(GoodsPosterSetMsgBean(imgUrl))
                finish()
            }
        }
    }
}
