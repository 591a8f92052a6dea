/*
 * Shows the managers of one school as a vertical list. From it the user can vote or unvote a
 * manager, open a menu (invite or exit for their own entry, a report page for others), pick an
 * anonymous identity and apply to become a manager. initView reads the school details from the
 * "detailsInfo" argument, and refreshData uses that record's id to refill the shared infos list
 * behind the adapter. The anonymous identity is cached in a field: it is fetched when first needed
 * and replaced by EventBus events or by dialog callbacks. Most network actions end by calling
 * refreshData.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.LazyLoadFragment;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.DeleteMySchoolExitManagerUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteMySchoolVoteManagerUseCase;
import cn.galtalor.summer.feature.main.domain.GetMySchoolManagersUseCase;
import cn.galtalor.summer.feature.main.domain.PostMySchoolSetManagerIdentityUseCase;
import cn.galtalor.summer.feature.main.domain.PostMySchoolVoteManagerUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolManager;
import cn.galtalor.summer.feature.main.presentation.model.req.SetMySchoolManagerIdentityReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallMyShoolManagerAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.ManageMyAnonymousIDActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data.AnonymousIdentityRepo;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.domian.GetSelectMyIdentitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.EventUpdateAnonymousId;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget.SelectAnonymousIdentityDialog;
import cn.galtalor.summer.feature.main.presentation.view.mine.OthersSettingReportActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareCommonDialogFragment;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Extends LazyLoadFragment, so the first load comes through lazyLoad rather than from initView.
 */
public class WallMySchoolManagersFragment extends LazyLoadFragment {

    /**
     * Set by WallMySchoolManagersFragment_ViewBinding before initView runs.
     */
    RecyclerView wallRV;
    WallMyShoolManagerAdapter adapter;
    /**
     * The same instance is handed to the adapter in initView, and refreshData clears and refills
     * it in place instead of assigning a new list.
     */
    List<WallMyShoolManager> infos = new ArrayList<>();
    /**
     * Shows the remaining manager slots; its click is bound to onClickApply.
     */
    TextView tv_can_apply_count;
    private WallMySchoolManagerMoreDialog moreDialog;
    private WallMyShoolDetailsInfo myShoolDetailsInfo;
    /**
     * Identity type sent with the next identity update: 5 or 6 when the dialog opens, then
     * whatever type the dialog reports.
     */
    private int anonymousIdType;
    /**
     * Null until the first fetch; afterwards replaced by the fetch, by EventUpdateAnonymousId
     * events, or by the dialog's onChangedAnonModel.
     */
    private SelectAnonymousIdentity anonymousIdentity;
    private SelectAnonymousIdentityDialog selectAnonymousIdentityDialog;

    public WallMySchoolManagersFragment() {
    }

    public static WallMySchoolManagersFragment newInstance() {
        return new WallMySchoolManagersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here must be paired with the unregister in onDestroy; onEventMainThread is
        // only delivered while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        super.onVisibilityChangedToUser(isVisibleToUser);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        wallRV.setLayoutManager(linearLayoutManager);
        adapter = new WallMyShoolManagerAdapter(getContext(), infos);
        adapter.setOnClickListener(new WallMyShoolManagerAdapter.OnClickButtonListener() {
            @Override
            public void onClickVote(WallMyShoolManager item) {
                onClickVoteFr(item);
            }

            @Override
            public void onClickMore(WallMyShoolManager item) {
                onClickMoreFr(item);
            }

            @Override
            public void onClickSelectIdenetiy(WallMyShoolManager item) {
                selecIdentity(item);
            }

            @Override
            public void onClickAvatar(WallMyShoolManager item) {
                // A tap on the avatar opens the profile only when the manager has no identity set;
                // otherwise it is ignored.
                if(item.getIdentity()!=null){
                    return;
                }
                OtherActivity.startSelf(getContext(),item.getUser().getId(),"本校管理员","其它");
            }
        });
        wallRV.setAdapter(adapter);
        // Expects non-null arguments carrying the details under "detailsInfo". When that value is
        // null the label is left as it is and refreshData makes no request.
        WallMyShoolDetailsInfo m = (WallMyShoolDetailsInfo) getArguments().getSerializable("detailsInfo");
        myShoolDetailsInfo = m;
        if (m != null) {
            // With a maximum of 5 and a count of 3 this shows the remaining-slots text with 2;
            // with a count of 5 or more it shows the full-quota text.
            tv_can_apply_count.setText(m.getManagers_maximum_count() <= myShoolDetailsInfo.getManagers_count() ? "管理员名额已满" : String.format(Locale.getDefault(),"剩余%d个可申请",m.getManagers_maximum_count()-myShoolDetailsInfo.getManagers_count()));
        }
    }

