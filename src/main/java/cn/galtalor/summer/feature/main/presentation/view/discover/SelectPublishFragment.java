package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.PostSecretReq;
import cn.galtalor.summer.common.service.secrets.PostSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class SelectPublishFragment extends BaseLoadFragment {

    private String content;
    private String filter;
    private PoiItem poi;
    private List<ImageExt> images;
    /**
     * Only 1 and 2 are acted on by confirm; it is set by the two click handlers.
     */
    private int type;//1表示邀约，2表示兔子洞
    private String interestGroupId;
    View rabbitCheckedIV;
    View actCheckedIV;

    public static SelectPublishFragment newInstance() {
        return new SelectPublishFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Arguments are required and come from the host activity's extras; a null bundle would
        // make the next line throw.
        Bundle argument = getArguments();
        this.content = argument.getString("content");
        this.filter = argument.getString("filter");
        this.interestGroupId = argument.getString("interestGroupId");
        this.poi = argument.getParcelable("poi");
        this.images = argument.getParcelableArrayList("images");

        // Runs after the fields are read and the views are bound, making the activity option the
        // default so confirm has a type to act on.
        onActClicked();
    }

    /**
     * Keeps exactly one check mark visible, matching the new type.
     */
    public void onRabbitClicked() {
        actCheckedIV.setVisibility(View.GONE);
        rabbitCheckedIV.setVisibility(View.VISIBLE);
        type = 2;
    }

    /**
     * Same toggle as onRabbitClicked, selecting type 1 instead.
     */
    public void onActClicked() {
        actCheckedIV.setVisibility(View.VISIBLE);
        rabbitCheckedIV.setVisibility(View.GONE);
        type = 1;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_publish;
    }

    /**
     * Only types 1 and 2 send anything; any other value makes confirm do nothing.
     */
    public void confirm() {
        if(type == 1) {
            publishActivity(this.content, this.images, this.filter, this.poi, this.interestGroupId);
        } else if (type == 2) {
            publishSecret(this.content, this.images, this.filter, this.poi);
        }
    }

    private void publishActivity(String content, List<ImageExt> images, String filter, PoiItem poi, String hobby_id) {
        // Location fields are added only when a place was picked, with the place name taken from
        // LocationManager.getSummerPoiName.
        PostActivitiesReq req = new PostActivitiesReq(null, content, images, filter);
        if (poi != null) {
            req.lat = poi.getLatLonPoint().getLatitude();
            req.lng = poi.getLatLonPoint().getLongitude();
            req.point_name = LocationManager.getSummerPoiName(poi);
        }
        // hobby_id is set only for a non-empty id, so a null or empty id leaves the field as the
        // constructor set it.
        if (!TextUtils.isEmpty(hobby_id)) {
            req.hobby_id = hobby_id;
        }
        // The dialog is shown before execute and hidden in both callbacks, so every outcome closes
        // it.
        showLoadingDialog();
        PostActivitiesUseCase useCase = new PostActivitiesUseCase(new UserRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic response) {
                hideLoadingDialog();
                // The result is set before finish so the starting fragment receives RESULT_OK.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }

    /**
     * Takes no interest group id, so that value is dropped when posting to the rabbit hole;
     * otherwise mirrors publishActivity step for step.
     */
    public void publishSecret(String content, List<ImageExt> images, String filter, PoiItem poi) {
        PostSecretReq req = new PostSecretReq(content, images, filter);
        if (poi != null) {
            req.lat = poi.getLatLonPoint().getLatitude();
            req.lng = poi.getLatLonPoint().getLongitude();
            req.point_name = LocationManager.getSummerPoiName(poi);
        }
        showLoadingDialog();
        new PostSecretsUseCase(new SecretsRepo()).execute(req, new UseCase.UseCaseCallback<Secret>() {
            @Override
            public void onSuccess(Secret response) {
                hideLoadingDialog();
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                showErrorToast(errorResp.getMessage());
            }
        });
    }
}
