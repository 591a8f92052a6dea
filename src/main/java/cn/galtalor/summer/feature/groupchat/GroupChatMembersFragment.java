/*
 * Shows a paged, pull-to-refresh list of members of a group, room or offline activity. Arguments
 * from the hosting activity set the group id and type; refreshData() loads the first page of 20,
 * and the adapter's load-more callback fetches further pages from offset. getData() picks a use
 * case by type, and every result goes to onDataGeted(), which caches the members, marks owners,
 * appends their users to mList, which the adapter also holds, and advances offset. Tapping a row
 * opens that user's profile.
 */
package cn.galtalor.summer.feature.groupchat;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.groupchat.domain.GetGroupMembersUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetRoomMembersUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.interestgroup.model.GetInterestTopicsReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.offlineactivity.domain.GetOfflineActMembersUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.OfflineActRepo;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupChatMembersFragment extends BaseLoadFragment implements UserAdapter.ItemClickedListener, SummerSwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "GroupChatMembersFragment";

    public static GroupChatMembersFragment newInstance() {
        return new GroupChatMembersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interest_group_members;
    }

    RecyclerView mRecyclerView;
    private UserAdapter mAdapter;
    private List<User> mList = new ArrayList<>();

    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;

    /**
     * Count of members already loaded; refreshData resets it to 0 and onDataGeted sets it to the
     * list size, so it serves as the next page's offset and as the signal to clear the list.
     */
    private int offset;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // Arguments are read before the adapter is set up, because type picks the extra tag below
        // and, later, the use case in getData.
        if(getArguments() != null){
            groupId = getArguments().getString("id");
            type = getArguments().getInt("type", 0);
            anonymous = getArguments().getBoolean("anonymous");
        }

        LinearLayoutManager mLayoutMgr = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutMgr);

        mSummerSwipeRefreshLayout.setOnRefreshListener(this);


        mAdapter = new UserAdapter(mList, mRecyclerView);
        mAdapter.setItemClickedListener(this);
        if(type == 3){
            mAdapter.setExtraTag("组织者");
        }else{
            mAdapter.setExtraTag("群主");
        }

        // Load-more asks for the next page of 20 from the current offset; this 20 must match the
        // one in refreshData and the full-page check in onDataGeted.
        mAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(groupId, 20, offset);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Adds a 1dp gap below every row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });


        refreshData();
    }

    private int type;

    private boolean anonymous;
    private String groupId;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Offset is zeroed before the request, so onDataGeted clears the old list when the first
        // page arrives.
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(groupId, 20, offset);
    }

    // type 3: offline activity members, type 1: group chat members, otherwise: chat room members
    private void getData(String groupId, int limit, int offset){
        // All three branches wrap groupId and the page in the same GetInterestTopicsReq and use
        // the same callbacks: stop the spinner, then pass the list, or null on error, to
        // onDataGeted.
        PageReq pageReq = new PageReq(limit, offset);
        if(type == 3){
            new GetOfflineActMembersUseCase(new OfflineActRepo()).execute(new GetInterestTopicsReq(groupId, pageReq), new UseCase.UseCaseCallback<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(data);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });
        }else if(type == 1){
            new GetGroupMembersUseCase(new GroupChatRepo()).execute(new GetInterestTopicsReq(groupId, pageReq), new UseCase.UseCaseCallback<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(data);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });
        }else{
            new GetRoomMembersUseCase(new GroupChatRepo()).execute(new GetInterestTopicsReq(groupId, pageReq), new UseCase.UseCaseCallback<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(data);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(null);
                }
            });
        }

    }




    private void onDataGeted(List<GroupMember> result) {
        // A full page of 20 leaves loading open for more; a shorter or empty page, or null from an
        // error, marks the list as fully loaded. For example, pages of 20 and then 7 give
        // setLoaded(false) and then setLoaded(true).
        if(result != null && result.size() >= 20){
            mAdapter.setLoaded(false);
        }else{
            mAdapter.setLoaded(true);
        }

        // On a first load or refresh, an error also empties the list, because this clear runs
        // before the null check below.
        if(offset == 0){
            mList.clear();
        }
        List<User> tempList = new ArrayList<>();
        if(result != null && result.size() > 0){
            // Each non-empty page is handed to EMUserManager.cacheGroupMembers before its users
            // are taken out.
            EMUserManager.getInstance().cacheGroupMembers(null, result);

            for(GroupMember member : result){
                // The owner flag is set explicitly either way, so only members with role 1 end up
                // marked.
                if(member.role == 1){
                    member.user.setOwner(true);
                }else{
                    member.user.setOwner(false);
                }
                tempList.add(member.user);
            }
        }
        mList.addAll(tempList);

        // Offset follows the list size: 20 after a first full page, 27 after a following page of
        // 7; an empty or failed load-more leaves it unchanged.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClicked(User user) {
        // Opens the tapped user's profile and passes the group id along with the user's id.
        OtherActivity.startSelf(getContext(), groupId, user.getId(), null, null, "群聊", "chat_group");
    }


}
