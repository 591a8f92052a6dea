/*
 * Builds its views in code: onInflateView does nothing, and onFindViewById creates a centered time
 * stamp and a padded row holding a 40 dp avatar and a 120 dp sticker image. Received messages put
 * the avatar first and align left; sent ones put the sticker first and align right. onSetUpView
 * loads the sticker from the message's url attribute and hooks the send callback for sent messages
 * only.
 */
package cn.galtalor.summer.third.ease.custom_chat_row.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.third.ease.custom_chat_row.SummerCustomChatRowConstant;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLoadImageUtil;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.util.DensityUtil;

/**
 * Shows a sticker of the sticker library that a message carries (its url attribute), on the
 * sender's side of the list.
 */
public class SummerEmojiconCustomChatRow extends EaseChatRow {

    private ImageView emojiconView;

    public SummerEmojiconCustomChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
    }

    @Override
    protected void onFindViewById() {
        int pad = DensityUtil.dip2px(context, 10);
        boolean received = message.direct() == EMMessage.Direct.RECEIVE;
        // timeStampView, userAvatarView and bubbleLayout are fields inherited from EaseChatRow,
        // filled here rather than from a layout.
        timeStampView = new TextView(context);
        timeStampView.setGravity(Gravity.CENTER);
        addView(timeStampView);
        LinearLayout line = new LinearLayout(context);
        line.setGravity(received ? Gravity.START : Gravity.END);
        line.setPadding(pad, pad, pad, pad);
        int avatarSize = DensityUtil.dip2px(context, 40);
        int size = DensityUtil.dip2px(context, 120);
        userAvatarView = new ImageView(context);
        emojiconView = new ImageView(context);
        emojiconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The sticker view stands in as the row's bubbleLayout.
        bubbleLayout = emojiconView;
        if (received) {
            line.addView(userAvatarView, new LayoutParams(avatarSize, avatarSize));
            line.addView(emojiconView, new LayoutParams(size, size));
        } else {
            line.addView(emojiconView, new LayoutParams(size, size));
            line.addView(userAvatarView, new LayoutParams(avatarSize, avatarSize));
        }
        addView(line);
    }

    @Override
    protected void onSetUpView() {
        // A missing attribute gives null, which is passed to the loader as it is.
        String url = message.getStringAttribute(SummerCustomChatRowConstant.SUMMER_EMOJICON_URL, null);
        SummerEmojiconsLoadImageUtil.loadCanShowGifRoundedCorners(context, emojiconView, url, 0);
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
        }
    }

    @Override
    protected void onUpdateView() {
        // Refreshes every row of the list, not just this one.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {
    }
}
