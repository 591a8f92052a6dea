/*
 * Shows a quick-exam card with a title, a button label, an optional icon and a preview of the
 * first paper's questions. The preview is a stack of QuizzeLayout rows whose child clicks are
 * disabled. Tapping anywhere on the card opens QuickExamActivity for the first entry's id and logs
 * a page view. The bottom view is shown only when the holder's action type is "recommend".
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.qucikexam.QuickExamActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class RecommendQuickExamHolder extends RecommendHolder {

    @BindView(R.id.icon_iv)
    ImageView iconIV;

    @BindView(R.id.more_tv)
    TextView moreTV;

    @BindView(R.id.title_tv)
    TextView titleTV;

    @BindView(R.id.paper_ll)
    LinearLayout paperLL;

    @BindView(R.id.nearby_bottom_ll)
    View nearbyLL;

    /**
     * Inflates without attaching to the parent, because the enclosing RecyclerView adds the item
     * view itself.
     */
    public static RecommendQuickExamHolder instance(ViewGroup v, int paddingBottom) {
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        View view = inflater.inflate(R.layout.item_recommend_qucik_exam_layout, v, false);
        return new RecommendQuickExamHolder(view, paddingBottom);
    }

    public RecommendQuickExamHolder(View itemView, int paddingBottom) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click needs at least one entry, and only the first entry's id is used.
                if (data != null && data.datas != null && data.datas.size() > 0) {
                    gotoQuickExam(data.datas.get(0).id);
                }
            }
        });
        // Only the bottom padding is replaced by the caller's value; the layout's padding is kept
        // on the other three sides.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), paddingBottom);
    }

    private void gotoQuickExam(String knowledge_id) {
        QuickExamActivity.startMulti(itemView.getContext(), knowledge_id);
        String actionType = getActionType();
        // the recommend feed is logged as "nearby"
        if ("recommend".equals(actionType)) {
            actionType = "nearby";
        }
        // The page view is logged after the activity has been started.
        ThrdStatisticsAPI.submitActionLog("pv_brush_problem", actionType);
    }

    /**
     * Old rows are removed first because the holder is reused between cards. Numbering starts at
     * 1, so questions.get(0) is shown as question 1. questions must not be null, or size() throws.
     */
    private void bindPaper(Context context, List<Question> questions) {
        paperLL.removeAllViews();
        for (int i = 0; i < questions.size(); i++) {
            QuizzeLayout quizzeLayout = new QuizzeLayout(context);
            quizzeLayout.setIndex(i + 1);
            quizzeLayout.setQuestion(questions.get(i));
            quizzeLayout.disableChildClicked();
            quizzeLayout.refresh();
            paperLL.addView(quizzeLayout);
        }
    }

    @Override
    public void setData(RecommendAdapter recommendAdapter, CommonRecommend recommend) {
        super.setData(recommendAdapter, recommend);
        if (recommend != null) {
            titleTV.setText(recommend.title);
            moreTV.setText(recommend.button);
            // An empty icon leaves whatever image iconIV already holds.
            if (!TextUtils.isEmpty(recommend.icon)) {
                ImageUtils.load(itemView.getContext(), iconIV, Uri.parse(recommend.icon));
            }
            // With no datas the previous paper's preview is cleared from paperLL.
            if (recommend.datas != null && recommend.datas.size() > 0) {
                bindPaper(itemView.getContext(), recommend.datas.get(0).questions);
            } else {
                paperLL.removeAllViews();
            }
            if ("recommend".equals(getActionType())) {
                nearbyLL.setVisibility(View.VISIBLE);
            } else {
                nearbyLL.setVisibility(View.GONE);
            }
        }
    }

}
