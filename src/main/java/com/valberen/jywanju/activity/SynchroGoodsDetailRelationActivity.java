/*
 * Shows one product's detail, fetched by the id passed in the intent, and under it a list of
 * related goods that the user can replace by searching. initView wires the search box and adapter,
 * then starts the detail request. That request fills the header, records hznzcn_productId and
 * appends the similar products to mDatas. Each keystroke posts a delayed Handler message, and only
 * text left unchanged for 500 ms triggers getSerchGoodsData, which replaces mDatas. The adapter
 * holds the same mDatas instance, so every change mutates that list in place and then calls
 * notifyDataSetChanged.
 */
package com.valberen.jywanju.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.SynchroGoodsDetailRelationAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsBean;
import com.valberen.jywanju.beans.GoodsDetailTaoBaoBean;
import com.valberen.jywanju.constant.Constant;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SynchroGoodsDetailRelationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sync_goods_detail_relation_ll)
    LinearLayout syncGoodsDetailRelationLl;
    @BindView(R.id.sync_goods_detail_relation_recycler)
    RecyclerView syncGoodsDetailRelationRecycler;
    @BindView(R.id.sync_goods_detail_relation_search_et)
    EditText syncGoodsDetailRelationSearchEt;
    @BindView(R.id.sync_goods_detail_relation_clear_iv)
    ImageView syncGoodsDetailRelationClearIv;
    @BindView(R.id.sync_goods_detail_relation_search_ll)
    LinearLayout syncGoodsDetailRelationSearchLl;
    @BindView(R.id.sync_goods_detail_relation_image_iv)
    ImageView syncGoodsDetailRelationImageIv;
    @BindView(R.id.iv_platform_tag)
    ImageView ivPlatformTag;
    @BindView(R.id.sync_goods_detail_relation_name_tv)
    TextView syncGoodsDetailRelationNameTv;
    @BindView(R.id.sync_goods_detail_relation_code_tv)
    TextView syncGoodsDetailRelationCodeTv;
    @BindView(R.id.sync_goods_detail_relation_price_tv)
    TextView syncGoodsDetailRelationPriceTv;
    /**
     * Last non-empty search text, reset to "" when the box empties; getSerchGoodsData reads it
     * when a debounced message fires.
     */
    private String mSearchKey = "";
    private SynchroGoodsDetailRelationAdapter adapter;
    /**
     * Shared with the adapter by reference; it is cleared and refilled, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<GoodsBean> mDatas = new ArrayList<>();
    /**
     * 淘宝商品Id*/
    public   String num_iid;
   /**
    * Null until the detail response arrives; each list item gets it through Integer.parseInt, so a
    * non-numeric value would throw inside the callback.
    */
   private String hznzcn_productId;
    @Override
    protected int getLayoutId() {
        return R.layout.synchro_goods_detail_relation_activity;
    }

    @Override
    protected void initView() {
        // Null if the extra "Num_iid" is absent; the same value goes to the adapter and to the
        // detail request.
        num_iid=getIntent().getStringExtra("Num_iid");
        tvTitle.setText(R.string.activity_goods_relation);
        syncGoodsDetailRelationSearchEt.addTextChangedListener(etChangedListener);
        adapter = new SynchroGoodsDetailRelationAdapter(mDatas,num_iid);
        syncGoodsDetailRelationRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        View empty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null, false);

        adapter.setEmptyView(empty);
        syncGoodsDetailRelationRecycler.setAdapter(adapter);
        // Runs once per screen creation; the list's first contents come from this response's
        // similar products.
        getGoodsDeatilData();
    }

    /**
     * Debounces the search. Example: typing "a" then "ab" within 500 ms posts two messages; "a"
     * arrives while the box reads "ab" and is dropped, "ab" matches and runs the search.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                //防止数据延迟返回，通过判断当前处理的数据是否和输入框内容一致。
                if (((String) msg.obj).equals(syncGoodsDetailRelationSearchEt.getText().toString())) {

                    getSerchGoodsData();
                }
            }
        }
    };

    /**
     * Only back and clear act; the other bound ids reach the switch and do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.sync_goods_detail_relation_ll,
            R.id.sync_goods_detail_relation_search_et, R.id.sync_goods_detail_relation_clear_iv,
            R.id.sync_goods_detail_relation_search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sync_goods_detail_relation_clear_iv:
                // Emptying the text also fires the watcher's empty branch, which hides the clear
                // icon and clears the list too.
                syncGoodsDetailRelationSearchEt.setText("");
                mDatas.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    TextWatcher etChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clear icon shows only for non-empty text, so it hides again once the box empties.
            if (!TextUtils.isEmpty(s)) {
                syncGoodsDetailRelationClearIv.setVisibility(View.VISIBLE);
                mSearchKey = s.toString();
                Message msg = Message.obtain();
                msg.what = 1000;
                msg.obj = mSearchKey;
                // Earlier pending messages are not removed here; the text comparison in mHandler
                // discards the stale ones.
                mHandler.sendMessageDelayed(msg, 500);
            } else {
                // An empty box clears the list at once; any pending message now carries non-empty
                // text that cannot equal "" and is dropped.
                syncGoodsDetailRelationClearIv.setVisibility(View.GONE);
                mSearchKey = "";
                mDatas.clear();
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
//获取商品数据
  void getGoodsDeatilData() {
      String url;
      // An unset preference falls back to "toporder", and any unrecognised key uses the same
      // endpoint as "toporder".
      String platformKey=SPUtils.getPrefString(mContext, Constant.DEFAULT_TRIPARTITE_PLATFORM, "toporder");
      switch (platformKey){
          case "toporder":
              url = Api.getUrlFilter("/server/TaobaoProduct/GetTaobaoProduct");
              break;
          case "pinduoduo":
              url = Api.getUrlFilter("/server/PddProduct/GetPddProduct");
              break;
          default:
              url = Api.getUrlFilter("/server/TaobaoProduct/GetTaobaoProduct");
      }
        // The request uses num_iid and the fixed argument 1; the callback updates views directly,
        // so it relies on running on the main thread.
        NetWorkRequest.getTaobaoGoodsDetail(this,url, num_iid,1, new JsonCallback<BaseResult<GoodsDetailTaoBaoBean>>(mContext) {
            @Override
            public void onSuccess(Response<BaseResult<GoodsDetailTaoBaoBean>> response) {
                // With no data, nothing on screen changes and the list stays as it was.
                if (response.body().getData()!=null){
                hznzcn_productId=   response.body().getData().getSimpleProductInfo().getHznzcn_ProductId();
                  // Despite its name this holds the platform key again, which picks the tag icon.
                  String price=  SPUtils.getPrefString(mContext,Constant.DEFAULT_TRIPARTITE_PLATFORM,"toporder");

                      ivPlatformTag.setBackgroundResource(CommonUtil.synchroTitleIcon(price));

                    Glide.with(mContext).load(response.body().getData().getSimpleProductInfo().getTaobao_Thumbnail()).into(syncGoodsDetailRelationImageIv);
                syncGoodsDetailRelationNameTv.setText(response.body().getData().getSimpleProductInfo().getTaobao_Name());
                syncGoodsDetailRelationCodeTv.setText("商品编码："+response.body().getData().getSimpleProductInfo().getTaobao_NO());
                syncGoodsDetailRelationPriceTv.setText("¥"+response.body().getData().getSimpleProductInfo().getTaobao_Price());

                    // Similar products are appended only while the search box is empty, so they
                    // never join search results.
                    if (response.body().getData().getSimilarProductList()!=null
                            && TextUtils.isEmpty(syncGoodsDetailRelationSearchEt.getText())){
                        for (int j=0;j<response.body().getData().getSimilarProductList().size();j++){
                            // Items are stamped only when the detail carried a product id;
                            // otherwise they keep whatever id they had.
                            if (!TextUtils.isEmpty(hznzcn_productId)){
                                response.body().getData().getSimilarProductList().get(j).setHznzcn_ProductId(Integer.parseInt(hznzcn_productId));
                            }
                        }
                        mDatas.addAll(response.body().getData().getSimilarProductList());
                        adapter.notifyDataSetChanged();
                    }

               }
            }
        });
    }
  //获取搜索数据
  void  getSerchGoodsData(){
        // Searches with mSearchKey, the fixed numbers 1 and 20, and empty strings for every other
        // filter.
        final String searchKey = mSearchKey;
        NetWorkRequest.getSearchList(this, mSearchKey, "", 1, 20, "",
                "", "", "", "", "", "", "", "", "",
                "", "", "", "", new JsonCallback<BaseResult<List<GoodsBean>>>(mContext,false,false) {
                    @Override
                    public void onSuccess(Response<BaseResult<List<GoodsBean>>> response) {
                        // A null item list, or one for text no longer in the box, leaves the
                        // current list untouched; otherwise a non-null one, even empty, replaces it.
                        if (response.body().getItems()!=null
                                && searchKey.equals(syncGoodsDetailRelationSearchEt.getText().toString())){
                            mDatas.clear();
                            for (int i=0;i<response.body().getItems().size();i++){
                                // If the search returns before the detail request,
                                // hznzcn_productId is still null and these items are left
                                // unstamped.
                                if (!TextUtils.isEmpty(hznzcn_productId)){
                                    response.body().getItems().get(i).setHznzcn_ProductId(Integer.parseInt(hznzcn_productId));
                                }


                            }
                            mDatas.addAll(response.body().getItems());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
