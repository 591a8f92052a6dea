/*
 * Runs the picker screen. initView builds the rows from the Const name array for the chosen type
 * and attaches a LuckyProfileAdapter over that same list. It then fetches the user's saved profile
 * and ticks the rows whose ids the profile lists. Saving through complete() sends the checked ids
 * and finishes the host activity on success. The loading, loaded and error states switch the
 * loading_fl overlay between its spinner and its empty message.
 */
package cn.galtalor.summer.feature.main.presentation.view.luck;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.GetUserLuckyProfileUseCase;
import cn.galtalor.summer.feature.main.domain.PostUserLuckyProfileUseCase;
import cn.galtalor.summer.feature.main.presentation.model.LuckyProfile;
import cn.galtalor.summer.feature.main.presentation.model.req.LuckyProfileReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import com.google.gson.Gson;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectLuckyProfileFragment extends BaseLoadFragment {

    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.loading_fl)
    View loadingFL;
    @BindView(R.id.empty_tv)
    View emptyView;
    @BindView(R.id.select_all_btn)
    TextView selectAllBtn;
    @BindView(R.id.recycler_view)
    RecyclerView mRV;
    @BindView(R.id.swipe_refresh)
    SummerSwipeRefreshLayout mSRL;
    LuckyProfileAdapter mAdapter;
    List<LuckyProfileAdapter.ProfileItem> items;
    int type = 0;
    /**
     * True once a profile has been received; complete() uses it to decide whether an empty
     * selection may be saved.
     */
    boolean profileLoaded = false;


    public static SelectLuckyProfileFragment newInstance() {
        return new SelectLuckyProfileFragment();
    }

    private void onProfileGeted(LuckyProfile profile) {
        // onError also arrives here with null, so a failed fetch and a null reply both show the
        // error overlay.
        if (profile != null) {
            profileLoaded = true;
            showLoaded();
            updateProfileItems(profile);
        } else {
            showError();
        }
    }

    private void updateProfileItems(LuckyProfile profile) {
        List<String> list = profile.constellations;
        int baseId = 1;
        if (type != SelectLuckyProfileActivity.TYPE_CONSTELLATION) {
            list = profile.ages;
            baseId = 17;
        }

        if(list == null) {
            return;
        }

        for (String id : list) {
            // Reverses the adapter's getCheckedIds: constellation "3" marks index 2, and age "20"
            // marks index 3. Ids past the end of the list are ignored.
            int index = Integer.parseInt(id) - baseId;
            if (index < items.size()) {
                items.get(index).checked = true;
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    private void initItems() {
        items = new ArrayList<>();
        String[] nameArr = Const.constellationList;
        if (type != SelectLuckyProfileActivity.TYPE_CONSTELLATION) {
            nameArr = Const.ageList;
        }

        // The first name in the array is skipped, so item i shows nameArr[i + 1], and the ids
        // computed from item positions follow that shifted order.
        for (int i = 0; i < nameArr.length; i++) {
            if (i == 0) {
                continue;
            }
            boolean init = false;
            items.add(new LuckyProfileAdapter.ProfileItem(nameArr[i], init));
        }
    }

    @Override
    protected void initView(View fragmentView, Bundle savedInstanceState) {
        super.initView(fragmentView, savedInstanceState);
        // The type must be known before initItems, which chooses the name array from it.
        type = getArguments().getInt("type");
        initItems();

        LuckyProfileAdapter adapter;
        mRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter adds its own scroll listener and casts the layout manager to
        // LinearLayoutManager, so the layout manager is set first.
        adapter = mAdapter = new LuckyProfileAdapter(this, type,
                items, mRV);
        mRV.setAdapter(adapter);

        // Pull-to-refresh starts disabled; the listener below only re-fetches the profile once the
        // layout is enabled.
        mSRL.setEnabled(false);
        mSRL.setColorSchemeColors( getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimaryDark));
        mSRL.setOnRefreshListener(new SummerSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProfile();
            }
        });

        getProfile();
    }

    private void showLoading() {
        loadingFL.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void showLoaded() {
        loadingFL.setVisibility(View.GONE);
    }

    private void showError() {
        loadingFL.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Each call builds a fresh use case and repository, and both callbacks go through
     * onProfileGeted.
     */
    private void getProfile() {
        showLoading();
        GetUserLuckyProfileUseCase useCase = new GetUserLuckyProfileUseCase(new UserRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<LuckyProfile>() {
            @Override
            public void onSuccess(LuckyProfile luckyProfile) {
                onProfileGeted(luckyProfile);
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                onProfileGeted(null);
            }
        });
    }

    public void complete() {
        // Example: with nothing loaded and nothing checked, nothing is sent. Once a profile has
        // loaded, an empty selection is still posted as an empty list.
        if (!profileLoaded && mAdapter.getCheckedIds().isEmpty()) {
            return;
        }
        showLoadingDialog();
        final LuckyProfileReq req = new LuckyProfileReq();
        // Only the field for the current type is filled, with a fresh list from getCheckedIds.
        if (type == SelectLuckyProfileActivity.TYPE_CONSTELLATION) {
            req.constellations = mAdapter.getCheckedIds();
        } else {
            req.ages = mAdapter.getCheckedIds();
        }

        PostUserLuckyProfileUseCase useCase = new PostUserLuckyProfileUseCase(new UserRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<LuckyProfile>() {
            @Override
            public void onSuccess(LuckyProfile luckyProfile) {
                hideLoadingDialog();
                ((Activity) getContext()).finish();

                //统计
                try {
                    // The request is serialized with Gson and parsed back as a JSONObject for the
                    // statistics event. A JSONException is only printed, after the screen has
                    // already been asked to finish.
                    ThrdStatisticsAPI.submitLogAsJson("ev_custom_my_fate_success", new JSONObject(new Gson().toJson(req)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                // On failure the screen stays open with the checks intact, so the user can save
                // again.
                showErrorToast(codeMessageResp.getMessage());
                hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.select_all_btn)
    public void onSelectAllClicked() {
        mAdapter.selectOrUnSelectAll();
    }

    /**
     * Called by the adapter whenever the all-selected state may have changed.
     */
    public void setSelectAllBtn(String text) {
        selectAllBtn.setText(text);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_lucky_profile;
    }

}
