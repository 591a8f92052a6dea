/*
 * Fetches a page of topics of a given type and hands the list to the view. No loading indicator is
 * driven here. Success goes to onTopicsGeted, while errors go to a toast, so the view itself is
 * never told of a failure. destroy cancels the use case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetTopicsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicContract;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class TopicPresenter implements TopicContract.Presenter {
    TopicContract.View mView;

    GetTopicsUseCase getTopicsUseCase;

    @Inject
    public TopicPresenter(TopicContract.View mView, GetTopicsUseCase getTopicsUseCase) {
        this.mView = mView;
        this.getTopicsUseCase = getTopicsUseCase;
    }

    @Override
    public void destroy() {
        getTopicsUseCase.cancel();
    }

    @Override
    public TopicContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getTopics(String type, int page, int pageSize) {
        // The three arguments go into the request unchanged and are not range-checked here, so
        // page numbering follows whatever the use case expects.
        getTopicsUseCase.execute(new PageReq(type, page, pageSize), new UseCase.UseCaseCallback<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> topics) {
                mView.onTopicsGeted(topics);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }
}
