/*
 * Renders one text chat message as a bubble, or as one of several card styles chosen by the
 * message's "target_type" attribute. onFindViewById caches the views along with the layout's
 * default bubble width and text size. Each onSetUpView first restores those defaults and clears
 * earlier icons and cards, then fills the row, either itself or through a parse* helper that shows
 * an avatar and buttons and wires clicks that post events on the default EventBus.
 * handleTextMessage then shows the send status, acknowledges reads of received messages and shows
 * recall text. Invite cards count down one minute from the message time, re-posting a Runnable on
 * the accept button every second and keeping it in countdownTask so the next setup can cancel it.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.event.CommonInviteEvent;
import com.hyphenate.easeui.event.GroupApplyEvent;
import com.hyphenate.easeui.event.InviteCouplingEvent;
import com.hyphenate.easeui.event.JoinRoomEvent;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DensityUtil;
import com.hyphenate.util.EMLog;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * inflater, bubbleLayout, message, context, adapter, itemClickListener, progressBar, statusView
 * and timeStampView are used here but not declared, so they are inherited from EaseChatRow.
 */
public class EaseChatRowText extends EaseChatRow{

    private TextView contentView;
    private CircleImageView inviteAvatar;// 对方头像,用于邀请对方游戏
    private View inviteBtnBox;// 为了显示多一个按钮,传入一个父View,
    private TextView tvJoinNow;// 点击加入房间
    private TextView invitePass;// 同意
    private TextView tvTipsContent;// 提示的消息
    private TextView inviteReject;// 拒绝

    private View shareArticleIV;
    private View messageContentRL;
    private CardView topContent;

