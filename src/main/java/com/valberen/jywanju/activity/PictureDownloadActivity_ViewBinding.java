/*
 * Connects PictureDownloadActivity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners to the download button, the back button and the four section-select layouts, and all
 * of them call the activity's single onViewClicked, which must tell them apart by view id. The
 * clickable views are kept in this object as well, so unbind can later detach their listeners and
 * null every field; unbind may run only once per binding.
 */
package com.valberen.jywanju.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberen.jywanju.R;

public class PictureDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second call to
   * unbind is detected.
   */
  private PictureDownloadActivity target;

  /**
   * Views that received click listeners, held here so unbind can remove those listeners; the back
   * button and the select layouts have no field in the activity, so this object is the only holder
   * of them.
   */
  private View downloadView;

  private View backView;

  private View layMainPictureSelectView;

  private View layMainVideoSelectView;

  private View layVerticalVideoSelectView;

  private View layMorePictureSelectView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public PictureDownloadActivity_ViewBinding(PictureDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent from source or the view has the wrong type,
   * so a layout lacking any of these ids makes binding fail at once instead of leaving a null
   * field.
   */
  public PictureDownloadActivity_ViewBinding(final PictureDownloadActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMainPictureNumber = Utils.findRequiredViewAsType(source, R.id.tv_main_picture_number, "field 'tvMainPictureNumber'", TextView.class);
    target.mRecyclerViewMainPicture = Utils.findRequiredViewAsType(source, R.id.recycler_view_main_picture, "field 'mRecyclerViewMainPicture'", RecyclerView.class);
    target.tvMainVideoNumber = Utils.findRequiredViewAsType(source, R.id.tv_main_video_number, "field 'tvMainVideoNumber'", TextView.class);
    target.mRecyclerViewMainVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_main_video, "field 'mRecyclerViewMainVideo'", RecyclerView.class);
    target.mRecyclerViewVerticalVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_vertical_video, "field 'mRecyclerViewVerticalVideo'", RecyclerView.class);
    target.tvMorePictureNumber = Utils.findRequiredViewAsType(source, R.id.tv_view_more_picture_number, "field 'tvMorePictureNumber'", TextView.class);
    target.mRecyclerViewMorePicture = Utils.findRequiredViewAsType(source, R.id.recycler_view_more_picture, "field 'mRecyclerViewMorePicture'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View view;
    // tv_download is both stored as a field and made clickable, so it is looked up once and cast
    // separately; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    downloadView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled and its reset posted to the main thread, so a double tap on download calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layMainPicture = Utils.findRequiredViewAsType(source, R.id.lay_main_picture, "field 'layMainPicture'", LinearLayout.class);
    target.layMainVideo = Utils.findRequiredViewAsType(source, R.id.lay_main_video, "field 'layMainVideo'", LinearLayout.class);
    target.layMorePicture = Utils.findRequiredViewAsType(source, R.id.lay_more_picture, "field 'layMorePicture'", LinearLayout.class);
    target.ivMainPictureSelect = Utils.findRequiredViewAsType(source, R.id.iv_main_picture_select, "field 'ivMainPictureSelect'", ImageView.class);
    target.ivMainVideoSelect = Utils.findRequiredViewAsType(source, R.id.iv_main_video_select, "field 'ivMainVideoSelect'", ImageView.class);
    target.ivMorePictureSelect = Utils.findRequiredViewAsType(source, R.id.iv_more_picture_select, "field 'ivMorePictureSelect'", ImageView.class);
    target.ivVerticalVideoSelect = Utils.findRequiredViewAsType(source, R.id.iv_vertical_video_select, "field 'ivVerticalVideoSelect'", ImageView.class);
    target.tvVerticalVideoNumber = Utils.findRequiredViewAsType(source, R.id.tv_vertical_video_number, "field 'tvVerticalVideoNumber'", TextView.class);
    target.layVerticalVideo = Utils.findRequiredViewAsType(source, R.id.lay_vertical_video, "field 'layVerticalVideo'", LinearLayout.class);
    // The back button and the four select layouts are only clickable and are not stored in the
    // activity, so only a listener is set on them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_main_picture_select, "method 'onViewClicked'");
    layMainPictureSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_main_video_select, "method 'onViewClicked'");
    layMainVideoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_vertical_video_select, "method 'onViewClicked'");
    layVerticalVideoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_more_picture_select, "method 'onViewClicked'");
    layMorePictureSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a repeated call throw instead of working on nulled views. Nulling
   * the activity fields lets it drop the view tree, and removing the listeners stops the views
   * from holding the activity through the anonymous classes.
   */
  @Override
  public void unbind() {
    PictureDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMainPictureNumber = null;
    target.mRecyclerViewMainPicture = null;
    target.tvMainVideoNumber = null;
    target.mRecyclerViewMainVideo = null;
    target.mRecyclerViewVerticalVideo = null;
    target.tvMorePictureNumber = null;
    target.mRecyclerViewMorePicture = null;
    target.tvCount = null;
    target.tvDownload = null;
    target.layMainPicture = null;
    target.layMainVideo = null;
    target.layMorePicture = null;
    target.ivMainPictureSelect = null;
    target.ivMainVideoSelect = null;
    target.ivMorePictureSelect = null;
    target.ivVerticalVideoSelect = null;
    target.tvVerticalVideoNumber = null;
    target.layVerticalVideo = null;

    // Listeners are removed through the views stored here, because the activity fields have just
    // been nulled.
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;
    layMainPictureSelectView.setOnClickListener(null);
    layMainPictureSelectView = null;
    layMainVideoSelectView.setOnClickListener(null);
    layMainVideoSelectView = null;
    layVerticalVideoSelectView.setOnClickListener(null);
    layVerticalVideoSelectView = null;
    layMorePictureSelectView.setOnClickListener(null);
    layMorePictureSelectView = null;
  }
}
