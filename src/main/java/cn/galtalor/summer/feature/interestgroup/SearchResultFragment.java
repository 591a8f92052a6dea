/*
 * Shows one kind of search result in a pull-to-refresh RecyclerView, picked by the "scope"
 * argument from nine kinds: interest groups, group chats, wall questions, secrets, topics,
 * schools, karaoke songs, subscriptions and users. initView reads the arguments, builds only that
 * scope's adapter and calls refreshData, which resets offset to 0 and calls getData. getData runs
 * the matching use case and passes the page to a per-scope handler, which clears its list when
 * offset is 0, appends the page and sets offset to the new list size. Load-more callbacks call
 * getData(20, offset) for the next page. Item listeners run vote, favorite, report, share and
 * shield actions and redraw the changed rows.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.service.secrets.PostSecretReportsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.groupchat.GroupChatGroupAdapter;
import cn.galtalor.summer.feature.groupchat.domain.SearchGroupsUseCase;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.domain.DeleteFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostFollowInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.SearchInterestGroupsUseCase;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.karaoke.CreateKaraokeLyricDialogFragment;
import cn.galtalor.summer.feature.karaoke.KaraokeSongsListAdapter;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.domain.SearchKaraokeSongUseCase;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSong;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.login.domain.SearchUseCase;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.data.NearbyRepo;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.DelActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelQuestionFavUseCase;
import cn.galtalor.summer.feature.main.domain.DelSecretsFavUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PostQuestionFavUseCase;
import cn.galtalor.summer.feature.main.domain.PostSecretsFavUseCase;
import cn.galtalor.summer.feature.main.presentation.di.DeleteQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionReportsUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionReportsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.ReportRes;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.RabbitHoleAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.SchoolAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallAdapter;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.search.domain.SearchCommonTopicsUseCase;
import cn.galtalor.summer.feature.search.domain.SearchSchoolsUseCase;
import cn.galtalor.summer.feature.search.domain.SearchSecretsUseCase;
import cn.galtalor.summer.feature.search.domain.SearchWallsUseCase;
import cn.galtalor.summer.feature.search.event.RoamSchoolEvent;
import cn.galtalor.summer.feature.search.model.SearchReq;
import cn.galtalor.summer.feature.subscribe.SubscriptionsListAdapter;
import cn.galtalor.summer.feature.subscribe.domain.GetSubscriptionsUseCase;
import cn.galtalor.summer.feature.subscribe.model.GetSubscriptionsReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.third.sharesdk.ShareBBSManager;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the swipe layout's refresh listener so a pull gesture reaches onRefresh, which
 * restarts paging from offset 0 like the first load.
 */
