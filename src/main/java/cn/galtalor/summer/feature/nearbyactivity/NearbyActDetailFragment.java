/*
 * Shows one nearby activity: its creator, time, place, fee, gender limit, photo and status.
 * Deletion is offered when scope is "created", and sharing is triggered from the host toolbar.
 * initView takes the act or id from the arguments, renders what it has and fetches fresh details.
 * The same refreshNearbyActView redraws the page after the fetch and after registration events
 * arriving over EventBus. Deletion goes through a confirm dialog and a delete use case, then
 * broadcasts and closes the activity; nearbyAct, actId and scope are shared by all these paths.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.nearbyactivity.domain.DelNearbyActUseCase;
import cn.galtalor.summer.feature.nearbyactivity.domain.GetNearbyActDetailUseCase;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActEvent;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActUpdateStatusEvent;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.ui.EasePreviewActivity;

import de.greenrobot.event.EventBus;

public class NearbyActDetailFragment extends BaseLoadFragment {

    /**
     * Id sent to the detail and share requests. It comes from the "id" argument, or from the
     * passed act when one is given.
     */
    protected String actId;
    /**
     * The act on screen, null until it is passed in or loaded. View listeners that read it are
     * installed only by a render with a non-null act.
     */
    private NearbyAct nearbyAct;
    /**
     * Created on the first share tap and reused afterwards.
     */
    private ShareManager shareManager;
    /**
     * "created" shows the delete action; any other value or null hides it.
     */
    private String scope;

    @BindView(R.id.avatar_iv)
    ImageView avatar_iv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTV;
    @BindView(R.id.school_tv)
    TextView schoolTV;
    @BindView(R.id.date_tv)
    TextView dateTV;
    @BindView(R.id.category_tv)
    TextView categoryTV;
    @BindView(R.id.distance_tv)
    TextView distanceTV;
    @BindView(R.id.title_tv)
    TextView titleTV;
    @BindView(R.id.description_tv)
    TextView descriptionTV;
    @BindView(R.id.bottom_btns)
    View bottomBtns;
    @BindView(R.id.status_tv)
    TextView statusTV;
    @BindView(R.id.delete_space)
    View deleteSpace;
    @BindView(R.id.delete_tv)
    TextView deleteTV;
    @BindView(R.id.location_tv)
    TextView locationTV;
    @BindView(R.id.fee_tv)
    TextView feeTV;
    @BindView(R.id.gender_tv)
    TextView genderTV;
    @BindView(R.id.banner_iv)
    ImageView photoIV;

    public static NearbyActDetailFragment newInstance() {
        return new NearbyActDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mirrors a registration change locally without refetching. TYPE_REGISTER sets
     * registration_status to 1; TYPE_AGREE sets it to 2 and status to 1. Any other type changes
     * nothing but still redraws, and events that arrive before an act is known are dropped.
     */
    public void onEventMainThread(NearbyActUpdateStatusEvent event) {
        if(nearbyAct == null || event == null) {
            return;
        }
        if(event.type == NearbyActUpdateStatusEvent.TYPE_REGISTER) {
            nearbyAct.registration_status = 1;
        } else if(event.type == NearbyActUpdateStatusEvent.TYPE_AGREE) {
            nearbyAct.registration_status = 2;
            nearbyAct.status = 1;
        }
        refreshNearbyActView();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // A passed act is drawn at once and refreshed silently. With only an id, the page stays
        // empty behind a loading dialog until the request returns.
        nearbyAct = (NearbyAct) getArguments().getSerializable("nearby_act");
        actId = getArguments().getString("id");
        scope = getArguments().getString("scope");
        if(nearbyAct != null) {
            // The passed act's id overrides any "id" argument.
            actId = nearbyAct.id;
            refreshNearbyActView();
            getNearbyActInfo(true);
        } else {
            getNearbyActInfo(false);
        }
    }

    /**
     * Replaces the shown act with the fetched one and redraws.
     */
    private void dataGeted(NearbyAct nearbyAct) {
        this.nearbyAct = nearbyAct;
        refreshNearbyActView();
    }

    /**
     * When silence is true, the loading dialog is neither shown nor hidden, since the passed act
     * is already on screen. A null result keeps whatever is shown, and errors always log and toast
     * the server message.
     */
    private void getNearbyActInfo(final boolean silence) {
        if(!silence) {
            showLoadingDialog();
        }
        GetNearbyActDetailUseCase useCase = new GetNearbyActDetailUseCase(new CommonRepo());
        useCase.execute(new IdReq(actId), new UseCase.UseCaseCallback<NearbyAct>() {
            @Override
            public void onSuccess(NearbyAct result) {
                if(!silence) {
                    hideLoadingDialog();
                }
                if (result == null) {
                    return;
                }
                dataGeted(result);
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                if(!silence) {
                    hideLoadingDialog();
                }
                SLog.d(TAG, "get room error : " + errorResult.getMessage());
                showErrorToast(errorResult.getMessage());
            }
        });
    }

    /**
     * Redraws every bound view from nearbyAct and reinstalls the click listeners, so it can run
     * again after each update.
     */
    private void refreshNearbyActView() {
        if(nearbyAct == null) {
            return;
        }
        // When the act has no user, the creator fields, including distance, keep their previous
        // contents.
        if(nearbyAct.user != null) {
            if(!TextUtils.isEmpty(nearbyAct.user.getAvatar())) {
                // request a 150x150 thumbnail of the avatar
                ImageUtils.load(getContext(), avatar_iv, Uri.parse(nearbyAct.user.getAvatar() + "?imageView2/1/w/150/h/150"));
            }
            nicknameTV.setText(nearbyAct.user.getNickname());
            schoolTV.setText(nearbyAct.user.getSchoolName());
            // Distance runs from the current user's stored coordinates to the creator's, returned
            // by Distance.getDistance as display text.
            User me = SummerApplication.getInstance().getCurrentUser();
            String distance = Distance.getDistance(me.getLng(), me.getLat(), nearbyAct.user.getLng(), nearbyAct.user.getLat());
            distanceTV.setText(distance);
        }
        // Checks user at click time, because a later fetch may have replaced the act.
        avatar_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(nearbyAct.user == null) {
                    return;
                }
                OtherActivity.startSelf(getContext(), nearbyAct.user.getId(), "约玩功能", "meet_play");
            }
        });

        categoryTV.setText(nearbyAct.nearby_activity_category.getName());

        titleTV.setText(nearbyAct.title);
        descriptionTV.setText(nearbyAct.description);
        dateTV.setText(DateUtils.getDateRangeFullFormat(nearbyAct.start_at, nearbyAct.end_at));
        locationTV.setText(nearbyAct.point_name);
        feeTV.setText(nearbyAct.fee_description);
        // gender_scope 1 limits the act to male users and 2 to female users; 0 or any other value
        // is open to both.
        if(nearbyAct.gender_scope == 1) {
            genderTV.setText("仅限男生");
        } else if(nearbyAct.gender_scope == 2) {
            genderTV.setText("仅限女生");
        } else {
            genderTV.setText("男女皆可");
        }
        // Without a photo the banner is hidden. Otherwise it loads at four fifths of the screen
        // width (864 px on a 1080 px screen), and a tap opens the full image in
        // EasePreviewActivity.
        if(TextUtils.isEmpty(nearbyAct.photo)) {
            photoIV.setVisibility(View.GONE);
        } else {
            photoIV.setVisibility(View.VISIBLE);
            ImageExt ext = new ImageExt(nearbyAct.photo, 0, 0);
            ImageUtils.loadImageExt(getContext(), photoIV, ext, ToolUtils.getScreenWidth(getContext()) * 4 / 5, 0, UnitUtils.dip2px(12));
            photoIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), EasePreviewActivity.class).putExtra("extra_url", nearbyAct.photo));
                }
            });
        }

        // Only scope "created" exposes delete. The listener passes the field at click time, so it
        // deletes whichever act is currently shown.
        if("created".equals(scope)) {
            deleteSpace.setVisibility(View.VISIBLE);
            deleteTV.setVisibility(View.VISIBLE);
            deleteTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAct(nearbyAct);
                }
            });
        } else {
            deleteSpace.setVisibility(View.GONE);
            deleteTV.setVisibility(View.GONE);
        }

        // StatusHelper sets the status text from the act, including any fields the event handler
        // has just changed.
        StatusHelper.setStatus(nearbyAct, statusTV);

    }

    /**
     * Nothing is sent until the user confirms; cancel does nothing here.
     */
    private void deleteAct(final NearbyAct act) {
        ConfirmDialogFragment df = ConfirmDialogFragment.newInstance(null, "确定删除？", "取消", "删除");
        df.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                deleteActReal(act);
            }
            @Override
            public void cancel() {

            }
        });
        df.show(getFragmentManager(), "del_confirm");
    }

    /**
     * A loading dialog covers the request. On success the same toast helper used for errors shows
     * the confirmation, and the host activity is finished. On error the dialog is hidden and the
     * server message is shown.
     */
    private void deleteActReal(final NearbyAct act) {
        showLoadingDialog();
        DelNearbyActUseCase useCase = new DelNearbyActUseCase(new CommonRepo());
        useCase.execute(new IdReq(act.id), new UseCase.UseCaseCallback<NearbyAct>() {
            @Override
            public void onSuccess(NearbyAct result) {
                hideLoadingDialog();
                // Other subscribers are told of the deletion through NearbyActEvent TYPE_DELETE
                // with the deleted act before this screen closes.
                EventBus.getDefault().post(new NearbyActEvent(NearbyActEvent.TYPE_DELETE, act));
                showErrorToast("已删除");
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp errorResult) {
                hideLoadingDialog();
                showErrorToast(errorResult.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_nearby_act_detail;
    }

    /**
     * Log tag used by SLog when the detail request fails.
     */
    private static final String TAG = "NearbyActDetailFragment";

    /**
     * Uses only actId, so sharing works before the details load as long as an id was given.
     */
    public void onShareClicked() {
        if(shareManager == null) {
            shareManager = new ShareManager(this);
        }
        shareManager.getInfoToShare(ShareManager.SHARE_TYPE_NEARBY_ACT, actId);
    }

}
