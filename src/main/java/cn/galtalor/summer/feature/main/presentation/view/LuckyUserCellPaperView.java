/*
 * Lists up to five question-card texts, each in a TextView inside its own LinearLayout row of the
 * cell_lucky_user_paper_view layout. The constructor inflates the layout and looks up the rows
 * once, and setQuestions then fills them in list order, hiding rows that have no text.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

import java.util.List;

public class LuckyUserCellPaperView extends RelativeLayout {
    private RelativeLayout rl_root;
    private LinearLayout ll_question_1,ll_question_2,ll_question_3,ll_question_4,ll_question_5;
    private TextView    tv_question_1,tv_question_2,tv_question_3,tv_question_4,tv_question_5;


    public LuckyUserCellPaperView(Context context) {
        this(context,null);
    }

    public LuckyUserCellPaperView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public LuckyUserCellPaperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cell_lucky_user_paper_view, this);
        init();
    }

    private void init() {
        tv_question_1 = (TextView) findViewById(R.id.tv_question_1);
        tv_question_2 = (TextView) findViewById(R.id.tv_question_2);
        tv_question_3 = (TextView) findViewById(R.id.tv_question_3);
        tv_question_4 = (TextView) findViewById(R.id.tv_question_4);
        tv_question_5 = (TextView) findViewById(R.id.tv_question_5);

        ll_question_1 = (LinearLayout) findViewById(R.id.ll_question_1);
        ll_question_2 = (LinearLayout) findViewById(R.id.ll_question_2);
        ll_question_3 = (LinearLayout) findViewById(R.id.ll_question_3);
        ll_question_4 = (LinearLayout) findViewById(R.id.ll_question_4);
        ll_question_5 = (LinearLayout) findViewById(R.id.ll_question_5);
        rl_root = (RelativeLayout) findViewById(R.id.rl_root);
    }

    /**
     * Three strings, for example, fill rows 1 to 3 and hide rows 4 and 5, and a sixth string
     * onward is dropped. Row 1 is never hidden here; a null or empty list returns with rows left
     * as before, and LuckyUserCellView hides this whole view in that case.
     */
    public void setQuestions(List<String> questionCards){
        if(questionCards!=null&& questionCards.size()>0){
            tv_question_1.setText(questionCards.get(0));
            int size = questionCards.size();
            // Rows 2 to 5 are reset to hidden first, so a reused view given a shorter list does
            // not keep showing earlier questions.
            ll_question_2.setVisibility(GONE);
            ll_question_3.setVisibility(GONE);
            ll_question_4.setVisibility(GONE);
            ll_question_5.setVisibility(GONE);
            if(size>1){
                ll_question_2.setVisibility(VISIBLE);
                tv_question_2.setText(questionCards.get(1));
            }
            if(size>2){
                ll_question_3.setVisibility(VISIBLE);
                tv_question_3.setText(questionCards.get(2));
            }
            if(size>3){
                ll_question_4.setVisibility(VISIBLE);
                tv_question_4.setText(questionCards.get(3));
            }
            if(size>4){
                ll_question_5.setVisibility(VISIBLE);
                tv_question_5.setText(questionCards.get(4));
            }
        }

    }
}
