/*
 * Runs the question detail list as one RecyclerView adapter: a single wall question is shown as a
 * head row, then a title row with reply tabs, voters and sort, then one row per answer, then a
 * loading footer. Positions are fixed by getItemViewType: 0 is the head, 1 is the title, the last
 * position is the footer, and answer i sits at i + 2, which every answer lookup and insert
 * notification relies on. Voting, scoring and score comments are sent through use cases here, and
 * the results update question or answerList in place before rows are notified. Most other actions
 * go to the OnItemClickListener set by the host. Binds that carry a payload only refresh like
 * counts and icons.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommentSortPopupWindow;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.CommentReferLayout;
import cn.galtalor.summer.common.view.OptionDetailLayout;
import cn.galtalor.summer.common.view.OptionLayout;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.domain.VoteWallQuestionUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.QuestionScoreEvent;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.WallVoting;
import cn.galtalor.summer.feature.main.presentation.model.req.VoteWallQuestionReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.QuestionScoreCertificationView;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionScoreCommentDialogFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.feature.outlink.LinkBar;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.CommentVoteHelper;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.DownloadUtils;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Extends BasePageAdapter, which takes the RecyclerView; the footer's end state isEnd is read from
 * that superclass.
 */
public class WallQuestionAdapter extends BasePageAdapter {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they are
     * not positions, although the detail and title rows do sit at positions 0 and 1.
     */
    public static final int item_type_detail = 0;
    public static final int item_type_title = 1;
    public static final int item_type_comment = 2;
    public static final int item_type_prog = 3;
    /**
     * Host callback; it may be null, and every call site in this adapter checks it first, so those
     * actions do nothing until setOnItemClickListener runs.
     */
    OnItemClickListener onItemClickListener;
    private RecyclerView mRecyclerView;
    /**
     * The question shown in the head row; vote, score, like and comment results change it in place
     * and then notify position 0.
     */
    private WallQuestion question;
    private BaseLoadFragment fm;
    /**
     * The caller's list itself, not a copy, so answers added or removed here also change the
     * caller's list.
     */
    private List<WallAnswer> answerList;
    private Context mContext;
    /**
     * Passed to each new TitleHolder to choose which reply tab starts with its indicator shown.
     */
    private boolean isSelectAtTabDefault;
    /**
     * Assigned in onCreateViewHolder, so refreshVoter and refreshCommentVote depend on a holder
     * having been created before they run.
     */
    private Resources mResources;