    /**
     * Fetches the identity set once and then re-enters selecIdentity. The cache is set before that
     * call, so the dialog opens instead of fetching again; a null response shows nothing.
     */
    private void requestMySelectAnonymousIdentity(WallMyShoolManager item) {
        showLoadingDialog();
        new GetSelectMyIdentitiesUseCase(new AnonymousIdentityRepo()).execute(null, new UseCase.UseCaseCallback<SelectAnonymousIdentity>() {
            @Override
            public void onSuccess(SelectAnonymousIdentity response) {
                anonymousIdentity = response;
                hideLoadingDialog();
                if (anonymousIdentity != null) {
                    selecIdentity(item);
                }
            }

            @Override
            public void onError(CodeMessageResp response) {
                showErrorToast(response.getMessage());
                hideLoadingDialog();
            }
        });
    }

    /**
     * Delivered on the main thread by EventBus; events whose idModel is null are ignored.
     */
    public void onEventMainThread(EventUpdateAnonymousId event) {
        if (event.idModel != null) {
            // 更新当前匿名身份
            anonymousIdentity = event.idModel;


            // 更新当前对话框
            if (selectAnonymousIdentityDialog != null) {
                selectAnonymousIdentityDialog.updateAnonymousIdentity(anonymousIdentity);
            }

            // 更新当前界面
            refreshData();
        }
    }

