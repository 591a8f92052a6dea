/*
 * Loads pages of notifications and marks single notifications as read, sending results and errors
 * to MyNotificationContract.View. Each operation runs through its own use case and reports back
 * through an anonymous callback. Both use cases live as long as the presenter and are cancelled
 * together in destroy. When the factory builds the presenter, setListener runs right after
 * construction and hands it to the view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.domain.GetNotificationsUseCase;
import cn.galtalor.summer.feature.main.domain.PutNotiReadStatusUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.MyNotificationContract;
import cn.galtalor.summer.feature.main.presentation.model.Notification;
import cn.galtalor.summer.feature.main.presentation.model.req.PutNotiReadStatusReq;

import java.util.List;

import javax.inject.Inject;

public class MyNotificationPresenter implements MyNotificationContract.Presenter {
    MyNotificationContract.View mView;
    GetNotificationsUseCase getNotificationsUseCase;
    PutNotiReadStatusUseCase putNotiReadStatusUseCase;

    @Inject
    public MyNotificationPresenter(MyNotificationContract.View view,
                                   GetNotificationsUseCase getNotificationsUseCase,
                                   PutNotiReadStatusUseCase putNotiReadStatusUseCase){
        mView = view;
        this.getNotificationsUseCase = getNotificationsUseCase;
        this.putNotiReadStatusUseCase = putNotiReadStatusUseCase;
    }

    @Override
    public void destroy() {
        // Nothing stops a page load and a read update from running at the same time, so both use
        // cases are cancelled.
        this.getNotificationsUseCase.cancel();
        this.putNotiReadStatusUseCase.cancel();
    }

    @Override
    public MyNotificationContract.View getView() {
        return mView;
    }

    @Inject
    @Override
    public void setListener() {
        getView().setPresenter(this);
    }

    @Override
    public void getNotifications(int page) {
        // Unlike updateReadStatus, a page load shows no loading dialog. On failure only the
        // refresh indicator is hidden before the message is shown.
        this.getNotificationsUseCase.execute(new PageReq(page), new UseCase.UseCaseCallback<List<Notification>>() {
            @Override
            public void onSuccess(List<Notification> list) {
                getView().onNotificationsGeted(list);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                getView().hideRefresh();
                getView().showError(resp.getMessage());
            }
        });
    }

    @Override
    public void updateReadStatus(String id) {
        // The loading dialog shown here is hidden on both the success and the error path, each
        // time before the view gets the result or message.
        getView().showLoading();
        this.putNotiReadStatusUseCase.execute(new PutNotiReadStatusReq(id), new UseCase.UseCaseCallback<Notification>() {
            @Override
            public void onSuccess(Notification notification) {
                getView().hideLoading();
                getView().onReadStatusUpdated(notification);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                getView().hideLoading();
                getView().showError(resp.getMessage());
            }
        });
    }
}
