/*
 * Connects HobbyFragment's four view fields and three click handlers to views in the inflated
 * layout, and reverses that in unbind. The constructor looks up each id in source and assigns it
 * straight into the fragment's package-visible fields. Clicks reach the fragment methods through
 * debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class HobbyFragment_ViewBinding implements Unbinder {
  private HobbyFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131296793;

  private View view2131296702;

  private View view2131296300;

  @UiThread
  public HobbyFragment_ViewBinding(final HobbyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", HobbyTagsView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", LinearLayout.class);
    target.mySongsTV = Utils.findRequiredViewAsType(source, R.id.mine_songs_tv, "field 'mySongsTV'", TextView.class);
    target.selfQALL = Utils.findRequiredViewAsType(source, R.id.self_qa_ll, "field 'selfQALL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_songs_ll, "method 'onSongsClicked'");
    view2131296793 = view;
    // The debouncing listener drops further clicks until the current one is handled, so a double
    // tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSongsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_achievement_ll, "method 'onAchievementClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAchievementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_self_qa_ll, "method 'onAddSelfQAClicked'");
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSelfQAClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HobbyFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagView = null;
    target.container = null;
    target.mySongsTV = null;
    target.selfQALL = null;

    // Removing listeners stops the views from calling back into a fragment whose bindings are
    // gone.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
  }
}
