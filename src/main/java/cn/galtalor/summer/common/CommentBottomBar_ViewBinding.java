/*
 * Binds CommentBottomBar's view fields from a source view and wires its click handlers, then
 * undoes both in unbind. The constructor looks up each required view by id, checks its type and
 * stores it on the target. If a required view is missing or of the wrong type, the description
 * string is used in the error that is thrown. The six clickable views are also kept in private
 * fields, so unbind can remove their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package cn.galtalor.summer.common;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;

public class CommentBottomBar_ViewBinding implements Unbinder {
  /**
   * Holds the bar until unbind; null marks the bindings as already cleared.
   */
  private CommentBottomBar target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View recordIvView;

  private View recordBtnView;

  private View sendTvView;

  private View deleteView;

  private View deleteAudioView;

  private View selectPicIvView;

  public CommentBottomBar_ViewBinding(CommentBottomBar target) {
    // Uses the bar itself as the root, so every id is searched inside the bar's own view
    // hierarchy.
    this(target, target);
  }

  public CommentBottomBar_ViewBinding(final CommentBottomBar target, View source) {
    this.target = target;

    View view;
    target.commentET = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentET'", EditText.class);
    target.atLayout = Utils.findRequiredView(source, R.id.at_layout, "field 'atLayout'");
    target.atName = Utils.findRequiredViewAsType(source, R.id.at_name, "field 'atName'", TextView.class);
    target.recordFL = Utils.findRequiredViewAsType(source, R.id.record_fl, "field 'recordFL'", FrameLayout.class);
    // record_iv is both a field and a click target, so it is found once, type-checked with
    // castView, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.record_iv, "field 'recordIV' and method 'onRecordEntryClicked'");
    target.recordIV = Utils.castView(view, R.id.record_iv, "field 'recordIV'", ImageView.class);
    recordIvView = view;
    // Debounced listeners ignore a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordEntryClicked();
      }
    });
    target.recordTimeTV = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'recordTimeTV'", TextView.class);
    target.recordTipsTV = Utils.findRequiredViewAsType(source, R.id.record_tips_tv, "field 'recordTipsTV'", TextView.class);
    target.startView = Utils.findRequiredView(source, R.id.start_view, "field 'startView'");
    target.stopView = Utils.findRequiredView(source, R.id.stop_view, "field 'stopView'");
    // The record_btn_fl container is stored as a plain View, so any view type satisfies this
    // binding.
    view = Utils.findRequiredView(source, R.id.record_btn_fl, "field 'recordBtn' and method 'onRecordBtnClicked'");
    target.recordBtn = view;
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordBtnClicked();
      }
    });
    target.anonymousLL = Utils.findRequiredView(source, R.id.anonymous_ll, "field 'anonymousLL'");
    target.anonymousSC = Utils.findRequiredViewAsType(source, R.id.anonymous_sc, "field 'anonymousSC'", SwitchCompat.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'rv'", RecyclerView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayer = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayer'", AudioPlayerBar.class);
    // send_tv only carries a click binding, so it gets no field on the target.
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onSendClicked'");
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onAtDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_audio, "method 'onDeleteVoiceClicked'");
    deleteAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVoiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_pic_iv, "method 'onAddImageClicked'");
    selectPicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentBottomBar target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail here
    // rather than partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the bar from holding onto views after unbind.
    target.commentET = null;
    target.atLayout = null;
    target.atName = null;
    target.recordFL = null;
    target.recordIV = null;
    target.recordTimeTV = null;
    target.recordTipsTV = null;
    target.startView = null;
    target.stopView = null;
    target.recordBtn = null;
    target.anonymousLL = null;
    target.anonymousSC = null;
    target.rv = null;
    target.audioPlayerContainer = null;
    target.audioPlayer = null;

    // Removing the listeners drops their references to the bar, since each anonymous listener
    // captures target.
    recordIvView.setOnClickListener(null);
    recordIvView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteAudioView.setOnClickListener(null);
    deleteAudioView = null;
    selectPicIvView.setOnClickListener(null);
    selectPicIvView = null;
  }
}
