/*
 * Lays out a question paper in one RecyclerView. It has a header row, one QuestionLayout row per
 * Question, a description row with a text field and a paper-type radio group, and a trailing
 * spacer half the screen tall. getItemViewType derives the row kind from position alone, and
 * onBindViewHolder shifts item positions by one to index the question list. The description text
 * and paper type live in adapter fields that the description row's listeners update as the user
 * edits, so callers read them through the getters rather than from the views.
 */
package cn.galtalor.summer.feature.login.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.view.QuestionLayout;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

public class RegisterQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int item_type_head = 0;
    public static final int item_type_item = 1;
    public static final int item_type_empty = 2;
    public static final int item_type_description = 3;
    /**
     * Number of leading questions that cannot be deleted. It is also the row count returned for a
     * null list.
     */
    private static final int limit_cnt = 3;
    private List<Question> mQuestionModels;
    private QuestionLayout.QuestionListener mQuestionListener;
    /**
     * Spacer height, set to half the screen height at construction.
     */
    private int height = 0;
    /**
     * Read once at construction. The header shows this user's nickname.
     */
    private User user;

    /**
     * 0 selects the normal radio button when bound; any other value selects the other button.
     */
    private int paperType;
    private String description;

    public RegisterQuestionAdapter(QuestionLayout.QuestionListener mQuestionListener,
                                  List<Question> models) {
        this.mQuestionListener = mQuestionListener;
        this.mQuestionModels = models;
        user = SummerApplication.getInstance().getCurrentUser();
        height = ToolUtils.getScreenHeight() / 2;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case item_type_head:
                return new HeadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paper_item_top, parent, false));
            case item_type_item:
                return new ItemHolder(new QuestionLayout(parent.getContext()));
            case item_type_empty:
                return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_empty_view, parent, false));
            case item_type_description:
                return new DescriptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paper_item_description, parent, false));
        }
        // Unknown view types yield null.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemHolder) {
            ItemHolder vh = (ItemHolder) holder;
            // itemView position - 1 = dataList position
            position --;
            // The decremented position is the question index, so row 1 maps to question 0.
            Question questionModel = mQuestionModels.get(position);
            // Clears the question's id on every bind, before the model is handed to the row.
            questionModel.setId(null);
            // With limit_cnt 3, questions at index 0, 1 and 2 get setCanDel(false), and index 3
            // onward get true.
            boolean canDelete = position >= limit_cnt;
            vh.questionLayout.setCanDel(canDelete);
            vh.questionLayout.setIndex(position);
            vh.questionLayout.setQuestion(questionModel);
            vh.questionLayout.setQuestionListener(mQuestionListener);
            return;
        }

        if (holder instanceof HeadHolder) {
            HeadHolder vh = (HeadHolder) holder;
            // The header text is rebuilt on each bind from the user fetched in the constructor.
            vh.readerTV.setText("阅卷人：" + user.getNickname());
            vh.answerTV.setText("考生：");
            vh.warnTV.setText("注意：试卷是展示自己的重要方式。用心出题，才会收到更多真诚回答。");
            return;
        }
        if (holder instanceof EmptyHolder) {
            // Gives the trailing row a fixed height of half the screen, which leaves blank space
            // below the description row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            holder.itemView.setLayoutParams(params);
            return;
        }

        if (holder instanceof DescriptionHolder) {
            // An empty description leaves whatever text the field already shows.
            if (!TextUtils.isEmpty(description)) {
                ((DescriptionHolder)holder).descET.setText(description);
            }

            DescriptionHolder descHolder = (DescriptionHolder) holder;
            // A recycled holder still carries the watcher from its last bind. Removing it first
            // keeps a single watcher on the field.
            if (descHolder.descWatcher != null) {
                descHolder.descET.removeTextChangedListener(descHolder.descWatcher);
            }
            descHolder.descWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit copies the full text into the adapter field, so getDescription
                    // matches the field without reading the view.
                    description = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            descHolder.descET.addTextChangedListener(descHolder.descWatcher);

            ((DescriptionHolder)holder).typeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // only react to changes made by the user
                    if (!group.findViewById(checkedId).isPressed()) return;
                    // type_normal_rb maps to 0, and any other checked button maps to 1.
                    if (checkedId == R.id.type_normal_rb) {
                        paperType = 0;
                    } else {
                        paperType = 1;
                    }
                }
            });

            // The listener is attached before this check call, and its pressed test ignores the
            // programmatic change, so binding never rewrites paperType.
            if (paperType == 0) {
                ((DescriptionHolder)holder).typeRG.check(R.id.type_normal_rb);
            } else {
                ((DescriptionHolder)holder).typeRG.check(R.id.type_love_rb);
            }

            return;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // E.g. 5 questions give 8 rows: row 0 is the head, rows 1 to 5 are questions, row 6 is the
        // description and row 7 is the spacer.
        if (position == 0) {
            return item_type_head;
        }
        // This test runs before the description test, so the last row is always the spacer.
        if (position == getItemCount() - 1) {
            return item_type_empty;
        }
        if (position == getItemCount() - 2) {
            return item_type_description;
        }
        return item_type_item;
    }

    @Override
    public int getItemCount() {
        // head + description + empty
        if (mQuestionModels == null) {
            // Three rows is exactly head, description and spacer with no questions.
            return limit_cnt;
        }
        return 1 + mQuestionModels.size() + 1 + 1;
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paper_reader_tv)
        TextView readerTV;
        @BindView(R.id.paper_awnser_tv)
        TextView answerTV;
        @BindView(R.id.quizze_comment)
        TextView warnTV;
        @BindView(R.id.paper_type_ll)
        View typeLL;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The header's type section is always hidden in this adapter.
            typeLL.setVisibility(View.GONE);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        QuestionLayout questionLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            // For rows of item type, the row view is the QuestionLayout built in
            // onCreateViewHolder, so this cast holds.
            questionLayout = (QuestionLayout) itemView;
        }
    }

    public static class DescriptionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paper_desc_et)
        EditText descET;
        @BindView(R.id.type_rg)
        RadioGroup typeRG;
        /**
         * The last watcher added to descET, kept so the next bind can remove it.
         */
        TextWatcher descWatcher;

        public DescriptionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
