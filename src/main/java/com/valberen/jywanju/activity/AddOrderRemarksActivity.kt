/*
 * Lets the user attach a remark and a flag to an order, then sends both to the server. The screen
 * is prefilled from the intent's OrderId, Memo and MemoFlag extras. It shows a three-column grid
 * of flag choices and a character counter beside the text field. Saving needs a chosen flag and
 * non-empty text. A true reply posts OrderMsgEvent(0) on EventBus and closes the screen. initView
 * must run before initData, because initData dereferences the adapter that initView creates.
 */
package com.valberen.jywanju.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.valberen.jywanju.R
import com.valberen.jywanju.adapter.AddOrderRemarksAdapter
import com.valberen.jywanju.beans.BaseResult
import com.valberen.jywanju.beans.OrderBean
import com.valberen.jywanju.beans.OrderMsgEvent
import com.valberen.jywanju.databinding.ActivityAddOrderRemarksBinding
import com.valberen.jywanju.network.JsonCallback
import com.valberen.jywanju.network.NetWorkRequest
import com.valberen.jywanju.utils.CommonUtil
import com.valberen.jywanju.utils.XToast

import org.greenrobot.eventbus.EventBus

/**
 * description：添加订单备注
 */
class AddOrderRemarksActivity : BaseBindingActivity<ActivityAddOrderRemarksBinding>(), View.OnClickListener {
    private var mAdapter: AddOrderRemarksAdapter? = null
    private var OrderId = 0 //订单id
    private var Memo = "" //备注信息
    private var MemoFlag = "" //备注标记


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_order_remarks
    }

    override fun initView() {
        // Missing extras leave OrderId at 0 and Memo and MemoFlag empty. A new remark therefore
        // starts with no flag chosen, and saving stays blocked until one is tapped.
        OrderId = intent.getIntExtra("OrderId", 0)
        Memo = intent.getStringExtra("Memo") ?: ""
        MemoFlag = intent.getStringExtra("MemoFlag") ?: ""

        binding.onClick = this
        binding.rootTitle.tvTitle.text = "备注"

        if (!TextUtils.isEmpty(Memo)) {
            binding.etRemarks.setText(CommonUtil.stringEmpty(Memo))
            // Moves the cursor to the end of the prefilled text so that typing appends to it.
            binding.etRemarks.setSelection(binding.etRemarks.text.length)

            // The watcher is added only after setText, so the prefilled text never reaches it and
            // the counter is set here by hand; a 12-character memo shows 12/60.
            binding.tvCount.text = "${binding.etRemarks.text.length}/60"
        }

        binding.etRemarks.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // The 60 is only displayed; nothing in this class limits the length of the text.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (TextUtils.isEmpty(charSequence)){
                    binding.tvCount.text = "0/60"
                }else{
                    binding.tvCount.text = "${charSequence.length}/60"
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // mDatas is still empty at this point, and initData fills it later. The adapter starts
        // from the incoming MemoFlag.
        mAdapter = AddOrderRemarksAdapter(mDatas, MemoFlag)
        binding.recyclerView.adapter = mAdapter
        mAdapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.lay_all -> {
                    // The tapped item's flag becomes the one that save() sends and is also handed
                    // to the adapter.
                    MemoFlag = mAdapter!!.data[position].memoFlag
                    mAdapter!!.setMemoFlag(MemoFlag)

                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // The flag choices are the fixed values "1" to "5", built locally rather than fetched from
        // the server.
        mDatas.add(OrderBean.OrderMemoMember("1"))
        mDatas.add(OrderBean.OrderMemoMember("2"))
        mDatas.add(OrderBean.OrderMemoMember("3"))
        mDatas.add(OrderBean.OrderMemoMember("4"))
        mDatas.add(OrderBean.OrderMemoMember("5"))
        mAdapter!!.setNewData(mDatas)
    }


    private val mDatas: MutableList<OrderBean.OrderMemoMember> = ArrayList()

    private fun save() {
        // Memo is reread from the field just before sending, so any edits made since the screen
        // opened are what gets stored.
        Memo = binding.etRemarks.text.toString()
        NetWorkRequest.postOrderRemarks(this, OrderId, MemoFlag, Memo, object : JsonCallback<BaseResult<Boolean>>(mContext) {
            override fun onSuccess(response: Response<BaseResult<Boolean>>) {
                // A false result leaves the screen open with no message. Only true confirms the
                // save, notifies listeners through OrderMsgEvent(0) and closes the screen.
                if (response.body()!!.data) {
                    XToast.toast(this@AddOrderRemarksActivity.mContext, "保存成功")
                    EventBus.getDefault().post(OrderMsgEvent(0))
                    finish()
                }
            }
        })
    }


    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_save -> {
                // The flag is checked before the text, so with neither set the user is first asked
                // to choose a flag.
                if (TextUtils.isEmpty(MemoFlag)) {
                    XToast.toast(mContext, "请选择颜色")
                    return
                }
                if (TextUtils.isEmpty(binding.etRemarks.text.toString())) {
                    XToast.toast(mContext, "请输入备注")
                    return
                }
                save()
            }
        }
    }

}
