/*
 * Connects PhotoWallPreviewActivity's fields and click handlers to views in its layout, then
 * detaches them later. The constructor looks up each required view by id from the source view and
 * stores it into the activity field. For the like, delete, add-description, who-voted and back
 * views, it also sets a debounced click listener that calls the matching activity method. Those
 * clickable views are kept in this binder's own fields, so unbind can remove their listeners after
 * clearing the activity's fields.
 */
package cn.galtalor.summer.feature.photowall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PhotoWallPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private PhotoWallPreviewActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view after the activity's own
   * field has been cleared.
   */
  private View likeTVView;
  private View deleteTVView;
  private View addDescTVView;
  private View whoVoteMeTVView;
  private View backView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window.
   */
  public PhotoWallPreviewActivity_ViewBinding(PhotoWallPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoWallPreviewActivity_ViewBinding(final PhotoWallPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.preview_view_pager, "field 'mViewPager'", ViewPager.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    // The view is looked up once, then cast for the field and used for the listener, so the field
    // and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.like_tv, "field 'likeTV' and method 'vote'");
    target.likeTV = Utils.castView(view, R.id.like_tv, "field 'likeTV'", TextView.class);
    likeTVView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls vote only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vote();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTV' and method 'delete'");
    target.deleteTV = Utils.castView(view, R.id.delete_tv, "field 'deleteTV'", TextView.class);
    deleteTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_desc_tv, "field 'addDescTV' and method 'editDesc'");
    target.addDescTV = Utils.castView(view, R.id.add_desc_tv, "field 'addDescTV'", TextView.class);
    addDescTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.who_vote_me_tv, "field 'whoVoteMeTV' and method 'gotoMoreVotes'");
    target.whoVoteMeTV = Utils.castView(view, R.id.who_vote_me_tv, "field 'whoVoteMeTV'", TextView.class);
    whoVoteMeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoreVotes();
      }
    });
    target.addDescET = Utils.findRequiredViewAsType(source, R.id.add_desc_et, "field 'addDescET'", EditText.class);
    target.addDescLL = Utils.findRequiredViewAsType(source, R.id.add_desc_ll, "field 'addDescLL'", LinearLayout.class);
    // The back view is wired only to a method, so no activity field is set and backView is the
    // sole reference kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoWallPreviewActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleTV = null;
    target.likeTV = null;
    target.deleteTV = null;
    target.addDescTV = null;
    target.whoVoteMeTV = null;
    target.addDescET = null;
    target.addDescLL = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    likeTVView.setOnClickListener(null);
    likeTVView = null;
    deleteTVView.setOnClickListener(null);
    deleteTVView = null;
    addDescTVView.setOnClickListener(null);
    addDescTVView = null;
    whoVoteMeTVView.setOnClickListener(null);
    whoVoteMeTVView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
