/*
 * Lets the user pick a current situation from a grid, then saves the choice to the user profile.
 * Afterwards it opens either the map of recent users or the 24-hour nearby list, depending on the
 * config map_switch, and closes itself. The categories are cached in SummerKeeper: initView reads
 * the cache, and getCategories fetches a fresh list, writes it back, and builds the grid adapter.
 * The confirm button acts only once that adapter holds a non-empty id.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonUsersListActivity;
import cn.galtalor.summer.databinding.ActivityCurrentSituationLayoutBinding;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.main.domain.GetAtTheMomentItemUseCase;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.feature.main.presentation.model.req.GetAtTheMomentItemReq;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CurrentSituationItemAdapter;
import cn.galtalor.summer.feature.maprecent.RecentUsersMapActivity;
import cn.galtalor.summer.feature.room.activity.LuckyMVVMActivity;
import cn.galtalor.summer.feature.room.entity.RoomBean;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

public class CurrentSituationActivity extends LuckyMVVMActivity<ActivityCurrentSituationLayoutBinding> {

    private List<SelectAtTheMomentBean> list;
    private CurrentSituationItemAdapter adapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, CurrentSituationActivity.class));
    }

    /**
     * Same as the plain show, but it also puts the RoomBean into the intent under "bean".
     */
    public static void show(Context context,RoomBean roomBean) {
        Intent intent =new Intent(context, CurrentSituationActivity.class);
        intent.putExtra("bean", roomBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_situation_layout;
    }

    @Override
    public void initView() {
        // The cached list fills the field before the network call returns; the grid itself is
        // built only in the success path of getCategories.
        list = SummerKeeper.readAtTheMomentItem();
    }

    @Override
    public void initData() {
        getCategories();
        viewDataBinding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the adapter exists only after the categories have loaded
                String id = adapter == null ? null : adapter.getId();
                if (!TextUtils.isEmpty(id)){
                    updateFliter(id);
                }

            }
        });
    }


    /**
     * Sends only current_situation_id. On success the returned user replaces the one held by the
     * application before the next screen opens.
     */
    private void updateFliter(final String current_situation_id) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.current_situation_id = current_situation_id;
        UpdateUserInfoUseCase updateUserFilterUseCase = new UpdateUserInfoUseCase(new UserRepo());

        updateUserFilterUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                SummerApplication.getInstance().setUser(user);
                if (SummerKeeper.readConfig().map_switch){
                    RecentUsersMapActivity.startSelf(CurrentSituationActivity.this);
                }else {
                    CommonUsersListActivity.startNearbyTravel24h(CurrentSituationActivity.this, "current_situation", "24h内签到的人");
                }
                // Finishing means Back from the next screen skips this picker.
                finish();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                // On error the activity stays open with a toast, so the user can confirm again.
                ToastUtils.show(codeMessageResp.getMessage());
            }
        });
    }

    /**
     * Selects the first item in advance so that confirm works without a tap; data.get(0) needs a
     * non-empty list, which the caller checks.
     */
    private void setData(List<SelectAtTheMomentBean> data){
        adapter = new CurrentSituationItemAdapter( getContext(), data, false);
        adapter.setId(data.get(0).getId());
        adapter.setName(data.get(0).getName());
        viewDataBinding.gridview.setAdapter(adapter);
    }


    private void getCategories() {
        GetAtTheMomentItemUseCase getCategoriesUseCase = new GetAtTheMomentItemUseCase(new UserRepo());
        getCategoriesUseCase.execute(new GetAtTheMomentItemReq(), new UseCase.UseCaseCallback<List<SelectAtTheMomentBean>>() {
            @Override
            public void onSuccess(List<SelectAtTheMomentBean> list) {
                // The cache is written before the null and empty check, so an empty or null
                // response also replaces the cached list.
                SummerKeeper.writeAtTheMomentItem(list);
                CurrentSituationActivity.this.list = list;
                if (CurrentSituationActivity.this.list != null && CurrentSituationActivity.this.list.size() > 0) {
                    setData(list);
                }

            }

            // On error nothing is shown and the adapter stays null, so the confirm button does
            // nothing.
            @Override
            public void onError(CodeMessageResp codeMessageResp) {
            }
        });
    }
}
