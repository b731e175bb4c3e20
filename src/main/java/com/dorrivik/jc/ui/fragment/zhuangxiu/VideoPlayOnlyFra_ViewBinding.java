/*
 * Binds VideoPlayOnlyFra's JzvdStd player and back icon to views under the inflated root, and
 * nulls both in an unbind that works only once.
 */
package com.dorrivik.jc.ui.fragment.zhuangxiu;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.jc.R;

import cn.jzvd.JzvdStd;

/**
 * Assigns each bound view field of VideoPlayOnlyFra from the inflated layout. A missing id, or a view of the
 * wrong type, throws at bind time.
 */
public class VideoPlayOnlyFra_ViewBinding implements Unbinder {
  private VideoPlayOnlyFra target;

  @UiThread
  public VideoPlayOnlyFra_ViewBinding(VideoPlayOnlyFra target, View source) {
    this.target = target;

    // The player is looked up first, so if both ids are missing the error names videoplayer.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayOnlyFra target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.ivBack = null;
  }
}