    /**
     * Each countdown tick replaces this reference with a new Runnable, so only the latest pending
     * tick is held, and that is the one onSetUpView removes from invitePass.
     */
    private Runnable countdownTask;// 当前倒计时任务
    /**
     * Read once in onFindViewById, before any card changes it. onSetUpView writes it back because
     * parseRoomMessage widens the bubble to 225dp.
     */
    private int defaultBubbleWidth;// 布局中的气泡宽度
    /**
     * TextView.getTextSize returns pixels, so onSetUpView restores it with
     * TypedValue.COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    private float defaultTextSize;// 布局中的文字大小

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Only RECEIVE selects the received layout. Any other direction gets the sent layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? 
                R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);

        inviteAvatar = (CircleImageView) findViewById(R.id.iv_invite_head);
        inviteBtnBox = findViewById(R.id.invite_btn_box);
        tvJoinNow = (TextView) findViewById(R.id.join_now);
        invitePass = (TextView) findViewById(R.id.ok);
        tvTipsContent = (TextView) findViewById(R.id.tv_content);
        inviteReject = (TextView) findViewById(R.id.reject);
        shareArticleIV = findViewById(R.id.share_article_iv);
        messageContentRL = findViewById(R.id.message_bubble_rl);
        topContent = (CardView) findViewById(R.id.top_content);
        defaultBubbleWidth = bubbleLayout.getLayoutParams().width;
        defaultTextSize = contentView.getTextSize();
    }

    @Override
    public void onSetUpView() {
        // Undoes what an earlier setup of this row may have changed, so every setup starts from
        // the layout defaults before a card style is applied.
        if(null != inviteAvatar && null != inviteBtnBox){
            inviteAvatar.setVisibility(View.GONE);
            inviteBtnBox.setVisibility(View.GONE);
            // Cancels a countdown tick left from an earlier setup, so it cannot later rewrite the
            // accept button label for the message now shown.
            invitePass.removeCallbacks(countdownTask);
        }
        if(null != tvJoinNow){
            tvJoinNow.setVisibility(View.GONE);
        }
        // Restores the width and text size that parseRoomMessage changes for voice room cards.
        ViewGroup.LayoutParams bubbleParams = bubbleLayout.getLayoutParams();
        bubbleParams.width = defaultBubbleWidth;
        bubbleLayout.setLayoutParams(bubbleParams);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        shareArticleIV.setVisibility(View.GONE);
        // The call icon goes on the left for received messages and on the right for sent ones. The
        // final else clears all drawables so an icon from an earlier setup does not stay.
        if (message.getBooleanAttribute("is_voice_call", false)) {
            if(message.direct() == EMMessage.Direct.RECEIVE){
                contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_call_default, 0,0,0);
            }else{
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.icon_call_default,0);
            }
        } else if (message.getBooleanAttribute("is_video_call", false)) {
            if(message.direct() == EMMessage.Direct.RECEIVE){
                contentView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_videocall_defaut, 0,0,0);
            }else{
                contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_videocall_defaut,0);
            }
        } else {
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
        }

        // The background is reset here on every setup because the share and room cards replace it
        // with their own drawables.
        if(message.direct() == EMMessage.Direct.RECEIVE){
            bubbleLayout.setBackgroundResource(R.drawable.ease_chatfrom_bg);
        } else{
            bubbleLayout.setBackgroundResource(R.drawable.ease_chatto_bg);
        }

        // 添加属性,计算bubble颜色
        String colorStr = message.getStringAttribute("msg_bubble_color", "");
        // With no "msg_bubble_color" attribute, received bubbles use #f4f4f4 and sent ones
        // #fec43a. An attribute such as "ff8800" is given a leading '#' to become "#ff8800".
        String targetColor = "#f4f4f4";
        if(TextUtils.isEmpty(colorStr)){
            // 无属性, 默认为灰色
            if(message.direct() == EMMessage.Direct.RECEIVE){
                // 接收类默认的颜色
                targetColor = "#f4f4f4";
            }else{
                // 发送类,目标颜色 #fec43a
                targetColor = "#fec43a";
            }
        }else{
            targetColor = "#" + colorStr;
        }
        int bubbleColor;
        // Color.parseColor throws IllegalArgumentException on a malformed value such as "#zz". The
        // catch then uses the direction's default colour.
        try {
            bubbleColor = Color.parseColor(targetColor);
        } catch (IllegalArgumentException e) {
            bubbleColor = Color.parseColor(message.direct() == EMMessage.Direct.RECEIVE ? "#f4f4f4" : "#fec43a");
        }
        // mutate() gives this view its own drawable state, so the colour filter does not tint
        // other bubbles that share the same resource. SRC_ATOP keeps the bubble's shape and alpha
        // and replaces its colour.
        bubbleLayout.getBackground().mutate().setColorFilter(bubbleColor, PorterDuff.Mode.SRC_ATOP);//设置颜色
        // Undoes the two-line limit that parseShareMessage sets.
        contentView.setMaxLines(Integer.MAX_VALUE);

        // 获取消息内容显示
        if(message.getBooleanAttribute("em_recall", false)) {
            // A recalled message gets empty content. handleTextMessage then hides the bubble and
            // shows the recall text in the timestamp view.
            processMessage("");
            handleTextMessage();
            return;
        }

        if (message.getBooleanAttribute("em_top_info", false)) {
            // 显示顶部消息,处理提示文字
            SpannableString tipContent = new SpannableString(context.getString(R.string.chat_tips));
            // setSpan throws IndexOutOfBoundsException if the chat_tips string is shorter than 77
            // characters, so the range 72 to 77 has to stay in step with that string resource.
            tipContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener may be unset, in which case a tap does nothing.
                    if(null!=itemClickListener){
                        itemClickListener.onWebClick("https://app.example/blackHouse/html/index.html");
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the span's link behaviour but draws no underline.
                    ds.setUnderlineText(false);
                }
            }, 72, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Colours the same 72 to 77 range as the clickable span.
            tipContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FEc43a")), 72, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTipsContent.setText(tipContent);
            // LinkMovementMethod is what passes taps to the ClickableSpan. Without it the span is
            // never clicked.
            tvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the tapped range from flashing a selection colour.
            tvTipsContent.setHighlightColor(getResources().getColor(android.R.color.transparent));

            topContent.setVisibility(VISIBLE);
            messageContentRL.setVisibility(GONE);
            // Returning here skips handleTextMessage, so the send status and read acknowledgement
            // are not processed for this kind of row.
            return;

        } else {

            topContent.setVisibility(GONE);
            messageContentRL.setVisibility(VISIBLE);

            // The cast assumes a text body, which this row type displays.
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();

            String targetType = null;
            // getStringAttribute without a default throws HyphenateException when the key is
            // absent. The empty catch leaves the value null, and the same holds for the title,
            // content and messageClicked reads below.
            try {
                targetType = message.getStringAttribute("target_type");  // User, Group, Post
            } catch (HyphenateException e) {
            }
            String wholeTitle = null;
            try {
                wholeTitle = message.getStringAttribute("title");
            } catch (HyphenateException e) {
            }

            String coupleTips = null;
            try {
                coupleTips = message.getStringAttribute("content");
            } catch (HyphenateException e) {
            }

            boolean isMessageClicked = false;
            try {
                isMessageClicked = message.getBooleanAttribute("messageClicked"); // true 是点击的消息
            } catch (HyphenateException e) {
            }

            // Logs the attributes that decide the card style, at debug level.
            EMLog.d("!!!!!!", "messageClicked=" + isMessageClicked +", " + "targetType=" + targetType + ", title="
                    + wholeTitle + ", content=" + coupleTips + ", message=" + ((EMTextMessageBody) message.getBody()).getMessage());
            // Only messages with a non-empty target_type get a card style. All others fall through
            // to processMessage.
            if(!TextUtils.isEmpty(targetType)){
                // This local shadows the message field, so the helpers below are passed
                // this.message to get the EMMessage rather than the body text.
                String message = txtBody.getMessage();

                // The suffix label is grey once the message has been clicked and red before that.
                int textColor = isMessageClicked ? Color.parseColor("#999999") : Color.RED;

                // Set before the switch. The Truth case colours its own text with spans, and
                // processMessage sets the same colour again.
                contentView.setTextColor(Color.parseColor("#494949"));
                switch (targetType){ // 类型: 帖子,情侣,用户,群
                    // 新公告类型,动态
                    case "Activity":
                    case "Post":
                    case "Group":
                    case "Reply":
                    case "MyLike":
                    case "Secret":
                    case "Hobby":
                    case "LoveZone":
                    case "PretendLovers":
                    case "ActivityGroup":
                    case "InviteFriends":
                    case "WebView":
                    case "RadioStation":
                    case "NearbyActivity":
                    case "Question":
                    case "Topic":
                    case "MySummerBeans": {
                        // Appends a newline and one emoji. The code point is above 0xFFFF, so
                        // Character.toChars returns a surrogate pair of two chars.
                        message += ("\n" + new String(Character.toChars(0x1F4AC)));
                        contentView.setText(message);

                        // The span covers the whole label. append keeps the span, so only the
                        // label takes textColor and the body text above it stays #494949.
                        SpannableString clickSpanStr = new SpannableString("←[点击查看]");
                        clickSpanStr.setSpan(new ForegroundColorSpan(textColor), 0, clickSpanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentView.append(clickSpanStr);
                    }break;

                    case "Quiz":{
                        // 问答中心
                        message += ("\n" + new String(Character.toChars(0x1F4DD)));
                        // Same layout as the previous group, with a different emoji. The label
                        // that follows is the same as before.
                        contentView.setText(message);

                        SpannableString clickSpanStr = new SpannableString("←[点击查看]");
                        clickSpanStr.setSpan(new ForegroundColorSpan(textColor), 0, clickSpanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentView.append(clickSpanStr);
                    }break;

                    case "GoCertificates":{
                        // 去认证
                        message += ("\n" + new String(Character.toChars(0x1F4DD)));
                        // Same emoji as Quiz, followed by its own label.
                        contentView.setText(message);

                        SpannableString clickSpanStr = new SpannableString("←[点击去认证]");
                        clickSpanStr.setSpan(new ForegroundColorSpan(textColor), 0, clickSpanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentView.append(clickSpanStr);
                    }break;

                    case "SelfStudy":{
                        // 自律打卡
                        message += ("\n" + new String(Character.toChars(0x1F4AC)));
                        // Uses the same emoji as the first group of types, followed by its own
                        // label.
                        contentView.setText(message);

                        SpannableString clickSpanStr = new SpannableString("←[点击打卡]");
                        clickSpanStr.setSpan(new ForegroundColorSpan(textColor), 0, clickSpanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentView.append(clickSpanStr);
                    }break;



                    case "User": {
                        message += ("\n" + new String(Character.toChars(0x1F464)));
                        // Same pattern as the cases above, with its own emoji and a label for
                        // viewing the user.
                        contentView.setText(message);

                        SpannableString clickSpanStr = new SpannableString("←[点击看Ta]");
                        clickSpanStr.setSpan(new ForegroundColorSpan(textColor), 0, clickSpanStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        contentView.append(clickSpanStr);
                    }break;

                    case "Truth": {
                        // "#title#\ncontent"

                        if(TextUtils.isEmpty(wholeTitle) || TextUtils.isEmpty(coupleTips)){
                            // When either the title or content attribute is missing, the plain
                            // body text is shown instead.
                            processMessage(txtBody.getMessage());

                            break;
                        }

                        // For title "Q1" and content "abc" this builds "#Q1#\nabc". The red span
                        // runs from 0 to 4, covering "#Q1#" with both '#' signs, and the grey span
                        // covers "\nabc" from 4 to the end.
                        String content = "#" + wholeTitle + "#" + "\n" + coupleTips;
                        SpannableString clickSpanStr = new SpannableString(content);
                        clickSpanStr.setSpan(new ForegroundColorSpan(Color.RED), 0, wholeTitle.length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        clickSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#494949")), wholeTitle.length()+2, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        contentView.setText(clickSpanStr);
                    }break;

                    case "GroupApply":
                        contentView.setText(message);
                        // Passes this.message because the local message here is the body string.
                        parseGroupApplyMessage(this.message);
                        break;

                    case "GameInvite":
                        contentView.setText(message);
                        parseInviteGameMessage(this.message);
                        break;

                    case "Share":
                        contentView.setText(message);
                        parseShareMessage(this.message);
                        break;

                    case "CouplingInviteLog":
                        contentView.setText(message);
                        parseSelfCouplingMessage(this.message);
                        break;
                    case "VoiceRoom":
                    case "VoiceRoomInvite":
                        contentView.setText(message);
                        // The text size comes from a dimension resource in pixels. onSetUpView
                        // puts back defaultTextSize on the next setup.
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.chat_nick_margin_left));
                        // targetType is passed so parseRoomMessage can decide whether to show the
                        // join button.
                        parseRoomMessage(this.message, targetType);
                        break;

                    case "DirectedCall":
                        contentView.setText(message);
                        parseInviteVoiceCallMessage(this.message);
                        break;

                    // An unknown target_type is shown as plain text, as if the attribute were
                    // absent.
                    default: processMessage(txtBody.getMessage());
                }

            }else{
                processMessage(txtBody.getMessage());
            }
        }
        // Runs for every path except the top-info card, which has already returned.
        handleTextMessage();
    }

    /**
     * Shows text as the Spannable built by EaseSmileUtils.getSmiledText. BufferType.SPANNABLE
     * keeps the text editable as spans, and the colour is reset to #494949.
     */
    private void processMessage(String textBody) {
        Spannable span = EaseSmileUtils.getSmiledText(context, textBody);
        // 设置内容
        contentView.setText(span, TextView.BufferType.SPANNABLE);
        contentView.setTextColor(Color.parseColor("#494949"));
    }

