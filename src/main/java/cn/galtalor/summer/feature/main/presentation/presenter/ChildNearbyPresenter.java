/*
 * Builds a nearby-users query from the signed-in user's coordinates and the caller's filter
 * values, runs it through the injected nearby use case, and passes the resulting user list or
 * error back. The presenter is bound to its view through setListener, which hands this instance to
 * the view. destroy cancels the use case. Both callbacks hide the refresh indicator before doing
 * anything else, so the indicator is cleared whether the request succeeds or fails.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.domain.NearbyUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ChildNearbyContract;
import cn.galtalor.summer.feature.main.presentation.model.req.NearbyReq;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class ChildNearbyPresenter implements ChildNearbyContract.Presenter {
    ChildNearbyContract.View mView;
    NearbyUseCase mNearbyUseCase;

    @Inject
    public ChildNearbyPresenter(ChildNearbyContract.View view, NearbyUseCase nearbyUseCase) {
        this.mView = view;
        this.mNearbyUseCase = nearbyUseCase;
    }

    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        // Cancels whatever the nearby use case is running; call this when the view is torn down.
        mNearbyUseCase.cancel();
    }

    @Override
    public ChildNearbyContract.View getView() {
        return mView;
    }

    @Override
    public void getNearbies(int page, int perPage, int gender, int relationshipStatus, String location, int ageMin, int ageMax, int constellation, int sexual,String department,
                            boolean todayActiveEq, boolean needHasPhoto, String currentSituationIds) {
        // The search is always centred on the current user's stored latitude and longitude, never
        // on a location argument. The location string only fills the province filter below, and
        // page and perPage go straight into the request.
        User user = SummerApplication.getInstance().getCurrentUser();
        NearbyReq nearbyReq = new NearbyReq(user.getLat(), user.getLng(), page, perPage);
        nearbyReq.setGender(gender);
        nearbyReq.setRelationship_status(relationshipStatus);
        nearbyReq.setProvince_id(location);
        // the age filter is sent as a birthday range
        String ageArray[] = DateUtils.getBirthdayRangeByAge(ageMin, ageMax);
        // Any result other than a two-element array leaves both age bounds unset, so the request
        // goes out with no age filter at all.
        if (ageArray != null && ageArray.length == 2) {
            nearbyReq.setAgeStart(ageArray[0]);
            nearbyReq.setAgeEnd(ageArray[1]);
        }
        nearbyReq.setConstellation(constellation);
        nearbyReq.sexual = sexual;
        nearbyReq.department = department;
        // Every request from this presenter uses the fixed view mode "normal", regardless of the
        // other filters.
        nearbyReq.view_mode = "normal";
        nearbyReq.today_active_eq = todayActiveEq;
        nearbyReq.need_has_photo = needHasPhoto;
        nearbyReq.current_situation_id_in = currentSituationIds;
        // Success hands the full list to the view unchanged; failure only shows a toast built from
        // the error response.
        mNearbyUseCase.execute(nearbyReq, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                mView.hideRefresh();
                mView.onNearbiesGeted(result);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                mView.hideRefresh();
                ToastUtils.show(codeMessageResp);
            }
        });
    }
}
