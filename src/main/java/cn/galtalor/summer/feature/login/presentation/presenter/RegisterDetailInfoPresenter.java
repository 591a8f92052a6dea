/*
 * Backs the detailed-profile step: it loads the city and province lists for the view to pick from,
 * sends the profile update, and keeps one lazily built update request. Each async call shows
 * loading first and hides it in both the success and the error callback. On success it passes data
 * to the view; on failure it reports the error. A successful update stores the returned user in
 * the application instance before the view is told. destroy cancels all three use cases.
 */
package cn.galtalor.summer.feature.login.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.domain.CityUseCase;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterDetailInfoContract;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.model.resp.CityResp;
import cn.galtalor.summer.feature.login.presentation.model.resp.ProvinceResp;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class RegisterDetailInfoPresenter implements RegisterDetailInfoContract.Presenter {

    private RegisterDetailInfoContract.View mView;
    private CityUseCase mCityUseCase;
    private UpdateUserInfoUseCase mUpdateUserInfoUseCase;
    private ProvinceUseCase mProvinceUseCase;
    /**
     * Stays null until the five-argument getUpdateUserInfoReq first runs, and the no-argument
     * getter returns null before that.
     */
    private UpdateUserInfoReq mUpdateUserInfoReq;

    @Inject
    public RegisterDetailInfoPresenter(RegisterDetailInfoContract.View mView,
                                       CityUseCase mCityUseCase,
                                       UpdateUserInfoUseCase mUpdateUserInfoUseCase,
                                       ProvinceUseCase mProvinceUseCase) {
        this.mView = mView;
        this.mCityUseCase = mCityUseCase;
        this.mUpdateUserInfoUseCase = mUpdateUserInfoUseCase;
        this.mProvinceUseCase = mProvinceUseCase;
    }

    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
    	// Cancels all three use cases, including those with no request in progress.
    	mCityUseCase.cancel();
    	mUpdateUserInfoUseCase.cancel();
    	mProvinceUseCase.cancel();
    }

    @Override
    public RegisterDetailInfoContract.View getView() {
        return mView;
    }

    @Override
    public void confirm(UpdateUserInfoReq req) {
        mView.showLoading();
        mUpdateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mView.hideLoading();
                // Stored before onUserUpdated, so code reacting to that call can already read the
                // new user from the application.
                SummerApplication.getInstance().setUser(user);
                mView.onUserUpdated();
            }
            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });

    }

    @Override
    public void getCities() {
        mView.showLoading();
       // A new DefaultReq is sent each time, so no province id is passed along.
       mCityUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<CityResp>>() {
               @Override
               public void onSuccess(List<CityResp> cityRespList) {
                   mView.hideLoading();
               	   mView.showCitySelect(cityRespList);
               }

               @Override
               public void onError(CodeMessageResp resp) {
                   mView.hideLoading();
            	   // City and update errors go to a toast, while province errors below go to the
            	   // view's showError with only the message text.
            	   ToastUtils.show(resp);
               }
           });
   }

    @Override
    public void getProvinces() {
        mView.showLoading();
        mProvinceUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ProvinceResp>>() {
            @Override
            public void onSuccess(List<ProvinceResp> provinceRespList) {
                mView.hideLoading();
                mView.showProvinceSelect(provinceRespList);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                mView.showError(resp.getMessage());

            }
        });
    }

    @Override
    public UpdateUserInfoReq getUpdateUserInfoReq() {
        return mUpdateUserInfoReq;
    }

    @Override
    public UpdateUserInfoReq getUpdateUserInfoReq(String nickname, String avatar, int gender, String career, int provinceId) {
        // Only the first call builds the request. Later calls return that same object and ignore
        // their arguments; for example, a second call with a new nickname still returns the first
        // one.
        if (mUpdateUserInfoReq == null) {
            // The last two constructor arguments are always null and true here.
            mUpdateUserInfoReq = new UpdateUserInfoReq(nickname,
                    avatar,
                    gender,
                    career,
                    provinceId,
                    null,
                    true);
        }
        return mUpdateUserInfoReq;
    }
}