    /**
     * Works in two phases: with no cached identity it only fetches, and the fetch callback calls
     * back here to build and show the dialog.
     */
    private void selecIdentity(WallMyShoolManager item) {
        if (anonymousIdentity == null) {
            // 请求一次网络数据再展示DialogPage
            requestMySelectAnonymousIdentity(item);
        } else {
            // The initial type is 5 when the manager row has no identity and 6 when it has one; it
            // is passed to the dialog with the cached identity.
            anonymousIdType = item.getIdentity()==null?5:6;
            selectAnonymousIdentityDialog = new SelectAnonymousIdentityDialog(new SelectAnonymousIdentityDialog.DelegatePage() {
                @Override
                public void showLoading() {
                    showLoadingDialog();
                }

                @Override
                public void hideLoading() {
                    hideLoadingDialog();
                }

                @Override
                public void onSelectItem(int type) {
                    anonymousIdType = type;
                    // Any exception thrown while sending the selection is printed and kept inside
                    // this callback.
                    try {
                        onSelectAnonymousIdType();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onChangedAnonModel(SelectAnonymousIdentity anonymousIdentity) {
                    WallMySchoolManagersFragment.this.anonymousIdentity = anonymousIdentity;
                    refreshData();
                }

                @Override
                public void goAnonStore() {
                    ManageMyAnonymousIDActivity.startSelf(getActivity(), anonymousIdentity);
                }

                @Override
                public FragmentManager getFragmentManager() {
                    // Uses the child fragment manager so the dialog's fragments belong to this
                    // fragment.
                    return WallMySchoolManagersFragment.this.getChildFragmentManager();
                }

                @Override
                public Context getContext() {
                    return getActivity();
                }
            }, anonymousIdentity, anonymousIdType);
            selectAnonymousIdentityDialog.show();
        }
    }


    /**
     * Requires both anonymousIdentity and myShoolDetailsInfo. Sends the user's school_manager_id
     * along with the id of the identity that matches anonymousIdType, then reloads the list on
     * success.
     */
    private void onSelectAnonymousIdType() {
        showLoadingDialog();
        AnonymousIdentity selectAnonymousIdentity = anonymousIdentity.getAnonymousIdentityWithType(anonymousIdType);
        new PostMySchoolSetManagerIdentityUseCase(new QuestionsRepo()).execute(new SetMySchoolManagerIdentityReq(myShoolDetailsInfo.getSchool_manager_id(), selectAnonymousIdentity == null ? "" : selectAnonymousIdentity.getId()), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                refreshData();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    /**
     * <p>
     * 自己：更多->【邀请同学进管理部】；【申请退出管理部】
     * </p>
     * <p>
     * 他人：举报页
     * </p>
     */
    private void onClickMoreFr(WallMyShoolManager item) {
        // Counts as self when the row's user id equals the current user's id or anonymous_id. Any
        // exception on the way leaves isSelf false, so the report page opens.
        boolean isSelf = false;
        try {
            String id = SummerApplication.getInstance().getCurrentUser().getId();
            String anonymousId = SummerApplication.getInstance().getCurrentUser().anonymous_id;
            isSelf = item.getUser().getId().equals(id) || item.getUser().getId().equals(anonymousId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isSelf) {
            OthersSettingReportActivity.startSelf(getContext(), item.getUser().getId());
            return;
        }
        // Kept in a field so the delegate callbacks can dismiss it before opening the next dialog.
        moreDialog = new WallMySchoolManagerMoreDialog(new WallMySchoolManagerMoreDialog.DelegatePage() {
            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public void onClickExitManager() {
                moreDialog.dissmiss();
                showExitMangerDialog();
            }

            @Override
            public void onClickInivteNewStudent() {
                moreDialog.dissmiss();
                inviteNewStudent();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return WallMySchoolManagersFragment.this.getChildFragmentManager();
            }
        });
        moreDialog.show();
    }

    /**
     * 邀请同学进管理部 弹窗
     */
    private void inviteNewStudent() {
        // Logs the invite event with action_type "manager" before the share dialog opens.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("action_type","manager");
        ThrdStatisticsAPI.submitLog("ev_my_school_invite_new_student",maps);
        ShareCommonDialogFragment.newInstence(new ShareCommonDialogFragment.Delegate() {
            @Override
            public void showLoading() {
                showLoadingDialog();
            }

            @Override
            public void dismissLoading() {
                hideLoadingDialog();
            }

            @Override
            public FragmentManager getFragmentManager() {
                return getChildFragmentManager();
            }

            @Override
            public String getTag() {
                return "share_invte_manager";
            }

            @Override
            public Context getConext() {
                return getActivity();
            }
        }, 1).show();
    }

    /**
     * 申请退出管理部 弹窗
     */
    private void showExitMangerDialog() {
        // Confirming calls exitManager and cancelling does nothing. This dialog is shown through
        // getFragmentManager under the tag "exit_confirm", not through the child manager.
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstanceV2("确认放弃管理员身份?","放弃后，您将无法重新申请管理员","取消","确定");
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                exitManager();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialogFragment.show(getFragmentManager(), "exit_confirm");
    }

    /**
     * 退出管理部
     */
    private void exitManager() {
        showLoadingDialog();
        // Leaves the manager record identified by the user's own school_manager_id; on success it
        // shows the result text through showErrorToast and reloads the list.
        new DeleteMySchoolExitManagerUseCase(new QuestionsRepo()).execute(new IdReq(myShoolDetailsInfo.getSchool_manager_id()), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                showErrorToast("退出管理员成功");
                refreshData();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    /**
     * Toggles on isVoted: a voted row sends a delete and an unvoted row sends a post. On success
     * only this item's flag and its vote count (taken from the response) change, followed by a
     * full adapter notify, without reloading the list.
     */
    private void onClickVoteFr(WallMyShoolManager item) {
        // The loading dialog opens before the branch, and each callback of either branch closes
        // it.
        showLoadingDialog();
        if (item.isVoted()) {
            new DeleteMySchoolVoteManagerUseCase(new QuestionsRepo()).execute(new IdReq(item.getId()), new UseCase.UseCaseCallback<WallMyShoolManager>() {
                @Override
                public void onSuccess(WallMyShoolManager response) {
                    hideLoadingDialog();
                    item.setVoted(false);
                    item.setVotes_count(response.getVotes_count());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp response) {
                    hideLoadingDialog();
                    showErrorToast(response.getMessage());
                }
            });
        } else {
            new PostMySchoolVoteManagerUseCase(new QuestionsRepo()).execute(new IdReq(item.getId()), new UseCase.UseCaseCallback<WallMyShoolManager>() {
                @Override
                public void onSuccess(WallMyShoolManager response) {
                    hideLoadingDialog();
                    item.setVoted(true);
                    item.setVotes_count(response.getVotes_count());
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp response) {
                    hideLoadingDialog();
                    showErrorToast(response.getMessage());
                }
            });
        }
    }

    /**
     * Checks run in order: missing details or a full quota (for example a maximum of 3 and a count
     * of 3) shows the full toast; a non-null school_manager_id means the user is already a
     * manager; only then does the apply screen open.
     */
    public void onClickApply(View v) {
        if (myShoolDetailsInfo == null || myShoolDetailsInfo.getManagers_maximum_count() <= myShoolDetailsInfo.getManagers_count()) {
            ToastUtils.show("管理员名额已满哦");
            return;
        }
        if (myShoolDetailsInfo.getSchool_manager_id() != null) {
            ToastUtils.show("您已经是管理员了哦");
            return;
        }
        WallMySchoolApplyManagerActivity.startSelf(getContext(), myShoolDetailsInfo);
    }

    @Override
    protected void lazyLoad() {
        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Until the details have been read in initView there is no id to query, so nothing is
        // requested.
        if (myShoolDetailsInfo == null) return;
        showLoadingDialog();
        // Queries by the details record's id. On success the list contents are replaced and the
        // adapter notified; on error the list is left as it was and a toast is shown.
        new GetMySchoolManagersUseCase (new QuestionsRepo()).execute(new IdReq(myShoolDetailsInfo.getId()), new UseCase.UseCaseCallback<List<WallMyShoolManager>>() {
            @Override
            public void onSuccess(List<WallMyShoolManager> response) {
                hideLoadingDialog();
                infos.clear();
                infos.addAll(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp response) {
                hideLoadingDialog();
                showErrorToast(response.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_wall_my_school_managers;
    }
}
