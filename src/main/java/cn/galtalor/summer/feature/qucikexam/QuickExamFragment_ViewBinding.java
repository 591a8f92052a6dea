/*
 * Butter Knife binding for QuickExamFragment. The constructor finds each annotated view in the
 * source layout, assigns it to the fragment's fields and wires four clickable views to the
 * fragment's handlers through DebouncingOnClickListener, which drops a second click that comes too
 * soon after the first. The clicked views are kept in fields so that unbind can remove their
 * listeners. unbind nulls the fragment's view fields and works only once; a second call throws
 * IllegalStateException.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.stone.card.library.CardSlidePanel;

public class QuickExamFragment_ViewBinding implements Unbinder {
  private QuickExamFragment target;

  /**
   * The back view, kept so unbind can remove its click listener. The next three fields do the same
   * for the menu, next and go views.
   */
  private View view2131296470;

  private View view2131297557;

  private View view2131297728;

  private View view2131297054;

  public QuickExamFragment_ViewBinding(final QuickExamFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing or has the wrong type, and the quoted
    // text names the field or method in that error.
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'slidePanel'", CardSlidePanel.class);
    target.bgIV = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIV' and method 'goback'");
    target.backIV = Utils.castView(view, R.id.back_iv, "field 'backIV'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.menuFL = Utils.findRequiredView(source, R.id.menu_fl, "field 'menuFL'");
    view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menuTV' and method 'onMenuClicked'");
    target.menuTV = Utils.castView(view, R.id.menu_tv, "field 'menuTV'", TextView.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    target.menuRedPoint = Utils.findRequiredView(source, R.id.menu_red_point, "field 'menuRedPoint'");
    view = Utils.findRequiredView(source, R.id.next_iv, "method 'onNextClicked'");
    view2131297728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_iv, "method 'onGoClicked'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuickExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidePanel = null;
    target.bgIV = null;
    target.backIV = null;
    target.titleTV = null;
    target.menuFL = null;
    target.menuTV = null;
    target.menuRedPoint = null;

    // Removing each listener stops taps from calling handlers on a fragment whose views have been
    // released.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
  }
}
