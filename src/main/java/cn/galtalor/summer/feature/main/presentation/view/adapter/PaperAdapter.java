/*
 * Shows a paper of questions as one RecyclerView list: a header row, one row per question, then a
 * rating row and a visibility-switch row at the end. getItemViewType maps each position to one of
 * these row kinds, and onBindViewHolder fills it. Question rows hand their question and answer to
 * a PaperLayout. The rating and switch rows forward user input through a RateNoteListener that is
 * set after construction. Header text comes from setters that take effect on the next bind. The
 * rating row also logs a statistics event using ids read from the PaperRecordListener.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.PaperLayout;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.view.AddPaperNoteDialogFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.willy.ratingbar.BaseRatingBar;

import java.util.HashMap;
import java.util.List;

public class PaperAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds shared by getItemViewType and onCreateViewHolder; the values must stay distinct.
     */
    private static final int item_type_head = 0;
    private static final int item_type_item = 1;
    public static final int item_type_empty = 2; //空白
    public static final int item_type_rate = 3; //评分组件
    public static final int item_type_public = 4; //公开完成组件

    /**
     * Half the screen height, computed once in the constructor and used as the height of an empty
     * row.
     */
    private int height = 0;
    List<Question> questions;
    /**
     * Read by the same index as questions, so it needs at least as many entries as questions.
     */
    List<Answer> answers;
    private BaseFragment fm;
    private String reader;
    private String answer;
    private String description;
    /**
     * 0 selects the first type label in the header; any other value selects the second.
     */
    private int paperType;
    RateNoteListener rateNoteListener;
    PaperLayout.PaperRecordListener paperRecordListener;
    PaperLayout.CheatSheetListener cheatSheetListener;

    public PaperAdapter(BaseFragment fm, List<Question> questions, List<Answer> answers, String reader, String answer,
                        PaperLayout.PaperRecordListener paperRecordListener, PaperLayout.CheatSheetListener cheatSheetListener) {
        this.fm = fm;
        this.questions = questions;
        this.answers = answers;
        this.reader = reader;
        this.answer = answer;
        this.paperRecordListener = paperRecordListener;
        this.cheatSheetListener = cheatSheetListener;
        height = ToolUtils.getScreenHeight() / 2;
    }

    /**
     * Like the other setters, this only stores the value. The header shows it once the adapter
     * rebinds that row.
     */
    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStudent(String answer) {
        this.answer = answer;
    }

    public void setTeacher(String reader) {
        this.reader = reader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case item_type_head:
                return new HeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paper_item_top, parent, false));
            case item_type_item:
                return new PaperHolder(new PaperLayout(parent.getContext()));
            case item_type_empty:
                return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_empty_view, parent, false));
            case item_type_rate:
                return new RateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_rate_paper, parent, false));
            case item_type_public:
                return new PublicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_quizze_public, parent, false));
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.getContext();
        if (holder instanceof PaperHolder) {
            // Question rows start at position 1, after the header, so position 1 maps to question
            // 0.
            final int index = position - 1;

            PaperHolder p = ((PaperHolder) holder);
            p.paperLayout.setIndex(index);
            p.paperLayout.setQuestion(questions.get(index));
            p.paperLayout.setAnswer(answers.get(index));
            // Index, question and answer are all replaced before refresh is called, because a
            // reused PaperLayout still holds the values from its earlier bind.
            p.paperLayout.refresh();
            p.paperLayout.setPaperRecordListener(paperRecordListener);
            // A null listener leaves whatever the reused layout already had. paperRecordListener,
            // by contrast, is set on every bind.
            if (cheatSheetListener != null) {
                p.paperLayout.setCheatSheetListener(cheatSheetListener);
            }
        } else if (holder instanceof HeadHolder) {
            HeadHolder h = ((HeadHolder) holder);
            // Both labels get fixed captions in front; a null name shows as the text null.
            h.answerTV.setText("考生：" + answer);
            h.readerTV.setText("阅卷人：" + reader);

            // A null or empty description hides the whole description block rather than showing a
            // blank one.
            if (!TextUtils.isEmpty(description)) {
                h.descLL.setVisibility(View.VISIBLE);
                h.descTV.setText(description);
            } else {
                h.descLL.setVisibility(View.GONE);
            }
            if (paperType == 0) {
                h.typeTV.setText("扩列交友");
            } else {
                h.typeTV.setText("脱单");
            }
        } else if (holder instanceof EmptyHolder) {
            // Gives the row full width and the precomputed half-screen height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            holder.itemView.setLayoutParams(layoutParams);
        } else if (holder instanceof RateHolder) {
            RateHolder rateHolder = ((RateHolder) holder);
            rateHolder.rateStarSRB.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                    // The cast truncates, so a rating of 3.5 reports level 3.
                    int level = (int) rating;
                    if (rateNoteListener != null) {
                        rateNoteListener.onRate(level);
                    }
                    // The statistics event is sent on every rating change, whether or not a
                    // RateNoteListener is set, and it reads the user and paper ids from
                    // paperRecordListener.
                    HashMap<String, String> paraMap = new HashMap<>();
                    paraMap.put("to_user_id", paperRecordListener.getUserId());
                    paraMap.put("paper_id", paperRecordListener.getPaperId());
                    paraMap.put("paper_level", String.valueOf(level));
                    ThrdStatisticsAPI.submitLog("ev_start_answer_paper_paper_level", paraMap);
                }
            });
            rateHolder.addPhotoLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rateNoteListener != null) {
                        rateNoteListener.showAddPhotoDialog();
                    }
                }
            });
            // The photo label shows the added text only when the listener reports a selected photo
            // with a non-empty URL. It is recomputed only when this row is bound.
            if (rateNoteListener != null && rateNoteListener.getSelectedPhoto() != null
                    && !TextUtils.isEmpty(rateNoteListener.getSelectedPhoto().getUrl())) {
                rateHolder.addPhotoTipsTV.setText("已添加");
            } else {
                rateHolder.addPhotoTipsTV.setText("添加");
            }
            rateHolder.addNoteLL.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The note is kept in noteET: its current text seeds the dialog, and the
                    // confirmed text is written back there, so reopening the dialog shows the last
                    // confirmed note.
                    final AddPaperNoteDialogFragment fragment = AddPaperNoteDialogFragment.newInstance();
                    fragment.show(fm.getFragmentManager(), "add_note_dialog");
                    fragment.setContent(((RateHolder) holder).noteET.getText().toString());
                    fragment.setConfirmListener(new AddPaperNoteDialogFragment.ConfirmListener() {
                        @Override
                        public void onConfirm(String content) {
                            ((RateHolder) holder).noteET.setText(content);
                            // Empty content resets the note label to the add text; otherwise the
                            // label shows the added text.
                            if (TextUtils.isEmpty(content)) {
                                ((RateHolder) holder).addNoteTipsTV.setText("添加");
                            } else {
                                ((RateHolder) holder).addNoteTipsTV.setText("已添加");
                            }
                            if (rateNoteListener != null) {
                                rateNoteListener.onNote(content);
                            }
                        }
                    });
                }
            });
        } else if (holder instanceof PublicHolder) {
            PublicHolder publicHolder = ((PublicHolder) holder);
            // The switch's checked state is not set here; the listener only forwards later
            // toggles.
            publicHolder.publicSC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (rateNoteListener != null) {
                        rateNoteListener.onPublic(isChecked);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With null questions there are still three rows: header, rating and switch. Otherwise the
        // count is size plus three, so 5 questions give 8 rows.
        if (questions == null) {
            return 3;
        }
        return questions.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run header first, then the last position, then the second-to-last. With 5
        // questions, position 0 is the header, 1 to 5 are questions, 6 is rating and 7 is the
        // switch. With null questions, 0, 1 and 2 are header, rating and switch.
        if (position == 0) {
            return item_type_head;
        }
        if (position == getItemCount() - 1) {
            return item_type_public;
        }
        if (position == getItemCount() - 2) {
            return item_type_rate;
        }
        return item_type_item;
    }

    /**
     * Holds the PaperLayout built in onCreateViewHolder. The constructor casts its argument, so it
     * accepts only a PaperLayout.
     */
    public static class PaperHolder extends RecyclerView.ViewHolder {
        PaperLayout paperLayout;

        public PaperHolder(View paperLayout) {
            super(paperLayout);
            this.paperLayout = (PaperLayout) paperLayout;
        }
    }

    public static class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.paper_reader_tv)
        TextView readerTV;
        @BindView(R.id.paper_awnser_tv)
        TextView answerTV;
        @BindView(R.id.paper_desc_ll)
        View descLL;
        @BindView(R.id.paper_desc_tv)
        TextView descTV;
        @BindView(R.id.paper_type_ll)
        View typeLL;
        @BindView(R.id.paper_type_tv)
        TextView typeTV;

        public HeadHolder(View headView) {
            super(headView);
            ButterKnife.bind(this, headView);
        }
    }


    public static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View emptyView) {
            super(emptyView);
        }
    }

    public static class RateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rate_star_srb)
        BaseRatingBar rateStarSRB;
        @BindView(R.id.note_et)
        EditText noteET;
        @BindView(R.id.rate_star_tips_tv)
        TextView rateStarTipsTV;
        @BindView(R.id.add_photo_ll)
        View addPhotoLL;
        @BindView(R.id.photo_fl)
        View photoFL;
        @BindView(R.id.photo_iv)
        ImageView photoIV;
        @BindView(R.id.add_photo_tips_tv)
        TextView addPhotoTipsTV;
        @BindView(R.id.add_photo_title_tv)
        TextView addTitleTipsTV;
        @BindView(R.id.add_photo_sub_title_ll)
        View addSubTitleLL;
        @BindView(R.id.add_note_ll)
        View addNoteLL;
        @BindView(R.id.add_note_tips_tv)
        TextView addNoteTipsTV;

        public RateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The AB test value is read once per holder: above 1 hides the sub-title block, and
            // anything else shows it.
            if (ABTestUtils.getPaperAdditionalPhotoActionType() > 1) {
                addSubTitleLL.setVisibility(View.GONE);
            } else {
                addSubTitleLL.setVisibility(View.VISIBLE);
            }
        }
    }

    public static class PublicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.public_sc)
        SwitchCompat publicSC;

        public PublicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to receive the rating level, the confirmed note, the switch state
     * and photo requests, and to report the currently selected photo for the photo label.
     */
    public interface RateNoteListener {

        void onRate(int rate);

        void onNote(String note);

        void onPublic(boolean isPublic);

        void showAddPhotoDialog();

        ImageExt getSelectedPhoto();
    }

    /**
     * Set this before rows are bound. Every callback checks it for null, and the photo label reads
     * it during binding.
     */
    public void setRateNoteListener(RateNoteListener rateNoteListener) {
        this.rateNoteListener = rateNoteListener;
    }
}
