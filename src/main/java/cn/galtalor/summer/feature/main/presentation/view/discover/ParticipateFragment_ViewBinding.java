/*
 * Connects the views of the participate layout to ParticipateFragment's fields and routes four
 * debounced clicks to its handler methods. The constructor looks up each view and throws if a
 * required one is missing. Views that carry a listener are kept in fields so unbind can detach
 * them. unbind clears both the fragment's fields and the listeners, and it can run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;

public class ParticipateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ParticipateFragment target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131296362;
  private View view2131296366;
  private View view2131296529;
  private View view2131296738;

  public ParticipateFragment_ViewBinding(final ParticipateFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing view produces an error that points at
    // it.
    target.contentET = Utils.findRequiredViewAsType(source, R.id.participate_content_et, "field 'contentET'", EditText.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.participate_image_rv, "field 'imageRV'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the same view instance gets cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.add_short_video_tv, "field 'addShortVideoTV' and method 'onAddShortVideoClicked'");
    target.addShortVideoTV = Utils.castView(view, R.id.add_short_video_tv, "field 'addShortVideoTV'", TextView.class);
    view2131296362 = view;
    // The debouncing listener drops clicks that follow too soon after one already handled, which
    // keeps handlers such as the record or video screens from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShortVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_voice_tv, "field 'addVoiceTV' and method 'onAddVoiceClicked'");
    target.addVoiceTV = Utils.castView(view, R.id.add_voice_tv, "field 'addVoiceTV'", TextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVoiceClicked();
      }
    });
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayer = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayer'", AudioPlayerBar.class);
    target.addBtnsLL = Utils.findRequiredView(source, R.id.add_btns_ll, "field 'addBtnsLL'");
    view = Utils.findRequiredView(source, R.id.bottom_tips_tv, "field 'bottomTipsTV' and method 'onBottomTipsClicked'");
    target.bottomTipsTV = Utils.castView(view, R.id.bottom_tips_tv, "field 'bottomTipsTV'", TextView.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomTipsClicked();
      }
    });
    // The delete control gets a listener but no field in the fragment.
    view = Utils.findRequiredView(source, R.id.delete_audio, "method 'onDeleteVoiceClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteVoiceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParticipateFragment target = this.target;
    // Calling unbind a second time throws instead of failing on the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references so it no longer holds the view tree after unbind.
    target.contentET = null;
    target.imageRV = null;
    target.addShortVideoTV = null;
    target.addVoiceTV = null;
    target.audioPlayerContainer = null;
    target.audioPlayer = null;
    target.addBtnsLL = null;
    target.bottomTipsTV = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // back into the fragment.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
  }
}
