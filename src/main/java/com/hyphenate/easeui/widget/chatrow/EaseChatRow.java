/*
 * Builds and refreshes one chat message row in a list. The constructor inflates the subclass's
 * layout and looks up the shared views. setUpView runs each time the list binds the row to a
 * message: it fills the time line and sender info, lets the subclass fill its own part, then wires
 * the taps. A tap goes first to the MessageListItemClickListener and falls back to the subclass.
 * When setMessageSendCallback is used, the end of a send, whether it succeeds or fails, reruns the
 * subclass's onUpdateView on the UI thread.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * One row of the message list. A subclass inflates its own layout (onInflateView) and finds its
 * views (onFindViewById); the row finds the common ones where the layout has them: the time
 * (timestamp), the sender's avatar (iv_userhead) and nickname (tv_userid), the bubble (bubble), the
 * send progress (progress_bar) and the failed mark (msg_status).
 */
public abstract class EaseChatRow extends LinearLayout {

    /**
     * A time line is shown above a message sent more than this long after the one before it.
     */
    private static final long TIME_LINE_GAP = 5 * 60 * 1000;

    protected LayoutInflater inflater;
    protected Context context;
    protected BaseAdapter adapter;
    /**
     * The message shown now, replaced on each setUpView; the click listeners read this field when
     * they fire, so after reuse they act on the new message.
     */
    protected EMMessage message;
    protected int position;

    /**
     * These six stay null when the subclass's layout lacks the matching id.
     */
    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected ProgressBar progressBar;
    protected ImageView statusView;

    protected MessageListItemClickListener itemClickListener;
    protected UserInfoProvider userInfoProvider;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        // The subclass inflates first so the lookups below can find its views. onInflateView and
        // onFindViewById run inside this constructor, before the subclass's own field
        // initializers, so they can rely only on the fields set above.
        onInflateView();
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        usernickView = (TextView) findViewById(R.id.tv_userid);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        statusView = (ImageView) findViewById(R.id.msg_status);
        onFindViewById();
    }

    /**
     * Shows a message in this row (rows are reused by the list).
     */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener,
                          UserInfoProvider userInfoProvider) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.userInfoProvider = userInfoProvider;
        // The shared views are filled before the subclass's part, so onSetUpView can overwrite
        // anything setUpBaseView put there; the listeners are set last.
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            // The adapter's items must be EMMessage. The first row has no previous message and
            // always gets a time line. Example: with the previous message at 0 ms and this one at
            // 240000 ms the gap is not over 300000, so the line is hidden; at 360000 ms it is
            // shown.
            EMMessage previous = position > 0 ? (EMMessage) adapter.getItem(position - 1) : null;
            if (previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_LINE_GAP) {
                timeStampView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
                timeStampView.setVisibility(View.VISIBLE);
            } else {
                // The line is cleared and hidden rather than left alone because a reused row may
                // still show the previous message's time.
                timeStampView.setText("");
                timeStampView.setVisibility(View.GONE);
            }
        }
        // A provider, when set, replaces the default avatar and nickname lookup entirely; without
        // one, the nickname is set only for received messages.
        if (userInfoProvider != null) {
            userInfoProvider.setUserInfo(message, userAvatarView, usernickView);
        } else {
            EaseUserUtils.setUserAvatar(context, message.getFrom(), userAvatarView);
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                EaseUserUtils.setUserNick(message.getFrom(), usernickView);
            }
        }
    }

    /**
     * Each listener reads itemClickListener and message when it fires, not when it is set, so a
     * reused row acts on the message it shows now.
     */
    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener that returns true has handled the tap; a false return, or no
                    // listener, falls back to the subclass's onBubbleClick.
                    if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                        onBubbleClick();
                    }
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(v, message);
                    }
                    // Returning true consumes the long press so no click follows it, even when no
                    // listener is set.
                    return true;
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onResendClick(message);
                    }
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom(), message);
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Has the row show the message's new state when its sending ends.
     */
    protected void setMessageSendCallback() {
        // Only success and error refresh the row; progress reports are ignored.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                updateView();
            }

            @Override
            public void onError(int code, String error) {
                updateView();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * onUpdateView runs on the UI thread: through the Activity when the row's context is one,
     * otherwise through this view's post.
     */
    private void updateView() {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onUpdateView();
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    onUpdateView();
                }
            });
        }
    }

    /**
     * Called first in the constructor; it must add the layout that holds the ids looked up after
     * it.
     */
    protected abstract void onInflateView();

    /**
     * Called after the shared views are found, so the subclass can find its own.
     */
    protected abstract void onFindViewById();

    /**
     * Runs on the UI thread after a send ends, when setMessageSendCallback was used.
     */
    protected abstract void onUpdateView();

    /**
     * Runs on each setUpView, after the shared views are filled and before the listeners are set.
     */
    protected abstract void onSetUpView();

    /**
     * Fallback for a bubble tap the listener did not handle.
     */
    protected abstract void onBubbleClick();

    /**
     * Sets the avatar and nickname of a message's sender in place of the default ones.
     */
    public interface UserInfoProvider {
        /**
         * Either view may be null when the row's layout lacks it.
         */
        void setUserInfo(EMMessage message, ImageView avatarView, TextView nickView);
    }

    /**
     * What the list does when a row is tapped. onBubbleClick returns true when it handled the tap.
     */
    public interface MessageListItemClickListener {
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(View anchor, EMMessage message);

        void onUserAvatarClick(String username, EMMessage message);

        void onUserAvatarLongClick(String username);

        void onResendClick(EMMessage message);

        void onWebClick(String url);
    }
}
