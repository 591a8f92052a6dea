/*
 * Runs a card deck backed by one list, papers, which holds Question objects in single mode or
 * QuickPaper objects in multi mode. initView reads mode and firstId from the arguments, styles the
 * header, attaches the adapter and the vanish listener, then loads the first batch and checks the
 * history to decide on the red point. Each vanished card is queued in releasedPapers and pruned
 * from papers only when the next batch arrives. A video answer is recorded in another activity.
 * The asking card's holder waits in curViewHolder until a MediaUploadedEvent arrives on the
 * EventBus, which the fragment joins in onCreate and leaves in onDestroy.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;
import cn.galtalor.summer.feature.qucikexam.domain.GetQuickExamHistoryUseCase;
import cn.galtalor.summer.feature.qucikexam.domain.GetQuickPapersUseCase;
import cn.galtalor.summer.feature.qucikexam.domain.GetQuickQuestionUseCase;
import cn.galtalor.summer.feature.qucikexam.domain.PostQuickQuestionUseCase;
import cn.galtalor.summer.feature.qucikexam.model.QuickAnswer;
import cn.galtalor.summer.feature.qucikexam.model.QuickExamHistory;
import cn.galtalor.summer.feature.qucikexam.model.QuickPaper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.qiniu.MediaUploadedEvent;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.qiniu.pili.droid.shortvideo.video.activity.VideoRecordNewActivity;
import com.qiniu.pili.droid.shortvideo.video.utils.PermissionChecker;
import com.stone.card.library.CardAdapter;
import com.stone.card.library.CardItemView;
import com.stone.card.library.CardSlidePanel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Card deck fragment. MODE_SINGLE shows Question cards that are answered and then submitted.
 * MODE_MULTI shows QuickPaper cards that can be dragged, and a type 1 vanish opens the paper.
 */
public class QuickExamFragment extends BaseLoadFragment {

    /**
     * One list serves both modes, so entries are typed Object and are checked with instanceof
     * wherever their type matters.
     */
    private List<Object> papers = new ArrayList<>();
    /**
     * Cards that have already vanished, kept here until the next successful load removes them from
     * papers just before the new batch is appended.
     */
    private List<Object> releasedPapers = new ArrayList<>();
    /**
     * Id sent with each deck request. It is reset to empty after the first successful load, so
     * later requests send an empty id.
     */
    private String firstId = "";
    private int mode = QuickExamActivity.MODE_SINGLE;
    @BindView(R.id.swipe_view)
    CardSlidePanel slidePanel;
    CardSlidePanel.CardSwitchListener cardSwitchListener;
    /**
     * Holder whose add-video button started a recording. It is set only when the permission check
     * passes and is cleared once an uploaded URL has been applied.
     */
    private QuickExamViewHolder curViewHolder;

    @BindView(R.id.bg_iv)
    ImageView bgIV;
    @BindView(R.id.back_iv)
    ImageView backIV;
    @BindView(R.id.title_tv)
    TextView titleTV;
    @BindView(R.id.menu_fl)
    View menuFL;
    @BindView(R.id.menu_tv)
    TextView menuTV;
    @BindView(R.id.menu_red_point)
    View menuRedPoint;

    /**
     * created_at of the first history entry when it differs from the stored value. It is saved to
     * SummerKeeper only when the menu is opened.
     */
    private String lastTimeQuickExamForMe;

    @OnClick(R.id.menu_tv)
    public void onMenuClicked() {
        // Single mode opens the history and marks its newest entry as seen. Multi mode opens a new
        // activity in single mode.
        if (mode == QuickExamActivity.MODE_SINGLE) {
            // Stays null when refreshRedPoint found nothing new, and then the stored time is left
            // as it is.
            if (!TextUtils.isEmpty(lastTimeQuickExamForMe)) {
                SummerKeeper.writeLastTimeQuickExamForMe(lastTimeQuickExamForMe);
            }
            QuickExamHistoryActivity.startSelf(getContext());
            menuRedPoint.setVisibility(View.INVISIBLE);
        } else {
            QuickExamActivity.startSingle(getContext());
        }
    }

    @OnClick(R.id.back_iv)
    public void goback() {
        getActivity().finish();
    }

    @OnClick(R.id.next_iv)
    public void onNextClicked() {
        // Type 0 never reaches goToExam, because onCardVanish opens a paper only for type 1.
        slidePanel.vanishOnBtnClick(0);
    }

