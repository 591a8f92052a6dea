/*
 * Connects the welcome fragment's three clickable views to its handler methods, and removes those
 * connections again. The constructor looks up each required view in source and keeps a reference
 * to it. It then sets a debouncing click listener that calls the matching method on target. unbind
 * clears the listeners and references, and it may be called only once.
 */
package cn.galtalor.summer.feature.loverzone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LoverZoneWelcomeFragment_ViewBinding implements Unbinder {
  private LoverZoneWelcomeFragment target;

  private View createTv;

  private View joinTv;

  private View backIv;

  public LoverZoneWelcomeFragment_ViewBinding(final LoverZoneWelcomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if create_tv is not in source. The text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.create_tv, "method 'onCreateClicked'");
    createTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_tv, "method 'onJoinClicked'");
    joinTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'goback'");
    backIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment alive.
    createTv.setOnClickListener(null);
    createTv = null;
    joinTv.setOnClickListener(null);
    joinTv = null;
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
