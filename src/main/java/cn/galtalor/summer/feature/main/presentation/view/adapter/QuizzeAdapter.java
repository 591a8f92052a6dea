/*
 * Shows one submitted quiz (a Quizee) as a RecyclerView list: a header row with examinee, grader,
 * score, comment and pass or fail stamp; one row per question paired with the answer at the same
 * index; and a last row with star rating, note, attached photo and a report link. getItemCount and
 * getItemViewType fix the order as header at position 0, question rows at 1 to n and the rating
 * row at n+1, so every list index is position minus one. Clicks lead to image preview screens, a
 * tip dialog, a report bottom sheet, and use cases that mark an image read or block the quiz's
 * user. The quizee and host fragment given to the constructor are shared by all rows and handlers.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.view.QuizzeLayout;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.data.QuizzesRepo;
import cn.galtalor.summer.feature.main.domain.PostBlocksUseCase;
import cn.galtalor.summer.feature.main.domain.PutQuizzeImageReadStateUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBlocksReq;
import cn.galtalor.summer.feature.main.presentation.view.SnapChatImagePreviewActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.util.GlideRoundTransform;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.willy.ratingbar.BaseRatingBar;

import de.mrapp.android.bottomsheet.BottomSheet;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class QuizzeAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the foot
     * code builds an empty placeholder row.
     */
    public static final int item_type_head = 0;
    public static final int item_type_item = 1;
    public static final int item_type_foot = 2;
    public static final int item_type_rate = 3;
    /**
     * Quiz record that every row and click handler reads; handlers read it at click time, not at
     * bind time.
     */
    Quizee quizee;
    private HeadHolder headHolder;
    /**
     * Nicknames captured once in the constructor; the setters replace them and the header shows
     * them on its next bind.
     */
    private String student;
    private String teacher;
    private boolean isFirst = true;
    /**
     * Host fragment supplying the Context, FragmentManager and Activity for image loading, dialogs
     * and screen launches; it also receives startActivityForResult, so its onActivityResult sees
     * request code 1001.
     */
    private BaseFragment fm;


    /**
     * Reads the nickname of the quiz's user and of the paper's user, so quizee, its user, its
     * paper and the paper's user must all be non-null here.
     */
    public QuizzeAdapter(Quizee quizee, BaseFragment fm){
        this.quizee = quizee;
        this.fm = fm;
        student = quizee.getUser().getNickname();
        teacher = quizee.getPaper().getUser().getNickname();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType){
            case item_type_head:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paper_item_top, parent, false);
                headHolder = new HeadHolder(view);
                return headHolder;
            case item_type_item:
                return new ItemHolder(new QuizzeLayout(parent.getContext()));
            case item_type_rate:
                return new RateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_rate_paper, parent, false));
            case item_type_foot:
                return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_empty_view, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder){
            isFirst = false;
            HeadHolder head = (HeadHolder) holder;
            head.answerTV.setText("考生：" + student);
            head.readerTV.setText("阅卷人：" + teacher);
            // Status 0 leaves score and comment unset; any other status shows the score and either
            // the comment or a placeholder when the comment is null or empty.
            if (quizee.getStatus() != 0) {
                head.scoreTV.setText("得分：" + quizee.getScore() + "分");
                if (TextUtils.isEmpty(quizee.getComment())) {
                    head.commentTV.setText("评论：无~");
                } else {
                    head.commentTV.setText(quizee.getComment());
                }
            }
            // Status 1 reveals the pass stamp and status 2 the fail stamp; the zero-duration
            // animation tilts the image 30 degrees and shrinks it to 80 percent at once.
            if (1 == quizee.getStatus()) {// 通过
                head.passIV.setVisibility(View.VISIBLE);
                head.passIV.animate().rotation(30).scaleX(0.8f).scaleY(0.8f).setDuration(0).start();
            } else if (2 == quizee.getStatus()) {// 不再考虑
                head.failIV.setVisibility(View.VISIBLE);
                head.failIV.animate().rotation(30).scaleX(0.8f).scaleY(0.8f).setDuration(0).start();
            }
        }else if (holder instanceof ItemHolder){
            // A question row at position p shows question p-1 and answer p-1; if the paper, either
            // list, or that index is missing, the row is hidden instead of throwing, e.g. position
            // 3 with only two answers is hidden.
            if(quizee.getPaper()==null || quizee.getPaper().getQuestions()==null|| position - 1 >= quizee.getPaper().getQuestions().size()|| quizee.getAnswers()==null || position - 1 >= quizee.getAnswers().size()){
                ((ItemHolder) holder).quizzeLayout.setVisibility(View.GONE);
            }else {
                // setIndex receives position itself, so the first question at position 1 gets
                // index 1 while it reads list element 0; refresh runs after all three setters.
                Question question = quizee.getPaper().getQuestions().get(position - 1);
                Answer answer = quizee.getAnswers().get(position - 1);
                ((ItemHolder) holder).quizzeLayout.setIndex(position);
                ((ItemHolder) holder).quizzeLayout.setQuestion(question);
                ((ItemHolder) holder).quizzeLayout.setAnswer(answer);
                ((ItemHolder) holder).quizzeLayout.refresh();
            }
        }else if (holder instanceof RateHolder){
            ((RateHolder) holder).reportTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the bottom sheet with report, block and cancel actions.
                    showReportMenu();
                }
            });
            // The sub-title under the photo heading shows only when the photo was burned.
            if(quizee.is_burned){
                ((RateHolder) holder).addSubTitleLL.setVisibility(View.VISIBLE);
            }else{
                ((RateHolder) holder).addSubTitleLL.setVisibility(View.GONE);
            }

            // The photo block shows when the photo was burned or at least one image exists; only
            // the first image is ever displayed or opened.
            if(quizee.is_burned || (quizee.images != null && quizee.images.size()>0)){
                ((RateHolder) holder).addPhotoLL.setVisibility(View.VISIBLE);
                ((RateHolder) holder).photoFL.setVisibility(View.VISIBLE);
                // A burned photo gets a fixed thumbnail; otherwise the first image URL gets a
                // sizing query (w 150, h 150) appended, and Glide blurs it with
                // BlurTransformation(10, 2) and rounds its corners by 4 dp before loading it into
                // photoIV.
                if(quizee.is_burned) {
                    ((RateHolder) holder).openPhotoTV.setText("已销毁");
                    ((RateHolder) holder).photoIV.setImageResource(R.drawable.image_thumbnail_burn);
                }else if(quizee.images != null && quizee.images.size()>0){
                    ((RateHolder) holder).openPhotoTV.setText("查看");
                    //使用高斯模糊
                    Glide.with(fm.getContext())
                            .asBitmap()
                            .load(Uri.parse(quizee.images.get(0).getUrl()+"?imageView2/1/w/150/h/150"))
                            .apply(new RequestOptions()
                                    .transforms(new BlurTransformation(10,2),
                                            new GlideRoundTransform(fm.getContext(), UnitUtils.dip2px(4))))
                            .into(((RateHolder) holder).photoIV);
                }

                ((RateHolder) holder).photoFL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Click order: a burned photo only shows a toast; the quiz's own user
                        // opens the plain preview at once; another viewer with passed_read set and
                        // status other than 1 gets the tip dialog; otherwise burn_after_reading
                        // chooses the one-time preview screen, and the plain preview path also
                        // reports the image as read.
                        if(quizee.is_burned){
                            ToastUtils.show("照片已经销毁");
                        }else{
                            if(ToolUtils.isMySelf(quizee.getUser().getId())){
                                fm.startActivity(new Intent(fm.getContext(), EasePreviewActivity.class).putExtra("extra_url",quizee.images.get(0).getUrl()).putExtra("extra_type", quizee.images.get(0).getType()));
                            }else{
                                if(quizee.passed_read && 1 != quizee.getStatus()){
                                    showPassTipsDialog();
                                }else{
                                    if(quizee.burn_after_reading){
                                        SnapChatImagePreviewActivity.startSelf(fm,quizee.getId(),quizee.images.get(0).getUrl(),quizee.images.get(0).getType());
                                    }else{
                                        // Request code 1001 lets the fragment recognise the return
                                        // from the preview; updateReadState runs right after the
                                        // launch without waiting for the preview to close.
                                        fm.startActivityForResult(new Intent(fm.getContext(), EasePreviewActivity.class).putExtra("extra_url",quizee.images.get(0).getUrl()).putExtra("extra_type", quizee.images.get(0).getType()), 1001);
                                        updateReadState(quizee.getId());
                                    }
                                }
                            }
                        }
                    }
                });
            }else{
                ((RateHolder) holder).addPhotoLL.setVisibility(View.GONE);
                ((RateHolder) holder).photoFL.setVisibility(View.GONE);
            }

            // A rate of 0 means no rating: stars and note field are hidden and the empty text
            // shown; otherwise the bar is made read-only and shows the rate.
            if(quizee.getRate() == 0){
                ((RateHolder) holder).rateStarLL.setVisibility(View.GONE);
                ((RateHolder) holder).noteET.setVisibility(View.GONE);
                ((RateHolder) holder).emptyTV.setVisibility(View.VISIBLE);
            }else{
                ((RateHolder) holder).rateStarLL.setVisibility(View.VISIBLE);
                ((RateHolder) holder).emptyTV.setVisibility(View.GONE);
                ((RateHolder) holder).scaleRatingBar.setEnabled(false);
                ((RateHolder) holder).scaleRatingBar.setTouchable(false);
                ((RateHolder) holder).scaleRatingBar.setRating(quizee.getRate());
                // An empty note hides both the note field and its container; the note field is
                // disabled either way so it is display only.
                if(TextUtils.isEmpty(quizee.getNote())){
                    //显示空的时候不显示鸟
                    ((RateHolder) holder).noteET.setVisibility(View.GONE);
                    ((RateHolder) holder).addNoteLL.setVisibility(View.GONE);
                }else{
                    ((RateHolder) holder).addNoteLL.setVisibility(View.VISIBLE);
                    ((RateHolder) holder).noteET.setVisibility(View.VISIBLE);
                    ((RateHolder) holder).noteET.setText(quizee.getNote());
                }
                ((RateHolder) holder).noteET.setEnabled(false);
            }

            // The tips area hides only when both the photo block and the note block are gone, and
            // shows if either is visible.
            if(((RateHolder) holder).addPhotoLL.getVisibility() == View.GONE && ((RateHolder) holder).addNoteLL.getVisibility() == View.GONE) {
                ((RateHolder) holder).rlTips.setVisibility(View.GONE);
            }else{
                ((RateHolder) holder).rlTips.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports the image of quiz id as read through PutQuizzeImageReadStateUseCase; both callbacks
     * are empty, so success and failure leave the UI unchanged.
     */
    private void updateReadState(String id) {
        IdReq req = new IdReq(id);
        PutQuizzeImageReadStateUseCase Case = new PutQuizzeImageReadStateUseCase(new QuizzesRepo());
        Case.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(CodeMessageResp error) {
            }
        });
    }

    /**
     * Single-button dialog telling the viewer to pass the quiz and become friends before the photo
     * can be seen; shown under the tag pass_tips_dialog.
     */
    private void showPassTipsDialog() {
        ConfirmDialogFragment.newInstanceV2(null, "成为好友才能查看Ta的照片哦，先通过Ta的答卷吧~", null, "我知道了").show(fm.getFragmentManager(),"pass_tips_dialog");
    }

    /**
     * Builds a bottom sheet from sheet_paper_report with three actions, each dismissing the sheet
     * before its work: report opens the reason picker for the quiz's user and starts
     * PublishActivity with the chosen type and reason, block asks for confirmation and then calls
     * black, cancel only dismisses.
     */
    private void showReportMenu() {
        BottomSheet.Builder builder = new BottomSheet.Builder(fm.getActivity());
        View view = LayoutInflater.from(fm.getContext()).inflate(R.layout.sheet_paper_report, null, false);
        builder.setView(view);
        final BottomSheet bottomSheet = builder.create();
        view.findViewById(R.id.sheet_report_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                ReportUtil.showReportSheet(fm.getContext(), quizee.getUser().getId(), new ReportUtil.OnReportReasonSelectListener() {
                    @Override
                    public void onSelected(String type, String reason) {
                        PublishActivity.startReport(fm.getContext(), type, reason);
                    }

                    // Choosing shield in the reason picker does nothing here.
                    @Override
                    public void onShield() {
                    }
                });
            }
        });
        view.findViewById(R.id.sheet_blacklist_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "拉黑后，你们将解除好友或者关注关系，对方无法再次关注或者参加你的考试，同时互相之间无法看到对方发布的内容。", "取消", "确定拉黑");
                fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        black(quizee.getUser().getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                fragment.show(fm.getFragmentManager(), "shield_message");
            }
        });
        view.findViewById(R.id.sheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });
        bottomSheet.show();
        // Makes the status bar translucent for the sheet's window.
        bottomSheet.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Posts a block request for friendId; on success it shows a toast, replaces the cached block
     * list with the returned users when the response is non-null, and drops friendId from the
     * local friends; errors are ignored.
     */
    private void black(final String friendId) {
        PostBlocksReq req = new PostBlocksReq(friendId);
        PostBlocksUseCase useCase = new PostBlocksUseCase(new UserRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<List<SimpleUser>>() {
            @Override
            public void onSuccess(List<SimpleUser> response) {
                ToastUtils.show("已加入黑名单");
                if (response != null) {
                    UsersManager.getInstance().setBlocks(response);
                }
                delLocalFriendInfo(friendId);
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    private void delLocalFriendInfo(String friendId) {
        UsersManager.getInstance().removeFriend(friendId);
    }

    /**
     * One header plus one rating row around the paper's questions, e.g. 5 questions give 7 rows;
     * the paper and its question list must be non-null.
     */
    @Override
    public int getItemCount() {
        return 2+ quizee.getPaper().getQuestions().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and the last position the rating row, so question rows fill
        // positions 1 to getItemCount()-2.
        if(position == 0){
            return item_type_head;
        }else if(position == getItemCount()-1){
            //加一个scale_rating_bar
            return item_type_rate;
        }else{
            return item_type_item;
        }
    }

    /**
     * Changing a name does not refresh the header; the adapter must be notified for the new text
     * to appear.
     */
    public void setStudent(String student) {
        this.student = student;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getStudent() {
        return student;
    }

    public String getTeacher() {
        return teacher;
    }

    /**
     * Holder whose root view is the QuizzeLayout itself, so the cast holds for every view built in
     * onCreateViewHolder.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        QuizzeLayout quizzeLayout;
        public ItemHolder(View itemView) {
            super(itemView);
            quizzeLayout = (QuizzeLayout)itemView;
        }
    }

    /**
     * Holder with no fields; onBindViewHolder leaves it as inflated.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Header holder; ButterKnife.bind fills the annotated fields through
     * QuizzeAdapter$HeadHolder_ViewBinding, and the type row is hidden once at creation.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paper_reader_tv) TextView readerTV;
        @BindView(R.id.paper_awnser_tv)TextView answerTV;
        @BindView(R.id.quizze_get_score)TextView scoreTV;
        @BindView(R.id.quizze_comment)TextView commentTV;
        @BindView(R.id.quizze_pass_iv) ImageView passIV;
        @BindView(R.id.quizze_fail_iv) ImageView failIV;
        @BindView(R.id.paper_type_ll)View typeLL;
        public HeadHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            typeLL.setVisibility(View.GONE);
        }
    }

    /**
     * Rating row holder; after binding it sets the report link, photo frame and tip texts once and
     * makes the note field non-focusable so it is display only, while per-quiz visibility is set
     * later in onBindViewHolder.
     */
    static class RateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rate_star_srb)BaseRatingBar scaleRatingBar;
        @BindView(R.id.rate_star_ll)LinearLayout rateStarLL;
        @BindView(R.id.note_et)EditText noteET;
        @BindView(R.id.empty_node_tv)TextView emptyTV;
        @BindView(R.id.report_tv)View reportTV;

        @BindView(R.id.rate_star_tips_tv)TextView rateStarTipsTV;
        @BindView(R.id.add_photo_title_tv)TextView addTitleTipsTV;
        @BindView(R.id.add_photo_sub_title_ll)View addSubTitleLL;
        @BindView(R.id.add_photo_ll)View addPhotoLL;
        @BindView(R.id.rl_tips)View rlTips;
        @BindView(R.id.photo_fl)View photoFL;
        @BindView(R.id.photo_iv)ImageView photoIV;
        @BindView(R.id.add_photo_tips_tv)TextView addPhotoTipsTV;
        @BindView(R.id.open_photo_tv)TextView openPhotoTV;
        @BindView(R.id.add_note_ll)View addNoteLL;
        @BindView(R.id.add_note_tips_tv)TextView addNoteTipsTV;

        public RateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            reportTV.setVisibility(View.VISIBLE);
            addPhotoTipsTV.setVisibility(View.GONE);
            addNoteTipsTV.setVisibility(View.GONE);
            photoFL.setVisibility(View.VISIBLE);
            rateStarTipsTV.setVisibility(View.GONE);
            noteET.setFocusable(false);
        }
    }
}