    @OnClick(R.id.go_iv)
    public void onGoClicked() {
        // Multi mode opens the paper through the vanish listener. Single mode posts the answer
        // first, and the card vanishes only after the post succeeds.
        if (mode == QuickExamActivity.MODE_MULTI) {
            slidePanel.vanishOnBtnClick(1);
        } else {
            CardItemView currentCardView = slidePanel.getCurrentCardView();
            if (currentCardView == null) {
                return;
            }
            // bindView stores each card's data under view_bind_data. submitAnswer ignores anything
            // that is not a Question.
            if (currentCardView.getTag(R.id.view_bind_data) != null) {
                submitAnswer(currentCardView.getTag(R.id.view_bind_data));
            }
        }
    }

    private void goToExam(Object obj) {
        HashMap<String, String> params = new HashMap<>();
        // Logs the start event with its source page before opening the paper. An object that is
        // not a QuickPaper still logs the event but opens nothing.
        params.put("from", TextUtils.isEmpty(stFromPage) ? "" : stFromPage);
        ThrdStatisticsAPI.onEvent(getContext(), "android_start_user_exam", params);
        if (obj instanceof QuickPaper) {
            PaperActivity.startSelf(getContext(), ((QuickPaper) obj).user.getId(), ((QuickPaper) obj).id, ((QuickPaper) obj).user.getNickname(), "brush_paper");
        }
    }

    public static QuickExamFragment newInstance() {
        QuickExamFragment fragment = new QuickExamFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quick_exam;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Source label that goToExam later sends with its statistics event.
        stFromPage = "刷题";
        // Lets onEventMainThread receive MediaUploadedEvent. onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Index the panel last reported through onShow.
     */
    private int curIndex;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        if (getArguments() != null) {
            // Null when the activity was started without a firstId extra.
            firstId = getArguments().getString("firstId");
            // getInt falls back to 0, which equals MODE_SINGLE, when no mode extra is present.
            mode = getArguments().getInt("mode");
        }

        if (mode == QuickExamActivity.MODE_SINGLE) {
            bgIV.setImageResource(R.drawable.image_single_quick_exam_bg);
            backIV.setImageResource(R.drawable.toolbar_back_icon_white);
            titleTV.setTextColor(Color.parseColor("#ffffff"));
            // Single mode uses a negative step and disables dragging, so a question card leaves
            // only through next or a successful submit.
            slidePanel.setyOffsetStep(UnitUtils.dip2px(-10));
            slidePanel.setCanDrag(false);
            menuFL.setVisibility(View.VISIBLE);
            menuTV.setText("记录");
            menuTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_quick_exam_record_remind, 0, 0, 0);
        } else {
            bgIV.setImageResource(R.drawable.image_single_quick_exam_bg);
            backIV.setImageResource(R.drawable.toolbar_back_icon_white);
            titleTV.setTextColor(Color.parseColor("#ffffff"));
            // Multi mode uses a positive step and allows dragging, so papers can be swiped away by
            // hand.
            slidePanel.setyOffsetStep(UnitUtils.dip2px(10));
            slidePanel.setCanDrag(true);
            menuFL.setVisibility(View.VISIBLE);
            menuTV.setText("单题模式");
            menuTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {

            @Override
            public void onShow(int index) {
                curIndex = index;
            }

            @Override
            public void onCardVanish(int index, int type) {
                // Type 1 is the forward vanish. Only multi mode turns it into opening the paper.
                if (type == 1 && mode == QuickExamActivity.MODE_MULTI) {
                    goToExam(papers.get(index));
                }

                // Every vanished card is queued here, whatever its vanish type.
                releasedPapers.add(papers.get(index));

                // One quiet preload per batch. With 30 cards, the vanish at index 20 gives 30 - 20
                // = 10, which starts a load with no dialog and no error toast and clears
                // needPreLoad. If that preload has already run and the last card (index 29)
                // vanishes, a visible load runs instead.
                if (((papers.size() - index) <= 10) && needPreLoad) {
                    getData(false);
                    needPreLoad = false;
                } else if (index == papers.size() - 1) {
                    getData(true);
                }

            }

        };
        slidePanel.setCardSwitchListener(cardSwitchListener);
        // The adapter reads papers directly, so notifyDataSetChanged after each load is enough to
        // refresh the deck.
        slidePanel.setAdapter(cardAdapter);
        getData(true);
        // The history is fetched only to set the red point, and errors leave the point as it is.
        getLastQuickExamForMe();
    }

    private void refreshRedPoint(List<QuickExamHistory> list) {
        // Empty or null history hides the point and leaves lastTimeQuickExamForMe unchanged.
        if (list == null || list.size() <= 0) {
            menuRedPoint.setVisibility(View.INVISIBLE);
            return;
        }
        QuickExamHistory laseQuickExam = list.get(0);
        // Only the first entry is compared. A non-empty created_at that differs from the stored
        // one shows the point and is remembered. A match leaves the point's visibility unchanged.
        if (!TextUtils.isEmpty(laseQuickExam.created_at)
                && (!SummerKeeper.getLastTimeQuickExamForMe().equals(laseQuickExam.created_at))) {
            menuRedPoint.setVisibility(View.VISIBLE);
            lastTimeQuickExamForMe = laseQuickExam.created_at;
        }
    }

