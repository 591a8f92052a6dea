/*
 * Binds KaraokeListFragment's view fields and click handlers from an inflated root view, and
 * unbind reverses it. The constructor looks up each required id, assigns the fields, and wires the
 * mic and back views to gotoKaraoke and goback. Those two views are kept so unbind can detach
 * their listeners.
 */
package cn.galtalor.summer.feature.karaoke;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class KaraokeListFragment_ViewBinding implements Unbinder {
  private KaraokeListFragment target;

  private View micIVView;

  private View otherBackIVView;

  public KaraokeListFragment_ViewBinding(final KaraokeListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in the
    // error.
    view = Utils.findRequiredView(source, R.id.title_bar_ll, "field 'titleBarLL'");
    target.titleBarLL = view;
    view = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.toolbarShadow = view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleTV'", TextView.class);
    target.menuTV = Utils.findRequiredViewAsType(source, R.id.menu_iv, "field 'menuTV'", TextView.class);
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mic_iv, "field 'micIV' and method 'gotoKaraoke'");
    // castView also checks that the mic view really is an ImageView.
    target.micIV = Utils.castView(view, R.id.mic_iv, "field 'micIV'", ImageView.class);
    micIVView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs gotoKaraoke once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoKaraoke();
      }
    });
    view = Utils.findRequiredView(source, R.id.load_empty_rl, "field 'emptyView'");
    target.emptyView = view;
    // The back view has no field in the fragment; it is stored here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.other_back_iv, "method 'goback'");
    otherBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    KaraokeListFragment target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLL = null;
    target.toolbarShadow = null;
    target.titleTV = null;
    target.menuTV = null;
    target.mSRL = null;
    target.mRV = null;
    target.micIV = null;
    target.emptyView = null;

    // Removing the listeners stops these views from holding a reference to the fragment.
    micIVView.setOnClickListener(null);
    micIVView = null;
    otherBackIVView.setOnClickListener(null);
    otherBackIVView = null;
  }
}
