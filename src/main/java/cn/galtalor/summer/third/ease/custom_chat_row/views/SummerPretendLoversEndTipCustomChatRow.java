/*
 * Chat row for the pretend-lovers end tip. It shows a second-by-second countdown of a 60-second
 * window that starts at the message time, and offers buttons to reveal identity or to report. When
 * the window runs out, it posts a ChatPretendLoverEvent of TYPE_DELETE on the EventBus with the
 * message and conversation ids; clicks post TYPE_REPORT or TYPE_OPEN_PRIVATE events instead.
 * countdownRunnable, posted on tv_time, drives the countdown, which stops once a nonzero "apply"
 * attribute is set.
 */
package cn.galtalor.summer.third.ease.custom_chat_row.views;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.third.ease.custom_chat_row.SummerCustomChatRowConstant;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.event.ChatPretendLoverEvent;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;

import de.greenrobot.event.EventBus;

import java.util.Locale;

public class SummerPretendLoversEndTipCustomChatRow extends EaseChatRow implements View.OnClickListener{

    private TextView tv_time;
    private TextView tv_title;
    private TextView tv_open_my_data;
    private TextView tv_report;

    /**
     * A single shared Runnable instance lets removeCallbacks cancel a pending tick before a new
     * one is scheduled.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            refreshCountdown();
        }
    };

    public SummerPretendLoversEndTipCustomChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_pretend_lover_end_tip, this);
    }

    @Override
    protected void onFindViewById() {
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_open_my_data = (TextView) findViewById(R.id.tv_open_my_data);
        tv_report = (TextView) findViewById(R.id.tv_report);
    }

    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        boolean isGirl=false;
        try{
            // Any failure reading the current user leaves isGirl false; gender 1 picks the first
            // pronoun in both texts below.
            isGirl = SummerApplication.getInstance().getCurrentUser().getGender() == 1;
        }catch (Exception e){
            e.printStackTrace();
        }
        tv_title.setText(String.format(Locale.getDefault(),"如果觉得%s很有趣，可以选择公开身份", isGirl?"她":"他"));
        tv_open_my_data.setText(String.format(Locale.getDefault(),"向%s公开身份",isGirl?"她":"他"));
        tv_open_my_data.setOnClickListener(this);
        tv_report.setOnClickListener(this);

        // Cancels any tick left from an earlier setup of this row, so a reused row does not run
        // two countdowns at once.
        tv_time.removeCallbacks(countdownRunnable);
        long tipTime = System.currentTimeMillis() - message.getMsgTime();
        // A tip that has already expired posts the delete event at once without drawing a count.
        if (60000 - tipTime<=0){
            EventBus.getDefault().post(new ChatPretendLoverEvent(ChatPretendLoverEvent.TYPE_DELETE,message.getMsgId(),message.conversationId()));
        }else {
            refreshCountdown();
        }
    }

    private void refreshCountdown() {
        int quitCode = 0;
        try{
            // A missing "apply" attribute throws and leaves quitCode at 0, which keeps the
            // countdown going; any nonzero value stops it and leaves the text unchanged.
            quitCode = message.getIntAttribute("apply");
        }catch (HyphenateException e){

        }
        if (quitCode==0){
            long tipTime = (System.currentTimeMillis() - message.getMsgTime());
            // Example: a message 45,500 ms old gives (60000 - 45500) / 1000 = 14 seconds, and the
            // next tick runs 1 second later.
            int second = (int) ((60000 - tipTime)/1000);
            if (second <0){
                second = 0;
            }
            tv_time.setText("距离匹配结束还有"+second+"秒");
            if (second <=0){
                EventBus.getDefault().post(new ChatPretendLoverEvent(ChatPretendLoverEvent.TYPE_DELETE, message.getMsgId(), message.conversationId()));
            }else {
                tv_time.postDelayed(countdownRunnable, 1000);
            }
        }
    }

    @Override
    public void onClick(View view) {
        String roomId = message.getStringAttribute(SummerCustomChatRowConstant.SUMMER_SUMMER_PRETEND_LOVERS_END_ROOMID, null);
        String imId = message.getStringAttribute(SummerCustomChatRowConstant.SUMMER_SUMMER_PRETEND_LOVERS_END_IMID, null);
        String suUserId = message.getStringAttribute(SummerCustomChatRowConstant.SUMMER_SUMMER_PRETEND_LOVERS_END_SU_USER_ID, null);
        if (view.getId() == R.id.tv_report){
            // Reporting needs both imId and suUserId; the open-identity event is posted even when
            // the ids are null.
            if (imId!=null&&suUserId!=null) {
                EventBus.getDefault().post(new ChatPretendLoverEvent(ChatPretendLoverEvent.TYPE_REPORT, suUserId));
            }
        }else if (view.getId() == R.id.tv_open_my_data){
            EventBus.getDefault().post(new ChatPretendLoverEvent(ChatPretendLoverEvent.TYPE_OPEN_PRIVATE,roomId, imId, message.conversationId()));
        }
    }

    @Override
    protected void onBubbleClick() {

    }

}
