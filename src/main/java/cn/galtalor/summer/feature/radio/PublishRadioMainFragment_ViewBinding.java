/*
 * Wires a PublishRadioMainFragment to its layout: the constructor finds each required view in
 * source, stores it in the fragment's fields, and attaches click listeners that forward to the
 * fragment's handler methods. Views that get a listener are also kept in this object's View fields
 * so unbind can detach those listeners later. unbind may run once; it clears every fragment field
 * it set and every stored listener.
 */
package cn.galtalor.summer.feature.radio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.dinuscxj.progressbar.CircleProgressBar;

public class PublishRadioMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PublishRadioMainFragment target;

  /**
   * Each View field here holds one view that got a click listener, kept only so unbind can set
   * that listener back to null.
   */
  private View view7f0b03b3;

  private View view7f0b015b;

  private View view7f0b0404;

  private View view7f0b01fd;

  private View view7f0b02ca;

  private View view7f0b03ba;

  private View view7f0b0133;

  /**
   * Each lookup throws if the id is missing from source or has the wrong type, and the quoted text
   * names the field or method it was for, so a layout lacking any of these ids fails here.
   */
  @UiThread
  public PublishRadioMainFragment_ViewBinding(final PublishRadioMainFragment target, View source) {
    this.target = target;

    View view;
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'volumeSeekBar'", AppCompatSeekBar.class);
    target.mRecordBtn = Utils.findRequiredView(source, R.id.record, "field 'mRecordBtn'");
    // The local view is reused for every listener pair, so each view must be saved into its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'onClickDelete'");
    target.mDeleteBtn = view;
    view7f0b03b3 = view;
    // DebouncingOnClickListener calls doClick only while clicks are enabled, then disables them
    // until a re-enable posted to the view runs, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onClickPlay'");
    // The listener goes on the uncast view, and the cast copy goes to the fragment.
    target.mPlayBtn = Utils.castView(view, R.id.play, "field 'mPlayBtn'", ImageView.class);
    view7f0b015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    target.mRecordTimeTips = Utils.findRequiredViewAsType(source, R.id.record_time_tip_tv, "field 'mRecordTimeTips'", TextView.class);
    target.mRecordTips = Utils.findRequiredViewAsType(source, R.id.record_tips_tv, "field 'mRecordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_view, "field 'mStartView' and method 'onClickStart'");
    target.mStartView = view;
    view7f0b0404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_view, "field 'mStopView' and method 'onClickStop'");
    target.mStopView = view;
    view7f0b03ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStop();
      }
    });
    target.playProgressbar = Utils.findRequiredViewAsType(source, R.id.play_progressbar, "field 'playProgressbar'", CircleProgressBar.class);
    target.musicPaneLL = Utils.findRequiredView(source, R.id.music_pane_ll, "field 'musicPaneLL'");
    view = Utils.findRequiredView(source, R.id.choose_music_fl, "field 'chooseMusicFL' and method 'onChooseMusicClick'");
    target.chooseMusicFL = view;
    view7f0b01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMusicClick();
      }
    });
    target.musicTitleTV = Utils.findRequiredViewAsType(source, R.id.music_title_tv, "field 'musicTitleTV'", TextView.class);
    target.loadingMusicPB = Utils.findRequiredViewAsType(source, R.id.loading_music_pb, "field 'loadingMusicPB'", ProgressBar.class);
    // This view and the delete-music view only get listeners, with no fragment field, so unbind
    // clears nothing on the fragment for them.
    view = Utils.findRequiredView(source, R.id.rechoose_music_tv, "method 'onReChooseMusicClick'");
    view7f0b02ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReChooseMusicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_music_iv, "method 'onDeleteMusicClick'");
    view7f0b0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMusicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishRadioMainFragment target = this.target;
    // Setting target to null right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeSeekBar = null;
    target.mRecordBtn = null;
    target.mDeleteBtn = null;
    target.mPlayBtn = null;
    target.mRecordTimeTips = null;
    target.mRecordTips = null;
    target.mStartView = null;
    target.mStopView = null;
    target.playProgressbar = null;
    target.musicPaneLL = null;
    target.chooseMusicFL = null;
    target.musicTitleTV = null;
    target.loadingMusicPB = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view7f0b03b3.setOnClickListener(null);
    view7f0b03b3 = null;
    view7f0b015b.setOnClickListener(null);
    view7f0b015b = null;
    view7f0b0404.setOnClickListener(null);
    view7f0b0404 = null;
    view7f0b03ba.setOnClickListener(null);
    view7f0b03ba = null;
    view7f0b01fd.setOnClickListener(null);
    view7f0b01fd = null;
    view7f0b02ca.setOnClickListener(null);
    view7f0b02ca = null;
    view7f0b0133.setOnClickListener(null);
    view7f0b0133 = null;
  }
}
