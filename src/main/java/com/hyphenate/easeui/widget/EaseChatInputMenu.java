/*
 * Builds the chat input bar and its two panels in code and routes the user's actions to the single
 * ChatInputMenuListener the host sets. Typing shows or hides the send button, and the voice switch
 * swaps the text box for the speak button. The emoji and "+" buttons each close the other panel
 * while toggling their own. Small emojis are appended to the text box, while sends, big
 * expressions, speak-button touches and extra-item taps go to the listener; none of these paths
 * does anything while no listener is set. Items for the "+" panel are added at runtime through
 * registerExtendMenuItem.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.util.DensityUtil;

/**
 * The input of the chat screen: a bar with the voice/keyboard switch, the text box (or the "press
 * to speak" button), the emoji and "+" buttons and the send button; under it the emoji panel and
 * the panel of extra items ("+").
 */
public class EaseChatInputMenu extends LinearLayout {

    /**
     * onPressToSpeakBtnTouch's return value becomes the touch listener's result, so returning
     * false on a press stops the button from getting the rest of that gesture.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onExtendMenuItemClick(int itemId, View view);
    }

    private final LinearLayout primaryMenu;
    private final TextView voiceSwitch;
    private final EditText editText;
    private final TextView speakButton;
    private final TextView sendButton;
    private final EaseEmojiconMenu emojiconMenu;
    private final LinearLayout extendMenu;
    /**
     * Null until setChatInputMenuListener is called; it is read at event time, so it can be set or
     * replaced after construction.
     */
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = DensityUtil.dip2px(context, 8);

        primaryMenu = new LinearLayout(context);
        primaryMenu.setPadding(pad, pad, pad, pad);
        voiceSwitch = button(context, "语音");
        editText = new EditText(context);
        speakButton = button(context, "按住 说话");
        speakButton.setVisibility(GONE);
        TextView faceButton = button(context, "表情");
        TextView moreButton = button(context, "+");
        sendButton = button(context, "发送");
        sendButton.setVisibility(GONE);
        primaryMenu.addView(voiceSwitch);
        // Width 0 with weight 1 gives the text box and the speak button the bar's spare width;
        // only one of them is visible at a time, so they share one slot.
        primaryMenu.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        primaryMenu.addView(speakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        primaryMenu.addView(faceButton);
        primaryMenu.addView(moreButton);
        primaryMenu.addView(sendButton);
        addView(primaryMenu);

        emojiconMenu = new EaseEmojiconMenu(context);
        emojiconMenu.setVisibility(GONE);
        addView(emojiconMenu);
        extendMenu = new LinearLayout(context);
        extendMenu.setVisibility(GONE);
        addView(extendMenu);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is visible only while the box holds text, and this includes text added by
                // emoji taps.
                sendButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read before it is cleared, and clearing fires the watcher, which
                    // hides send before the listener runs. Without a listener the tap keeps the
                    // text.
                    String content = editText.getText().toString();
                    editText.setText("");
                    listener.onSendMessage(content);
                }
            }
        });
        voiceSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction comes from the speak button's current visibility: when it is
                // hidden, as at start, the tap switches to voice. Either way the panels are
                // closed.
                boolean toVoice = speakButton.getVisibility() != VISIBLE;
                speakButton.setVisibility(toVoice ? VISIBLE : GONE);
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                voiceSwitch.setText(toVoice ? "键盘" : "语音");
                hideExtendMenuContainer();
            }
        });
        speakButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With no listener the touch is not consumed.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
        faceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(emojiconMenu, extendMenu);
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(extendMenu, emojiconMenu);
            }
        });
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenu.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (listener == null) {
                    return;
                }
                // Big expressions go out through the listener. Other emojis insert their name into
                // the text box; with no listener even that is skipped.
                if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                    listener.onBigExpressionClicked(emojicon);
                } else {
                    editText.append(emojicon.getName());
                }
            }
        });
    }

    /**
     * Shared factory for the bar buttons and the "+" items: a text view with 8dp padding on each
     * side.
     */
    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        int pad = DensityUtil.dip2px(context, 8);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * The other panel is hidden first and then this one flips, so tapping the same button twice
     * closes its panel and tapping the other button switches panels.
     */
    private void toggle(View show, View hide) {
        hide.setVisibility(GONE);
        show.setVisibility(show.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Adds an item to the "+" panel; a tap on it reaches onExtendMenuItemClick with its id.
     */
    public void registerExtendMenuItem(String name, final int itemId) {
        // The final item is captured so the callback receives the tapped view together with its
        // id.
        final TextView item = button(getContext(), name);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExtendMenuItemClick(itemId, item);
                }
            }
        });
        extendMenu.addView(item);
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The height of the bar, without the panels under it.
     */
    public int getPrimaryMenuHeight() {
        // Before the first layout the height is 0, so the bar is measured with no size limit to
        // get its natural height. MeasureSpec.UNSPECIFIED used as a whole spec means an
        // unspecified mode with size 0.
        if (primaryMenu.getHeight() > 0) {
            return primaryMenu.getHeight();
        }
        primaryMenu.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return primaryMenu.getMeasuredHeight();
    }

    public void hideExtendMenuContainer() {
        emojiconMenu.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
    }

    /**
     * Closes an open panel; returns true when none was open, so the screen may close.
     */
    public boolean onBackPressed() {
        // Returns false while it is closing a panel, so the first back press only closes it.
        if (emojiconMenu.getVisibility() == VISIBLE || extendMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }
}
