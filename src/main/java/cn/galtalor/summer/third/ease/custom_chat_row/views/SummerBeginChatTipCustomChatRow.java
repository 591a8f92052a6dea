/*
 * Chat row that shows a message's plain text body in one tip view inflated from
 * ease_row_summer_style_begin_chat_tip. The provider builds it for messages whose "target_type" is
 * the summer style tip value.
 */
package cn.galtalor.summer.third.ease.custom_chat_row.views;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galtalor.summer.R;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class SummerBeginChatTipCustomChatRow extends EaseChatRow {

    private TextView tv_tip;

    public SummerBeginChatTipCustomChatRow(Context context,EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_summer_style_begin_chat_tip, this);
    }

    @Override
    protected void onFindViewById() {
        tv_tip = (TextView)findViewById(R.id.tv_tip);
    }

    @Override
    protected void onUpdateView() {
        // Refreshing this row means asking the whole list adapter to redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        try{
            // A body that is not an EMTextMessageBody makes the cast throw; the exception is
            // printed and the tip keeps its previous text.
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            tv_tip.setText(txtBody.getMessage());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onBubbleClick() {

    }

}