    private void getLastQuickExamForMe() {
        new GetQuickExamHistoryUseCase(new CommonRepo()).execute(new IdPageReq("others", 0, 1, null), new UseCase.UseCaseCallback<List<QuickExamHistory>>() {
            @Override
            public void onSuccess(List<QuickExamHistory> result) {
                refreshRedPoint(result);
            }

            @Override
            public void onError(CodeMessageResp error) {
            }
        });
    }


    private void removeReleasedPapers() {
        // Runs just before a new batch is appended, so only cards already in the deck are removed.
        // removeAll drops every entry equal to a released one.
        papers.removeAll(releasedPapers);
        releasedPapers.clear();
    }

    private boolean isPermissionOK() {
        PermissionChecker mPermissionChecker = new PermissionChecker((Activity) getContext());
        // Below Android M this is always true. From M on, it is true only when the checker reports
        // the permissions as granted.
        boolean isPermissionOK = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPermissionChecker.checkPermission());
        if (!isPermissionOK) {
            ToastUtils.show("Some permissions is not approved !!!");
        }
        return isPermissionOK;
    }

    /**
     * Set by each successful load and cleared when a preload starts, so a loaded batch triggers at
     * most one preload.
     */
    private boolean needPreLoad = false;

    private CardAdapter cardAdapter = new CardAdapter() {

        @Override
        public int getLayoutId() {
            return R.layout.quick_exam_item;
        }

        @Override
        public int getCount() {
            // The count includes released cards that have not been pruned yet.
            return papers.size();
        }

        @Override
        public void bindView(View view, int index) {
            // The view's plain tag holds its holder, which is created on the first bind and reused
            // after that. The data is stored separately under view_bind_data.
            Object tag = view.getTag();
            QuickExamViewHolder viewHolder = null;
            if (tag != null) {
                viewHolder = (QuickExamViewHolder) tag;
            } else {
                viewHolder = new QuickExamViewHolder(view);
                view.setTag(viewHolder);
            }
            final Object obj = papers.get(index);
            view.setTag(R.id.view_bind_data, obj);
            viewHolder.bindData(obj);

            // In multi mode a tap on the card acts like go. In single mode a tap does nothing.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mode == QuickExamActivity.MODE_MULTI) {
                        slidePanel.vanishOnBtnClick(1);
                    }
                }
            });

            // Tapping the header opens the page of the card's user, for either card type.
            viewHolder.topRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (obj instanceof QuickPaper) {
                        OtherActivity.startSelf(getContext(), ((QuickPaper) obj).user.getId(), "刷题", "brush_paper");
                    } else if (obj instanceof Question) {
                        OtherActivity.startSelf(getContext(), ((Question) obj).user.getId(), "刷题", "brush_paper");
                    }
                }
            });

            // A final copy is needed because viewHolder is reassigned above, and an anonymous
            // class can only capture effectively final locals.
            final QuickExamViewHolder finalViewHolder = viewHolder;
            viewHolder.setOnAddVideoListener(new QuickExamViewHolder.OnAddVideoListener() {
                @Override
                public void onClicked() {
                    if (isPermissionOK()) {
                        // The holder is remembered before recording starts, so the upload event
                        // fills this card's answer. Without permission, nothing is remembered or
                        // started.
                        curViewHolder = finalViewHolder;
                        VideoRecordNewActivity.startSelf(getContext(), false, true);
                    }
                }
            });

        }


        @Override
        public Object getItem(int index) {
            return papers.get(index);
        }

        @Override
        public Rect obtainDraggableArea(View view) {
            View opts = view.findViewById(R.id.card_item_content);
            View headerDesc = view.findViewById(R.id.top_rl);
            View contentDesc = view.findViewById(R.id.paper_ll);
            // The card's bounds are shrunk by the content padding plus the header padding on the
            // left, right and top, and by the content and paper_ll paddings at the bottom. For
            // example, getLeft() 0 with paddings 16 and 8 gives left 24.
            int left = view.getLeft() + opts.getPaddingLeft() + headerDesc.getPaddingLeft();
            int right = view.getRight() - opts.getPaddingRight() - headerDesc.getPaddingRight();
            int top = view.getTop() + opts.getPaddingTop() + headerDesc.getPaddingTop();
            int bottom = view.getBottom() - opts.getPaddingBottom() - contentDesc.getPaddingBottom();
            return new Rect(left, top, right, bottom);
        }
    };


    public void onEventMainThread(final MediaUploadedEvent event) {
        // With no card waiting for a video, the event is ignored, even a failed one.
        if (curViewHolder == null) {
            return;
        }
        if (event == null || TextUtils.isEmpty(event.url)) {
            ToastUtils.show("上传视频失败，请重试");
            return;
        }
        // The URL becomes the answer's content_url, which submitAnswer requires for audio or video
        // answers. Clearing the holder afterwards keeps a later event from overwriting it.
        curViewHolder.questionLayout.getAnswer().setContent_url(event.url);
        curViewHolder.questionLayout.refresh();
        curViewHolder = null;
    }

    private void submitAnswer(Object obj) {
        if (!(obj instanceof Question)) {
            return;
        }
        Question question = (Question) obj;

        // && binds tighter than ||. This rejects a missing answer, an audio or video answer
        // (content_type_audio/_video) without content_url, and a text answer (content_type_text)
        // with no text and a negative option index (no option chosen).
        if (question.answer == null ||
                (question.answer.getContent_type() == Answer.content_type_audio || question.answer.getContent_type() == Answer.content_type_video) && TextUtils.isEmpty(question.answer.getContent_url())
                ||question.answer.getContent_type() == Answer.content_type_text && TextUtils.isEmpty(question.answer.getContent()) && question.answer.getOption_index() < 0) {
            ToastUtils.show("你还没有回答这道题目哦～");
            return;
        }
        showLoadingDialog();
        QuickAnswer answer = new QuickAnswer();
        answer.id = question.getId();
        answer.answer_type = question.answer.getAnswer_type();
        answer.content = question.answer.getContent();
        answer.content_type = question.answer.getContent_type();
        answer.content_url = question.answer.getContent_url();
        // option_index is copied only when an option was chosen, meaning 0 or more. Otherwise
        // QuickAnswer keeps its own default.
        if (question.answer.getOption_index() >= 0) {
            answer.option_index = question.answer.getOption_index();
        }
        new PostQuickQuestionUseCase(new CommonRepo()).execute(answer, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideLoadingDialog();
                // Mode is single here, so this type 1 vanish opens nothing and only moves to the
                // next card.
                slidePanel.vanishOnBtnClick(1);
            }

            @Override
            public void onError(CodeMessageResp error) {
                // The card stays, so the user can try again.
                ToastUtils.show(error.getMessage());
                hideLoadingDialog();
            }
        });

    }


    /**
     * true means a visible load, with the dialog shown and errors toasted. false is the quiet
     * preload.
     */
    private void getData(final boolean needShowError) {
        if (needShowError) {
            showLoadingDialog();
        }
        if (mode == QuickExamActivity.MODE_MULTI) {
            new GetQuickPapersUseCase(new CommonRepo()).execute(new IdPageReq(firstId, 0), new UseCase.UseCaseCallback<List<QuickPaper>>() {
                @Override
                public void onSuccess(List<QuickPaper> result) {
                    if (needShowError) {
                        hideLoadingDialog();
                    }
                    if (result != null) {
                        // Released cards are pruned before appending, and then needPreLoad is
                        // armed again for the new batch.
                        removeReleasedPapers();
                        papers.addAll(result);
                        cardAdapter.notifyDataSetChanged();
                        needPreLoad = true;
                        if (!TextUtils.isEmpty(firstId)) {
                            firstId = "";
                        }
                    }
                }

                @Override
                public void onError(CodeMessageResp error) {
                    // A failed quiet preload shows nothing and leaves needPreLoad false. No
                    // further preload happens until a later load succeeds, although vanishing the
                    // last card still starts a visible load.
                    if (needShowError) {
                        hideLoadingDialog();
                        ToastUtils.show(error);
                    }
                }
            });
        } else {
            // Fetches Question cards with the same request and the same success and error handling
            // as multi mode.
            new GetQuickQuestionUseCase(new CommonRepo()).execute(new IdPageReq(firstId, 0), new UseCase.UseCaseCallback<List<Question>>() {
                        @Override
                        public void onSuccess(List<Question> result) {
                            if (needShowError) {
                                hideLoadingDialog();
                            }
                            if (result != null) {
                                removeReleasedPapers();
                                papers.addAll(result);
                                cardAdapter.notifyDataSetChanged();
                                needPreLoad = true;
                                if (!TextUtils.isEmpty(firstId)) {
                                    firstId = "";
                                }
                            }
                        }

                        @Override
                        public void onError(CodeMessageResp error) {
                            if (needShowError) {
                                hideLoadingDialog();
                                ToastUtils.show(error);
                            }
                        }
                    }
            );
        }
    }
}
