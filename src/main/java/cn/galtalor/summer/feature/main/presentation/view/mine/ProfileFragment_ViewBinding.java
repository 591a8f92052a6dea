/*
 * Binds the views of a profile layout to the fields of a ProfileFragment and routes clicks on five
 * of those views to the fragment's handler methods. The constructor looks up each view by id
 * inside source, casts it to the field's widget type and stores it on the target. For each
 * clickable view it also keeps its own reference, so that unbind can detach the listener later.
 * unbind reverses all of this by nulling every field on the target and every stored listener view.
 * Only one unbind is allowed: a second call finds target already null and throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * These are the views that got a click listener, kept here because unbind nulls the target's
   * fields first and still needs these handles to remove the listeners.
   */
  private View avatarIVView;
  private View birthdayTVView;
  private View hometownTVView;
  private View voiceTVView;
  private View delVoiceIVView;

  /**
   * Every lookup is required, so the layout must contain all fifteen ids with matching widget
   * classes; otherwise lookup fails with an exception whose message names the field and, for
   * clickable views, the handler method.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profile_avatar_iv, "field 'avatarIV' and method 'chooseAvatar'");
    target.avatarIV = Utils.castView(view, R.id.profile_avatar_iv, "field 'avatarIV'", ImageView.class);
    avatarIVView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap calls chooseAvatar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAvatar();
      }
    });
    target.accessoryIV = Utils.findRequiredViewAsType(source, R.id.accessory_iv, "field 'accessoryIV'", ImageView.class);
    target.nicknameET = Utils.findRequiredViewAsType(source, R.id.profile_nickname_et, "field 'nicknameET'", EditText.class);
    target.loveRG = Utils.findRequiredViewAsType(source, R.id.profile_love_rg, "field 'loveRG'", RadioGroup.class);
    // The same view serves both as the birthdayTV field and as the click source for
    // chooseBirthday, following the avatar pattern above.
    view = Utils.findRequiredView(source, R.id.profile_birthday_tv, "field 'birthdayTV' and method 'chooseBirthday'");
    target.birthdayTV = Utils.castView(view, R.id.profile_birthday_tv, "field 'birthdayTV'", TextView.class);
    birthdayTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_hometown_tv, "field 'hometownTV' and method 'onHometownTVClicked'");
    target.hometownTV = Utils.castView(view, R.id.profile_hometown_tv, "field 'hometownTV'", TextView.class);
    hometownTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHometownTVClicked();
      }
    });
    target.bioET = Utils.findRequiredViewAsType(source, R.id.profile_bio_et, "field 'bioET'", EditText.class);
    target.singleRB = Utils.findRequiredViewAsType(source, R.id.profile_single_rb, "field 'singleRB'", RadioButton.class);
    target.secretRB = Utils.findRequiredViewAsType(source, R.id.profile_secret_rb, "field 'secretRB'", RadioButton.class);
    target.lovingRB = Utils.findRequiredViewAsType(source, R.id.profile_loving_rb, "field 'lovingRB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.profile_voice_tv, "field 'voiceTV' and method 'onVoiceClicked'");
    target.voiceTV = Utils.castView(view, R.id.profile_voice_tv, "field 'voiceTV'", TextView.class);
    voiceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClicked();
      }
    });
    // The delete icon is the fifth and last view that gets a listener, and it is remembered in
    // delVoiceIVView for unbind.
    view = Utils.findRequiredView(source, R.id.voice_del_iv, "field 'delVoiceIV' and method 'onDelVoiceClicked'");
    target.delVoiceIV = Utils.castView(view, R.id.voice_del_iv, "field 'delVoiceIV'", ImageView.class);
    delVoiceIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelVoiceClicked();
      }
    });
    target.sexualRG = Utils.findRequiredViewAsType(source, R.id.sexual_rg, "field 'sexualRG'", RadioGroup.class);
    target.sexualDiffRB = Utils.findRequiredViewAsType(source, R.id.sexual_diff_rb, "field 'sexualDiffRB'", RadioButton.class);
    target.sexualSameRB = Utils.findRequiredViewAsType(source, R.id.sexual_same_rb, "field 'sexualSameRB'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is cleared, so the fields below can
    // still be nulled while any later call sees null and throws.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.accessoryIV = null;
    target.nicknameET = null;
    target.loveRG = null;
    target.birthdayTV = null;
    target.hometownTV = null;
    target.bioET = null;
    target.singleRB = null;
    target.secretRB = null;
    target.lovingRB = null;
    target.voiceTV = null;
    target.delVoiceIV = null;
    target.sexualRG = null;
    target.sexualDiffRB = null;
    target.sexualSameRB = null;

    // Each listener is removed because it is an anonymous class capturing the fragment; a view
    // that stays alive would otherwise keep the fragment reachable.
    avatarIVView.setOnClickListener(null);
    avatarIVView = null;
    birthdayTVView.setOnClickListener(null);
    birthdayTVView = null;
    hometownTVView.setOnClickListener(null);
    hometownTVView = null;
    voiceTVView.setOnClickListener(null);
    voiceTVView = null;
    delVoiceIVView.setOnClickListener(null);
    delVoiceIVView = null;
  }
}
