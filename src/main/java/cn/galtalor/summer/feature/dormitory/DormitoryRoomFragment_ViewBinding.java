/*
 * Connects DormitoryRoomFragment to its layout. The constructor looks up each required view by id,
 * writes it into the fragment's package-private fields, and attaches debounced click listeners
 * that call the fragment's five click handlers. It keeps its own references to those clickable
 * views so unbind can detach their listeners. unbind clears every field it set, and calling it a
 * second time throws.
 */
package cn.galtalor.summer.feature.dormitory;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;

public class DormitoryRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private DormitoryRoomFragment target;

  private View radioBtnIV;

  private View sendTV;

  private View dormitoryDetailIV;

  private View signRecordIV;

  private View backIV;

  public DormitoryRoomFragment_ViewBinding(final DormitoryRoomFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type; the quoted
    // text names the field in that error.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.signRecordTipsTV = Utils.findRequiredViewAsType(source, R.id.sign_record_tips_tv, "field 'signRecordTipsTV'", TextView.class);
    target.roomFL = Utils.findRequiredViewAsType(source, R.id.room_fl, "field 'roomFL'", FrameLayout.class);
    target.roomBgIV = Utils.findRequiredViewAsType(source, R.id.room_bg_iv, "field 'roomBgIV'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootLayout'", SummerKeyboardRelativeLayout.class);
    target.bottomBoxLL = Utils.findRequiredView(source, R.id.bottom_btn_box, "field 'bottomBoxLL'");
    target.inputBarLL = Utils.findRequiredView(source, R.id.input_bar_ll, "field 'inputBarLL'");
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    View view;
    // The same view variable is reused for each clickable view, and each one is also stored in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.radio_btn_iv, "method 'onRadioClicked'");
    radioBtnIV = view;
    // DebouncingOnClickListener drops clicks that follow too closely on the one before, so a fast
    // double tap calls onRadioClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRadioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onSendClicked'");
    sendTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dormitory_detail_iv, "method 'onDormitoryDetailClicked'");
    dormitoryDetailIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDormitoryDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_record_iv, "method 'onSignRecordClicked'");
    signRecordIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignRecordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'goback'");
    backIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    DormitoryRoomFragment target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.signRecordTipsTV = null;
    target.roomFL = null;
    target.roomBgIV = null;
    target.rootLayout = null;
    target.bottomBoxLL = null;
    target.inputBarLL = null;
    target.inputET = null;

    // The listeners hold the fragment, so they are removed before the view references are dropped.
    radioBtnIV.setOnClickListener(null);
    radioBtnIV = null;
    sendTV.setOnClickListener(null);
    sendTV = null;
    dormitoryDetailIV.setOnClickListener(null);
    dormitoryDetailIV = null;
    signRecordIV.setOnClickListener(null);
    signRecordIV = null;
    backIV.setOnClickListener(null);
    backIV = null;
  }
}
