/*
 * Connects an AudioRecordNewFragment to the views inside an inflated layout, and sends clicks on
 * seven of those views to the fragment's handler methods. The constructor looks up each required
 * view in source and stores it, typed where needed, in a field of the fragment. Each clickable
 * view is also kept in a private field of its own, so that unbind can later detach its listener.
 * unbind nulls the fragment's view fields, removes every listener and clears target. Calling
 * unbind a second time throws, so it must run exactly once, after construction.
 */
package cn.galtalor.summer.feature.radio;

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

public class AudioRecordNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AudioRecordNewFragment target;

  /**
   * These view fields exist only so unbind can find each view that was given a click listener and
   * remove it; the fragment never reads them.
   */
  private View view2131296394;

  private View view2131296904;

  private View view2131297439;

  private View view2131297470;

  private View view2131296543;

  private View view2131297423;

  private View view2131296931;

  public AudioRecordNewFragment_ViewBinding(final AudioRecordNewFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error that Utils raises when source lacks the id or the
    // view has the wrong type, so a layout mismatch fails here, at construction.
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'volumeSeekBar'", AppCompatSeekBar.class);
    target.mRecordBtn = Utils.findRequiredView(source, R.id.record, "field 'mRecordBtn'");
    // The delete view serves as both a field and a click target, so the same reference is stored
    // on the fragment and in the private field used by unbind.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'onClickDelete'");
    target.mDeleteBtn = view;
    view2131296394 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been re-enabled, so a fast double tap calls onClickDelete only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onClickPlay'");
    // castView is used here because the lookup above already returned a plain View, which the
    // listener needs; only the fragment field is narrowed to ImageView.
    target.mPlayBtn = Utils.castView(view, R.id.play, "field 'mPlayBtn'", ImageView.class);
    view2131296904 = view;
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
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_view, "field 'mStopView' and method 'onClickStop'");
    target.mStopView = view;
    view2131297470 = view;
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
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseMusicClick();
      }
    });
    target.musicTitleTV = Utils.findRequiredViewAsType(source, R.id.music_title_tv, "field 'musicTitleTV'", TextView.class);
    target.loadingMusicPB = Utils.findRequiredViewAsType(source, R.id.loading_music_pb, "field 'loadingMusicPB'", ProgressBar.class);
    target.tapeIV = Utils.findRequiredViewAsType(source, R.id.image_tape_bg_iv, "field 'tapeIV'", ImageView.class);
    target.lyricLL = Utils.findRequiredView(source, R.id.lyric_ll, "field 'lyricLL'");
    target.lyricOneTV = Utils.findRequiredViewAsType(source, R.id.lyric_one_tv, "field 'lyricOneTV'", TextView.class);
    target.lyricTwoTV = Utils.findRequiredViewAsType(source, R.id.lyric_two_tv, "field 'lyricTwoTV'", TextView.class);
    // The re-choose and delete-music views only get click handlers: nothing is assigned to a
    // fragment field, and unbind reaches them only through the private fields.
    view = Utils.findRequiredView(source, R.id.rechoose_music_tv, "method 'onReChooseMusicClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReChooseMusicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_music_iv, "method 'onDeleteMusicClick'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMusicClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioRecordNewFragment target = this.target;
    // target is copied to a local and then cleared, so a second unbind throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout; code that reads them
    // after unbind sees null.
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
    target.tapeIV = null;
    target.lyricLL = null;
    target.lyricOneTV = null;
    target.lyricTwoTV = null;

    // Each listener is removed before its view field is cleared, because those listeners hold the
    // fragment and would otherwise keep it reachable from the views.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