    /**
     * Created once, during the first title-row bind, and kept after that; voter updates made
     * before then only change question.
     */
    private VotersAdapter mVotersAdapter;
    /**
     * Replaced each time an unscored score question is bound; the submit button reads the selected
     * score from whichever instance is current.
     */
    private WallScoreAdapter mWallScoreAdapter;
    /**
     * Created on the first certificate tap and reused; its customize callback logs the share
     * confirmation.
     */
    private ShareManager shareManager;
    private ShareBBSManager shareBBSManager;
    /**
     * Set when the file row is tapped; onSharedResume shows the download dialog for it once and
     * then clears it.
     */
    private WallQuestion downloadFileQuestion;
    /**
     * Built on the first certificate tap and reused; setData refills it with the question before
     * each share.
     */
    private QuestionScoreCertificationView mQuestionScoreCertificationView;
    /**
     * One listener shared by every head bind; it reads the question field when clicked, not when
     * bound.
     */
    private View.OnClickListener votePayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null){
                onItemClickListener.onVotePay(question);
            }
        }
    };

    /**
     * Maximum width for a single head image: screen width minus 30dp in pixels, recomputed in each
     * onCreateViewHolder. For example, a 1080 px screen at density 3 gives 1080 - 90 = 990.
     */
    private int limit;

    /**
     * Anonymous identity choice passed to the score comment dialog; it stays null if
     * setAnonIdModel was never called.
     */
    private SelectAnonymousIdentity anonIdModel;

    public void setAnonIdModel(SelectAnonymousIdentity model) {
        this.anonIdModel = model;
    }

    /**
     * Also sets the fragment's action type to "blackboard"; avatar taps later pass
     * fm.getActionType() on to OtherActivity.
     */
    public WallQuestionAdapter(BaseLoadFragment fm, RecyclerView recyclerView, WallQuestion q, List<WallAnswer> answerList, boolean isSelectAtTabDefault) {
        super(recyclerView);
        mRecyclerView = recyclerView;
        this.fm = fm;
        fm.setActionType("blackboard");
        this.question = q;
        this.answerList = answerList;
        this.mContext = recyclerView.getContext();
        this.isSelectAtTabDefault = isSelectAtTabDefault;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Resources and limit are refreshed on every holder creation rather than once in the
        // constructor.
        mResources = parent.getResources();
        limit = ToolUtils.getScreenWidth(parent.getContext()) - UnitUtils.dip2px(30);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_title:
                return new TitleHolder(inflater.inflate(R.layout.recycler_view_comment_title, parent, false), isSelectAtTabDefault);
            case item_type_comment:
                return new ItemHolder(inflater.inflate(R.layout.recycler_view_activity_comment, parent, false));
            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
            case item_type_detail:
                HeadHolder po = new HeadHolder(inflater.inflate(R.layout.item_wall_question_head_, parent, false));
                // Head images use a 3-column grid with 5dp right and bottom gaps per cell. The
                // decoration is added here, once per holder; adding it during bind would stack
                // another gap each time the holder is rebound.
                po.imageRV.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
                po.imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = UnitUtils.dip2px(parent.getContext(), 5);
                        outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                    }
                });
                // Score choices lay out 5 per row with no right gap and 5dp below each row.
                po.scoreRV.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
                po.scoreRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = 0;
                        outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                    }
                });
                return po;
            default:
                break;
        }
        // Unknown view types return null; getItemViewType only yields the four codes handled
        // above.
        return null;
    }

    /**
     * If a file-row tap set downloadFileQuestion, shows the download confirmation for that
     * question and clears the field, so the dialog appears once per tap.
     */
    public void onSharedResume() {
        if (downloadFileQuestion != null) {
            //分享后回来,弹出下载dialog
            DownloadUtils.showQuestionFileDownloadConfirmDialog(fm, downloadFileQuestion);
            downloadFileQuestion = null;
        }
    }


    //语音播放等媒体状态改变时，通知可见的条目
    public void notifyMediaEvent(MediaPlayEvent event) {
        // Walks only the attached child rows, so rows not currently on screen do not receive the
        // event. Head rows forward it to their audio bar and link bar, comment rows to their audio
        // bar and quoted comment, and title and footer rows are skipped.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (holder instanceof HeadHolder) {
                ((HeadHolder) holder).audioPlayerBar.notifyState(event);
                ((HeadHolder) holder).linkBar.notifyState(event);
            } else if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).audioPlayerBar.notifyState(event);
                ((ItemHolder) holder).referLL.notifyState(event);
            }
        }
    }


    /**
     * Sends a vote, or a score when question_score is true; selectedOptionIndex is the tapped
     * option, or for a score the index chosen in WallScoreAdapter. A loading dialog covers the
     * request. On success the returned voting replaces question.voting and the head rebinds in
     * full, which switches it to the results view; a score also posts a QuestionScoreEvent and
     * opens the comment dialog.
     */
    private void onOptionVoteClicked(final boolean question_score, String questionId, int selectedOptionIndex) {

        if (question_score) {
            HashMap<String, String> submitData = new HashMap<>();
            // Logs the selected index as decimal text, for example index 3 is logged as "3".
            submitData.put("score", selectedOptionIndex + "");
            submitData.put("action_type", "face_score_details");
            ThrdStatisticsAPI.submitLog("ev_face_score_post_score", submitData);
        }

        fm.showLoadingDialog();
        VoteWallQuestionUseCase voteWallQuestionUseCase = new VoteWallQuestionUseCase(new QuestionsRepo());
        VoteWallQuestionReq req = new VoteWallQuestionReq(questionId, selectedOptionIndex);
        voteWallQuestionUseCase.execute(req, new UseCase.UseCaseCallback<WallVoting>() {
            @Override
            public void onSuccess(WallVoting voting) {
                fm.hideLoadingDialog();
                question.voting = voting;
                // A rebind without payload, so the head redraws its options or score area from the
                // new voting.
                notifyItemChanged(0);
                if (question_score) {
                    EventBus.getDefault().post(new QuestionScoreEvent(question));
                    showCommentDialog();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                // On failure question.voting is left as it was, so the head keeps asking for a
                // vote.
                fm.hideLoadingDialog();
                fm.showErrorToast(resp.getMessage());
            }
        });

    }

    /**
     * Opens the score comment dialog. Its delegate sends the confirmed text to sendScoreComment
     * and maps the dialog's loading hooks onto the fragment's loading dialog;
     * question.disable_anonymous is passed to the dialog as well.
     */
    private void showCommentDialog() {
        QuestionScoreCommentDialogFragment.newInstance(anonIdModel, new QuestionScoreCommentDialogFragment.ScoreCommentDelegate() {
            @Override
            public void onConfirm(String content, boolean isAnonymous) {
                sendScoreComment(content, isAnonymous);
            }

            @Override
            public void showLoading() {
                fm.showLoadingDialog();
            }

            @Override
            public void hideLoading() {
                fm.hideLoadingDialog();
            }
        }, question.disable_anonymous).show(fm.getFragmentManager(), "score_comment");
    }

    /**
     * Posts the text as a new answer to this question. On success the answer is appended to
     * answerList, inserted as the last comment row (before the footer), and the head's comment
     * count rises by one.
     */
    private void sendScoreComment(String content, boolean isAnonymous) {
        // The event is logged before the request is sent, so it is recorded even if posting fails.
        HashMap<String, String> commonStatParams = WallFragment.getCommonStatParams(question);
        commonStatParams.put("action_type", "face_score_details");
        ThrdStatisticsAPI.submitLog("ev_face_score_give_beautiful_comment", commonStatParams);

        Answer answer = new Answer(this.question.getId(), content, isAnonymous, null);
        fm.showLoadingDialog();
        PostBoardAnswersUseCase answersUseCase = new PostBoardAnswersUseCase(new QuestionsRepo());
        answersUseCase.execute(answer, new UseCase.UseCaseCallback<WallAnswer>() {
            @Override
            public void onSuccess(WallAnswer wallAnswer) {
                fm.hideLoadingDialog();
                answerList.add(wallAnswer);
                // The comment count is raised locally instead of being fetched again, then the
                // head rebinds to show it.
                question.setAnswers_count(question.getAnswers_count() + 1);
                notifyItemChanged(0);
                // Comments start at position 2, so the new last one is at answerList.size() + 1.
                notifyItemInserted(answerList.size() + 1);
                ToastUtils.show("评论已提交");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                ToastUtils.show(resp);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof HeadHolder) {
                refreshVoter((HeadHolder) holder);
            } else if (holder instanceof ItemHolder) {
                // Position 2 maps to answerList index 0.
                WallAnswer wallAnswer = answerList.get(position - 2);
                refreshCommentVote((ItemHolder) holder, wallAnswer);
            }
        }
    }

    /**
     * Draws the question's like count and icon: the plain icon with orange text when the user has
     * voted, otherwise the same icon tinted and gray text.
     */
    private void refreshVoter(HeadHolder holder) {
        if (question.isVoted()) {
            Drawable voteIcon = mResources.getDrawable(R.drawable.liked_icon);
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(voteIcon, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
        } else {
            TintedBitmapDrawable tintedBitmapDrawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(tintedBitmapDrawable, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
        }
        holder.likeCntTV.setText(question.getVotes_count() + "");
    }

    /**
     * Same like drawing as refreshVoter, for one answer's thumb count and voted flag.
     */
    private void refreshCommentVote(ItemHolder holder, WallAnswer wallAnswer) {
        holder.thumbNumTV.setText(wallAnswer.votes_count + "");
        if (wallAnswer.voted) {
            Drawable voteIcon = mResources.getDrawable(R.drawable.liked_icon);
            holder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(voteIcon, null, null, null);
            holder.thumbNumTV.setTextColor(mResources.getColor(R.color.orange));
        } else {
            TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.thumbNumTV.setTextColor(mResources.getColor(R.color.gray_999999));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        // When question or its user is null, a head holder matches none of the branches and keeps
        // whatever it showed before.
        if (holder instanceof HeadHolder && question != null && question.getUser() != null) {
            final HeadHolder ho = (HeadHolder) holder;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(question.getContent());


            // Types 2 and 5 show an option list; only type 5 adds the title and the vote button.
            if (question.getQuestion_type() == 2 ||
                    question.getQuestion_type() == 5) {
                if (question.getOptions() != null && question.getOptions().size() > 0) {
                    ho.optionsLL.setVisibility(View.VISIBLE);
                    ho.genCertificationTV.setVisibility(View.GONE);
                    // Rebuilds the option rows; when a voting is present each row shows its count
                    // and rate.
                    initOptions(ho.optionsLL, question.getOptions(), question.voting);

                    if (question.getQuestion_type() == 5) {
                        ho.optionsTitleLL.setVisibility(View.VISIBLE);
                        ho.optionsVoteTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // selectedOptionIndex starts at -1 and changes only when an option
                                // row is tapped, so this blocks a vote with nothing chosen.
                                if (selectedOptionIndex < 0) {
                                    fm.showErrorToast("请选择您的投票选项");
                                    return;
                                }
                                onOptionVoteClicked(false, question.getId(), selectedOptionIndex);
                            }
                        });
                        // A non-null voting means this user has already voted, so the results
                        // title is shown and the vote button is hidden.
                        if (question.voting != null) {
                            ho.optionsTitle.setText("投票结果：");
                            ho.optionsVoteTV.setVisibility(View.GONE);
                        } else {
                            ho.optionsTitle.setText("请投票");
                            ho.optionsVoteTV.setVisibility(View.VISIBLE);
                        }

                    }
                }
            } else if (question.getQuestion_type() == 6) {
                ho.optionsTitleLL.setVisibility(View.VISIBLE);
                ho.genCertificationTV.setVisibility(View.GONE);
                if (question.voting == null) {
                    ho.optionsTitle.setText("请评分");
                    ho.optionsVoteTV.setText("提交分数");
                    ho.optionsVoteTV.setVisibility(View.VISIBLE);
                    ho.scoreTV.setVisibility(View.INVISIBLE);
                    ho.scoreResultTV.setVisibility(View.GONE);
                    ho.scoreRV.setVisibility(View.VISIBLE);
                    // A fresh score adapter for each bind, so any earlier selection is dropped
                    // when the head rebinds.
                    mWallScoreAdapter = new WallScoreAdapter(mContext);
                    ho.scoreRV.setAdapter(mWallScoreAdapter);
                    ho.optionsVoteTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mWallScoreAdapter.getSelectedIndex() < 0) {
                                fm.showErrorToast("请选择您的评分");
                                return;
                            }
                            onOptionVoteClicked(true, question.getId(), mWallScoreAdapter.getSelectedIndex());
                        }
                    });
                } else {
                    ho.optionsTitle.setText("平均分");
                    ho.optionsVoteTV.setVisibility(View.GONE);
                    ho.scoreTV.setVisibility(View.VISIBLE);
                    // avg is a String and is shown as received.
                    ho.scoreTV.setText(question.voting.avg);
                    ho.scoreResultTV.setVisibility(View.VISIBLE);
                    ho.scoreRV.setVisibility(View.GONE);
                    // The user's own score comes from formatScore, which looks up option_index in
                    // WallScoreAdapter.scores and appends ".0".
                    ho.scoreResultTV.setText("男生评分：" + question.voting.male_avg + "       女生评分：" + question.voting.female_avg + "\n" + "你的评分：" + formatScore(question.voting.option_index) + "       评分人数：" + question.voting.votings_count + "人");
                    // Only the question's author gets the certificate button.
                    if (ToolUtils.isMySelf(question.getUser().getId())) {
                        ho.genCertificationTV.setVisibility(View.VISIBLE);

                        ho.genCertificationTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap<String, String> submitData = new HashMap<>();
                                submitData.put("score", question.voting.avg);
                                submitData.put("action_type", "face_score_details");
                                ThrdStatisticsAPI.submitLog("ev_face_score_share_create_certificate", submitData);
                                // The customize callback is registered once, together with the
                                // manager, and logs a confirm event each time the manager
                                // customizes a share.
                                if (shareManager == null) {
                                    shareManager = new ShareManager(fm);
                                    shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                                        @Override
                                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                            submitShareEvent(question);
                                        }
                                    });
                                }


                                if (mQuestionScoreCertificationView == null) {
                                    mQuestionScoreCertificationView = new QuestionScoreCertificationView(view.getContext());
                                }
                                // The share call sits inside the Runnable handed to setData, so
                                // the certificate is rendered as a 300 by 489 dp image only when
                                // setData runs that Runnable.
                                fm.showLoadingDialog("正在准备分享信息..");

                                //给certificationView加载各种信息
                                mQuestionScoreCertificationView.setData(question, new Runnable() {
                                    @Override
                                    public void run() {
                                        shareManager.shareViewAsImage(mQuestionScoreCertificationView, UnitUtils.dip2px(300), UnitUtils.dip2px(489), "颜值测评", true);
                                    }
                                });
                            }
                        });
                    }
                }
            } else {
                // Any other type hides the option and score widgets that an earlier bind of this
                // recycled holder may have shown.
                ho.optionsLL.setVisibility(View.GONE);
                ho.optionsTitleLL.setVisibility(View.GONE);
                ho.optionsVoteTV.setVisibility(View.GONE);
                ho.scoreResultTV.setVisibility(View.GONE);
            }
            if (question.getTitle() != null) {
                ho.tv_title.setVisibility(View.VISIBLE);
                ho.tv_title.setText(question.getTitle());
            } else {
                ho.tv_title.setVisibility(View.GONE);
            }

            // Type 9 shows rich text built by the question itself; every other type shows the
            // plain content with URL auto-linking, and the StringBuilder holds only getContent().
            if (question.getQuestion_type() == 9){
                SpannableStringBuilder lverTypeContent = this.question.getGetLoverTypeContent(context);
                ho.contentTV.setText(lverTypeContent);

            }else {
                ho.contentTV.setAutoLinkText(stringBuilder.toString());
            }

            // Does nothing when the poster's id equals the current user's anonymous id. Otherwise
            // a named poster opens their profile, and an anonymous one goes to the host with an
            // empty answer id.
            ho.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(question.getUser().getId(), SummerKeeper.readUser().anonymous_id)) return;
                    if (!question.isAnonymous()) {
                        OtherActivity.startSelf(context, question.getUser().getId(), "黑板", fm.getActionType());
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHeaderClick(question.getId(), "");
                        }
                    }
                }
            });
            // Resets the nickname color and drawables first, so VIP styling from an earlier bind
            // of this holder does not carry over.
            ho.nicknameTV.setTextColor(Color.parseColor("#1a1b1e"));
            ho.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Both branches load the avatar and nickname the same way; only non-anonymous VIP
            // users with show_vip set get the gold color and VIP icon.
            if (question.isAnonymous()) {
                // 匿名用户
                ImageUtils.load(context, ho.avatarIV, Uri.parse(question.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
                ho.nicknameTV.setText(question.getUser().getNickname());

            } else {
                ImageUtils.load(context, ho.avatarIV, Uri.parse(question.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
                ho.nicknameTV.setText(question.getUser().getNickname());
                if (question.getUser().isVip() && question.getUser().show_vip) {
                    ho.nicknameTV.setTextColor(Color.parseColor("#FEc43a"));
                    ho.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_small, 0);
                }

            }

            if (question.getUser() != null) {
                ho.schoolTV.setText(question.getUser().getSchoolName());
            }
            if (!TextUtils.isEmpty(question.getPublished_at())) {
                ho.dateTV.setText(DateUtils.getDisplayTime(question.getPublished_at()));
            }

            // Badge visibility follows is_hot while its image follows school_limit, so a question
            // that is school-limited but not hot keeps the badge invisible.
            ho.iv_hot_tag.setVisibility(question.is_hot ? View.VISIBLE : View.INVISIBLE);
            if (question.school_limit) {
                ho.iv_hot_tag.setImageResource(R.drawable.icon_lebal_school);
            } else {
                ho.iv_hot_tag.setImageResource(R.drawable.icon_lebal_hot);
            }

            // Type 8 is a file question. The description joins the download count and the
            // converted size; for example, 12 downloads gives "下载12次 - " followed by the size
            // text.
            if (question.getQuestion_type() == 8) {
                ho.fileLL.setVisibility(View.VISIBLE);
                ho.fileNameTV.setText(question.file_name);
                ho.fileDescTV.setText("下载" + question.download_users_count + "次 - " + FileUtils.convertFileSize(question.file_size));
            } else {
                ho.fileLL.setVisibility(View.GONE);
            }
            // Set even while the row is hidden. A tap asks the host to share and records the
            // question, so onSharedResume can show the download dialog afterwards.
            ho.fileLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(question);
                    }
                    downloadFileQuestion = question;

                }
            });
            refreshVoter(ho);
            // This listener does not change the count itself; addVoter and removeVoter update
            // question and send the payload refresh.
            ho.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        if (question.isVoted()) {
                            onItemClickListener.onItemUnvote(question.getId());
                        } else {
                            onItemClickListener.onItemVote(question.getId());
                            HashMap<String, String> statParams = WallFragment.getCommonStatParams(question);
                            //黑板-点击喜欢
                            ThrdStatisticsAPI.submitLog("ev_blackboard_vote", statParams);
                        }
                    }
                }
            });
            ho.commentCntTV.setText(String.format(Locale.getDefault(), "%d", question.getAnswers_count()));
            // Zero shares shows an empty label rather than "0".
            ho.shareTV.setText(question.getShares_count() > 0 ? String.format(Locale.getDefault(), "%d", question.getShares_count()) : "");
            ho.tv_vote_pay.setText(String.format(Locale.getDefault(), "%d",  question.getRewards_count()));
            ho.tv_vote_pay.setOnClickListener(votePayClickListener);
            ho.shareTV.setVisibility(View.VISIBLE);
            ho.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(question);
                        HashMap<String, String> statParams = WallFragment.getCommonStatParams(question);
                        if (question.school_limit) {
                            statParams.put("action_type", "my_school");
                        } else {
                            statParams.put("action_type", "all");
                        }
                        //黑板-点击分享
                        ThrdStatisticsAPI.submitLog("ev_blackboard_share_click", statParams);
                    }
                }
            });

            // images holds attachments of any kind; a single entry may be audio, video or a
            // picture.
            List<ImageExt> images = question.images;
            // The audio player is hidden up front and shown only in the single-audio case below.
            ho.audioPlayerContainer.setVisibility(View.GONE);
            if (images != null && !images.isEmpty()) {
                // One attachment gets a large single view bounded by limit; several go into the
                // 3-column grid.
                if (images.size() == 1) {
                    ho.itemIVContainer.setVisibility(View.VISIBLE);
                    ho.itemIV.setVisibility(View.VISIBLE);
                    ho.imageRV.setVisibility(View.GONE);

                    final ImageExt imgExt = images.get(0);
                    //编辑发布的语音问题
                    if ("audio".equals(imgExt.getType())) {
                        ho.audioPlayerContainer.setVisibility(View.VISIBLE);
                        ho.itemIVContainer.setVisibility(View.GONE);
                        // Anonymous audio uses the identity's avatar, or the literal
                        // "default_avatar" when no identity is set.
                        if (question.isAnonymous()) {
                            if (question.identity != null) {
                                ho.audioPlayerBar.setAudioUrl(imgExt.getUrl(), question.identity.getAvatar(), this.question);
                            } else {
                                ho.audioPlayerBar.setAudioUrl(imgExt.getUrl(), "default_avatar", this.question);
                            }
                        } else {
                            ho.audioPlayerBar.setAudioUrl(imgExt.getUrl(), question.getUser().getAvatar(), this.question);
                        }
                    } else {
                        ImageUtils.loadThumbnail(imgExt, ho.itemIV, ho.gifCover, ho.coverTips, limit);
                        ho.itemIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Video opens the video player; every other type opens the image
                                // preview with its url and type.
                                if ("video".equals(imgExt.getType())) {
                                    PLVideoViewActivity.startSelf(context, imgExt.getUrl());
                                } else {
                                    context.startActivity(new Intent(context, EasePreviewActivity.class)
                                            .putExtra("extra_url", imgExt.getUrl())
                                            .putExtra("extra_type", imgExt.getType()));
                                }
                            }
                        });

                    }


                } else {
                    ho.itemIVContainer.setVisibility(View.GONE);
                    ho.imageRV.setVisibility(View.VISIBLE);
                    // Cell width is screen width minus 40dp, divided by 3. For example, 1080 px at
                    // density 3 gives (1080 - 120) / 3 = 320 px.
                    ImageAdapter adapter = new ImageAdapter(holder.itemView.getContext(), images, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(40)) / 3);
                    ho.imageRV.setAdapter(adapter);
                }
            } else {
                ho.itemIVContainer.setVisibility(View.GONE);
                ho.imageRV.setVisibility(View.GONE);
            }

            // The link bar appears only when outchain is non-empty.
            if (!TextUtils.isEmpty(question.outchain)) {
                ho.linkBar.setVisibility(View.VISIBLE);
                ho.linkBar.setData(question.outchain, question.parsed_outchain, question.outchain_img, question.outchain_title, question.outchain_author);
            } else {
                ho.linkBar.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemHolder) {
            // Answer rows: answer i is at position i + 2.
            final WallAnswer answer = answerList.get(position - 2);
            // For anonymous answers, the avatar and name are set only when both the question and
            // the answer have users. The poster badge marks an anonymous answer whose user id
            // matches the author of an anonymous question.
            if (answer.isAnonymous()) {
                if (question.getUser() != null && answer.getUser() != null) {
                    // 匿名用户判断是不是楼主
                    ItemHolder holder1 = (ItemHolder) holder;
                    ImageUtils.load(context, holder1.avatarIV, Uri.parse(answer.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
                    holder1.nicknameTV.setText(answer.getUser().getNickname());
                    if (TextUtils.equals(answer.getUser().getId(), question.getUser().getId()) && question.isAnonymous()) {
                        holder1.poster.setVisibility(View.VISIBLE);
                    } else {
                        holder1.poster.setVisibility(View.GONE);
                    }
                }
            } else {
                // Named answerers never get the poster badge.
                ItemHolder holder1 = (ItemHolder) holder;
                ImageUtils.load(context, holder1.avatarIV, Uri.parse(answer.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
                holder1.nicknameTV.setText(answer.getUser().getNickname());
                holder1.poster.setVisibility(View.GONE);
            }
            ItemHolder holder1 = (ItemHolder) holder;
            // Delete and report start hidden. The answer's author can delete when answer.show is
            // set; anyone else sees report.
            holder1.deleteTV.setVisibility(View.GONE);
            holder1.reportIV.setVisibility(View.GONE);
            if (ToolUtils.isMySelf(answer.getUser().getId())) {
                if (answer.show) {
                    holder1.deleteTV.setVisibility(View.VISIBLE);
                    holder1.deleteTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(answer);
                        }
                    });
                }

            } else {
                holder1.reportIV.setVisibility(View.VISIBLE);
                holder1.reportIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Report menu: picking a reason reports through the host, shielding passes
                        // the answer author's id to the host, and disabling or enabling comments
                        // calls refreshMuteState for this answer. The answer's current mute flag
                        // and whether the viewer owns the question are passed in.
                        new ReportUtil(new ReportUtil.OnReportReasonSelectListener() {
                            @Override
                            public void onSelected(String reason, String desc) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onCommentReport(reason, desc);
                                }
                            }

                            @Override
                            public void onShield() {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemShield(answer.getUser().getId());
                                }
                            }
                        }, true, new ReportUtil.OnDisableCommentListener() {
                            @Override
                            public void onDisableComment() {
                                refreshMuteState(answer, true);
                            }

                            @Override
                            public void onEnableComment() {
                                refreshMuteState(answer, false);
                            }
                        }, answer.mute)
                                .report(fm, answer.getId(), isOwner(SummerApplication.getInstance().getCurrentUser()));
                    }
                });
            }
            holder1.replyLabel.setVisibility(View.VISIBLE);
            // A tap anywhere on the row hands the answer to the host.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemAt(answer);
                    }
                }
            });
            // desc starts as the answer text and may be replaced by an option label or given an @
            // prefix below.
            String desc = answer.getContent();
            //语音评论
            if (answer.getContent_type() == 2) {
                holder1.contentTV.setText("[暂不支持语音回放]");
            } else {
                //如果文字是空的，就显示选项索引代替
                if (answer.getAnswer_type() == 2 && TextUtils.isEmpty(desc)) {
                    // option_index must be a valid index into option_index_no_colon.
                    desc = OptionLayout.option_index_no_colon[answer.getOption_index()];
                }

                holder1.referLL.setVisibility(View.GONE);

                // A quoted comment is shown in referLL, and the custom regex is cleared so no @
                // text is highlighted.
                if (answer.to_comment != null) {
                    holder1.referLL.setVisibility(View.VISIBLE);

                    holder1.referLL.initData(answer.to_comment);

                    holder1.contentTV.setCustomRegex(null);
                    holder1.contentTV.setAutoLinkText(desc);

                } else {
                    //回复对象不是楼主时，在内容前加上@昵称
                    if (question.getUser() != null && !TextUtils.isEmpty(question.getUser().getId()) && answer.getTo_user() != null && !question.getUser().getId().equals(answer.getTo_user().getId())) {
                        // For example, a reply to "abc" gives "@abc：hello". The quoted prefix
                        // becomes the custom regex, so only that exact text is colored and any
                        // regex characters in the nickname are matched literally.
                        String atPrefix = "@" + answer.getTo_user().getNickname();
                        holder1.contentTV.setCustomRegex(Pattern.quote(atPrefix));
                        desc = (atPrefix + "：") + desc;
                        holder1.contentTV.setAutoLinkText(desc);

                    } else {
                        // Clearing the regex on the other paths removes a mention pattern left
                        // from an earlier bind of this holder.
                        holder1.contentTV.setCustomRegex(null);
                        holder1.contentTV.setAutoLinkText(desc);
                    }
                }
            }

            holder1.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same rules as the head avatar, except that anonymous answers send their own
                    // answer id to the host.
                    if (TextUtils.equals(answer.getUser().getId(), SummerKeeper.readUser().anonymous_id)) return;
                    if (!answer.isAnonymous()) {
                        OtherActivity.startSelf(context, answer.getUser().getId(), "黑板", fm.getActionType());
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.onHeaderClick(question.getId(), answer.getId());
                        }
                    }
                }
            });
            // INVISIBLE keeps the space the time would take up when created_at is empty.
            if (!TextUtils.isEmpty(answer.getCreated_at())) {
                holder1.replyTimeTV.setVisibility(View.VISIBLE);
                holder1.replyTimeTV.setText(DateUtils.getDisplayTime(answer.getCreated_at()));
            } else {
                holder1.replyTimeTV.setVisibility(View.INVISIBLE);
            }

            refreshCommentVote(holder1, answer);
            holder1.thumbNumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking is one-way here: an answer already voted ignores taps. The count
                    // rises locally right after the vote call, and the answer-id payload makes
                    // onBindViewHolder redraw only the thumb view.
                    if (!answer.voted && question != null) {
                        CommentVoteHelper.vote(0, question.getId(), answer.getId());
                        answer.voted = true;
                        answer.votes_count++;
                        notifyItemChanged(position, answer.getId());
                    }
                }
            });

            if (answer.images != null && answer.images.size() > 0) {
                // A single audio attachment uses the player; any other set of attachments,
                // including several audio items, goes into the image grid.
                if (answer.images.size() == 1 && "audio".equals(answer.images.get(0).getType())) {
                    holder1.imageRV.setVisibility(View.GONE);
                    holder1.audioPlayerBar.setVisibility(View.VISIBLE);
                    holder1.audioPlayerBar.setAudioUrl(answer.images.get(0).getUrl(), answer.getUser().getAvatar(), answer);
                } else {
                    holder1.imageRV.setVisibility(View.VISIBLE);
                    holder1.audioPlayerBar.setVisibility(View.GONE);
                    // Answer cells are (screen width - 105dp) / 3. For example, 1080 px at density
                    // 3 gives (1080 - 315) / 3 = 255 px.
                    ImageAdapter adapter = new ImageAdapter(context, answer.images, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(37 + 68)) / 3);
                    holder1.imageRV.setAdapter(adapter);
                    // The column count is 2 for exactly four images (a 2 x 2 grid) and 3
                    // otherwise.
                    holder1.imageRV.setLayoutManager(new GridLayoutManager(context, getGridCollumnNum(answer)));
                }

            } else {
                holder1.imageRV.setVisibility(View.GONE);
                holder1.audioPlayerBar.setVisibility(View.GONE);
            }
        } else if (holder instanceof TitleHolder) {
            TitleHolder holder1 = (TitleHolder) holder;
            // Tab taps switch the indicators locally and ask the host to reload with "all" or
            // "about_me".
            holder1.replyLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TitleHolder) holder).replyLabelIndicator.setVisibility(View.VISIBLE);
                    ((TitleHolder) holder).replyMeLabelIndicator.setVisibility(View.GONE);
                    if (onItemClickListener != null) {
                        onItemClickListener.onCommentFilterChanged("all");
                    }
                }
            });
            holder1.replyMeLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TitleHolder) holder).replyLabelIndicator.setVisibility(View.GONE);
                    ((TitleHolder) holder).replyMeLabelIndicator.setVisibility(View.VISIBLE);
                    if (onItemClickListener != null) {
                        onItemClickListener.onCommentFilterChanged("about_me");
                    }
                }
            });
            if (question.isAnonymous()){
                holder1.ll_anonymous_tips.setVisibility(View.VISIBLE);
            }else {
                holder1.ll_anonymous_tips.setVisibility(View.GONE);
            }

            // A new layout manager is set on every bind. The voters adapter, though, is created
            // once, with the collapse button and thumb layout of the title holder being bound at
            // that moment.
            GridLayoutManager layoutManager = new GridLayoutManager(context, VotersAdapter.COUNT_IN_ROW);
            holder1.thumbList.setLayoutManager(layoutManager);
            if (mVotersAdapter == null) {
                mVotersAdapter = new VotersAdapter(fm, holder1.collapseBtn, holder1.thumbLayout);
                holder1.thumbList.setAdapter(mVotersAdapter);
            }
            holder1.sortTV.setVisibility(View.VISIBLE);
            // sortKey starts as "top" and changes through the popup or setSortKey.
            holder1.sortTV.setText(Const.getSortNameByKey(sortKey));
            holder1.sortTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentSortPopupWindow.show(view, sortKey, new CommentSortPopupWindow.OnSortChangedListener() {
                        @Override
                        public void onCheckedChanged(String newSort, String sortName) {
                            // Stores the new key, so later binds show it, then updates the label
                            // and asks the host to reload.
                            sortKey = newSort;
                            ((TitleHolder) holder).sortTV.setText(sortName);
                            if (onItemClickListener != null) {
                                onItemClickListener.onSortChanged(sortKey);
                            }
                        }
                    });
                }
            });
        } else if (holder instanceof ProgHolder) {
            // When isEnd is set the footer shows its end text; otherwise it shows an indeterminate
            // spinner.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        }
    }

    /**
     * Logs the certificate share confirmation with the average score; the ShareManager customize
     * callback calls it.
     */
    private void submitShareEvent(WallQuestion question) {
        HashMap<String, String> submitData = new HashMap<>();
        submitData.put("score", question.voting.avg);
        submitData.put("action_type", "face_score_details");
        ThrdStatisticsAPI.submitLog("ev_face_score_share_certificate_confirm", submitData);
    }

    /**
     * True when the viewer's real id or anonymous id equals the question's user id, and false when
     * the question or its user is null. If the id check fails, mine.anonymous_id must be non-null.
     */
    private boolean isOwner(User mine) {
        return question != null && question.getUser() != null && (mine.getId().equals(question.getUser().getId()) || mine.anonymous_id.equals(question.getUser().getId()));
    }

    /**
     * Sets the mute flag on every answer by the reported user; when muting, it also removes the
     * reported answer itself, matched by id. The removal waits until after the loop, because
     * removing inside the for-each would throw ConcurrentModificationException. A full refresh
     * follows because positions may have shifted.
     */
    private void refreshMuteState(WallAnswer answerReported, boolean mute) {
        //判断是否要删除当前评论
        WallAnswer willRemove = null;
        for (WallAnswer answer : answerList) {
            if (answer.getUser().getId().equals(answerReported.getUser().getId())) {
                answer.mute = mute;
                if (mute && answerReported.getId().equals(answer.getId())) {
                    willRemove = answer;
                }
            }
        }
        if (willRemove != null) {
            answerList.remove(willRemove);
        }
        notifyDataSetChanged();
    }


    /**
     * Returns 0 when there are no images; the only caller is the grid branch, which has images, so
     * 0 never reaches GridLayoutManager from there.
     */
    private int getGridCollumnNum(WallAnswer answer) {
        if (answer != null && answer.images != null && answer.images.size() > 0) {
            if (answer.images.size() == 4) {
                return 2;
            } else {
                return 3;
            }
        }
        return 0;
    }

    /**
     * option_index must be a valid index into WallScoreAdapter.scores; if the entry there is 8,
     * this returns "8.0".
     */
    private String formatScore(int option_index) {
        return WallScoreAdapter.scores[option_index] + ".0";
    }


    /**
     * Shared by all option rows: tells the host, then checks the tapped row and records its index
     * for the type 5 vote button.
     */
    private OptionDetailLayout.OptionItemListener mOptionListener = new OptionDetailLayout.OptionItemListener() {
        @Override
        public void onClick(int option_index) {
            if (onItemClickListener != null) {
                onItemClickListener.onOptionClicked(option_index);
            }
            refreshSelected(option_index);
        }
    };

    /**
     * -1 means no option is chosen.
     */
    private int selectedOptionIndex = -1;
    /**
     * Rows built by the latest initOptions, in option order, so index i matches option i.
     */
    private List<OptionDetailLayout> optionLayouts = new ArrayList<>();

    /**
     * Checks only the matching row; an out-of-range index leaves every row unchecked but is still
     * stored.
     */
    private void refreshSelected(int option_index) {
        selectedOptionIndex = option_index;
        for (int i = 0; i < optionLayouts.size(); i++) {
            optionLayouts.get(i).setChecked(i == option_index);
        }
    }

    /**
     * Clears and rebuilds every option row. With a voting, each tip reads count(rate), with a
     * prefix on the user's own choice; for example, count 12 and rate "30%" give "12(30%)".
     * voting.options_count needs an entry for each option.
     */
    private void initOptions(LinearLayout optionsLL, List<String> options, WallVoting voting) {
        optionsLL.removeAllViews();
        optionLayouts.clear();
        for (int i = 0; i < options.size(); i++) {
            OptionDetailLayout optionLayout = new OptionDetailLayout(mContext);
            String tips = null;
            if (voting != null) {
                tips = (voting.options_count.get(i).count) + "(" + voting.options_count.get(i).rate + ")";
                if (voting.option_index == i) {
                    tips = "你的选择:" + tips;
                }
            }
            optionLayout.initOption(i, options.get(i), mOptionListener, tips);
            optionsLL.addView(optionLayout);
            optionLayouts.add(optionLayout);
        }

    }

    /**
     * Current comment sort, shown in the title row and sent to the host when it changes.
     */
    private String sortKey = "top";

    /**
     * Asks for confirmation before deleting. The host does the deletion, and the adapter does not
     * remove the row itself.
     */
    private void showDeleteDialog(final WallAnswer comment) {
        new AlertDialog.Builder(mContext)
                .setMessage("确定删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemDelete(comment);
                        }
                    }
                })
                .create().show();

    }

    @Override
    public int getItemCount() {
        // Head, title and footer are counted even when there are no answers; for example, 5
        // answers give 8 rows, and a null list gives 3.
        return answerList == null ? 3 : answerList.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With no answers (3 rows), position 2 is the footer, because the last-position check
        // comes before the comment default.
        if (position == 0) {
            return item_type_detail;
        } else if (position == 1) {
            return item_type_title;
        } else if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_comment;
    }

    public void setSortKey(String key) {
        this.sortKey = key;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void updateVoters(List<Voter> voters) {
        if (mVotersAdapter != null) {
            mVotersAdapter.updateVoters(voters);
        }
    }
    /**
     * Marks the question liked locally, adds the voter if the voters adapter exists, and sends a
     * payload so only the like count redraws.
     */
    public void addVoter(Voter voter) {
        question.setVoted(true);
        question.setVotes_count(question.getVotes_count() + 1);
        if (mVotersAdapter != null) {
            mVotersAdapter.addVoter(voter);
        }
        notifyItemChanged(0, voter.id);
    }
    /**
     * Reverse of addVoter: unlikes, lowers the count by one, removes the voter, and refreshes the
     * like count only.
     */
    public void removeVoter(String voter_id) {
        question.setVoted(false);
        question.setVotes_count(question.getVotes_count() - 1);
        if (mVotersAdapter != null) {
            mVotersAdapter.removeVoter(voter_id);
        }
        notifyItemChanged(0, voter_id);
    }

    /**
     * Static, so it has no access to adapter state; the starting tab is passed to it instead.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb_layout)
        LinearLayout thumbLayout;
        @BindView(R.id.ll_anonymous_tips)
        LinearLayout ll_anonymous_tips;
        @BindView(R.id.reply_label)
        TextView replyLabel;
        @BindView(R.id.reply_label_indicator)
        View replyLabelIndicator;
        @BindView(R.id.reply_me_label)
        TextView replyMeLabel;
        @BindView(R.id.reply_me_label_indicator)
        View replyMeLabelIndicator;
        @BindView(R.id.thumb_list)
        RecyclerView thumbList;
        @BindView(R.id.collapse_btn)
        TextView collapseBtn;
        @BindView(R.id.sort_tv)
        TextView sortTV;

        /**
         * Sets both tab labels and shows exactly one indicator, chosen by isSelectAtTabDefault.
         */
        public TitleHolder(View itemView, boolean isSelectAtTabDefault) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            replyLabel.setText("全部回复");
            replyMeLabel.setText("@我的");
            replyMeLabel.setVisibility(View.VISIBLE);
            if (isSelectAtTabDefault) {
                replyMeLabelIndicator.setVisibility(View.VISIBLE);
                replyLabelIndicator.setVisibility(View.GONE);
            } else {
                replyLabelIndicator.setVisibility(View.VISIBLE);
                replyMeLabelIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Not static, because its share methods read the adapter's question, fm and shareBBSManager.
     */
    class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wall_question_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.wall_question_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.wall_question_school_tv)
        TextView schoolTV;
        @BindView(R.id.wall_question_content_tv)
        AutoLinkTextView contentTV;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.wall_question_date_tv)
        TextView dateTV;
        @BindView(R.id.iv_hot_tag)
        ImageView iv_hot_tag;
        @BindView(R.id.wall_question_like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.wall_question_comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.share_tv)
        TextView shareTV;
        @BindView(R.id.options_ll)
        LinearLayout optionsLL;
        @BindView(R.id.options_title)
        TextView optionsTitle;
        @BindView(R.id.options_vote_tv)
        TextView optionsVoteTV;
        @BindView(R.id.gen_certification_tv)
        TextView genCertificationTV;
        @BindView(R.id.score_rv)
        RecyclerView scoreRV;
        @BindView(R.id.options_title_ll)
        LinearLayout optionsTitleLL;
        @BindView(R.id.score_result_tv)
        TextView scoreResultTV;
        @BindView(R.id.score_tv)
        TextView scoreTV;

        @BindView(R.id.activity_item_image_iv)
        ImageView itemIV;
        @BindView(R.id.activity_item_image_iv_container)
        View itemIVContainer;
        @BindView(R.id.activity_image_rv)
        RecyclerView imageRV;
        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.cover_tips)
        TextView coverTips;
        @BindView(R.id.audio_player_bar_container)
        View audioPlayerContainer;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.link_bar)
        LinkBar linkBar;

        @BindView(R.id.share_ll)
        View shareLL;
        @BindView(R.id.file_ll)
        View fileLL;
        @BindView(R.id.file_name_tv)
        TextView fileNameTV;
        @BindView(R.id.file_desc_tv)
        TextView fileDescTV;

        @BindView(R.id.tv_vote_pay)
        TextView tv_vote_pay;

        @BindView(R.id.share_to_create_pic)
        ImageView share_to_create_pic;

        /**
         * Logs the share target; question_share_from is "my_school" for school-limited questions
         * and "all" otherwise.
         */
        private void submitStatistics(String actionType) {
            HashMap<String, String> statParams = WallFragment.getCommonStatParams(question);
            statParams.put("action_type", actionType);
            if (question.school_limit) {
                statParams.put("question_share_from", "my_school");
            } else {
                statParams.put("question_share_from", "all");
            }
            //黑板-详情页-分享
            ThrdStatisticsAPI.submitLog("ev_blackboard_details_open_share", statParams);
        }

        /**
         * Each share method is wired through DebouncingOnClickListener by the holder's binding, so
         * rapid repeat taps are dropped.
         */
        @OnClick({R.id.share_to_wx})
        public void shareToWX() {
            share(Wechat.NAME);
            submitStatistics("wei_xin");
        }

        @OnClick({R.id.share_to_pyq})
        public void shareToPYQ() {
            share(WechatMoments.NAME);
            submitStatistics("peng_you_quan");
        }

        @OnClick({R.id.share_to_create_pic})
        public void shareToCreatePic() {
            // Plain string targets such as this one are passed to ShareBBSManager alongside the
            // SDK platform names.
            share("LongImage");
            submitStatistics("long_image");
        }

        @OnClick({R.id.share_to_weibo})
        public void shareToWeibo() {
            share("SinaWeibo");
            submitStatistics("SinaWeibo");
        }

        @OnClick({R.id.share_to_summer})
        public void shareToSummer() {
            share("Summer");
            submitStatistics("summer");
        }

        /**
         * Each share first posts a share count for the question, then asks ShareBBSManager to
         * fetch share content for the chosen target. The manager is created once and shared by all
         * head holders.
         */
        private void share(String type) {
            if (shareBBSManager == null) {
                shareBBSManager = new ShareBBSManager(fm);
            }
            ShareManager.postShareLogCountToSummerServer("question", question.getId());

            shareBBSManager.getInfoToShare(ShareBBSManager.SHARE_TYPE_WALL, question, type);
        }

        /**
         * Content links are colored and open in CommonWebActivity, and the school line is hidden
         * when ABTestUtils says so.
         */
        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentTV.setCanCopy(true);
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL);
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });
            schoolTV.setVisibility(ABTestUtils.getBBSSchoolIsHidden() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Static; every value it shows is set in onBindViewHolder.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_item_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.poster)
        ImageView poster;
        @BindView(R.id.comment_item_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.comment_item_content_tv)
        AutoLinkTextView contentTV;
        @BindView(R.id.reply_label)
        TextView replyLabel;
        @BindView(R.id.reply_time_tv)
        TextView replyTimeTV;
        @BindView(R.id.thumb_num_tv)
        TextView thumbNumTV;
        @BindView(R.id.delete_tv)
        TextView deleteTV;
        @BindView(R.id.report_iv)
        View reportIV;
        @BindView(R.id.image_rv)
        RecyclerView imageRV;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.refer_ll)
        CommentReferLayout referLL;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentTV.setCanCopy(true);
            // Custom mode is turned on for the @mention pattern that each bind sets; taps open a
            // page only for URLs, and custom matches are just colored.
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_CUSTOM);
            contentTV.setCustomModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });
            // The decoration is added once per holder, while the grid layout manager is replaced
            // on every bind.
            imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 5);
                    outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                }
            });
        }
    }

    /**
     * Callbacks that the adapter hands user actions to; all are void, and the adapter reads no
     * result from them.
     */
    public interface OnItemClickListener {

        /**
         * @param contentOfSelected 只有两个状态 其中的限定词
         */
        void onCommentFilterChanged(String contentOfSelected);

        /**
         * Called after the adapter has already stored the new key.
         */
        void onSortChanged(String sortKey);

        void onItemVote(String id);

        void onItemFav(String id);

        void onItemUnvote(String id);

        void onItemUnFav(String id);

        /**
         * answer_id is empty for the question's author and holds the tapped answer's id otherwise.
         */
        void onHeaderClick(String question_id, String answer_id);

        /**
         * Called on a tap anywhere on an answer row.
         */
        void onItemAt(WallAnswer answer);

        //举报（问题的，帖子的）
        void onItemReport(String id, String answer_id);

        //举报（评论的）
        void onCommentReport(String reason, String desc);

        /**
         * Called only after the user confirms the delete dialog.
         */
        void onItemDelete(WallAnswer comment);

        void onItemQuestonDelete(WallQuestion question);

        /**
         * user_id is the author of the reported answer.
         */
        void onItemShield(String user_id);

        /**
         * The file row calls this too, before its download dialog.
         */
        void onItemShare(WallQuestion q);

        /**
         * Called before the adapter marks the tapped row checked.
         */
        void onOptionClicked(int index);

        /**
         * Fired from the head's reward count label.
         */
        void onVotePay(WallQuestion question);
    }


}
