/*
 * Carries one wall post: its counters, images, voting, attached link and document fields, and the
 * text builder for type 9 posts. getGetLoverTypeContent parses content with Gson and passes each
 * part, in a fixed order, to appendPart. appendPart separates the parts with newlines and styles
 * only the labels and the title. The other members only read or write fields.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.support.v4.content.ContextCompat;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;

import com.google.gson.Gson;

import java.util.List;

/**
 * A question (board) on the wall. question_type: 1 问答, 2 投票, 3 语音, 4 视频, 5 文字投票, 6 打分, 7 链接, 8 文档, 9 找对象.
 */
public class WallQuestion extends BaseAudioListItem {
    private String id;
    private int question_type;
    private String title;
    /**
     * For type 9 posts, getGetLoverTypeContent reads this as JSON with title, personal_data,
     * hobby, future and hope.
     */
    private String content;
    private List<String> options;
    private User user;
    private boolean anonymous;
    private boolean voted;
    private int votes_count;
    private int answers_count;
    private int rewards_count;
    private int shares_count;
    private String published_at;
    public List<ImageExt> images;
    public WallVoting voting;
    public AnonymousIdentity identity;
    public boolean school_limit;//是否只在本校专区
    public boolean favorite;
    public boolean is_hot;
    public boolean disable_anonymous;//是否禁止匿名回答
    public String outchain;
    public String parsed_outchain;
    public String outchain_img;
    public String outchain_title;
    public String outchain_author;
    public String file_name;
    public String file_path;
    public String file_type;
    public long file_size;
    public int download_users_count;

    /**
     * Type 9 posts keep their five parts as one JSON object in content; this lays them out with
     * each part's label in bold. Content that is not such JSON is shown as it is.
     */
    public SpannableStringBuilder getGetLoverTypeContent(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Question.GetLoverContent lover = null;
        // Gson returns null for null or empty content and throws when the text is not a JSON
        // object; either way lover stays null and the plain-text branch below runs.
        try {
            lover = new Gson().fromJson(content, Question.GetLoverContent.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a parsed object the raw content is returned unstyled. Null content gives an
        // empty builder, not null, so callers always get a usable result.
        if (lover == null) {
            if (content != null) {
                builder.append(content);
            }
            return builder;
        }
        // The title has no label and is bold as a whole. These calls fix the display order, and an
        // empty part is dropped without leaving a blank line. Example: title "Hi", hobby "music",
        // the rest empty gives "Hi\n兴趣爱好：music", with "Hi" bold and only the label bold and
        // yellow.
        appendPart(context, builder, null, lover.title);
        appendPart(context, builder, "个人基本情况：", lover.personal_data);
        appendPart(context, builder, "兴趣爱好：", lover.hobby);
        appendPart(context, builder, "未来规划：", lover.future);
        appendPart(context, builder, "对Ta的期待：", lover.hope);
        return builder;
    }

    /**
     * A newline goes in only when text already precedes this part, so the result never starts with
     * a blank line. A part with no text adds nothing, not even the label.
     */
    private void appendPart(Context context, SpannableStringBuilder builder, String label, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append("\n");
        }
        // start is taken after the newline, so each span covers only the label or the title and
        // never the separator.
        int start = builder.length();
        if (label == null) {
            builder.append(text);
            // With an exclusive end, text appended right after the span does not inherit it, so
            // later parts are not bolded by this one.
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return;
        }
        builder.append(label);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.summerYellow)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is appended after the label's spans are set, so the exclusive end keeps it
        // plain: neither bold nor yellow.
        builder.append(text);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public int getVotes_count() {
        return votes_count;
    }

    public void setVotes_count(int votes_count) {
        this.votes_count = votes_count;
    }

    public int getAnswers_count() {
        return answers_count;
    }

    public void setAnswers_count(int answers_count) {
        this.answers_count = answers_count;
    }

    public int getRewards_count() {
        return rewards_count;
    }

    public void setRewards_count(int rewards_count) {
        this.rewards_count = rewards_count;
    }

    public int getShares_count() {
        return shares_count;
    }

    public void setShares_count(int shares_count) {
        this.shares_count = shares_count;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }
}
