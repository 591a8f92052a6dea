/*
 * When a push notification is tapped, parses the message content as JSON into MiPushMessageContent
 * and opens MainActivity, adding chat extras only when parsing succeeded.
 */
package cn.galtalor.summer.third.ease;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.galtalor.summer.feature.main.presentation.view.MainActivity;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMipushReceiver;
import com.hyphenate.easeui.EaseConstant;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class SummerMiPushReceiver extends EMMipushReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.d("SummerMiPushReceiver", "message="+miPushMessage.toString());
        MiPushMessageContent  miPushMessageContent = null;
        // A parse error is printed and swallowed; the content stays null and MainActivity still
        // opens, just without chat extras.
        try {
            miPushMessageContent = new Gson().fromJson(miPushMessage.getContent(), MiPushMessageContent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, MainActivity.class);
        // The receiver's context is not an activity, so starting one from it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(miPushMessageContent!= null) {
            Log.d("SummerMiPushReceiver", "im_to_id="+miPushMessageContent.t + ",im_from_id=" + miPushMessageContent.f);
            intent.putExtra("from_push", true);
            intent.putExtra("im_to_id", miPushMessageContent.t);
            intent.putExtra("im_from_id", miPushMessageContent.f);
            // A null g gives the single chat type; any non-null value, even empty, gives group.
            intent.putExtra("im_chat_type", miPushMessageContent.g == null ? EaseConstant.CHATTYPE_SINGLE : EaseConstant.CHATTYPE_GROUP);
        }
        context.startActivity(intent);
    }
}
