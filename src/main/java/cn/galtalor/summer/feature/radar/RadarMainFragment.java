/*
 * Main radar screen: a search box, a RadarView showing matched users, and a status line. One
 * GetRadarReq is shared by the paths that fill the radar. getRecommend runs on first show when no
 * keyword was passed, onSearchClicked runs for a keyword search, and the EventBus handler repeats
 * the search when the filters change elsewhere. goToList passes the same request to the list
 * screen. Searching and list mode both first check that the current user may use the radar, and if
 * not they offer to open the hobby screen.
 */
package cn.galtalor.summer.feature.radar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;
import cn.galtalor.summer.feature.radar.domain.GetRadarUseCase;
import cn.galtalor.summer.feature.radar.model.GetRadarReq;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RadarMainFragment extends BaseLoadFragment {

    public static RadarMainFragment newInstance() {
        return new RadarMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    EditText searchET;
    RadarView radarView;
    TextView loadingTipsTV;
    /**
     * Request reused across calls; q_tags, offset, city_id and the filter fields set by earlier
     * calls stay in it for later ones.
     */
    private GetRadarReq getRadarReq;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        getRadarReq = new GetRadarReq("");
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor's default handling of the action in place
                // after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClicked();
                }
                return false;
            }
        });
        // Registers for RadarFilterChangedEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("keywords"))) {
            searchET.setText(getArguments().getString("keywords"));
            // Puts the cursor at the end of the prefilled keyword before searching with it.
            searchET.setSelection(searchET.getText().toString().length());
            onSearchClicked();
        } else {
            getRecommend();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_radar_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides the keyboard, checks that the user may use the radar, and checks for a non-empty
     * trimmed keyword. It then resets the request to the first page across all cities and runs
     * search().
     */
    public void onSearchClicked() {
        KeyboardUtils.hideSoftInput(searchET);
        User user = SummerApplication.getInstance().getCurrentUser();
        // Without radar access the user gets a confirm dialog whose confirm button opens
        // HobbyActivity, and no search is made.
        if (!user.can_use_radar) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "请先完善你的兴趣小宇宙哦~", "取消", "去完善");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    ActivityUtils.startActivity(getContext(), HobbyActivity.class);
                }

                @Override
                public void cancel() {
                }
            });
            fragment.show(getFragmentManager(), "confirm");
            return;
        }
        // 搜索
        String value = searchET.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            showErrorToast("请输入标签关键字");
            return;
        }
        // Setting q_tags here is what later allows goToList and the filter-change handler to
        // proceed.
        getRadarReq.q_tags = value;
        getRadarReq.offset = 0;
        getRadarReq.city_id = null; // 全城雷达
        search();
    }

    /**
     * Loads the first page for the user's city, when the user has one, without applying the stored
     * filters or changing the status text. Errors are silently ignored.
     */
    private void getRecommend() {
        User user = SummerApplication.getInstance().getCurrentUser();
        getRadarReq.offset = 0;
        if (user.hasCity()) {
            getRadarReq.city_id = user.getCity().getId();
        }
        GetRadarUseCase getRadarUseCase = new GetRadarUseCase(new ConfigRepo());
        getRadarUseCase.execute(getRadarReq, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                onUserGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
            }
        });
    }

    /**
     * Reads the stored filters on every call, so filter changes made in the dialog take effect on
     * the next search.
     */
    private void search() {
        getRadarReq.gender = SummerKeeper.readRadarGenderFilter();
        getRadarReq.relationship_status = SummerKeeper.readRadarRelationStatusFilter();

        showMatching();
        GetRadarUseCase getRadarUseCase = new GetRadarUseCase(new ConfigRepo());
        getRadarUseCase.execute(getRadarReq, new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                // An empty or null result shows the "no match" text; the radar itself is only
                // updated for a non-null list.
                if (response != null && response.size() > 0) {
                    showMatched();
                } else {
                    showNoMatched();
                }
                onUserGeted(response);
            }

            @Override
            public void onError(CodeMessageResp error) {
                showNoMatched();
                showErrorToast(error.getMessage());
            }
        });
    }

    private void showMatching() {
        loadingTipsTV.setVisibility(View.VISIBLE);
        loadingTipsTV.setText("正在匹配中...");
    }

    private void showMatched() {
        loadingTipsTV.setVisibility(View.INVISIBLE);
    }

    private void showNoMatched() {
        loadingTipsTV.setVisibility(View.VISIBLE);
        loadingTipsTV.setText("没有匹配到哦，换个标签试试吧~");
    }

    /**
     * A null list leaves the radar showing its previous users.
     */
    private void onUserGeted(List<User> users) {
        if (users != null) {
            radarView.setUsers(users);
        }
    }

    /**
     * EventBus calls this on the main thread. It only searches again when the change flag is set
     * and a keyword search has already set q_tags, so a recommendation-only screen is left as it
     * is.
     */
    public void onEventMainThread(RadarFilterChangedEvent event) {
        if (event.changed && !TextUtils.isEmpty(getRadarReq.q_tags)) {
            search();
        }
    }

    /**
     * Applies the same radar-access check as onSearchClicked, then requires that a keyword search
     * has been made. After that it opens the list screen with the current request, including its
     * tags, filters and city.
     */
    public void goToList() {
        User user = SummerApplication.getInstance().getCurrentUser();
        if (!user.can_use_radar) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(null, "请先完善你的兴趣小宇宙哦~", "取消", "去完善");
            fragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    ActivityUtils.startActivity(getContext(), HobbyActivity.class);
                }

                @Override
                public void cancel() {
                }
            });
            fragment.show(getFragmentManager(), "confirm");
            return;
        }
        if (TextUtils.isEmpty(getRadarReq.q_tags)) {
            ToastUtils.show("先输入关键字搜索一下吧~");
            return;
        }
        RadarUsersListActivity.startSelf(getContext(), getRadarReq);
    }
}
