/*
 * Connects an OtherPersonalInfoFragment to the views of its inflated layout, and wires taps on
 * sixteen of those views to its handler methods. The constructor runs once per inflated root. It
 * looks up each id under source, casts it when the target field has a narrower type than View, and
 * stores it on the target. It also gives each clickable view a debouncing listener that calls back
 * into the fragment. unbind reverses all of this exactly once: it nulls the fragment's view
 * fields, then detaches every listener from the view references this class kept for that purpose.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyTagsView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment in target from construction until unbind. The private View fields below exist
 * only so unbind can reach each clickable view again and remove its listener.
 */
public class OtherPersonalInfoFragment_ViewBinding implements Unbinder {
    /**
     * These sixteen references cover every view given a listener in the constructor. Several of
     * them, such as gift_num_ll and fans_num_ll, are bound to a method only and have no field on
     * the fragment, so these references are the only way unbind can find them.
     */
    private View quizzeScoreTVView;
    private View giftContentView;
    private View loverZoneLLView;
    private View paperLLView;
    private View morePaperLLView;
    private View karaokeLLView;
    private View notifyCreatePaperTVView;
    private View expandMoreTVView;
    private View giftNumLLView;
    private View fansNumLLView;
    private View followersNumLLView;
    private View allInterestGroupTVView;
    private View joinedGroupChatsContentView;
    private View interestGroupContentView;
    private View achievementsContentView;
    private View sendGiftTVView;
    /**
     * Non-null between construction and the first unbind call; unbind uses null here as its
     * "already cleared" marker.
     */
    private OtherPersonalInfoFragment target;

