/*
 * Shows a paged, pull-to-refresh list of users with birthdays, lets the current user send one of
 * them a greeting, and lets the user set their own birthday once. initView wires the adapter,
 * load-more and refresh, then calls onRefresh. onRefresh resets offset and bumps
 * requestGeneration. getData asks for Const.default_limit users starting at offset, and
 * onDataGeted appends them, sets the adapter's end flag and moves offset to the list size.
 * Callbacks whose captured generation no longer matches are dropped, so a late page from before a
 * refresh cannot land in the fresh list. Sending a greeting and submitting a birthday each use
 * their own use case and redraw the adapter on success.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.birthdaygreetings.domain.GetBirthdayUsersUseCase;
import cn.galtalor.summer.feature.birthdaygreetings.domain.PostBirthdayGreetingsUseCase;
import cn.galtalor.summer.feature.birthdaygreetings.model.BirthdayUser;
import cn.galtalor.summer.feature.birthdaygreetings.model.PostBirthdayGreetingsReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.calendar.DialogGLC;
import cn.galtalor.summer.util.DateUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BirthdayGreetingsFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, BirthdayGreetingsAdapter.OnItemClickListener {

    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    BirthdayGreetingsAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so it is cleared and appended in place, never
     * replaced.
     */
    List<BirthdayUser> mList = new ArrayList<>();

     /**
      * Start index of the next page. It is 0 right after a refresh and equals mList.size() after
      * each successful load.
      */
     private int offset;
    /**
     * Bumped on each refresh. Every request captures it, and its callbacks do nothing unless it is
     * still current.
     */
    private int requestGeneration;

    public static BirthdayGreetingsFragment newInstance(){
        return new BirthdayGreetingsFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BirthdayGreetingsAdapter(this, mRecyclerView, mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more reuses the current offset and does not bump the generation, so a refresh still
        // cancels its result. For example, with two full pages loaded, the next request starts at
        // 2 × Const.default_limit.
        mAdapter.setLoadMoreListener(new BirthdayGreetingsAdapter.LoadMoreListener() {
            @Override
            public void load() {
               getData(offset);
            }
        });
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        // The first page loads as soon as the views are ready.
        onRefresh();
    }

    /**
     * A result at offset 0 replaces the list and any later result is appended. A page shorter than
     * Const.default_limit, or an empty or null one, marks the end so load-more stops. A page of
     * exactly the limit leaves paging open, and the next empty page then sets the end.
     */
    public void onDataGeted(List<BirthdayUser> list){
        mSummerSwipeRefreshLayout.setRefreshing(false);
        if(offset == 0){
            mList.clear();
        }

        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if(list.size() < Const.default_limit){
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }

        if (list != null) {
            mList.addAll(list);
        }
        // Offset is taken from the list size, so it counts items actually held rather than pages
        // requested.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // The generation is bumped before the new request, so any request still in flight from
        // before the refresh is ignored when it returns.
        requestGeneration++;
        offset = 0;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    private void getData(int offset) {
        GetBirthdayUsersUseCase getBirthdayUsersUseCase = new GetBirthdayUsersUseCase(new UsersRepo());
        PageReq pageReq = new PageReq(Const.default_limit, offset);
        final int generation = requestGeneration;
        getBirthdayUsersUseCase.execute(pageReq, new UseCase.UseCaseCallback<List<BirthdayUser>>() {
            @Override
            public void onSuccess(List<BirthdayUser> o) {
                // Results from an older generation are dropped without touching the list, the
                // spinner or offset.
                if (generation != requestGeneration) {
                    return;
                }
                mSummerSwipeRefreshLayout.setRefreshing(false);
                onDataGeted(o);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (generation != requestGeneration) {
                    return;
                }
                mSummerSwipeRefreshLayout.setRefreshing(false);
                // Reopening paging after a failure lets load-more try again. Offset is unchanged,
                // so the retry asks for the same page.
                mAdapter.setEnd(false);
                mAdapter.notifyDataSetChanged();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    private DialogGLC mDialog;
    /**
     * The calendar dialog is created once and reused, and its listener is attached only then.
     * initCalendar runs only on that first opening, after show().
     */
    private void showCalenderSelector() {
        boolean init = false;
        if(mDialog == null){
            mDialog = new DialogGLC(getContext());
            init = true;
            mDialog.setOnDateSelectedListener(new DialogGLC.OnDateSelectedListener() {
                @Override
                public void onSelected(boolean use_lunar, Calendar user_birthday) {
                    submitBirthday(use_lunar, user_birthday);
                }
            });
        }
        mDialog.show();
        if(init)
            mDialog.initCalendar();
    }

    @Override
    public void onItemGreetings(final BirthdayUser user) {
        // The dialog reports the anonymous flag and the text. Sending happens only when the user
        // confirms, while the click itself is logged at once.
        final SendBirthdayGreetingsDialog fragment = SendBirthdayGreetingsDialog.newInstance(true);
        fragment.setConfirmListener(new SendBirthdayGreetingsDialog.SendListener() {
            @Override
            public void send(boolean isAnonymous, String content) {
                sendGreetings(fragment, user, content, isAnonymous);

                ThrdStatisticsAPI.submitLog("ev_birthday_wishes_send_confirm");
            }
        });

        fragment.show(getFragmentManager(), "send_greetings");

        ThrdStatisticsAPI.submitLog("ev_birthday_wishes_send_click");
    }

    private void sendGreetings(final SendBirthdayGreetingsDialog dialog, final BirthdayUser user, String content, boolean isAnonymous) {
        showLoadingDialog();
        // Anonymous is sent to the server as 1, named as 0.
        PostBirthdayGreetingsReq greetingsReq = new PostBirthdayGreetingsReq(user.id, content, isAnonymous ? 1 : 0);
        new PostBirthdayGreetingsUseCase(new UserRepo()).execute(greetingsReq, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                showErrorToast("祝福已发送");
                // The row's count is raised locally rather than reloaded, so the list updates
                // without a new request.
                user.birthday_blessings_count++;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public void onBirthdaySetting() {
        // A birthday can be set only once. A non-empty real_birthday means it is already set, and
        // no dialog is shown.
        String real_birthday = SummerApplication.getInstance().getCurrentUser().real_birthday;
        if(!TextUtils.isEmpty(real_birthday))
            return;
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "生日设置成功后将无法再次修改，一定要按照真实生日设置哦", null, "知道了");
        fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                // Only confirming opens the calendar. Cancel does nothing.
                showCalenderSelector();
            }

            @Override
            public void cancel() {

            }
        });
        fragment.show(getFragmentManager(), "confirm");
    }

    private void submitBirthday(boolean use_lunar, Calendar user_birthday) {
        showLoadingDialog();
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.real_birthday = DateUtils.getBirthdayStringForServer(use_lunar, user_birthday);
        // The birthday type is 0 for lunar and 1 otherwise.
        req.real_birthday_type = use_lunar ? 0 : 1;
        UpdateUserInfoUseCase updateUserInfoUseCase = new UpdateUserInfoUseCase(new UserRepo());
        updateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User o) {
                hideLoadingDialog();
                // Storing the returned user makes the next onBirthdaySetting call see the new
                // birthday and return early. The redraw lets rows that depend on it update.
                SummerApplication.getInstance().setUser(o);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    @Override
    public String getSTPageName() {
        // Page name reported to statistics.
        return "生日祝福";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_birthday_greetings;
    }
}
