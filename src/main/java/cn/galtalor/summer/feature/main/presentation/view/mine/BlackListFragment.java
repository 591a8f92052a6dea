/*
 * Shows the current user's block list in a pull-to-refresh list. The first onResume and each pull
 * call getBlackList, which asks GetBlackListUseCase for 20 users starting at offset; on success
 * the page goes to onBlackGot. onBlackGot drops the current user from the page, then clears or
 * appends to mUsers and marks the adapter loaded when the page is short. The fields offset and
 * mUsers are shared by these steps: refresh sets offset to 0, and each result sets it to the list
 * size.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetBlackListUseCase;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BlackListFragment extends BaseFragment {


    SummerSwipeRefreshLayout mSRL;
    RecyclerView mRV;
    View mEmptyView;

    List<User> mUsers;
    UserAdapter mUserAdapter;

    /**
     * Start index of the next request; 0 also tells onBlackGot to replace the rows instead of
     * appending to them.
     */
    int offset;
    /**
     * Lets onResume trigger a load only once per fragment instance; later loads come from
     * pull-to-refresh.
     */
    boolean isFirst = true;

    public BlackListFragment() {
    }

    public static BlackListFragment newInstance() {
        BlackListFragment fragment = new BlackListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isFirst) {
            isFirst = false;
            getBlackList();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_black_list;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mUsers = new ArrayList<>();
        mRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets mUsers itself, so onBlackGot changes that list in place and only has to
        // call notifyDataSetChanged.
        mUserAdapter = new UserAdapter(mUsers, mRV);
        mRV.setAdapter(mUserAdapter);
        mUserAdapter.setItemClickedListener(new UserAdapter.ItemClickedListener() {
            @Override
            public void onItemClicked(User user) {
                OtherActivity.startSelf(getContext(), user.getId(), "黑名单", "其它");
            }
        });
        mSRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets offset so the request starts at the first entry and onBlackGot clears the
                // old rows.
                offset = 0;
                getBlackList();
            }
        });
        mSRL.setColorSchemeColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimaryDark));
    }

    private void onBlackGot(List<User> users) {
        //过滤掉自己：
        String id = SummerApplication.getInstance().getCurrentUser().getId();
        // Removes at most one entry with the current user's id; the loop stops at the first match.
        Iterator<User> iterator = users.iterator();
        while(iterator.hasNext()) {
            User user = iterator.next();
            if(id.equals(user.getId())) {
                iterator.remove();
                break;
            }
        }
        // offset 0 marks a fresh load, so old rows go before the new page is added.
        if(offset == 0) {
            mUsers.clear();
        }
        // A page smaller than 20, or an empty one, marks the adapter loaded; a full page leaves it
        // open. The self entry is removed first, so a page of 20 that contained the current user
        // counts as 19 and is treated as the end.
        if(users != null && users.size() > 0) {
            if(users.size() < 20) {
                mUserAdapter.setLoaded(true);
            } else {
                mUserAdapter.setLoaded(false);
            }
        } else {
            mUserAdapter.setLoaded(true);
        }
        mUsers.addAll(users);
        // The next offset is the number of rows shown after filtering, e.g. 20 after a first full
        // page without the current user.
        offset = mUsers.size();
        mUserAdapter.notifyDataSetChanged();
        if(mUserAdapter.getItemCount() <= 0) {
            showEmptyView(true);
        } else {
            showEmptyView(false);
        }
    }

    private void getBlackList() {
        mSRL.setRefreshing(true);
        // Requests 20 users from offset; on success the page is merged before the spinner stops.
        new GetBlackListUseCase(new UserRepo()).execute(new PageReq(20, offset), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> usersPageData) {
                onBlackGot(usersPageData);
                mSRL.setRefreshing(false);
                if(usersPageData != null && usersPageData.size() > 0) {
                    // Non-empty pages are also passed to UsersManager.setBlocksFull.
                    UsersManager.getInstance().setBlocksFull(usersPageData);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
                // On failure the existing rows stay, but the empty view is shown over them.
                showEmptyView(true);
                mSRL.setRefreshing(false);
            }
        });
    }

    private void showEmptyView(boolean flag) {
        if(flag) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the empty view's layout space, unlike GONE.
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }
}
