/*
 * Loads nearby schools and nearby users for the roam screen. Each query builds a request from the
 * current user's latitude and longitude plus the caller's paging and filter values, then runs it
 * on its use case. On either outcome the callback hides the view's refresh indicator before
 * passing on the list or the error message. setListener links the view back to this presenter
 * after construction, and destroy cancels both use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.domain.NearbySchoolsUseCase;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.RoamNearbyContract;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbySchoolsReq;
import cn.galtalor.summer.util.DateUtils;

import java.util.List;

import javax.inject.Inject;

public class RoamNearbyPresenter implements RoamNearbyContract.Presenter {

    RoamNearbyContract.View mView;
    NearbySchoolsUseCase schoolsUseCase;
    NearbyUseCase nearbyUseCase;

    @Inject
    public RoamNearbyPresenter(RoamNearbyContract.View mView, NearbySchoolsUseCase schoolsUseCase, NearbyUseCase nearbyUseCase) {
        this.mView = mView;
        this.schoolsUseCase = schoolsUseCase;
        this.nearbyUseCase = nearbyUseCase;
    }

    @Override
    public void destroy() {
        schoolsUseCase.cancel();
        nearbyUseCase.cancel();
    }

    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public RoamNearbyContract.View getView() {
        return mView;
    }

    @Override
    public void getSchools(int offset) {
        // The location is read from the application's current user on every call, so each request
        // uses the coordinates stored at that moment.
        User user = SummerApplication.getInstance().getCurrentUser();
        NearbySchoolsReq req = new NearbySchoolsReq(user.getLat(), user.getLng(), offset);
        schoolsUseCase.execute(req, new UseCase.UseCaseCallback<List<School>>() {
            @Override
            public void onSuccess(List<School> response) {
                // The refresh indicator is hidden before the list is delivered, and the error path
                // below does the same, so a finished request clears it in either outcome.
                mView.hideRefresh();
                mView.onSchoolsGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideRefresh();
                mView.showError(errorResp.getMessage());
            }
        });
    }

    @Override
    public void getNearbies(String schoolId, int offset, int gender, int status, String provId, int age, int constellation) {
        User user = SummerApplication.getInstance().getCurrentUser();
        NearbyReq req = new NearbyReq(user.getLat(), user.getLng(), 20, offset);
        req.setGender(gender);
        req.setSchool_id(schoolId);
        req.setProvince_id(provId);
        req.setRelationship_status(status);
        // Age becomes a pair of birthday bounds. Only a non-null result of exactly two strings
        // sets them, so any other result leaves the request without an age filter.
        String[] ageStr = DateUtils.getBirthdayRangeByAge(age);
        if (ageStr != null && ageStr.length == 2) {
            req.setAgeStart(ageStr[0]);
            req.setAgeEnd(ageStr[1]);
        }
        req.setConstellation(constellation);
        nearbyUseCase.execute(req, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                mView.hideRefresh();
                mView.onNearbiesGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideRefresh();
                mView.showError(errorResp.getMessage());
            }
        });
    }
}
