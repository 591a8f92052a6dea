/*
 * Binds the fragment's view fields from the inflated layout. Clicks on the record, delete and play
 * views go to onClickRecord, onClickDelete and onClickPlay through debouncing click listeners.
 * unbind reverses this: it nulls every bound field, removes the three click listeners and throws
 * if called a second time.
 */
package cn.galtalor.summer.common;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.VisualizerView;

public class AudioRecordFragment_ViewBinding implements Unbinder {
  private AudioRecordFragment target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131298035;

  private View view2131296737;

  private View view2131297906;

  public AudioRecordFragment_ViewBinding(final AudioRecordFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when an id is missing from source, so the layout must contain
    // every view listed here.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'mRecordBtn' and method 'onClickRecord'");
    target.mRecordBtn = view;
    view2131298035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'onClickDelete'");
    target.mDeleteBtn = view;
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onClickPlay'");
    // The play view is cast to ImageView because the fragment swaps its icon between play and
    // pause.
    target.mPlayBtn = Utils.castView(view, R.id.play, "field 'mPlayBtn'", ImageView.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    target.mRecordTimeTips = Utils.findRequiredViewAsType(source, R.id.record_time_tip_tv, "field 'mRecordTimeTips'", TextView.class);
    target.mRecordTips = Utils.findRequiredViewAsType(source, R.id.record_tips_tv, "field 'mRecordTips'", TextView.class);
    target.mStartView = Utils.findRequiredView(source, R.id.start_view, "field 'mStartView'");
    target.mStopView = Utils.findRequiredView(source, R.id.stop_view, "field 'mStopView'");
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTV'", TextView.class);
    target.mVisualizerView = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'mVisualizerView'", VisualizerView.class);
  }

  @Override
  public void unbind() {
    AudioRecordFragment target = this.target;
    // A null target means unbind already ran; nulling it before clearing the fields makes a second
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.mRecordBtn = null;
    target.mDeleteBtn = null;
    target.mPlayBtn = null;
    target.mRecordTimeTips = null;
    target.mRecordTips = null;
    target.mStartView = null;
    target.mStopView = null;
    target.mTimeTV = null;
    target.mVisualizerView = null;

    // Removing the listeners drops their references back to the fragment held by the views.
    view2131298035.setOnClickListener(null);
    view2131298035 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