public class SearchResultFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SearchResultFragment";
    /**
     * One backing list per scope, and only the list for the current scope is ever filled. They are
     * final, so handlers clear and refill them in place and then notify the adapter instead of
     * swapping in a new list.
     */
    final List<InterestGroup> interestGroupList = new ArrayList<>();
    final List<GroupChat> groupList = new ArrayList<>();
    final List<WallQuestion> questionList = new ArrayList<>();
    final List<Secret> secretList = new ArrayList<>();
    final List<CommonTopic> commonTopicList = new ArrayList<>();
    final List<School> mSchools = new ArrayList<>();
    final List<KaraokeSong> mKaraokeSongs = new ArrayList<>();
    final List<SubscriptionItem> mSubscriptions = new ArrayList<>();
    final List<User> mUserList = new ArrayList<>();

    /**
     * initView creates only the adapter that matches scope and leaves the rest null, which is why
     * onEventMainThread and onResume null-check the adapters they touch.
     */
    AllInterestGroupAdapter interestGroupAdapter;
    GroupChatGroupAdapter groupAdapter;
    RabbitHoleAdapter rabbitHoleAdapter;
    CommonTopicAdapter commonTopicAdapter;
    KaraokeSongsListAdapter mKaraokeSongsAdapter;
    SubscriptionsListAdapter mSubscriptionsAdapter;
    SchoolAdapter mSchoolAdapter;
    WallAdapter wallAdapter;
    UserAdapter mUserAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.summer_swipe_refresh_layout)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.tv_create_lyric)
    View createLyricTV;

    /**
     * scope picks the branch in initView, getData and getSTPageName, and keywords and mediaType go
     * into each search request. offset is the paging cursor: at 0 the next response replaces the
     * list, at any other value it is appended. Each handler sets offset to the list size after a
     * page arrives.
     */
    private String scope, keywords, mediaType;
    private int offset;

    /**
     * Sets no arguments. The caller must attach a Bundle with "scope", "keywords" and "media_type"
     * before the view is created, because initView reads getArguments() without a null check.
     */
    public static SearchResultFragment newInstance() {
        SearchResultFragment fragment = new SearchResultFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy spans the whole fragment lifetime, so
        // media events still arrive while the view is gone. Both calls must stay paired, or a
        // destroyed fragment stays registered with the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers each posted MediaPlayEvent to this method on the main thread.
     * It is forwarded to the topic and secret adapters, the two adapters here that take media
     * events; either may be null depending on scope.
     */
    public void onEventMainThread(MediaPlayEvent event){
        if (commonTopicAdapter != null)
            commonTopicAdapter.notifyMediaEvent(event);
        if (rabbitHoleAdapter != null)
            rabbitHoleAdapter.notifyMediaEvent(event);
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // Read first because every branch below depends on scope. A missing key gives null and no
        // branch matches, so the list gets no adapter and getData sends no request.
        scope = getArguments().getString("scope");
        keywords = getArguments().getString("keywords");
        mediaType = getArguments().getString("media_type");
        // One vertical linear layout serves every scope.
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(lm);
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // Both start hidden. Only a result handler shows the empty view, once a page has arrived,
        // and only the karaoke branch shows the lyric button.
        emptyView.setVisibility(View.GONE);
        createLyricTV.setVisibility(View.GONE);
        // Each branch builds the adapter for one scope over its backing list. It wires a load-more
        // callback that asks for 20 more rows from the current offset, plus item listeners where
        // the scope has actions.
        if ("hobby".equals(scope)) {
            interestGroupAdapter = new AllInterestGroupAdapter(mRecyclerView, interestGroupList);
            interestGroupAdapter.setOnItemClickListener(new AllInterestGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(InterestGroup group) {
                    openInterestGroup(group);
                }

                @Override
                public void onFollowClicked(InterestGroup group) {
                    followInterestGroup(group);
                }
            });
            interestGroupAdapter.setLoadMoreListener(new AllInterestGroupAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    // This offset is the field, already moved to the list size by the last
                    // handler. For example, after a first page of 20 groups it is 20, so this call
                    // asks for rows 20 to 39.
                    getData(20, offset);
                }
            });
            mRecyclerView.setAdapter(interestGroupAdapter);
        } else if ("group".equals(scope)) {
            groupAdapter = new GroupChatGroupAdapter(this, groupList, mRecyclerView, null);
            // GroupChatGroupAdapter takes UserAdapter's LoadMoreListener type, and so does the
            // subscriptions adapter below.
            groupAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
            mRecyclerView.setAdapter(groupAdapter);
        } else if ("question".equals(scope)) {
            // Wall rows send votes, favorites, reports, shares and shields to wallListener, which
            // updates questionList and wallAdapter.
            wallAdapter = new WallAdapter(this, mRecyclerView, questionList, null, false, false);
            wallAdapter.setLoadMoreListener(new WallAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
            wallAdapter.setOnItemClickListener(wallListener);
            mRecyclerView.setAdapter(wallAdapter);
        } else if ("secret".equals(scope)) {
            // Secret rows use rabbitListener. This adapter and the topic adapter are the ones that
            // receive media events in onEventMainThread.
            rabbitHoleAdapter = new RabbitHoleAdapter(this, secretList, mRecyclerView, false);
            rabbitHoleAdapter.setLoadMoreListener(new RabbitHoleAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
            rabbitHoleAdapter.setOnItemClickListener(rabbitListener);
            mRecyclerView.setAdapter(rabbitHoleAdapter);
        } else if ("activity".equals(scope)) {
            commonTopicAdapter = new CommonTopicAdapter(this, mRecyclerView, commonTopicList, false, true, true);
            // The listener is a field defined further down, so its vote and favorite callbacks
            // work on commonTopicList and commonTopicAdapter.
            commonTopicAdapter.setOnItemClickListener(commonTopicListener);
            mRecyclerView.setAdapter(commonTopicAdapter);
            commonTopicAdapter.setLoadMoreListener(new CommonTopicAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
        } else if ("school".equals(scope)) {
            mSchoolAdapter = new SchoolAdapter(this, mSchools, mRecyclerView, true);
            mRecyclerView.setAdapter(mSchoolAdapter);
            mSchoolAdapter.setLoadMoreListener(new SchoolAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
            // Tapping a school roams to it. The other three callbacks belong to the interface and
            // do nothing in search results.
            mSchoolAdapter.setItemClickedListener(new SchoolAdapter.ItemClickedListener() {
                @Override
                public void onItemClicked(School school) {
                    roamingSchool(school);
                }

                @Override
                public void onBottomVipMoreClicked() {

                }

                @Override
                public void onClickSearchSchool() {

                }

                @Override
                public void onTopTravelClicked() {

                }
            });
        } else if ("small_karaoke_song".equals(scope)) {
            // Only the karaoke scope shows the create-lyric button, which is handled by
            // onCreateLyricClicked. This adapter also receives the search keywords.
            createLyricTV.setVisibility(View.VISIBLE);
            mKaraokeSongsAdapter = new KaraokeSongsListAdapter(this, mKaraokeSongs, mRecyclerView, keywords);
            mRecyclerView.setAdapter(mKaraokeSongsAdapter);
            mKaraokeSongsAdapter.setLoadMoreListener(new KaraokeSongsListAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
        } else if ("subscribe".equals(scope)) {
            mSubscriptionsAdapter = new SubscriptionsListAdapter(this, mSubscriptions, mRecyclerView);
            mSubscriptionsAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
            mRecyclerView.setAdapter(mSubscriptionsAdapter);
        } else if ("summer_user".equals(scope)) {
            mUserAdapter = new UserAdapter(mUserList, mRecyclerView, true);
            mUserAdapter.setItemClickedListener(new UserAdapter.ItemClickedListener() {
                @Override
                public void onItemClicked(User user) {
                    // Opens the user's profile with a fixed source label and the tag "search" as
                    // the entry point.
                    OtherActivity.startSelf(getContext(), user.getId(), "搜索", "search");
                }
            });
            mUserAdapter.setLoadMoreListener(new UserAdapter.LoadMoreListener() {
                @Override
                public void load() {
                    getData(20, offset);
                }
            });
            mRecyclerView.setAdapter(mUserAdapter);
            // Adds a 1dp bottom gap to each user row. The decoration added after the branches does
            // the same for every scope, and RecyclerView adds up the offsets of all decorations,
            // so user rows get both gaps.
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = UnitUtils.dip2px(getContext(), 1);
                }
            });
        }
        // Applied for every scope. dip2px turns 1dp into pixels for the screen density, so rows
        // are separated by at least one density-independent pixel.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UnitUtils.dip2px(getContext(), 1);
            }
        });
        // Starts the first page at once. The adapter for this scope must already exist, because
        // the response handlers call it without a null check.
        refreshData();
    }

    /**
     * Posts the chosen school as a RoamSchoolEvent to any subscriber, then finishes the host
     * activity. The event is posted before finish() tears down the activity and this fragment.
     */
    private void roamingSchool(School school) {
        EventBus.getDefault().post(new RoamSchoolEvent(school));
        getActivity().finish();
    }

    /**
     * Counts the onResume calls still expected after the share sheet opened. -1 means no share is
     * pending; the share callback sets 1 or 2 depending on whether a platform was picked.
     */
    private int resumeCountAfterShare = -1;

    @Override
    public void onResume() {
        super.onResume();
        // With a platform picked the count starts at 2: the first resume drops it to 1 and does
        // nothing, the second drops it to 0, notifies the wall adapter and resets the count to -1.
        // With no platform the count is 1, so the first resume finishes it. A value of -1 fails
        // this guard, so nothing happens.
        if (resumeCountAfterShare > 0) {
            resumeCountAfterShare--;
            if (resumeCountAfterShare == 0) {
                //分享最后一次回调的处理
                if (wallAdapter != null)
                    wallAdapter.onSharedResume();
                resumeCountAfterShare = -1;
            }
        }
    }

    /**
     * Created on the first share and then kept, so the content callback is installed only once.
     */
    ShareBBSManager shareManager;

    private ShareBBSManager getShareManager() {
        if (shareManager == null) {
            shareManager = new ShareBBSManager(this);
            shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams shareParams) {
                    // A null platform sets the count to 1 and a real platform sets it to 2;
                    // onResume counts these down.
                    if (platform == null) {
                        resumeCountAfterShare = 1;
                    } else {
                        resumeCountAfterShare = 2;
                    }
                }
            });
        }
        return shareManager;
    }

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
        // Resets offset to 0 before the request, so the handler clears the old list instead of
        // appending to it. Also shows the spinner, which every getData callback turns off on both
        // success and error. The first page asks for Const.default_limit rows, while load-more
        // pages ask for 20.
        super.refreshData();
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(Const.default_limit, offset);
    }

    /**
     * limit and offset shadow the fields and only shape the request. The handlers read the offset
     * field, not this parameter, when they decide whether to clear. Each branch creates a new use
     * case and repository, runs it with this scope's request type and stops the spinner before it
     * hands on the result. On error the server message is shown and the current list stays as it
     * is.
     */
    private void getData(int limit, int offset) {
        if ("hobby".equals(scope)) {
            new SearchInterestGroupsUseCase(new ConfigRepo()).execute(new SearchReq(keywords, offset, limit, mediaType), new UseCase.UseCaseCallback<List<InterestGroup>>() {
                @Override
                public void onSuccess(List<InterestGroup> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onHobbiesGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else if ("group".equals(scope)) {
            new SearchGroupsUseCase(new ConfigRepo()).execute(new SearchReq(keywords, offset, limit, mediaType), new UseCase.UseCaseCallback<List<GroupChat>>() {
                @Override
                public void onSuccess(List<GroupChat> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onGroupsGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else if ("question".equals(scope)) {
            new SearchWallsUseCase(new ConfigRepo()).execute(new SearchReq(keywords, offset, limit, mediaType), new UseCase.UseCaseCallback<List<WallQuestion>>() {
                @Override
                public void onSuccess(List<WallQuestion> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onWallsGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else if ("secret".equals(scope)) {
            new SearchSecretsUseCase(new ConfigRepo()).execute(new SearchReq(keywords, offset, limit, mediaType), new UseCase.UseCaseCallback<List<Secret>>() {
                @Override
                public void onSuccess(List<Secret> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onSecretsGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else if ("activity".equals(scope)) {
            new SearchCommonTopicsUseCase(new ConfigRepo()).execute(new SearchReq(keywords, offset, limit, mediaType), new UseCase.UseCaseCallback<List<CommonTopic>>() {
                @Override
                public void onSuccess(List<CommonTopic> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onCommonTopicsGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else if ("school".equals(scope)) {
            new SearchSchoolsUseCase(new NearbyRepo()).execute(new SearchReq(keywords, offset, limit, mediaType), new UseCase.UseCaseCallback<List<School>>() {
                @Override
                public void onSuccess(List<School> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onSchoolsGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                    // Only the school branch resets its adapter's loaded flag on error. The other
                    // branches leave paging flags as they were.
                    mSchoolAdapter.setLoaded(false);
                }
            });
        } else if ("small_karaoke_song".equals(scope)) {
            new SearchKaraokeSongUseCase(new KaraokeRepo()).execute(new SearchReq(keywords, offset, limit, mediaType), new UseCase.UseCaseCallback<List<KaraokeSong>>() {
                @Override
                public void onSuccess(List<KaraokeSong> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onKaraokeSongsGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else if ("subscribe".equals(scope)) {
            // The subscription request takes offset and keywords but no limit or media type; its
            // second argument is an empty string.
            new GetSubscriptionsUseCase(new CommonRepo()).execute(new GetSubscriptionsReq(offset, "", keywords), new UseCase.UseCaseCallback<List<SubscriptionItem>>() {
                @Override
                public void onSuccess(List<SubscriptionItem> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onSubscriptionsGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else if ("summer_user".equals(scope)) {
            // User search sends only keywords and offset in an IdPageReq; limit and mediaType are
            // not passed.
            new SearchUseCase(new UsersRepo()).execute(new IdPageReq(keywords, offset), new UseCase.UseCaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> data) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onUserGeted(data);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }
    }

    /**
     * A null page or one with fewer than 20 rows calls setLoaded(true), and a page of 20 or more
     * calls setLoaded(false). For example, with 20 users shown, a reply of 7 calls
     * setLoaded(true), appends the 7 and moves offset to 27. This handler never shows or hides the
     * empty view.
     */
    private void onUserGeted(List<User> data) {
        if (data == null || data.size() < 20) {
            mUserAdapter.setLoaded(true);
        } else {
            mUserAdapter.setLoaded(false);
        }

        // The flag is set before this check, so a null reply still updates the paging state but
        // leaves mUserList and offset unchanged.
        if (data == null) return;
        if (offset == 0) {
            mUserList.clear();
        }
        mUserList.addAll(data);
        offset = mUserList.size();
        mUserAdapter.notifyDataSetChanged();
    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Clears on offset 0, appends any non-empty page and sets offset to the list size. No end flag
     * is set on this adapter. The empty view appears when the list ends up empty, as after a first
     * search with no results.
     */
    private void onKaraokeSongsGeted(List<KaraokeSong> data) {
        if (offset == 0) {
            mKaraokeSongs.clear();
        }
        if (data != null && data.size() > 0) {
            mKaraokeSongs.addAll(data);
        }
        offset = mKaraokeSongs.size();
        mKaraokeSongsAdapter.notifyDataSetChanged();
        if (mKaraokeSongs != null && mKaraokeSongs.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    /**
     * Clears before the null test, so a null first page empties the list and shows the empty view.
     * The 20-row threshold then picks setLoaded the same way as in onUserGeted.
     */
    private void onSchoolsGeted(List<School> data) {
        if (offset == 0) {
            mSchools.clear();
        }
        if (data == null || data.size() < 20) {
            mSchoolAdapter.setLoaded(true);
        } else {
            mSchoolAdapter.setLoaded(false);
        }
        if (data != null && data.size() > 0) {
            mSchools.addAll(data);
        }
        offset = mSchools.size();
        mSchoolAdapter.notifyDataSetChanged();
        if (mSchools != null && mSchools.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    /**
     * Uses setEnd and compares with Const.default_limit: a null, empty or short page sets end to
     * true, and a full page sets it to false. For example, at offset 0 a page of default_limit
     * topics clears the old list, keeps paging open and moves offset to default_limit.
     */
    private void onCommonTopicsGeted(List<CommonTopic> data) {
        if (offset == 0) {
            commonTopicList.clear();
        }
        if (data == null || data.isEmpty()) {
            commonTopicAdapter.setEnd(true);
        } else {
            if (data.size() < Const.default_limit) {
                commonTopicAdapter.setEnd(true);
            } else {
                commonTopicAdapter.setEnd(false);
            }
        }
        if (data != null) commonTopicList.addAll(data);
        offset = commonTopicList.size();
        commonTopicAdapter.notifyDataSetChanged();
        if (commonTopicList != null && commonTopicList.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    /**
     * A null reply changes nothing except the empty-view check, so the previous list stays. A
     * non-null page replaces the list at offset 0 or is appended otherwise, and then offset moves
     * to the list size.
     */
    private void onGroupsGeted(List<GroupChat> data) {
        if (data != null) {
            if (data.size() < 20) {
                groupAdapter.setLoaded(true);
            } else {
                groupAdapter.setLoaded(false);
            }
            if (offset == 0) {
                groupList.clear();
                groupList.addAll(data);
            } else {
                groupList.addAll(data);
            }
            offset = groupList.size();
            groupAdapter.notifyDataSetChanged();
        }
        if (groupList != null && groupList.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    /**
     * Same paging rules as onCommonTopicsGeted, applied to interestGroupList and
     * interestGroupAdapter.
     */
    private void onHobbiesGeted(List<InterestGroup> data) {
        if (offset == 0) {
            interestGroupList.clear();
        }
        if (data == null || data.isEmpty()) {
            interestGroupAdapter.setEnd(true);
        } else {
            if (data.size() < Const.default_limit) {
                interestGroupAdapter.setEnd(true);
            } else {
                interestGroupAdapter.setEnd(false);
            }
        }
        if (data != null) interestGroupList.addAll(data);
        offset = interestGroupList.size();
        interestGroupAdapter.notifyDataSetChanged();

        if (interestGroupList != null && interestGroupList.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    private void onWallsGeted(List<WallQuestion> data) {
        // A null reply is dropped before any state changes, including the end flag. An empty reply
        // sets end to true, and at offset 0 it also clears the list and shows the empty view.
        if (data == null) return;
        if (offset == 0) {
            questionList.clear();
        }
        if (data == null || data.isEmpty()) {
            wallAdapter.setEnd(true);
        } else {
            if (data.size() < Const.default_limit) {
                wallAdapter.setEnd(true);
            } else {
                wallAdapter.setEnd(false);
            }
        }
        questionList.addAll(data);
        offset = questionList.size();
        wallAdapter.notifyDataSetChanged();
        if (questionList != null && questionList.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    private void onSecretsGeted(List<Secret> data) {
        // Same flow as onWallsGeted, applied to secretList and rabbitHoleAdapter.
        if (data == null) return;
        if (offset == 0) {
            secretList.clear();
        }
        if (data == null || data.isEmpty()) {
            rabbitHoleAdapter.setEnd(true);
        } else {
            if (data.size() < Const.default_limit) {
                rabbitHoleAdapter.setEnd(true);
            } else {
                rabbitHoleAdapter.setEnd(false);
            }
        }
        secretList.addAll(data);
        offset = secretList.size();
        rabbitHoleAdapter.notifyDataSetChanged();
        if (secretList != null && secretList.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    private void onSubscriptionsGeted(List<SubscriptionItem> data) {
        // Same flow as onWallsGeted. The end test uses Const.default_limit even though the
        // subscription request carries no limit.
        if (data == null) return;
        if (offset == 0) {
            mSubscriptions.clear();
        }
        if (data == null || data.isEmpty()) {
            mSubscriptionsAdapter.setEnd(true);
        } else {
            if (data.size() < Const.default_limit) {
                mSubscriptionsAdapter.setEnd(true);
            } else {
                mSubscriptionsAdapter.setEnd(false);
            }
        }
        mSubscriptions.addAll(data);
        offset = mSubscriptions.size();
        mSubscriptionsAdapter.notifyDataSetChanged();
        if (mSubscriptions != null && mSubscriptions.size() > 0) {
            hideEmpty();
        } else {
            showEmpty();
        }
    }

    /**
     * Opens the detail screen for the tapped group.
     */
    private void openInterestGroup(InterestGroup group) {
        InterestGroupDetailActivity.startSelf(getContext(), group);
    }

    /**
     * Decides the request by reading group.followed: a followed group gets an unfollow request and
     * any other group a follow request. The flag on the list item flips only on success, and then
     * the whole list is redrawn. On error the flag stays and the message is shown. The loading
     * dialog is hidden in both callbacks.
     */
    private void followInterestGroup(final InterestGroup group) {
        showLoadingDialog();
        if (group.followed) {
            new DeleteFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(group.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    group.followed = false;
                    interestGroupAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        } else {
            new PostFollowInterestGroupUseCase(new InterestGroupRepo()).execute(new IdReq(group.id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    group.followed = true;
                    interestGroupAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }
    }

    /**
     * Actions for the topic scope. position is the adapter row passed to notifyItemChanged, and
     * dataIndex indexes commonTopicList; the code keeps them as separate values.
     */
    CommonTopicAdapter.OnItemClickListener commonTopicListener = new CommonTopicAdapter.OnItemClickListener() {
        @Override
        public void onActivityItemClicked(String userId, String activityId) {
            Intent i = new Intent(getContext(), CommonTopicDetailActivity.class);
            i.putExtra("activity_id", activityId);
            i.putExtra("user_id", userId);
            // Passes this fragment's page name, which getSTPageName gives per scope.
            i.putExtra("key_from_page", getSTPageName());
            startActivity(i);
        }

        @Override
        public void onItemVote(final int position, final int dataIndex, final CommonTopic bean) {
            // Vote state comes from the server: voted and votes_count are copied from the response
            // onto the list item, so the row shows the server's count, not a local increment. The
            // topic id goes along as the change payload.
            new PostActivitiesVotesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
                @Override
                public void onSuccess(CommonTopic data) {
                    bean.voted = data.voted;
                    bean.votes_count = data.votes_count;
                    commonTopicAdapter.notifyItemChanged(position, bean.id);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemUnvote(final int position, final int dataIndex, final CommonTopic bean) {
            // Does the same as onItemVote through the delete use case, again taking voted and
            // votes_count from the response.
            new DeleteActivitiesVotesUseCase(new ActivitiesRepo()).execute(new ActivitiesVotesReq(bean.id), new UseCase.UseCaseCallback<CommonTopic>() {
                @Override
                public void onSuccess(CommonTopic data) {
                    bean.voted = data.voted;
                    bean.votes_count = data.votes_count;
                    commonTopicAdapter.notifyItemChanged(position, bean.getId());
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemReport(String id, String content) {
            // Shows a loading dialog while the report is sent, then a short success toast; on
            // error it shows the server message.
            showLoadingDialog();
            new PostActivitiesReportsUseCase(new ActivitiesRepo()).execute(new ReportReq(id, content), new UseCase.UseCaseCallback<ReportRes>() {
                @Override
                public void onSuccess(ReportRes data) {
                    hideLoadingDialog();
                    Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemShare(CommonTopic item) {
            // Goes through getShareManager, whose callback sets resumeCountAfterShare. When the
            // countdown ends, only wallAdapter is notified.
            getShareManager().getInfoToShare(ShareBBSManager.SHARE_TYPE_ACTIVITY, item);
        }

        @Override
        public void onItemShield(String id) {
            // Shields the id the adapter passes, with this fragment as the host.
            FragmentUtils.shieldUser(SearchResultFragment.this, id);
        }

        // favorite flips on the item only after the server succeeds, and then only that row is
        // redrawn with the id as payload; onItemUnFav below works the same way. dataIndex is read
        // when the reply arrives, so it indexes whatever commonTopicList holds at that moment.
        @Override
        public void onItemFav(final int position, final int dataIndex, final String itemId) {
            showLoadingDialog();
            new PostActivitiesFavUseCase(new ActivitiesRepo()).execute(new IdReq(itemId), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    commonTopicList.get(dataIndex).favorite = true;
                    commonTopicAdapter.notifyItemChanged(position, itemId);
                    Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemUnFav(final int position, final int dataIndex, final String itemId) {
            showLoadingDialog();
            new DelActivitiesFavUseCase(new ActivitiesRepo()).execute(new IdReq(itemId), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    commonTopicList.get(dataIndex).favorite = false;
                    commonTopicAdapter.notifyItemChanged(position, itemId);
                    Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemDelete(int position, String json) {

        }
    };
    /**
     * Secret actions. Click, unvote and share do nothing here; vote, report, shield and favorite
     * go through the secrets repository.
     */
    RabbitHoleAdapter.OnItemClickListener rabbitListener = new RabbitHoleAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(String id) {
        }

        @Override
        public void onItemVote(final int position, final int dataIndex, final String id) {
            // The response is not used for counts here. On success the local item is marked voted
            // and its count goes up by one, for example from 4 to 5.
            new PostSecretVotesUseCase(new SecretsRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<Secret>() {
                @Override
                public void onSuccess(Secret data) {
                    Secret entity = secretList.get(dataIndex);
                    entity.setVoted(true);
                    entity.setVotes_count(entity.getVotes_count() + 1);
                    rabbitHoleAdapter.notifyItemChanged(position, id);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemUnvote(String id) {
        }

        @Override
        public void onItemReport(String id, String content) {
            showLoadingDialog();
            new PostSecretReportsUseCase(new SecretsRepo()).execute(new ReportReq(id, content), new UseCase.UseCaseCallback<ReportRes>() {
                @Override
                public void onSuccess(ReportRes data) {
                    hideLoadingDialog();
                    Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemShare(String id) {
        }

        @Override
        public void onItemShield(String id) {
            FragmentUtils.shieldUser(SearchResultFragment.this, id);
        }

        // Like the topic favorites, the flag changes on the secretList item at dataIndex only
        // after success, and only that row is redrawn.
        @Override
        public void onItemFav(final int position, final int dataIndex, final String itemId) {
            showLoadingDialog();
            new PostSecretsFavUseCase(new SecretsRepo()).execute(new IdReq(itemId), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    secretList.get(dataIndex).favorite = true;
                    rabbitHoleAdapter.notifyItemChanged(position, itemId);
                    Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemUnFav(final int position, final int dataIndex, final String itemId) {
            showLoadingDialog();
            new DelSecretsFavUseCase(new SecretsRepo()).execute(new IdReq(itemId), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    secretList.get(dataIndex).favorite = false;
                    rabbitHoleAdapter.notifyItemChanged(position, itemId);
                    Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }
    };
    /**
     * Wall question actions. Click does nothing, and votes change the counts locally in both
     * directions.
     */
    WallAdapter.OnItemClickListener wallListener = new WallAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(WallQuestion item) {
        }

        @Override
        public void onItemVote(final int position, final int dataIndex, final String id) {
            // On success the count goes up by one and voted is set. onItemUnvote below subtracts
            // one and clears voted, for example from 3 to 2. The item is looked up by dataIndex
            // when the reply arrives.
            new PostQuestionVotesUseCase(new QuestionsRepo()).execute(new PostQuestionVotesReq(id), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    WallQuestion entity = questionList.get(dataIndex);
                    entity.setVotes_count(entity.getVotes_count() + 1);
                    entity.setVoted(true);
                    wallAdapter.notifyItemChanged(position, id);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemUnvote(final int position, final int dataIndex, final String itemId) {
            new DeleteQuestionVotesUseCase(new QuestionsRepo()).execute(new IdReq(itemId), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    WallQuestion entity = questionList.get(dataIndex);
                    entity.setVotes_count(entity.getVotes_count() - 1);
                    entity.setVoted(false);
                    wallAdapter.notifyItemChanged(position, itemId);
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemReport(final String id, final String content) {
            showLoadingDialog();
            // Reports use a request type specific to questions but follow the same loading-dialog
            // and toast flow as the other scopes.
            new PostQuestionReportsUseCase(new QuestionsRepo()).execute(new PostQuestionReportsReq(id, content), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    Toast.makeText(getContext(), "举报成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemShare(WallQuestion item) {
            // Starts the resume countdown through the shared manager. After the share returns,
            // onResume calls wallAdapter.onSharedResume.
            getShareManager().getInfoToShare(ShareBBSManager.SHARE_TYPE_WALL, item);
        }

        @Override
        public void onItemShield(WallQuestion item) {
            // Shields the question's author, taken from the item's user and not from an id
            // argument.
            FragmentUtils.shieldUser(SearchResultFragment.this, item.getUser().getId());
        }

        @Override
        public void onItemFav(final int position, final int dataIndex, final String itemId) {
            // The favorite flag changes on the questionList item only after success, then that row
            // is redrawn and a toast is shown; onItemUnFav below works the same way.
            showLoadingDialog();
            new PostQuestionFavUseCase(new QuestionsRepo()).execute(new IdReq(itemId), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    questionList.get(dataIndex).favorite = true;
                    wallAdapter.notifyItemChanged(position, itemId);
                    Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemUnFav(final int position, final int dataIndex, final String itemId) {
            showLoadingDialog();
            new DelQuestionFavUseCase(new QuestionsRepo()).execute(new IdReq(itemId), new UseCase.UseCaseCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    hideLoadingDialog();
                    questionList.get(dataIndex).favorite = false;
                    wallAdapter.notifyItemChanged(position, itemId);
                    Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(CodeMessageResp errorEntity) {
                    hideLoadingDialog();
                    showErrorToast(errorEntity.getMessage());
                }
            });
        }

        @Override
        public void onItemDelete(int position, String json) {

        }
    };

    /**
     * Returns its own page name for six scopes. School, karaoke and user searches use the base
     * class name.
     */
    @Override
    public String getSTPageName() {
        if ("hobby".equals(scope)) {
            return "兴趣小组搜索";
        } else if ("group".equals(scope)) {
            return "群聊搜索";
        } else if ("question".equals(scope)) {
            return "黑板墙搜索";
        } else if ("secret".equals(scope)) {
            return "兔子洞搜索";
        } else if ("activity".equals(scope)) {
            return "校内搜索";
        } else if ("subscribe".equals(scope)) {
            return "订阅号搜索";
        }
        return super.getSTPageName();
    }

    /**
     * ButterKnife binds this to the lyric button, which initView makes visible only for the
     * karaoke scope. The dialog gets this fragment and a fixed tag string as its origin.
     */
    @OnClick(R.id.tv_create_lyric)
    public void onCreateLyricClicked() {
        CreateKaraokeLyricDialogFragment.newInstance(this, "search_song_result_created").show(getFragmentManager(), "create_karaoke_lyric");
    }
}
