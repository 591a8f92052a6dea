/*
 * Declares an empty view and presenter pair for the question-guide step. It adds nothing beyond
 * the base types and only ties the view to this contract's Presenter type.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface RegisterQuestionGuideContract {

    interface View extends BaseLoadView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }


}
