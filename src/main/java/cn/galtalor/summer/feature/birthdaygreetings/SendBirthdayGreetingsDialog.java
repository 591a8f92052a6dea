/*
 * A dialog fragment that collects a short text and, in one mode, a send-flower toggle, then passes
 * both to a SendListener. The mode flag is stored in the arguments Bundle and read back in
 * onCreate, so it survives recreation of the fragment. The toggle's checked state lives as a
 * Boolean tag on its view, and the send button checks the trimmed text before calling the listener
 * and dismissing.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

/**
 * 生日祝福的对话框
 */
public class SendBirthdayGreetingsDialog extends BaseDialogFragment {

    EditText inputET;

    TextView sendFlowerTV;

    /**
     * Optional; when it is null the send button still validates the text and dismisses, but
     * nothing is reported.
     */
    SendListener confirmListener;

    /**
     * True shows the send-flower toggle; false hides it and switches both the hint and the
     * empty-text toast to the reply wording.
     */
    private boolean showGiftCheckBox = false;

    private static final String ARG_SHOW_GIFT_CHECK_BOX = "show_gift_check_box";

    /**
     * Arguments are attached before the flag is set, so setShowGiftCheckBox writes into the Bundle
     * and not only into the field.
     */
    public static SendBirthdayGreetingsDialog newInstance(boolean showGiftCheckBox) {
        SendBirthdayGreetingsDialog frag = new SendBirthdayGreetingsDialog();
        frag.setArguments(new Bundle());
        frag.setShowGiftCheckBox(showGiftCheckBox);
        return frag;
    }

    public void setShowGiftCheckBox(boolean showGiftCheckBox) {
        this.showGiftCheckBox = showGiftCheckBox;
        // Without arguments only the field changes, and the value is lost if the fragment is
        // recreated.
        if (getArguments() != null) {
            getArguments().putBoolean(ARG_SHOW_GIFT_CHECK_BOX, showGiftCheckBox);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field is the default, so a missing key keeps whatever value was set
            // directly.
            showGiftCheckBox = getArguments().getBoolean(ARG_SHOW_GIFT_CHECK_BOX, showGiftCheckBox);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.fragment_send_birthday_greetings, container, false);
        inputET = v.findViewById(R.id.input_et);
        sendFlowerTV = v.findViewById(R.id.send_flower_tv);
        // This runs before the visibility branch, so the toggle's tag always holds a Boolean that
        // the click and send handlers cast without a check; the toggle starts checked.
        refreshSendFlowerCheckState(true);
        sendFlowerTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state read from the tag: for example, true becomes false and the icon
                // switches to the default drawable.
                refreshSendFlowerCheckState(!(Boolean) v.getTag());
            }
        });
        if (showGiftCheckBox) {
            sendFlowerTV.setVisibility(View.VISIBLE);
        } else {
            sendFlowerTV.setVisibility(View.GONE);
            inputET.setText("");
            inputET.setHint("回复并感谢一下Ta吧~");
        }
        v.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        v.findViewById(R.id.send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputET.getText().toString().trim();
                // Text made only of spaces trims to empty, so it shows a toast and leaves the
                // dialog open.
                if (TextUtils.isEmpty(text)) {
                    if (showGiftCheckBox) {
                        ToastUtils.show("请写下你的祝福语吧~");
                    } else {
                        ToastUtils.show("请写下你的感谢语吧~");
                    }
                    return;
                }
                if (confirmListener != null)
                    confirmListener.send((Boolean) sendFlowerTV.getTag(), text);
                dismiss();
            }
        });
        return v;
    }

    private void refreshSendFlowerCheckState(boolean checked) {
        if (checked) {
            sendFlowerTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.button_choose_selected, 0, 0, 0);
        } else {
            sendFlowerTV.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.button_choose_default, 0, 0, 0);
        }
        // The tag is the only record of the checked state, and send reads it from here.
        sendFlowerTV.setTag(checked);
    }

    public void setConfirmListener(SendListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface SendListener {
        void send(boolean giveGift, String text);
    }

}
