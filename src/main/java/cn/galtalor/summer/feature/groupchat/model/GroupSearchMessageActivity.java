/*
 * Builds its screen in code, a search field above a list, and reruns a search over the stored
 * conversation each time the field's text changes. The search refills the shared results list in
 * place, and the adapter, built over that same list, redraws from it. Each row shows the sender's
 * display name with the message time, then the text. The conversation id comes from the intent
 * extra that startSelf puts in, so the activity has to be opened with it.
 */
package cn.galtalor.summer.feature.groupchat.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.galtalor.summer.feature.groupchat.EMUserManager;
import cn.galtalor.summer.third.litepal.IMGroupMemberInfo;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the text messages of a group chat ("im_id"): as the user types, the messages that hold
 * the words (case ignored) are listed, newest first, with who sent them and when.
 */
public class GroupSearchMessageActivity extends AppCompatActivity {

    /**
     * Conversation id read from the intent in onCreate; it is used both to fetch the conversation
     * and to look up member nicknames.
     */
    private String imId;
    private ArrayAdapter<EMMessage> adapter;
    /**
     * The adapter's backing list; search clears and refills this same object, so replacing it
     * would leave the adapter showing the old list.
     */
    private final List<EMMessage> results = new ArrayList<>();

    public static void startSelf(Context context, String imId) {
        context.startActivity(new Intent(context, GroupSearchMessageActivity.class).putExtra("im_id", imId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imId = getIntent().getStringExtra("im_id");
        // 12 dp converted to pixels for the screen density, used as padding on every side.
        int pad = DensityUtil.dip2px(this, 12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        EditText searchView = new EditText(this);
        searchView.setHint("搜索聊天记录");
        ListView listView = new ListView(this);
        root.addView(searchView);
        root.addView(listView);
        setContentView(root);

        // simple_list_item_2 has two text views; naming text1 lets the base getView fill it, and
        // both texts are then overwritten below.
        adapter = new ArrayAdapter<EMMessage>(this, android.R.layout.simple_list_item_2, android.R.id.text1, results) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The cast of the body to EMTextMessageBody holds because search only adds
                // messages whose body is a text body.
                EMMessage message = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(senderOf(message)
                        + "  " + DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
                ((TextView) view.findViewById(android.R.id.text2)).setText(((EMTextMessageBody) message.getBody()).getMessage());
                return view;
            }
        };
        listView.setAdapter(adapter);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit, so typing three letters runs three full scans of the
                // conversation.
                search(s.toString());
            }
        });
    }

    /**
     * Returns "我" for the signed-in user's own messages, otherwise the member's cached nickname,
     * falling back to the raw sender id when there is no member record or its nickname is empty.
     */
    private String senderOf(EMMessage message) {
        if (TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser())) {
            return "我";
        }
        IMGroupMemberInfo member = EMUserManager.getInstance().getGroupMember(imId, message.getFrom());
        return member != null && !TextUtils.isEmpty(member.nickname) ? member.nickname : message.getFrom();
    }

    private void search(String words) {
        // Clearing first means a blank keyword or a missing conversation leaves the list empty
        // instead of showing stale results.
        results.clear();
        // Trimmed and lower-cased with the same default locale as the message text below, so a
        // typed "  Hi " matches "oh HI there".
        String keyword = words.trim().toLowerCase(Locale.getDefault());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(imId);
        if (!keyword.isEmpty() && conversation != null) {
            List<EMMessage> messages = conversation.getAllMessages();
            // Iterates backwards, so results come out in the reverse of the order getAllMessages
            // returns.
            for (int i = messages.size() - 1; i >= 0; i--) {
                EMMessage message = messages.get(i);
                // Only text bodies are searched, and messages whose em_recall attribute is true
                // are skipped; the attribute counts as false when absent.
                if (message.getBody() instanceof EMTextMessageBody
                        && !message.getBooleanAttribute("em_recall", false)
                        && ((EMTextMessageBody) message.getBody()).getMessage().toLowerCase(Locale.getDefault()).contains(keyword)) {
                    results.add(message);
                }
            }
        }
        // Notifies even when nothing matched, so the list empties on screen.
        adapter.notifyDataSetChanged();
    }
}
