/*
 * Lists users who share the current user's birthday. The users are fetched in pages through
 * GetSameBirthdayUsersUseCase and shown by UserAdapter inside a swipe-to-refresh layout. initView
 * builds a single request from the current user's birthday fields and fetches the first page.
 * load() asks for the next page, starting at the number of users already held, and onRefresh
 * restarts at offset 0. Every fetch reuses the same req object and the same users list, which the
 * adapter also reads, and onUsersGeted merges each result.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.birthdaygreetings.domain.GetSameBirthdayUsersUseCase;
import cn.galtalor.summer.feature.birthdaygreetings.model.GetSameBirthdayUsersReq;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SameBirthdayUsersListFragment extends BaseLoadFragment implements UserAdapter.ItemClickedListener, UserAdapter.LoadMoreListener, SummerSwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.friend_follower_srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;

    @BindView(R.id.friend_follower_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.load_empty_rl)
    RelativeLayout loadEmptyRL;

    @BindView(R.id.load_empty_tv)
    TextView loadEmptyTV;

    UserAdapter mAdapter;

    GetSameBirthdayUsersReq req;

    List<User> users = new ArrayList<>();


    public static SameBirthdayUsersListFragment newInstance() {
        return new SameBirthdayUsersListFragment();
    }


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

        // getCurrentUser() must return a user here, or building the request throws
        // NullPointerException.
        User user = SummerApplication.getInstance().getCurrentUser();

        req = new GetSameBirthdayUsersReq();
        req.offset = 0;
        req.real_birthday = user.real_birthday;
        req.real_birthday_type = user.real_birthday_type;

        getUsers(req);
    }

    /**
     * A response for offset 0 replaces the list, and any other offset appends to it. If the list
     * is still empty afterwards, the empty layout replaces the list and the adapter is not
     * notified. Example: a page of 20 users passes false to setLoaded, while a page of 7 passes
     * true.
     */
    private void onUsersGeted(List<User> users2) {
        if(req.offset == 0){
            users.clear();
        }
        users.addAll(users2);
        if(users != null && !users.isEmpty()){
            loadEmptyRL.setVisibility(View.GONE);
            mSummerSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }else {
            loadEmptyRL.setVisibility(View.VISIBLE);
            mSummerSwipeRefreshLayout.setVisibility(View.GONE);
            return;
        }
        if(users2.size() < 20){
            mAdapter.setLoaded(true);
        }else {
            mAdapter.setLoaded(false);
        }

        mAdapter.notifyDataSetChanged();
    }


    private void getUsers(final GetSameBirthdayUsersReq req) {
        // The offset is captured before the call and put back on success, because load() or
        // onRefresh() may change the shared req while this request runs. onUsersGeted then decides
        // between clearing and appending by the offset that this response belongs to.
        final int offset = req.offset;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        GetSameBirthdayUsersUseCase useCase = new GetSameBirthdayUsersUseCase(new UsersRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<List<User>>() {

            @Override
            public void onSuccess(List<User> response) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // A null response only stops the refresh spinner and leaves the list and the
                // adapter unchanged.
                if (response != null) {
                    req.offset = offset;
                    onUsersGeted(response);
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                mSummerSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setLoaded(false);
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_follower;
    }

    @Override
    public void onItemClicked(User user) {
        OtherActivity.startSelf(this.getContext(), user.getId(), "生日祝福", "birthday_blessing");
    }


    @Override
    public void load() {

        // Example: with 40 users held, the next request starts at offset 40.
        req.offset = users.size();

        getUsers(req);
    }

    @Override
    public void onRefresh() {
        // Offset 0 makes onUsersGeted clear the list before it adds the fresh page.
        req.offset = 0;
        getUsers(req);
    }
}