    /**
     * source is the root the fragment's layout was inflated into. Every lookup is a findRequired
     * call, so an id absent from that layout, or a view of the wrong class, fails here with an
     * exception that quotes the description string. target is final because each anonymous
     * listener captures it directly, not through this.target.
     */
    public OtherPersonalInfoFragment_ViewBinding(final OtherPersonalInfoFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so one lookup serves three purposes: the cast into the
        // fragment field, the saved reference, and the listener.
        View view;
        // findRequiredViewAsType finds and casts in one step. It is used for fields declared as
        // TextView, ImageView, LinearLayout and similar types, and fails if the view found is not
        // that class.
        target.hometownTV = Utils.findRequiredViewAsType(source, R.id.other_hometown_tv, "field 'hometownTV'", TextView.class);
        target.schoolTV = Utils.findRequiredViewAsType(source, R.id.other_school_tv, "field 'schoolTV'", TextView.class);
        target.departmentTV = Utils.findRequiredViewAsType(source, R.id.other_department_tv, "field 'departmentTV'", TextView.class);
        target.majorTV = Utils.findRequiredViewAsType(source, R.id.other_major_tv, "field 'majorTV'", TextView.class);
        target.enrollTV = Utils.findRequiredViewAsType(source, R.id.other_enroll_tv, "field 'enrollTV'", TextView.class);
        // Fields declared as plain View need no cast, so the untyped lookup is enough for the
        // divider lines and row wrappers.
        target.birthdayLine = Utils.findRequiredView(source, R.id.other_birthday_line_view, "field 'birthdayLine'");
        target.birthdayLL = Utils.findRequiredView(source, R.id.other_birthday_ll, "field 'birthdayLL'");
        target.birthdayTV = Utils.findRequiredViewAsType(source, R.id.other_birthday_tv, "field 'birthdayTV'", TextView.class);
        target.gradeLine = Utils.findRequiredView(source, R.id.other_grade_line_view, "field 'gradeLine'");
        target.gradeLL = Utils.findRequiredView(source, R.id.other_grade_ll, "field 'gradeLL'");
        target.gradeTV = Utils.findRequiredViewAsType(source, R.id.other_grade_tv, "field 'gradeTV'", TextView.class);
        target.quizzeScoreLine = Utils.findRequiredView(source, R.id.other_quizze_score_line_view, "field 'quizzeScoreLine'");
        target.quizzeScoreLL = Utils.findRequiredView(source, R.id.other_quizze_score_ll, "field 'quizzeScoreLL'");
        // The description names both the field and the handler, so a missing other_quizze_score_tv
        // produces an error pointing at both uses.
        view = Utils.findRequiredView(source, R.id.other_quizze_score_tv, "field 'quizzeScoreTV' and method 'showQuizzeScoreTips'");
        // castView reuses the view already found instead of searching the tree a second time.
        target.quizzeScoreTV = Utils.castView(view, R.id.other_quizze_score_tv, "field 'quizzeScoreTV'", TextView.class);
        // Kept so unbind can set this view's listener to null.
        quizzeScoreTVView = view;
        // A tap on the score text calls showQuizzeScoreTips on the fragment.
        // DebouncingOnClickListener ignores further taps that arrive before it re-enables itself,
        // so a double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showQuizzeScoreTips();
            }
        });
        target.schoolAuthIV = Utils.findRequiredViewAsType(source, R.id.school_auth_iv, "field 'schoolAuthIV'", ImageView.class);
        target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", HobbyTagsView.class);
        target.hobbyContainer = Utils.findRequiredViewAsType(source, R.id.hobby_container, "field 'hobbyContainer'", LinearLayout.class);
        target.llInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
        // The fragment gets the scroll container and emptyView as separate fields, alongside the
        // section views that follow.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.songLL = Utils.findRequiredViewAsType(source, R.id.other_songs_ll, "field 'songLL'", LinearLayout.class);
        target.friendsNumLl = Utils.findRequiredViewAsType(source, R.id.friends_layout, "field 'friendsNumLl'", LinearLayout.class);
        target.selfQALL = Utils.findRequiredViewAsType(source, R.id.self_qa_ll, "field 'selfQALL'", LinearLayout.class);
        target.selfQAContainer = Utils.findRequiredViewAsType(source, R.id.self_qa_container, "field 'selfQAContainer'", LinearLayout.class);
        target.giftsLL = Utils.findRequiredViewAsType(source, R.id.others_gifts_ll, "field 'giftsLL'", LinearLayout.class);
        // giftContent is a plain View field, so the found view is assigned directly, with no
        // castView step.
        view = Utils.findRequiredView(source, R.id.gift_content, "field 'giftContent' and method 'gotoRecvGifts'");
        target.giftContent = view;
        giftContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.gotoRecvGifts();
            }
        });
        target.giftsContainer = Utils.findRequiredViewAsType(source, R.id.gift_container, "field 'giftsContainer'", LinearLayout.class);
        target.interestGroupLL = Utils.findRequiredViewAsType(source, R.id.others_interest_group_ll, "field 'interestGroupLL'", LinearLayout.class);
        target.interestGroupContainer = Utils.findRequiredViewAsType(source, R.id.interest_group_container, "field 'interestGroupContainer'", LinearLayout.class);
        target.joinedGroupChatsLL = Utils.findRequiredViewAsType(source, R.id.others_joined_group_chats_ll, "field 'joinedGroupChatsLL'", LinearLayout.class);
        target.joinedGroupChatsContainer = Utils.findRequiredViewAsType(source, R.id.joined_group_chats_container, "field 'joinedGroupChatsContainer'", LinearLayout.class);
        target.achievementLL = Utils.findRequiredViewAsType(source, R.id.other_achievements_ll, "field 'achievementLL'", LinearLayout.class);
        target.achievementContainer = Utils.findRequiredViewAsType(source, R.id.achievements_container, "field 'achievementContainer'", LinearLayout.class);
        target.photoWallLine = Utils.findRequiredView(source, R.id.photo_wall_line, "field 'photoWallLine'");
        target.photoWallLL = Utils.findRequiredView(source, R.id.photo_wall_ll, "field 'photoWallLL'");
        // The photo wall and video trend lists are RecyclerViews; each comes with its own divider
        // line and wrapper view.
        target.photoWallRV = Utils.findRequiredViewAsType(source, R.id.photo_wall_rv, "field 'photoWallRV'", RecyclerView.class);
        target.videoTrendsLine = Utils.findRequiredView(source, R.id.video_trends_line, "field 'videoTrendsLine'");
        target.videoTrendsLL = Utils.findRequiredView(source, R.id.video_trends_ll, "field 'videoTrendsLL'");
        target.videoTrendsRV = Utils.findRequiredViewAsType(source, R.id.video_trends_rv, "field 'videoTrendsRV'", RecyclerView.class);
        target.loverZoneLine = Utils.findRequiredView(source, R.id.lover_zone_line, "field 'loverZoneLine'");
        // lover_zone_ll is at the same time the loverZoneLL field (plain View, no cast) and the
        // tap target for onLoverZoneClicked.
        view = Utils.findRequiredView(source, R.id.lover_zone_ll, "field 'loverZoneLL' and method 'onLoverZoneClicked'");
        target.loverZoneLL = view;
        loverZoneLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onLoverZoneClicked();
            }
        });
        target.loverZoneUserAvatarIV = Utils.findRequiredViewAsType(source, R.id.lover_zone_user_avatar_iv, "field 'loverZoneUserAvatarIV'", CircleImageView.class);
        target.loverZoneLoverAvatarIV = Utils.findRequiredViewAsType(source, R.id.lover_zone_lover_avatar_iv, "field 'loverZoneLoverAvatarIV'", CircleImageView.class);
        // paper_ll and more_paper_ll are both LinearLayout fields and separate tap targets,
        // calling onPaperClicked and morePaperClicked respectively.
        view = Utils.findRequiredView(source, R.id.paper_ll, "field 'paperLL' and method 'onPaperClicked'");
        target.paperLL = Utils.castView(view, R.id.paper_ll, "field 'paperLL'", LinearLayout.class);
        paperLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPaperClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_paper_ll, "field 'morePaperLL' and method 'morePaperClicked'");
        target.morePaperLL = Utils.castView(view, R.id.more_paper_ll, "field 'morePaperLL'", LinearLayout.class);
        morePaperLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.morePaperClicked();
            }
        });
        target.morePaperNumTV = Utils.findRequiredViewAsType(source, R.id.more_paper_num_tv, "field 'morePaperNumTV'", TextView.class);
        target.paperContainer = Utils.findRequiredViewAsType(source, R.id.paper_container, "field 'paperContainer'", LinearLayout.class);
        target.noPaperLL = Utils.findRequiredView(source, R.id.no_paper_ll, "field 'noPaperLL'");
        target.paperTipsTV = Utils.findRequiredViewAsType(source, R.id.paper_tips_tv, "field 'paperTipsTV'", TextView.class);
        target.karaokeLine = Utils.findRequiredView(source, R.id.karaoke_line, "field 'karaokeLine'");
        // karaoke_ll follows the same pattern as lover_zone_ll: an untyped field plus an
        // onKaraokeClicked listener.
        view = Utils.findRequiredView(source, R.id.karaoke_ll, "field 'karaokeLL' and method 'onKaraokeClicked'");
        target.karaokeLL = view;
        karaokeLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onKaraokeClicked();
            }
        });
        target.karaokeTitleTV = Utils.findRequiredViewAsType(source, R.id.karaoke_title_tv, "field 'karaokeTitleTV'", TextView.class);
        target.paperTitleTV = Utils.findRequiredViewAsType(source, R.id.paper_title_tv, "field 'paperTitleTV'", TextView.class);
        target.noPaperTitleTV = Utils.findRequiredViewAsType(source, R.id.no_paper_title_tv, "field 'noPaperTitleTV'", TextView.class);
        target.selfQATitleTV = Utils.findRequiredViewAsType(source, R.id.self_qa_title_tv, "field 'selfQATitleTV'", TextView.class);
        target.giftTitleTV = Utils.findRequiredViewAsType(source, R.id.gift_title_tv, "field 'giftTitleTV'", TextView.class);
        target.joinGroupChatsTitleTV = Utils.findRequiredViewAsType(source, R.id.joined_group_chats_title_tv, "field 'joinGroupChatsTitleTV'", TextView.class);
        // The field is named notifyCreatePaperTitleTV, but the view id and the saved reference use
        // notify_create_paper_tv. Its tap calls notifyCreatePaper.
        view = Utils.findRequiredView(source, R.id.notify_create_paper_tv, "field 'notifyCreatePaperTitleTV' and method 'notifyCreatePaper'");
        target.notifyCreatePaperTitleTV = Utils.castView(view, R.id.notify_create_paper_tv, "field 'notifyCreatePaperTitleTV'", TextView.class);
        notifyCreatePaperTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.notifyCreatePaper();
            }
        });
        target.noGiftTV = Utils.findRequiredViewAsType(source, R.id.no_gift_tv, "field 'noGiftTV'", TextView.class);
        target.actRV = Utils.findRequiredViewAsType(source, R.id.act_rv, "field 'actRV'", RecyclerView.class);
        target.noActTV = Utils.findRequiredViewAsType(source, R.id.no_act_tv, "field 'noActTV'", TextView.class);
        target.expandLL = Utils.findRequiredView(source, R.id.expand_ll, "field 'expandLL'");
        // expand_more_tv gets a TextView field and an onExpandClicked listener; the surrounding
        // expand_ll is bound above without a listener.
        view = Utils.findRequiredView(source, R.id.expand_more_tv, "field 'expandMoreTV' and method 'onExpandClicked'");
        target.expandMoreTV = Utils.castView(view, R.id.expand_more_tv, "field 'expandMoreTV'", TextView.class);
        expandMoreTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onExpandClicked();
            }
        });
        target.giftNumTV = Utils.findRequiredViewAsType(source, R.id.gift_num_tv, "field 'giftNumTV'", TextView.class);
        target.followersNumTV = Utils.findRequiredViewAsType(source, R.id.followers_num, "field 'followersNumTV'", TextView.class);
        target.fansNumTV = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNumTV'", TextView.class);
        // From here to the end of the constructor, every binding is method-only: the fragment
        // receives no field for gift_num_ll, fans_num_ll, followers_num_ll, all_interest_group_tv,
        // joined_group_chats_content, interest_group_content, achievements_content or
        // send_gift_tv.
        view = Utils.findRequiredView(source, R.id.gift_num_ll, "method 'onGiftsClicked'");
        giftNumLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onGiftsClicked();
            }
        });
        // The fans and followers rows call onFansClicked and onFollowersClicked; the count texts
        // inside them are bound as fields just above.
        view = Utils.findRequiredView(source, R.id.fans_num_ll, "method 'onFansClicked'");
        fansNumLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onFansClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.followers_num_ll, "method 'onFollowersClicked'");
        followersNumLLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onFollowersClicked();
            }
        });
        // all_interest_group_tv calls gotoAllInterestGroup, which is separate from the
        // interest_group_content tap bound below that calls gotoInterestGroup.
        view = Utils.findRequiredView(source, R.id.all_interest_group_tv, "method 'gotoAllInterestGroup'");
        allInterestGroupTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.gotoAllInterestGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.joined_group_chats_content, "method 'gotoJoinedGroupChats'");
        joinedGroupChatsContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.gotoJoinedGroupChats();
            }
        });
        view = Utils.findRequiredView(source, R.id.interest_group_content, "method 'gotoInterestGroup'");
        interestGroupContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.gotoInterestGroup();
            }
        });
        view = Utils.findRequiredView(source, R.id.achievements_content, "method 'gotoAchievements'");
        achievementsContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.gotoAchievements();
            }
        });
        // send_gift_tv calls gotoSendGift; it is the last of the sixteen listeners set here.
        view = Utils.findRequiredView(source, R.id.send_gift_tv, "method 'gotoSendGift'");
        sendGiftTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.gotoSendGift();
            }
        });
    }

    /**
     * Call once, after the fragment's views are no longer needed. The target is read into a local
     * and this.target is cleared before any other work, so a second call fails immediately instead
     * of running again.
     */
    public void unbind() {
        OtherPersonalInfoFragment target = this.target;
        // For example, a first call finds a target, clears it, and proceeds. A second call then
        // finds null and throws IllegalStateException with "Bindings already cleared."
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); } this.target = null;

        // Clearing every view field the constructor set stops the fragment instance from keeping a
        // detached view tree reachable after its view is gone.
        target.hometownTV = null;
        target.schoolTV = null;
        target.departmentTV = null;
        target.majorTV = null;
        target.enrollTV = null;
        target.birthdayLine = null;
        target.birthdayLL = null;
        target.birthdayTV = null;
        target.gradeLine = null;
        target.gradeLL = null;
        target.gradeTV = null;
        target.quizzeScoreLine = null;
        target.quizzeScoreLL = null;
        target.quizzeScoreTV = null;
        target.schoolAuthIV = null;
        target.tagView = null;
        target.hobbyContainer = null;
        target.llInterest = null;
        target.scrollView = null;
        target.emptyView = null;
        target.songLL = null;
        target.friendsNumLl = null;
        target.selfQALL = null;
        target.selfQAContainer = null;
        target.giftsLL = null;
        target.giftContent = null;
        target.giftsContainer = null;
        target.interestGroupLL = null;
        target.interestGroupContainer = null;
        target.joinedGroupChatsLL = null;
        target.joinedGroupChatsContainer = null;
        target.achievementLL = null;
        target.achievementContainer = null;
        target.photoWallLine = null;
        target.photoWallLL = null;
        target.photoWallRV = null;
        target.videoTrendsLine = null;
        target.videoTrendsLL = null;
        target.videoTrendsRV = null;
        target.loverZoneLine = null;
        target.loverZoneLL = null;
        target.loverZoneUserAvatarIV = null;
        target.loverZoneLoverAvatarIV = null;
        target.paperLL = null;
        target.morePaperLL = null;
        target.morePaperNumTV = null;
        target.paperContainer = null;
        target.noPaperLL = null;
        target.paperTipsTV = null;
        target.karaokeLine = null;
        target.karaokeLL = null;
        target.karaokeTitleTV = null;
        target.paperTitleTV = null;
        target.noPaperTitleTV = null;
        target.selfQATitleTV = null;
        target.giftTitleTV = null;
        target.joinGroupChatsTitleTV = null;
        target.notifyCreatePaperTitleTV = null;
        target.noGiftTV = null;
        target.actRV = null;
        target.noActTV = null;
        target.expandLL = null;
        target.expandMoreTV = null;
        target.giftNumTV = null;
        target.followersNumTV = null;
        target.fansNumTV = null;

        // These references are all non-null here, because the constructor set all sixteen before
        // unbind could run. Each listener captures the fragment, so leaving one attached would let
        // the view keep the fragment reachable. Every listener is removed before its reference is
        // dropped.
        quizzeScoreTVView.setOnClickListener(null);
        quizzeScoreTVView = null;
        giftContentView.setOnClickListener(null);
        giftContentView = null;
        loverZoneLLView.setOnClickListener(null);
        loverZoneLLView = null;
        paperLLView.setOnClickListener(null);
        paperLLView = null;
        morePaperLLView.setOnClickListener(null);
        morePaperLLView = null;
        karaokeLLView.setOnClickListener(null);
        karaokeLLView = null;
        notifyCreatePaperTVView.setOnClickListener(null);
        notifyCreatePaperTVView = null;
        expandMoreTVView.setOnClickListener(null);
        expandMoreTVView = null;
        giftNumLLView.setOnClickListener(null);
        giftNumLLView = null;
        fansNumLLView.setOnClickListener(null);
        fansNumLLView = null;
        followersNumLLView.setOnClickListener(null);
        followersNumLLView = null;
        allInterestGroupTVView.setOnClickListener(null);
        allInterestGroupTVView = null;
        joinedGroupChatsContentView.setOnClickListener(null);
        joinedGroupChatsContentView = null;
        interestGroupContentView.setOnClickListener(null);
        interestGroupContentView = null;
        achievementsContentView.setOnClickListener(null);
        achievementsContentView = null;
        sendGiftTVView.setOnClickListener(null);
        sendGiftTVView = null;
    }
}
