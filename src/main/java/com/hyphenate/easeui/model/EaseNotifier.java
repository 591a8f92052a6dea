/*
 * Keeps the app's provider of notification content. For each message, the provider interface
 * supplies the displayed text, the latest-summary text for a count of senders and messages, the
 * title, the small icon and the intent to launch. Only the setter touches the field here.
 */
package com.hyphenate.easeui.model;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;

/**
 * Holds what the app wants a message notification to show and open.
 */
public class EaseNotifier {

    private EaseNotificationInfoProvider notificationInfoProvider;

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
