/*
 * Binds KaraokeLyricsSearchResultFragment's views from its inflated layout and wires the
 * create-lyric button to onCreateLyricClicked through a debouncing click listener. The constructor
 * fills mSRL, mRV and emptyView, which the fragment's initView then uses. unbind clears them and
 * the listener, and calling it a second time throws IllegalStateException.
 */
package cn.galtalor.summer.feature.karaoke;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class KaraokeLyricsSearchResultFragment_ViewBinding implements Unbinder {
  private KaraokeLyricsSearchResultFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131296710;

  public KaraokeLyricsSearchResultFragment_ViewBinding(
      final KaraokeLyricsSearchResultFragment target, View source) {
    this.target = target;

    View view;
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.create_lyric_tv, "method 'onCreateLyricClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateLyricClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KaraokeLyricsSearchResultFragment target = this.target;
    // A null target means unbind already ran, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
    target.emptyView = null;

    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
