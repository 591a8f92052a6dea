/*
 * Paged list of radar matches with pull-to-refresh and load-more. The request comes from the
 * fragment arguments, and its offset picks the page. Refresh sets the offset to 0, load-more sets
 * it to the number of users already shown, and onUsersGeted uses it to decide whether to replace
 * or append. The filter dialog updates the request, reloads from the start and posts
 * RadarFilterChangedEvent so that RadarMainFragment searches again too.
 */
package cn.galtalor.summer.feature.radar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.radar.domain.GetRadarUseCase;
import cn.galtalor.summer.feature.radar.model.GetRadarReq;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RadarUsersListFragment extends BaseLoadFragment implements UserAdapter.ItemClickedListener, UserAdapter.LoadMoreListener, SummerSwipeRefreshLayout.OnRefreshListener {

    public static RadarUsersListFragment newInstance() {
        return new RadarUsersListFragment();
    }

    RecyclerView mRecyclerView;
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RelativeLayout loadEmptyRL;
    TextView loadEmptyTV;
    /**
     * The same list instance is handed to the adapter, which is why results are changed in place
     * and followed by notifyDataSetChanged.
     */
    List<User> users = new ArrayList<>();
    GetRadarReq getRadarReq;
    UserAdapter mAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserAdapter(users, mRecyclerView);
        mAdapter.setItemClickedListener(this);
        mAdapter.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        loadEmptyTV.setText("没有匹配到哦~");
        getRadarReq = (GetRadarReq) getArguments().getSerializable("req");
        // Without a request or its tags nothing is fetched, and the empty view is shown in place
        // of the list.
        if (getRadarReq != null && !TextUtils.isEmpty(getRadarReq.q_tags)) {
            getUsers(getRadarReq);
        } else {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_follower;
    }

    public void showFilterDialog() {
        RadarFilterDialogFragment fragment = RadarFilterDialogFragment.newInstance();
        fragment.setListener(new RadarFilterDialogFragment.RadarFilterDialogListener() {
            @Override
            public void onConfirm(boolean changed) {
                // Acts only when the dialog reports a change and a keyword request exists. It
                // copies the newly stored filters into the request, reloads from offset 0 and then
                // notifies the main radar screen.
                if (changed && getRadarReq != null && !TextUtils.isEmpty(getRadarReq.q_tags)) {
                    getRadarReq.gender = SummerKeeper.readRadarGenderFilter();
                    getRadarReq.relationship_status = SummerKeeper.readRadarRelationStatusFilter();
                    onRefresh();
                    EventBus.getDefault().post(new RadarFilterChangedEvent(true));
                }
            }
        });
        fragment.show(getFragmentManager(), "filter_dialog");
    }

    /**
     * Offset 0 means a fresh load, so earlier results are dropped before appending. The size of
     * the page just received decides setLoaded: for example, 20 users give false and 7 give true.
     */
    private void onUsersGeted(List<User> user) {
        if (getRadarReq.offset == 0) {
            users.clear();
        }
        users.addAll(user);
        if (users == null || users.isEmpty()) {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            loadEmptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
            if (user.size() < 20) {
                mAdapter.setLoaded(true);
            } else {
                mAdapter.setLoaded(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getUsers(GetRadarReq getRadarReq) {
        mSummerSwipeRefreshLayout.setRefreshing(true);
        GetRadarUseCase getRadarUseCase = new GetRadarUseCase(new ConfigRepo());
        getRadarUseCase.execute(getRadarReq, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // A null response only stops the spinner and leaves the current list unchanged.
                if (response != null)
                    onUsersGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                showErrorToast(error.getMessage());
            }
        });

    }

    @Override
    public void onItemClicked(User item) {
        OtherActivity.startSelf(getContext(), item.getId(), "兴趣雷达", "hobby_radar");
    }

    /**
     * The next page starts after the users already held. With 20 shown, the offset becomes 20 and
     * the new results are appended.
     */
    @Override
    public void load() {
        getRadarReq.offset = users.size();
        getUsers(getRadarReq);
    }

    /**
     * Resetting to offset 0 makes onUsersGeted clear the list before adding the new first page.
     */
    @Override
    public void onRefresh() {
        getRadarReq.offset = 0;
        getUsers(getRadarReq);
    }
}
