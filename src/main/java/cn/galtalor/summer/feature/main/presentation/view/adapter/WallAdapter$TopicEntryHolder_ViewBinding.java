/*
 * Binds the views of WallAdapter.TopicEntryHolder from the topic-entry row and routes taps on
 * more_tv to the holder's onMoreClicked through a debounced listener. more_tv is kept in its own
 * field because unbind must also remove that listener, not just null the view fields. Like the
 * other bindings, unbind works once and then throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class WallAdapter$TopicEntryHolder_ViewBinding implements Unbinder {
  private WallAdapter.TopicEntryHolder target;

  /**
   * Holds more_tv, which has no field in the holder, so unbind can still reach it to detach its
   * click listener.
   */
  private View view2131297658;

  /**
   * target is final because the anonymous click listener captures it and calls onMoreClicked on
   * it.
   */
  @UiThread
  public WallAdapter$TopicEntryHolder_ViewBinding(final WallAdapter.TopicEntryHolder target,
      View source) {
    this.target = target;

    View view;
    target.nickNameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickNameTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.bannerContainer = Utils.findRequiredView(source, R.id.banner_iv_container, "field 'bannerContainer'");
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    // The description names the method rather than a field, since more_tv is looked up only to
    // attach its click handler.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onMoreClicked'");
    view2131297658 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
    // onMoreClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallAdapter.TopicEntryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameTV = null;
    target.titleTV = null;
    target.contentTV = null;
    target.bannerContainer = null;
    target.bannerIV = null;
    target.gifCover = null;
    target.coverTips = null;

    // Removing the listener releases its captured reference to the holder after the fields are
    // cleared.
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
  }
}
