package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Lets the app show some messages with rows of its own. A type of 0 means "not mine"; the app's
 * types are 1 to getCustomChatRowTypeCount().
 */
public interface EaseCustomChatRowProvider {

    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(Context context, EMMessage message, int position, BaseAdapter adapter);
}