    // 分享卡片: 分享气泡背景,显示文章图标,最多两行
    private void parseShareMessage(EMMessage message) {
        // onSetUpView reverses all three changes on the next setup: the background is set again,
        // the article icon is hidden and max lines goes back to Integer.MAX_VALUE.
        bubbleLayout.setBackgroundResource(R.drawable.common_share_bubble_bg);
        shareArticleIV.setVisibility(View.VISIBLE);
        contentView.setMaxLines(2);
    }

    /**
     * Voice call invite card. Each attribute is read in its own try, so one missing key leaves
     * only that value at its default. A missing "im_id", for example, just sends null as imId in
     * the click events.
     */
    private void parseInviteVoiceCallMessage(EMMessage message) {
        String fromId = null; // id
        try {
            fromId = message.getStringAttribute("user_id");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // 昵称
        try {
            message.getStringAttribute("nickname");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        String avatar = null;// 头像
        try {
            avatar = message.getStringAttribute("avatar");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        String callId = null;// callId
        try {
            callId = message.getStringAttribute("im_id");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // With no "apply" attribute the value stays 0, so the card is treated as unanswered.
        int apply = 0;// 是否已经同意：0:未响应(可点击); 1:已同意(禁用); 2:已拒绝(禁用)
        try {
            apply = message.getIntAttribute("apply");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // TYPE_INVALID is the expiry event posted by initInviteView or refreshCountdown. Clicks
        // post TYPE_USER_INFO for the avatar and TYPE_OK for accept. INVITE_TYPE_VOICE_CALL marks
        // this voice-call card, and the game card uses INVITE_TYPE_GAME.
        CommonInviteEvent commonoEvent = new CommonInviteEvent(CommonInviteEvent.TYPE_INVALID, message.getMsgId(), null);
        commonoEvent.inviteType = CommonInviteEvent.INVITE_TYPE_VOICE_CALL;

        // Copied into final locals so the click listeners below can capture them.
        final String uId = fromId;
        final String callImId = callId;
        // Called before the listeners are attached. initInviteView also sets the button state and
        // may start the countdown.
        initInviteView(avatar, apply, commonoEvent);// 初始化邀请相关View
        // 点击头像,进入主页
        inviteAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event is built on each click and carries the message id, the sender's
                // user_id and the call id.
                CommonInviteEvent commonoEvent = new CommonInviteEvent(CommonInviteEvent.TYPE_USER_INFO, message.getMsgId(), uId);
                commonoEvent.inviteType = CommonInviteEvent.INVITE_TYPE_VOICE_CALL;
                commonoEvent.imId = callImId;
                EventBus.getDefault().post(commonoEvent);
            }
        });
        // 处理接受事件
        invitePass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting posts TYPE_OK. The button's enabled state, set by initInviteView and
                // refreshCountdown, decides whether this can fire.
                CommonInviteEvent commonoEvent = new CommonInviteEvent(CommonInviteEvent.TYPE_OK, message.getMsgId(), uId);
                commonoEvent.inviteType = CommonInviteEvent.INVITE_TYPE_VOICE_CALL;
                commonoEvent.imId = callImId;
                EventBus.getDefault().post(commonoEvent);
            }
        });
    }

    /**
     * Shared set-up for the voice call and game invite cards. It shows the avatar and a single
     * accept button, then chooses among accepted, counting down and expired from apply and the
     * message age. Every step is guarded by the inviteAvatar null check.
     */
    private void initInviteView(String avatar, int apply, final CommonInviteEvent commonoEvent) {
        if(null != inviteAvatar) {
            // Glide shows the default avatar placeholder while loading.
            Glide.with(context).load(avatar).apply(new RequestOptions().placeholder(R.drawable.ease_default_avatar)).into(inviteAvatar);
            inviteAvatar.setVisibility(View.VISIBLE);
            inviteBtnBox.setVisibility(View.VISIBLE);
            invitePass.setVisibility(View.VISIBLE);
            inviteReject.setVisibility(View.GONE);
            // Caps the text width at 170dp so the text leaves room beside the avatar and button.
            contentView.setMaxWidth(DensityUtil.dip2px(context, 170));
            // Resets the button to its enabled confirm style before the branches below, which may
            // disable it.
            invitePass.setBackgroundResource(R.drawable.ease_btn_comfirm_shape);
            invitePass.setEnabled(true);

            // Remaining time is 60000 ms minus the message age. A message sent 45500 ms ago leaves
            // 14500 ms.
            long time = System.currentTimeMillis() - message.getMsgTime();
            time = 60000 - time;

            // Accepted takes priority over the remaining time. Rejected (2) skips the countdown
            // and always ends in the expired branch.
            if (apply == 1) {
                // 已接受
                invitePass.setEnabled(false);
                invitePass.setBackgroundResource(R.drawable.ease_btn_cancel_normal_shape);
                invitePass.setText("已接受");
            } else if (time > 0 && apply != 2) {
                // 倒计时
                refreshCountdown(commonoEvent);
            } else {
                // 时间为负数，已失效;  未点击,才会发结束消息
                invitePass.setEnabled(false);
                invitePass.setBackgroundResource(R.drawable.ease_btn_cancel_normal_shape);
                invitePass.setText("已失效");
                // The expiry event is posted on every setup that finds the card expired and not
                // rejected, including repeated setups of the same message.
                if (apply != 2) {
                    EventBus.getDefault().post(commonoEvent);
                }
            }
        }
    }

    /**
     * Game invite card. It is built like the voice call card, but reads "target_id" and "url" and
     * marks its events INVITE_TYPE_GAME.
     */
    private void parseInviteGameMessage(EMMessage message) {
        // Returns before any attribute reads or listeners when the avatar view is absent.
        if(null == inviteAvatar){
            return;
        }

        String fromId = null; // id
        try {
            fromId = message.getStringAttribute("target_id");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // 昵称
        try {
            message.getStringAttribute("name");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        String avatar = null;// 头像
        try {
            avatar = message.getStringAttribute("avatar");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        String url = null;// 跳转的url
        try {
            url = message.getStringAttribute("url");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        int apply = 0;// 是否已经同意：0:未响应(可点击); 1:已同意(禁用); 2:已拒绝(禁用)
        try {
            apply = message.getIntAttribute("apply");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        // This is the expiry event, which initInviteView or refreshCountdown posts once time runs
        // out.
        CommonInviteEvent commonoEvent = new CommonInviteEvent(CommonInviteEvent.TYPE_INVALID, message.getMsgId(), null);
        commonoEvent.inviteType = CommonInviteEvent.INVITE_TYPE_GAME;

        final String uId = fromId;
        final String inviteUrl = url;
        // Called before the listeners are set, as in the voice call card.
        initInviteView(avatar, apply, commonoEvent);// 初始化邀请相关View
        // 点击头像,进入主页
        inviteAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonInviteEvent commonoEvent = new CommonInviteEvent(CommonInviteEvent.TYPE_USER_INFO, message.getMsgId(), uId);
                commonoEvent.inviteType = CommonInviteEvent.INVITE_TYPE_GAME;
                // The invite url goes with both the avatar and the accept events.
                commonoEvent.url = inviteUrl;
                EventBus.getDefault().post(commonoEvent);
            }
        });
        // 处理接受事件
        invitePass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonInviteEvent commonoEvent = new CommonInviteEvent(CommonInviteEvent.TYPE_OK, message.getMsgId(), uId);
                commonoEvent.inviteType = CommonInviteEvent.INVITE_TYPE_GAME;
                commonoEvent.url = inviteUrl;
                EventBus.getDefault().post(commonoEvent);
            }
        });
    }

    /**
     * One countdown tick, which re-schedules itself every second through invitePass.postDelayed
     * until the remaining seconds reach zero.
     */
    private void refreshCountdown(final CommonInviteEvent commonoEvent) {
        int apply = 0;// 是否已经同意：0:未响应(可点击); 1:已同意(禁用); 2:已拒绝(禁用)
        try {
            // apply is read again on each tick. Once the attribute is no longer 0, the chain stops
            // without changing the label or scheduling another tick.
            apply = message.getIntAttribute("apply");
        } catch (HyphenateException e) {
        }

        if (apply == 0) {
            // Integer division truncates. 14500 ms left gives 14, so the label shows 14 seconds.
            // Negative remaining time is clamped to 0.
            long time = 60000 - (System.currentTimeMillis() - message.getMsgTime());
            int second = (int)(time / 1000);
            second = second < 0? 0 : second;
            invitePass.setText("接受(" + second + "秒)");
            // Reaching zero disables the button and posts the expiry event, with TYPE_INVALID as
            // built by the caller. No further tick is scheduled.
            if (second <= 0) {
                invitePass.setEnabled(false);
                invitePass.setBackgroundResource(R.drawable.ease_btn_cancel_normal_shape);
                invitePass.setText("已失效");
                EventBus.getDefault().post(commonoEvent);
            } else {
                // Stored in the field so onSetUpView can cancel it if the row is set up again
                // before the tick runs.
                countdownTask = new Runnable() {
                    @Override
                    public void run() {
                        refreshCountdown(commonoEvent);
                    }
                };
                // Runs on the button's UI thread after one second, and refreshCountdown then
                // computes the time again from the clock instead of counting down a stored value.
                invitePass.postDelayed(countdownTask, 1000);
            }
        }
    }

    /**
     * Group join request card: the avatar posts TYPE_USER_INFO, agree TYPE_PASS and reject
     * TYPE_REJECT, each with sender, group and apply ids.
     */
    private void parseGroupApplyMessage(EMMessage message) {
        String fromId = null; // id
        String groupId = null; // group id
        String avatar = null;// 头像
        String applyId = null;// id
        int apply = 0;// 是否已经同意：0:未响应(可点击); 1:已同意(禁用); 2:已拒绝(禁用)
        // 第一个读取失败后,其余属性保持默认值
        try {
            // All reads share one try. If "avatar" is missing, for example, applyId stays null and
            // apply stays 0, so the card shows enabled agree and reject buttons.
            fromId = message.getStringAttribute("target_id");
            groupId = message.getStringAttribute("group_id");
            avatar = message.getStringAttribute("avatar");
            applyId = message.getStringAttribute("apply_id");
            apply = message.getIntAttribute("apply");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        final String uId = fromId;
        final String gId = groupId;
        final String aId = applyId;
        // Unlike the invite cards, there is no null check on inviteAvatar here.
        Glide.with(context).load(avatar).apply(new RequestOptions().placeholder(R.drawable.ease_default_avatar)).into(inviteAvatar);
        inviteAvatar.setVisibility(View.VISIBLE);
        inviteBtnBox.setVisibility(View.VISIBLE);
        invitePass.setVisibility(View.VISIBLE);
        // The label, style and enabled state are reset first, so a card set up earlier as answered
        // does not keep its disabled look.
        invitePass.setText("同意");
        invitePass.setBackgroundResource(R.drawable.ease_btn_comfirm_shape);
        invitePass.setEnabled(true);
        inviteReject.setVisibility(View.VISIBLE);
        contentView.setMaxWidth(DensityUtil.dip2px(context, 170));

        // Both answered states disable the button and hide reject. The label is set to the agreed
        // text, then replaced with the rejected text when apply is 2.
        if (apply == 1 || apply == 2) {
            inviteReject.setVisibility(View.GONE);
            invitePass.setEnabled(false);
            invitePass.setBackgroundResource(R.drawable.ease_btn_cancel_normal_shape);
            invitePass.setText("已同意");
            if(apply == 2) {
                invitePass.setText("已拒绝");
            }
        }

        // 处理头像点击事件
        inviteAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each event carries the message id together with the sender, group and apply ids.
                EventBus.getDefault().post(new GroupApplyEvent(GroupApplyEvent.TYPE_USER_INFO, message.getMsgId(), uId, gId, aId));
            }
        });
        // 处理确认事件
        invitePass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GroupApplyEvent(GroupApplyEvent.TYPE_PASS, message.getMsgId(), uId, gId, aId));
            }
        });
        // 处理拒绝事件
        inviteReject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GroupApplyEvent(GroupApplyEvent.TYPE_REJECT, message.getMsgId(), uId, gId, aId));
            }
        });
    }

    /**
     * Card for a coupling invite. It uses the same agree/reject layout as the group apply card,
     * but without the width cap, and posts InviteCouplingEvent with the user_id and target_id.
     */
    private void parseSelfCouplingMessage(EMMessage message) {
        String targetId = null; // id
        String userId = null; // id
        String avatar = null;// 头像
        int apply = 0;// 是否已经同意：0:未响应(可点击); 1:已同意(禁用); 2:已拒绝(禁用)
        // 第一个读取失败后,其余属性保持默认值
        try {
            // One shared try, as in parseGroupApplyMessage. If "user_id" is missing, uId, avatar
            // and apply all stay at their defaults.
            targetId = message.getStringAttribute("target_id");
            userId = message.getStringAttribute("user_id");
            avatar = message.getStringAttribute("avatar");
            apply = message.getIntAttribute("apply");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

        final String uId = userId;
        final String cId = targetId;
        Glide.with(context).load(avatar).apply(new RequestOptions().placeholder(R.drawable.ease_default_avatar)).into(inviteAvatar);
        inviteAvatar.setVisibility(View.VISIBLE);
        inviteBtnBox.setVisibility(View.VISIBLE);
        invitePass.setVisibility(View.VISIBLE);
        invitePass.setText("同意");
        invitePass.setBackgroundResource(R.drawable.ease_btn_comfirm_shape);
        invitePass.setEnabled(true);
        inviteReject.setVisibility(View.VISIBLE);

        // Same answered-state handling as parseGroupApplyMessage.
        if (apply == 1 || apply == 2) {
            inviteReject.setVisibility(View.GONE);
            invitePass.setEnabled(false);
            invitePass.setBackgroundResource(R.drawable.ease_btn_cancel_normal_shape);
            invitePass.setText("已同意");
            if(apply == 2) {
                invitePass.setText("已拒绝");
            }
        }

        // 处理头像点击事件
        inviteAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 3 is used for the avatar tap.
                EventBus.getDefault().post(new InviteCouplingEvent(3, message.getMsgId(), uId, cId));
            }
        });

        // 处理确认事件
        invitePass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 1 is used for agree.
                EventBus.getDefault().post(new InviteCouplingEvent(1, message.getMsgId(), uId, cId));
            }
        });

        // 处理拒绝事件
        inviteReject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 2 is used for reject.
                EventBus.getDefault().post(new InviteCouplingEvent(2, message.getMsgId(), uId, cId));
            }
        });
    }


    /**
     * Bubble taps do nothing here. Clickable parts are handled by the views' own listeners and
     * spans.
     */
    @Override
    protected void onBubbleClick() {
        // no need to do anything
    }

    /**
     * For sent messages it registers the send callback and shows the status views. For received
     * messages it acknowledges the read. In both cases it then shows or hides the bubble depending
     * on whether the message was recalled.
     */
    protected void handleTextMessage() {
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            // CREATE and FAIL show the status view, INPROGRESS shows only the progress bar, and
            // SUCCESS hides both.
            switch (message.status()) {
            case CREATE:
                progressBar.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                progressBar.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                break;
            case FAIL:
                progressBar.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                progressBar.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                break;
            default:
                break;
            }
        } else {
            // Only unacknowledged single-chat messages send a read ack. Group messages never do. A
            // failed ack is only printed.
            if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }

        if(message.getBooleanAttribute("em_recall", false)) {
            // Starts with the helper's recall text and replaces it with the body text when the
            // body is a text body. If the cast fails, the helper text is kept.
            String text = EaseCommonUtils.getRecallMessageContent(message, true);

            try {
                text = ((EMTextMessageBody) message.getBody()).getMessage();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String tips = timeStampView.getText().toString();
            // If the timestamp view is empty, or already ends with this text, it is set to the
            // text alone. Otherwise the text is added below the existing timestamp after a blank
            // line, so repeated setups do not add it twice.
            if(TextUtils.isEmpty(tips) || tips.endsWith(text)) {
                timeStampView.setText(text);
            } else {
                timeStampView.setText(timeStampView.getText().toString() + "\n\n" + text);
            }
            timeStampView.setVisibility(View.VISIBLE);

            if(null != messageContentRL) {
                // Hides the whole bubble so only the recall notice in the timestamp view remains.
                messageContentRL.setVisibility(View.GONE);
            }
        } else {
            if(null != messageContentRL) {
                messageContentRL.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onUpdateView() {
        // Refreshes the whole list instead of just this row, so every visible row is set up again.
        adapter.notifyDataSetChanged();
    }

    // 语音聊天室卡片: from_user 中含 avatar 和 user_id
    private void parseRoomMessage(EMMessage message, String target) {
        // Read straight from the ext map, so a missing key gives null instead of an exception, and
        // TextUtils.isEmpty then skips parsing.
        String fromUser = (String) message.ext().get("from_user");
        String avatar = null;
        String fromId = null;
        if(!TextUtils.isEmpty(fromUser)) {
            try {
                // A malformed JSON string is caught and leaves both avatar and fromId null.
                JSONObject obj = JSONObject.parseObject(fromUser);
                avatar = obj.getString("avatar");
                fromId = obj.getString("user_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final String uId = fromId;
        // A null avatar leaves Glide to show the default avatar drawable.
        Glide.with(context).load(avatar).apply(new RequestOptions().placeholder(R.drawable.ease_default_avatar)).into(inviteAvatar);
        inviteAvatar.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = bubbleLayout.getLayoutParams();
        // Fixed at 225dp for the room card. onSetUpView restores defaultBubbleWidth on the next
        // setup.
        layoutParams.width = DensityUtil.dip2px(context, 225);
        bubbleLayout.setLayoutParams(layoutParams);
        // Replaces the bubble background, and with it the colour filter applied earlier in
        // onSetUpView, which was set on the previous background drawable.
        bubbleLayout.setBackgroundResource(R.drawable.shape_bg_all_item);
        inviteBtnBox.setVisibility(View.GONE);
        // The join button is shown for any target other than "User".
        if (!TextUtils.equals(target, "User")) {
            tvJoinNow.setVisibility(View.VISIBLE);
        } else {
            tvJoinNow.setVisibility(View.GONE);
        }
        // Tapping the avatar posts JoinRoomEvent with the user_id from from_user, which may be
        // null if parsing failed.
        inviteAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去聊天室页面
                EventBus.getDefault().post(new JoinRoomEvent(uId));
            }
        });
    }
}
