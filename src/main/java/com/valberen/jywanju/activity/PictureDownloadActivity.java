/*
 * Shows the downloadable media of one product, identified by the "id" intent extra, in four grid
 * sections: album main pictures, a main video, a vertical video and images pulled from the product
 * description. initView wires each section's adapter and selection callback, then getGoodsDetail
 * fills the four shared lists from the product detail response and reveals the sections that got
 * items. Per-section selected counts and all-selected flags live in fields, updated by the adapter
 * callbacks or the select-all taps, and setHintView redraws counters, summary and icons from them.
 * download gathers the selected URLs, logs the data types and opens the download dialog, whose
 * callback copies product text to the clipboard.
 */
package com.valberen.jywanju.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.PictureDownloadAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.GoodsAlbumBean;
import com.valberen.jywanju.beans.GoodsDetailBean;
import com.valberen.jywanju.beans.PictureDownloadBean;
import com.valberen.jywanju.dialog.DownloadPictureDialog;
import com.valberen.jywanju.dialog.MaterialCircleShareWechatMomentsHintDialog;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.ClickUtils;
import com.valberen.jywanju.utils.CommonUtil;
import com.valberen.jywanju.utils.XLog;
import com.valberen.jywanju.views.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PictureDownloadActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_main_picture)
    RecyclerView mRecyclerViewMainPicture;
    @BindView(R.id.lay_main_picture)
    LinearLayout layMainPicture;
    @BindView(R.id.tv_main_picture_number)
    TextView tvMainPictureNumber;
    @BindView(R.id.iv_main_picture_select)
    ImageView ivMainPictureSelect;
    @BindView(R.id.recycler_view_main_video)
    RecyclerView mRecyclerViewMainVideo;
    @BindView(R.id.lay_main_video)
    LinearLayout layMainVideo;
    @BindView(R.id.tv_main_video_number)
    TextView tvMainVideoNumber;
    @BindView(R.id.iv_main_video_select)
    ImageView ivMainVideoSelect;
    @BindView(R.id.recycler_view_vertical_video)
    RecyclerView mRecyclerViewVerticalVideo;
    @BindView(R.id.lay_vertical_video)
    LinearLayout layVerticalVideo;
    @BindView(R.id.tv_vertical_video_number)
    TextView tvVerticalVideoNumber;
    @BindView(R.id.iv_vertical_video_select)
    ImageView ivVerticalVideoSelect;
    @BindView(R.id.recycler_view_more_picture)
    RecyclerView mRecyclerViewMorePicture;
    @BindView(R.id.lay_more_picture)
    LinearLayout layMorePicture;
    @BindView(R.id.tv_view_more_picture_number)
    TextView tvMorePictureNumber;
    @BindView(R.id.iv_more_picture_select)
    ImageView ivMorePictureSelect;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    /**
     * Product id read from the "id" extra; it is 0 when the extra is missing, and it is sent as
     * ProId in the detail request and as dataId in the data logs.
     */
    private int goodsId = 0;
    /**
     * Detail response kept after loading so the download dialog callback can build the clipboard
     * text; it stays null until a response with data arrives.
     */
    private GoodsDetailBean mGoodsData;
    /**
     * The four lists below are handed to the adapters in initView and filled later in place, so
     * the adapters only show the additions after notifyDataSetChanged runs.
     */
    private List<PictureDownloadBean> mMainPictureDatas = new ArrayList<PictureDownloadBean>();
    private List<PictureDownloadBean> mMainVideoDatas = new ArrayList<PictureDownloadBean>();
    private List<PictureDownloadBean> mVerticalVideoDatas = new ArrayList<PictureDownloadBean>();
    private List<PictureDownloadBean> mMorePictureDatas = new ArrayList<PictureDownloadBean>();
    private PictureDownloadAdapter mMainPictureAdapter;
    private PictureDownloadAdapter mMainVideoAdapter;
    private PictureDownloadAdapter mVerticalVideoAdapter;
    private PictureDownloadAdapter mMorePictureAdapter;
    /**
     * Selected item counts per section, read by setHintView; the adapter callbacks recount them,
     * while the select-all taps set them directly to the list size or 0.
     */
    private int mainPictureCount = 0;
    private int mainVideoCount = 0;
    private int verticalVideoCount = 0;
    private int morePictureCount = 0;
    /**
     * Whether each section is fully selected; drives the select-all icon in setHintView and is
     * flipped by the matching select-all tap.
     */
    private boolean isAllSelectMainPicture = false;
    private boolean isAllSelectMainVideo = false;
    private boolean isAllSelectVerticalVideo = false;
    private boolean isAllSelectMorePicture = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_download;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getIntExtra("id",0);
        tvTitle.setText(getString(R.string.activity_picture_download));

        // All four grids use four columns.
        mRecyclerViewMainPicture.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        mRecyclerViewMainVideo.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        mRecyclerViewVerticalVideo.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));
        mRecyclerViewMorePicture.setLayoutManager(new CustomGridLayoutManager(mContext, 4, false));

        // Video sections pass 1 to the adapter, the same 1 given to the video beans in
        // getGoodsDetail, while the picture sections use the one-argument constructor.
        mMainPictureAdapter = new PictureDownloadAdapter(mMainPictureDatas);
        mMainVideoAdapter = new PictureDownloadAdapter(mMainVideoDatas, 1);
        mVerticalVideoAdapter = new PictureDownloadAdapter(mVerticalVideoDatas, 1);
        mMorePictureAdapter = new PictureDownloadAdapter(mMorePictureDatas);
        mRecyclerViewMainPicture.setAdapter(mMainPictureAdapter);
        mRecyclerViewMainVideo.setAdapter(mMainVideoAdapter);
        mRecyclerViewVerticalVideo.setAdapter(mVerticalVideoAdapter);
        mRecyclerViewMorePicture.setAdapter(mMorePictureAdapter);

        // Each callback recounts its section from the adapter data instead of adjusting the count
        // by one, so the count matches the beans whatever changed. The flag compares count with
        // size using >=, so with 3 of 4 selected it is false, and a section with no items counts
        // as fully selected because 0 >= 0.
        mMainPictureAdapter.setOnCallBackListener(new PictureDownloadAdapter.CallBack() {
            @Override
            public void onCallBack() {
                mainPictureCount = 0;
                for (PictureDownloadBean bean : mMainPictureAdapter.getData()) {
                    if(bean.isSelect()){
                        mainPictureCount++;
                    }
                }
                if(mainPictureCount >= mMainPictureAdapter.getData().size()){
                    isAllSelectMainPicture = true;
                }else {
                    isAllSelectMainPicture = false;
                }
                setHintView();
            }
        });
        // Same recount as the main picture callback, applied to the main video section.
        mMainVideoAdapter.setOnCallBackListener(new PictureDownloadAdapter.CallBack() {
            @Override
            public void onCallBack() {
                mainVideoCount = 0;
                for (PictureDownloadBean bean : mMainVideoAdapter.getData()) {
                    if(bean.isSelect()){
                        mainVideoCount++;
                    }
                }
                if(mainVideoCount >= mMainVideoAdapter.getData().size()){
                    isAllSelectMainVideo = true;
                }else {
                    isAllSelectMainVideo = false;
                }
                setHintView();
            }
        });
        // Same recount, applied to the vertical video section.
        mVerticalVideoAdapter.setOnCallBackListener(new PictureDownloadAdapter.CallBack() {
            @Override
            public void onCallBack() {
                verticalVideoCount = 0;
                for (PictureDownloadBean bean : mVerticalVideoAdapter.getData()) {
                    if(bean.isSelect()){
                        verticalVideoCount++;
                    }
                }
                if(verticalVideoCount >= mVerticalVideoAdapter.getData().size()){
                    isAllSelectVerticalVideo = true;
                }else {
                    isAllSelectVerticalVideo = false;
                }
                setHintView();
            }
        });
        // Same recount, applied to the description image section.
        mMorePictureAdapter.setOnCallBackListener(new PictureDownloadAdapter.CallBack() {
            @Override
            public void onCallBack() {
                morePictureCount = 0;
                for (PictureDownloadBean bean : mMorePictureAdapter.getData()) {
                    if(bean.isSelect()){
                        morePictureCount++;
                    }
                }
                if(morePictureCount >= mMorePictureAdapter.getData().size()){
                    isAllSelectMorePicture = true;
                }else {
                    isAllSelectMorePicture = false;
                }
                setHintView();
            }
        });


        // Loading starts only after the adapters and callbacks exist, because the response handler
        // notifies these adapters.
        getGoodsDetail();
    }

    /**
     * Redraws everything from the count fields and flags, so callers must update those fields
     * first. The summary takes one of three forms: with 2 main pictures, 1 description image and 1
     * video selected it shows 3 pictures and 1 video; with only videos it shows the video count
     * alone; otherwise it shows the picture count alone, which also covers the nothing-selected
     * case.
     */
    public void setHintView(){
        tvMainPictureNumber.setText(mainPictureCount + "张");
        tvMainVideoNumber.setText(mainVideoCount + "个");
        tvVerticalVideoNumber.setText(verticalVideoCount + "个");
        tvMorePictureNumber.setText(morePictureCount + "张");
        if((mainVideoCount > 0 || verticalVideoCount > 0) && (morePictureCount > 0 || mainPictureCount > 0)){
            tvCount.setText(Html.fromHtml("<font color='#777777'>已选择：</font>" + (morePictureCount + mainPictureCount) + "张图片，" + (mainVideoCount + verticalVideoCount) + "个视频"));
        }else if((mainVideoCount > 0 || verticalVideoCount > 0) && (morePictureCount <= 0 && mainPictureCount <= 0)){
            tvCount.setText(Html.fromHtml("<font color='#777777'>已选择：</font>" + (mainVideoCount + verticalVideoCount) + "个视频"));
        }else {
            tvCount.setText(Html.fromHtml("<font color='#777777'>已选择：</font>" + (morePictureCount + mainPictureCount) + "张图片"));
        }
        // The summary stays visible only while at least one item in any section is selected, so
        // the picture-only text shown for zero selections is hidden.
        if((mainVideoCount + verticalVideoCount + morePictureCount + mainPictureCount) > 0){
            tvCount.setVisibility(View.VISIBLE);
        }else {
            tvCount.setVisibility(View.GONE);
        }

        // Icon a marks a fully selected section and icon b any other state.
        if(isAllSelectMainPicture){
            ivMainPictureSelect.setImageResource(R.mipmap.icon_select_a);
        }else {
            ivMainPictureSelect.setImageResource(R.mipmap.icon_select_b);
        }
        if(isAllSelectMainVideo){
            ivMainVideoSelect.setImageResource(R.mipmap.icon_select_a);
        }else {
            ivMainVideoSelect.setImageResource(R.mipmap.icon_select_b);
        }
        if(isAllSelectVerticalVideo){
            ivVerticalVideoSelect.setImageResource(R.mipmap.icon_select_a);
        }else {
            ivVerticalVideoSelect.setImageResource(R.mipmap.icon_select_b);
        }
        if(isAllSelectMorePicture){
            ivMorePictureSelect.setImageResource(R.mipmap.icon_select_a);
        }else {
            ivMorePictureSelect.setImageResource(R.mipmap.icon_select_b);
        }
    }

    /**
     * 商品详情
     */
    private void getGoodsDetail() {
        // Every IsWant flag is 1, asking for spec, album, spec image, video, content and property
        // data in one response.
        HttpParams params = new HttpParams();
        params.put("ProId", goodsId);
        params.put("IsWantSpec", 1);
        params.put("IsWantAlbum", 1);
        params.put("IsWantSpecImg", 1);
        params.put("IsWantVideo", 1);
        params.put("IsWantContent", 1);
        params.put("IsWantProps", 1);
        //发送
        OkGo.<BaseResult<GoodsDetailBean>>post(Api.getUrlFilter("/server/Search/ProductDetail"))
                .params(params)
                .tag(this)
                .execute(new JsonCallback<BaseResult<GoodsDetailBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BaseResult<GoodsDetailBean>> response) {
                        // When the body carries no data nothing is added to the lists, but the
                        // download button below is still shown.
                        if (response.body().getData() != null) {
                            mGoodsData = response.body().getData();
                            if (mGoodsData.getProductAlbumList() != null) {
                                for (GoodsAlbumBean bean : mGoodsData.getProductAlbumList()) {
                                    // Only album entries whose special-specification sign is 0
                                    // become main pictures, each built from the entry's thumbnail
                                    // and original address.
                                    if (bean.getIsSpecialspecificationsSign() == 0) {
                                        mMainPictureDatas.add(new PictureDownloadBean(bean.getThumbnailAddress(),"",bean.getOriginalAddress(),0));
                                    }
                                }
                            }
                            if (mGoodsData.getProductVideo() != null) {
                                if(!TextUtils.isEmpty(mGoodsData.getProductVideo().getMainVideoUrl())){
                                    // Both video entries use the product's original image as their
                                    // picture and are added only when their URL is non-empty, so
                                    // each video section holds at most one item.
                                    mMainVideoDatas.add(new PictureDownloadBean(mGoodsData.getProductInfo().getOriginal(),mGoodsData.getProductVideo().getMainVideoUrl(),1));
                                }
                                if(!TextUtils.isEmpty(mGoodsData.getProductVideo().getVerticalVideoUrl())){
                                    mVerticalVideoDatas.add(new PictureDownloadBean(mGoodsData.getProductInfo().getOriginal(),mGoodsData.getProductVideo().getVerticalVideoUrl(),1));
                                }
                            }
                            if (mGoodsData.getProductContent() != null && !TextUtils.isEmpty(mGoodsData.getProductContent().getContent())) {
                                // Image addresses are extracted from the description content by
                                // CommonUtil.filterImages, and each address becomes one bean.
                                List<String> images = CommonUtil.filterImages(mGoodsData.getProductContent().getContent());
                                for(String str : images){
                                    mMorePictureDatas.add(new PictureDownloadBean(str,0));
                                }
                            }
                            // A section is made visible only when it received items here; this
                            // code never hides a section.
                            if(mMainPictureDatas.size() > 0){
                                layMainPicture.setVisibility(View.VISIBLE);
                            }
                            if(mMainVideoDatas.size() > 0){
                                layMainVideo.setVisibility(View.VISIBLE);
                            }
                            if(mVerticalVideoDatas.size() > 0){
                                layVerticalVideo.setVisibility(View.VISIBLE);
                            }
                            if(mMorePictureDatas.size() > 0){
                                layMorePicture.setVisibility(View.VISIBLE);
                            }
                            // The lists were changed in place, so each adapter must be told to
                            // redraw.
                            mMainPictureAdapter.notifyDataSetChanged();
                            mMainVideoAdapter.notifyDataSetChanged();
                            mVerticalVideoAdapter.notifyDataSetChanged();
                            mMorePictureAdapter.notifyDataSetChanged();
                        }
                        // The button appears after any successful response, including one without
                        // data.
                        tvDownload.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 添加数据包记录
     */
    public void postAddBrandDataLog(int dataId, int logDataType) {
        // Fire-and-forget log call; the success handler only writes a debug line and nothing in
        // this activity depends on the result.
        NetWorkRequest.postAddBrandDataLog(PictureDownloadActivity.this,dataId,logDataType,new JsonCallback<BaseResult<Boolean>>(mContext,false,false) {
            @Override
            public void onSuccess(Response<BaseResult<Boolean>> response) {
                XLog.d(XLog.LOG_TAG, "添加数据包记录");
            }
        });
    }

    /**
     * Collects selected entries in section order: main pictures, main video, vertical video, then
     * description images. Main pictures contribute getDownloadUrl, videos getVideoUrl and
     * description images getImgUrl. With nothing selected it returns without logging or opening a
     * dialog.
     */
    public void download(){
        List<String> urllList = new ArrayList<>();
        boolean isHasImg = false;
        boolean isHasVideo = false;
        if(mMainPictureAdapter.getData() != null){
            for (PictureDownloadBean bean : mMainPictureAdapter.getData()){
                if(bean.isSelect()){
                    isHasImg = true;
                    urllList.add(bean.getDownloadUrl());
                }
            }
        }
        if(mMainVideoAdapter.getData() != null){
            for (PictureDownloadBean bean : mMainVideoAdapter.getData()){
                if(bean.isSelect()){
                    isHasVideo = true;
                    urllList.add(bean.getVideoUrl());
                }
            }
        }
        if(mVerticalVideoAdapter.getData() != null){
            for (PictureDownloadBean bean : mVerticalVideoAdapter.getData()){
                if(bean.isSelect()){
                    isHasVideo = true;
                    urllList.add(bean.getVideoUrl());
                }
            }
        }
        if(mMorePictureAdapter.getData() != null){
            for (PictureDownloadBean bean : mMorePictureAdapter.getData()){
                if(bean.isSelect()){
                    isHasImg = true;
                    urllList.add(bean.getImgUrl());
                }
            }
        }

        if(urllList.size() > 0){
            // Log type 1 is sent once if any picture is selected and type 3 once if any video is,
            // so a mixed selection produces two log calls for the same goodsId.
            if(isHasImg){
                postAddBrandDataLog(goodsId,1);
            }
            if(isHasVideo){
                postAddBrandDataLog(goodsId,3);
            }
            // The dialog is set non-cancelable and receives the whole URL list; its callback
            // returns early when mContext is null.
            new DownloadPictureDialog(mContext, urllList).setCancelables(false).setOnCallBackListener(new DownloadPictureDialog.CallBack() {
                @Override
                public void onCallBack() {
                    // 复制文字到粘贴板
                    if(null == mContext){
                        return;
                    }
                    // Clipboard text and the share hint are only produced when the product info
                    // has a specifications dictionary; otherwise the callback does nothing after
                    // the dialog finishes.
                    if (mGoodsData != null && mGoodsData.getProductInfo() != null && mGoodsData.getProductInfo().getSpecificationsDictionary() != null) {
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                        String productName = mGoodsData.getProductInfo().getKeywords();
                        String colorStr = mGoodsData.getProductInfo().getSpecificationsDictionary().get("颜色");
                        String sizeStr = mGoodsData.getProductInfo().getSpecificationsDictionary().get("尺码");
                        // Example: keywords X, colour red and size M give X, then a colour line
                        // and a size line; when keywords are empty the name line is dropped and
                        // the text starts with the colour line.
                        String labelStr = CommonUtil.stringEmpty(productName) + "\n颜色：" + CommonUtil.stringEmpty(colorStr) + "\n尺码：" + CommonUtil.stringEmpty(sizeStr);
                        if(TextUtils.isEmpty(productName)){
                            labelStr = "颜色：" + CommonUtil.stringEmpty(colorStr) + "\n尺码：" + CommonUtil.stringEmpty(sizeStr);
                        }
                        ClipData clipData = ClipData.newPlainText("text", labelStr);
                        clipboard.setPrimaryClip(clipData);
                        if (clipboard.hasPrimaryClip()) {
                            clipboard.getPrimaryClip().getItemAt(0).getText();
                        }
                        // 显示微信朋友圈分享提示
                        MaterialCircleShareWechatMomentsHintDialog shareWechatMomentsDialog = new MaterialCircleShareWechatMomentsHintDialog(mContext);
                        shareWechatMomentsDialog.show();
                    }
                }
            }).show();
        }
    }

    @OnClick({R.id.iv_back, R.id.lay_main_picture_select, R.id.lay_main_video_select, R.id.lay_vertical_video_select, R.id.lay_more_picture_select, R.id.tv_download})
    public void onViewClicked(View v) {
        // Taps that ClickUtils reports as a fast double click are dropped, back and download
        // included.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.lay_main_picture_select: //主图图片全选
                // Select-all toggle: flipping the flag decides whether every item is selected or
                // cleared; the count is then set directly to the list size or 0 instead of
                // recounting, and the adapter redraw plus setHintView bring grid, counters and
                // icon in line.
                isAllSelectMainPicture = !isAllSelectMainPicture;
                if(isAllSelectMainPicture){
                    mainPictureCount = mMainPictureAdapter.getData().size();
                    for(int i = 0; i<mMainPictureAdapter.getData().size(); i++){
                        mMainPictureAdapter.getData().get(i).setSelect(true);
                    }
                }else {
                    mainPictureCount = 0;
                    for(int i = 0; i<mMainPictureAdapter.getData().size(); i++){
                        mMainPictureAdapter.getData().get(i).setSelect(false);
                    }
                }
                mMainPictureAdapter.notifyDataSetChanged();
                setHintView();
                break;
            case R.id.lay_main_video_select: //主图视频全选
                // Same toggle for the main video section.
                isAllSelectMainVideo = !isAllSelectMainVideo;
                if(isAllSelectMainVideo){
                    mainVideoCount = mMainVideoAdapter.getData().size();
                    for(int i = 0; i<mMainVideoAdapter.getData().size(); i++){
                        mMainVideoAdapter.getData().get(i).setSelect(true);
                    }
                }else {
                    mainVideoCount = 0;
                    for(int i = 0; i<mMainVideoAdapter.getData().size(); i++){
                        mMainVideoAdapter.getData().get(i).setSelect(false);
                    }
                }
                mMainVideoAdapter.notifyDataSetChanged();
                setHintView();
                break;
            case R.id.lay_vertical_video_select: //竖图视频全选
                // Same toggle for the vertical video section.
                isAllSelectVerticalVideo = !isAllSelectVerticalVideo;
                if(isAllSelectVerticalVideo){
                    verticalVideoCount = mVerticalVideoAdapter.getData().size();
                    for(int i = 0; i<mVerticalVideoAdapter.getData().size(); i++){
                        mVerticalVideoAdapter.getData().get(i).setSelect(true);
                    }
                }else {
                    verticalVideoCount = 0;
                    for(int i = 0; i<mVerticalVideoAdapter.getData().size(); i++){
                        mVerticalVideoAdapter.getData().get(i).setSelect(false);
                    }
                }
                mVerticalVideoAdapter.notifyDataSetChanged();
                setHintView();
                break;
            case R.id.lay_more_picture_select: //更多图片全选
                // Same toggle for the description image section.
                isAllSelectMorePicture = !isAllSelectMorePicture;
                if(isAllSelectMorePicture){
                    morePictureCount = mMorePictureAdapter.getData().size();
                    for(int i = 0; i<mMorePictureAdapter.getData().size(); i++){
                        mMorePictureAdapter.getData().get(i).setSelect(true);
                    }
                }else {
                    morePictureCount = 0;
                    for(int i = 0; i<mMorePictureAdapter.getData().size(); i++){
                        mMorePictureAdapter.getData().get(i).setSelect(false);
                    }
                }
                mMorePictureAdapter.notifyDataSetChanged();
                setHintView();
                break;
            case R.id.tv_download: //下载
                // download reads the selection from each bean in the adapter data, not from the
                // count fields.
                download();
                break;
        }
    }
}
