/*
 * Presenter with no data work. It holds the view, registers itself through setListener, and has
 * nothing to cancel, so destroy is empty.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.base.presentation.BaseView;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterQuestionGuideContract;

import javax.inject.Inject;

public class RegisterQuestionGuidePresenter implements RegisterQuestionGuideContract.Presenter {

    private RegisterQuestionGuideContract.View mView;

    @Inject
    public RegisterQuestionGuidePresenter(RegisterQuestionGuideContract.View view) {
        mView = view;
    }

    /**
     * Called by Dagger after construction so the view gets this presenter.
     */
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public BaseView getView() {
        return mView;
    }

    @Override
    public void destroy() {

    }
}
