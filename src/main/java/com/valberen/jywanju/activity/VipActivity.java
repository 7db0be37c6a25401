/*
 * Shows a membership screen: a horizontal carousel of level cards that snaps one card at a time,
 * plus images for the member's current level. initView sets up the list with a PagerSnapHelper and
 * a scroll listener. initData fires two independent requests: one fills the shared mDatas list and
 * the level images, the other loads the avatar. When the carousel settles on a different card,
 * that card's rights image replaces ivInviolableRights. After level data arrives, a delayed scroll
 * moves the carousel to the member's own rank.
 */
package com.valberen.jywanju.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.valberen.jywanju.R;
import com.valberen.jywanju.adapter.VipCardAdapter;
import com.valberen.jywanju.beans.BaseResult;
import com.valberen.jywanju.beans.UserBean;
import com.valberen.jywanju.beans.VipInfoBean;
import com.valberen.jywanju.beans.VipManageInfoBean;
import com.valberen.jywanju.network.Api;
import com.valberen.jywanju.network.JsonCallback;
import com.valberen.jywanju.network.NetWorkRequest;
import com.valberen.jywanju.utils.CommonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity {

  @BindView(R.id.lay_content)
  LinearLayout layContent;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.avatar)
  CircleImageView avatar;
  @BindView(R.id.iv_vip_grade)
  ImageView ivVipGrade;
  @BindView(R.id.iv_inviolable_rights)
  ImageView ivInviolableRights;
  @BindView(R.id.iv_clock_dial)
  ImageView ivClockDial;
  @BindView(R.id.iv_grade)
  ImageView ivGrade;
  @BindView(R.id.iv_introduce)
  ImageView ivIntroduce;
  @BindView(R.id.iv_rule)
  ImageView ivRule;

  private VipCardAdapter mAdapter;
  /**
   * The same list instance is handed to the adapter, so appending to it and notifying is how cards
   * appear; assigning a new list would break that link.
   */
  private List<VipManageInfoBean> mDatas = new ArrayList<>();
  private LinearLayoutManager layoutManager;
  private PagerSnapHelper pagerSnapHelper;
  /**
   * Latest level payload; the delayed scroll reads the member's level from it.
   */
  private VipInfoBean mData;
  private UserBean userInfo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vip;
  }

  @Override
  protected void initView() {
    tvTitle.setText(getString(R.string.activity_vip));
    layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    mRecyclerView.setLayoutManager(layoutManager);
    //让RecyclerView像ViewPager一样一次滑动一个Item居中显示
    pagerSnapHelper = new PagerSnapHelper();
    pagerSnapHelper.attachToRecyclerView(mRecyclerView);
    mAdapter = new VipCardAdapter(mDatas);
    mRecyclerView.setAdapter(mAdapter);

    // 设置滑动监听
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      // Starts at -1 so the first settled position, including 0, counts as a change and loads an
      // image.
      private int currentPage = -1;

      // 在滑动状态改变的时候回调
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // 空闲
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // 获取当前显示的View
          View centerView = pagerSnapHelper.findSnapView(layoutManager);
          // 当前View的位置
          int pos = layoutManager.getPosition(centerView);
          // 标记位置不同，即表示发生切换
          if (currentPage != pos) {
            currentPage = pos;
            Glide.with(mContext)
                .load(mAdapter.getData().get(currentPage).getVipRightsPath())
                .apply(new RequestOptions().placeholder(R.mipmap.bg_img_default))
                .into(ivInviolableRights);
          }
        }
      }

      // 在RecyclerView滑动时回调
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
  }

  @Override
  public void initData() {
    getVipInfoList();
    getUserInfo();
  }

  private void getVipInfoList() {
    NetWorkRequest.getVipInfoList(this, new JsonCallback<BaseResult<VipInfoBean>>(mContext, false, false) {
      @Override
      public void onSuccess(Response<BaseResult<VipInfoBean>> response) {
        // With no data nothing is filled in and layContent keeps the visibility set by the layout.
        if (response.body().getData() != null) {
          mData = response.body().getData();
          if (mData.getVipInfoList() != null) {
            // Appends rather than replaces, so the returned levels are added after any cards
            // already present.
            mDatas.addAll(mData.getVipInfoList());
            mAdapter.notifyDataSetChanged();
          }
          if (mData.getMemberVipInfo() != null) {
            mAdapter.setmMemberVipInfo(mData.getMemberVipInfo());

            // The level images and the content block are shown only when the member has a current
            // level record.
            if (mData.getMemberVipInfo().getCurrVipManageInfo() != null) {
              Glide.with(mContext)
                  .load(mData.getMemberVipInfo().getCurrVipManageInfo().getVipIconPath())
                  .into(ivVipGrade);
              // The clock dial is picked from the member's numeric level by CommonUtil rather than
              // loaded from a path.
              ivClockDial.setImageResource(CommonUtil.getVipClockDialImg(mData.getMemberVipInfo().getVip()));
              Glide.with(mContext)
                  .load(mData.getMemberVipInfo().getCurrVipManageInfo().getVipRightsPath())
                  .into(ivInviolableRights);
              Glide.with(mContext)
                  .load(mData.getMemberVipInfo().getCurrVipManageInfo().getVipListPath())
                  .into(ivGrade);
              Glide.with(mContext)
                  .load(mData.getMemberVipInfo().getCurrVipManageInfo().getVipIntroducePath())
                  .into(ivIntroduce);
              Glide.with(mContext)
                  .load(mData.getMemberVipInfo().getCurrVipManageInfo().getVipUpgradeDescPath())
                  .into(ivRule);
              layContent.setVisibility(View.VISIBLE);

              // Deferred by 300 ms so the scroll runs after the newly notified cards have had a
              // chance to lay out.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  // Looks for the card whose rank equals the member's level; index 0 is skipped
                  // because the carousel already starts there. With ranks 1, 2, 3 and a member at
                  // level 3, it scrolls to index 2. When the list settles there, the scroll
                  // listener loads that card's rights image.
                  for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getRank() == mData.getMemberVipInfo().getVip() && i != 0)
                      mRecyclerView.smoothScrollToPosition(i);
                  }
                }
              }, 300);
            }
          }
        }
      }
    });
  }

  public void getUserInfo() {
    // Tagged with the activity so OkGo can cancel the request by that tag.
    OkGo.<BaseResult<UserBean>>post(Api.getUrlFilter("/server/User/GetInfo"))
        .tag(this)
        .execute(new JsonCallback<BaseResult<UserBean>>(mContext) {
          @Override
          public void onSuccess(Response<BaseResult<UserBean>> response) {
            if (response.body().getData() != null) {
              userInfo = response.body().getData();
              // The placeholder shows until the avatar image loads.
              Glide.with(mContext).load(userInfo.getUserInfo().getIcon())
                  .apply(new RequestOptions().placeholder(R.mipmap.bg_loading_banner))
                  .into(avatar);
            }
          }
        });
  }

  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    // iv_back is the only bound click and simply closes the screen.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
