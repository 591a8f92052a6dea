/*
 * Looks up a user's profile through the provider registered on EaseUI and fills an avatar image
 * and a nickname text from it. When there is no provider, no profile or no value, it falls back to
 * the default avatar and to the bare username; setUserInfo does both for one user.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Shows a chat user's avatar and nickname, as the app's user provider (EaseUI) gives them.
 */
public class EaseUserUtils {

    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        // Null when no provider is registered; otherwise whatever the provider returns for the
        // name, which may itself be null.
        return provider == null ? null : provider.getUser(username);
    }

    /**
     * An avatar is an image url, or a drawable id written as a decimal number.
     */
    public static void setAvatar(Context context, String avatar, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Glide shows the default avatar while it loads and again if the load fails, so the view
        // is never left blank.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ease_default_avatar)
                .error(R.drawable.ease_default_avatar);
        if (TextUtils.isEmpty(avatar)) {
            imageView.setImageResource(R.drawable.ease_default_avatar);
        } else if (TextUtils.isDigitsOnly(avatar)) {
            // A value such as "12" is loaded as resource id 12; a value with any non-digit
            // character goes to the next branch and reaches Glide as a string.
            Glide.with(context).load(Integer.parseInt(avatar)).apply(options).into(imageView);
        } else {
            Glide.with(context).load(avatar).apply(options).into(imageView);
        }
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        // A missing profile is passed on as a null avatar, which takes the empty branch and shows
        // the default image.
        setAvatar(context, user == null ? null : user.getAvatar(), imageView);
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView == null) {
            return;
        }
        EaseUser user = getUserInfo(username);
        // The nickname wins whenever it is non-null, so an empty nickname still replaces the
        // username.
        textView.setText(user != null && user.getNickname() != null ? user.getNickname() : username);
    }

    public static void setUserInfo(Context context, String username, ImageView avatarView, TextView nickView) {
        setUserAvatar(context, username, avatarView);
        setUserNick(username, nickView);
    }
}
