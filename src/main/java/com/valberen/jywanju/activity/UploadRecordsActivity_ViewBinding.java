/*
 * Binds UploadRecordsActivity's annotated fields to views found under a root view and routes
 * clicks on six views to its onViewClicked. Each click listener is a DebouncingOnClickListener
 * that forwards the clicked view. unbind undoes all of this once: it nulls the activity's fields
 * and removes the listeners it attached.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadRecordsActivity_ViewBinding implements Unbinder {
  private UploadRecordsActivity target;

  /**
   * These references are kept only so unbind can detach the listeners. Views bound only for clicks
   * have no field on the activity.
   */
  private View tvRightView;

  private View ivBackView;

  private View layUploadingView;

  private View layUploadSuccessView;

  private View layUploadFailView;

  private View ivRightImgView;

  public UploadRecordsActivity_ViewBinding(UploadRecordsActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public UploadRecordsActivity_ViewBinding(final UploadRecordsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is missing or the view has a different type. The
    // quoted description goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both stored in a field and wired for clicks, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line and the three tag views are bound as plain View, since the activity only changes their
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvUploading = Utils.findRequiredViewAsType(source, R.id.tv_uploading, "field 'tvUploading'", TextView.class);
    target.tvUploadSuccess = Utils.findRequiredViewAsType(source, R.id.tv_upload_success, "field 'tvUploadSuccess'", TextView.class);
    target.tvUploadFail = Utils.findRequiredViewAsType(source, R.id.tv_upload_fail, "field 'tvUploadFail'", TextView.class);
    target.uploadingTag = Utils.findRequiredView(source, R.id.uploading_tag, "field 'uploadingTag'");
    target.uploadSuccessTag = Utils.findRequiredView(source, R.id.upload_success_tag, "field 'uploadSuccessTag'");
    target.uploadFailTag = Utils.findRequiredView(source, R.id.upload_fail_tag, "field 'uploadFailTag'");
    // iv_back is bound only for its click and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_uploading, "method 'onViewClicked'");
    layUploadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_upload_success, "method 'onViewClicked'");
    layUploadSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_upload_fail, "method 'onViewClicked'");
    layUploadFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_img, "method 'onViewClicked'");
    ivRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadRecordsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer points at views of a layout it has released.
    target.tvTitle = null;
    target.tvRight = null;
    target.line = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvUploading = null;
    target.tvUploadSuccess = null;
    target.tvUploadFail = null;
    target.uploadingTag = null;
    target.uploadSuccessTag = null;
    target.uploadFailTag = null;

    // Removing the listeners breaks the link from each view back to target, which every anonymous
    // listener holds.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layUploadingView.setOnClickListener(null);
    layUploadingView = null;
    layUploadSuccessView.setOnClickListener(null);
    layUploadSuccessView = null;
    layUploadFailView.setOnClickListener(null);
    layUploadFailView = null;
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
  }
}
