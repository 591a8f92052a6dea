/*
 * Shows the registration step that offers question setup, using a title image chosen by the stored
 * gender, and forwards the next and later choices to the host activity. The host is captured in
 * onAttach, the image is picked and a page view is logged when the view is built, and the matching
 * binding class routes the two button clicks to onConfirmClicked and onLaterTVClicked.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionGuideContract;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

public class RegisterQuestionGuideFragment extends BaseFragment implements RegisterQuestionGuideContract.View {
    private RegisterQuestionGuideContract.Presenter mPresenter;
    /**
     * Set in onAttach only when the host implements QuestionGuideListener; otherwise both button
     * handlers do nothing.
     */
    private QuestionGuideListener mQuestionGuideListener;

    ImageView titleIV;
    TextView nextTV;
    TextView laterTV;

    public RegisterQuestionGuideFragment() {

    }
    public static RegisterQuestionGuideFragment newInstance() {
        RegisterQuestionGuideFragment fragment = new RegisterQuestionGuideFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_question_guide;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // A stored gender of 1 selects the male image; every other value selects the female image.
        int type = SummerKeeper.readGender();
        if (1 == type) {
            titleIV.setImageResource(R.drawable.image_privilege_male);
        } else {
            titleIV.setImageResource(R.drawable.image_privilege_female);
        }
        // A page view is logged each time the view is built.
        ThrdStatisticsAPI.submitLog("pv_register_set_test_questions");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuestionGuideListener) {
            mQuestionGuideListener = (QuestionGuideListener) context;
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void setPresenter(RegisterQuestionGuideContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    /**
     * Called by the binding when the next button is tapped.
     */
    void onConfirmClicked() {
        if (mQuestionGuideListener != null) {
            mQuestionGuideListener.onQuestionGuideCompleted();
        }
    }

    public void onLaterTVClicked() {
        if (mQuestionGuideListener != null) {
            mQuestionGuideListener.later();
        }
    }

    /**
     * Host callbacks for the next and later buttons, in that order.
     */
    public interface QuestionGuideListener {
        void onQuestionGuideCompleted();
        void later();
    }
}
