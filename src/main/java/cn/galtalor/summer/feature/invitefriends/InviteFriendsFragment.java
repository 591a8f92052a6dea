/*
 * Shows a pageable, pull-to-refresh list of invited friends below a header holding the invite code
 * and count. initView binds the views, builds the adapter over the shared users list, then starts
 * two separate fetches: one for the invite info and one for the first page of friends. Each page
 * request sends offset, and its success callback appends to users, moves offset forward and tells
 * the adapter whether more pages remain.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.invitefriends.domain.GetInviteInfoUseCase;
import cn.galtalor.summer.feature.invitefriends.domain.GetInvitedFriendsUseCase;
import cn.galtalor.summer.feature.invitefriends.model.InviteInfo;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.third.sharesdk.ShareCommonDialogFragment;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl)
    SummerSwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Same list object the adapter reads, so changes made here appear after notifyDataSetChanged
     * without passing a new list.
     */
    private List<User> users = new ArrayList<>();
    private InvitedFriendsAdapter mAdapter;
    /**
     * Number of friends already held, sent as the paging offset so each request continues after
     * the last one loaded.
     */
    private int offset = 0;
    private ShareManager mShareManager;
    /**
     * Stays null until the invite info request succeeds, and showShare returns at once while it is
     * null.
     */
    private InviteInfo inviteInfo;

    public static InviteFriendsFragment newInstance() {
        InviteFriendsFragment f = new InviteFriendsFragment();
        return f;
    }
    /**
     * The delegate sends the dialog's loading calls to this fragment's loading dialog, hosts the
     * dialog in the child fragment manager and gives it the activity as context.
     */
    public void showShare() {
        if(inviteInfo == null) return;
        ShareCommonDialogFragment.Delegate delegate = new ShareCommonDialogFragment.Delegate() {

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
                return "share_invte_friend";
            }

            @Override
            public Context getConext() {
                return getActivity();
            }
        };
        ShareCommonDialogFragment.newInstence(delegate, 3).show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invite_friends;
    }

    @Override
    protected void initView(View fragmentRootView, Bundle savedInstanceState) {
        super.initView(fragmentRootView, savedInstanceState);
        ButterKnife.bind(this, fragmentRootView);

        // The layout manager has to be set before the adapter is built, because the adapter's
        // constructor reads it for its scroll listener.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);
        srl.setOnRefreshListener(this);
        mAdapter = new InvitedFriendsAdapter(this, users, rv);
        rv.setAdapter(mAdapter);
        mAdapter.setLoadMoreListener(new InvitedFriendsAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getInvitedFriends();
            }
        });
        // The adapter exists by now, so setInviteInfo can hand the header data on whenever this
        // callback fires.
        getInviteInfo();
        onRefresh();
    }

    private void getInviteInfo() {
        new GetInviteInfoUseCase(new UserRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<InviteInfo>() {
            @Override
            public void onSuccess(InviteInfo data) {
                setInviteInfo(data);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });

    }

    private void setInviteInfo(InviteInfo data) {
        if(data != null) {
            this.inviteInfo = data;
            mAdapter.setInviteInfo(data);
        }
    }

    private void getInvitedFriends() {
        // Refresh and load-more both come through here, so the spinner shows for every page
        // request and both callbacks hide it.
        srl.setRefreshing(true);
        PageReq req = new PageReq(offset);
        new GetInvitedFriendsUseCase(new UserRepo()).execute(req, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                srl.setRefreshing(false);
                if (data != null && !data.isEmpty()) {
                    // Offset zero means a refresh, so the old rows are dropped and the first new
                    // page replaces them rather than extending the list.
                    if (offset == 0) {
                        users.clear();
                    }
                    // A page shorter than the default limit counts as the last one and stops
                    // further load-more calls; a full page keeps paging open.
                    if (data.size() < Const.default_limit) {
                        mAdapter.setLoaded(true);
                    } else {
                        mAdapter.setLoaded(false);
                    }
                    users.addAll(data);
                    // The next offset is the total held: a first page of 20 followed by one of 7
                    // leaves offset at 27.
                    offset = users.size();
                } else {
                    //没有新数据了
                    mAdapter.setLoaded(true);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp error) {
                srl.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        offset = 0;
        getInvitedFriends();
    }
}
