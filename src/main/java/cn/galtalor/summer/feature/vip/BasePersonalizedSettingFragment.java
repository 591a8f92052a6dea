/*
 * Base screen for picking one personalization option from a three-column grid and saving it to the
 * user profile. Subclasses fill data and adapter, say which position is a default that skips the
 * VIP check, and turn a position into an UpdateUserInfoReq. For any other option a non-VIP user
 * gets the pay dialog, and a successful payment redraws the VIP header. Saving runs
 * UpdateUserInfoUseCase and stores the returned User on the application.
 */
package cn.galtalor.summer.feature.vip;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePersonalizedSettingFragment<T> extends BaseLoadFragment {

    /**
     * These four views are assigned by the ViewBinding class and nulled again on unbind, so they
     * are usable only between the two.
     */
    ImageView avatarBgIV;
    TextView vipStatusTitleTV;
    TextView vipStatusTV;
    RecyclerView rv;

    protected BaseChoosePersonalizedAdapter<T> adapter;

    protected List<T> data = new ArrayList<>();

    public abstract void getWidgets();

    public abstract boolean isSelectDefault(int pos);

    public abstract UpdateUserInfoReq genUpdateReq(int pos);

    public void onVipStatusLLClicked() {
        checkVIP();
    }

    /**
     * Returns true for VIP users; for others it opens the pay dialog as a side effect and returns
     * false, so calling it is never a silent check.
     */
    private boolean checkVIP() {
        if (!SummerApplication.getInstance().getCurrentUser().isVip()) {
            PayDialogFragment.startSelf(getFragmentManager(), 0, actionType, new PayResultListener() {
                @Override
                public void onSuccess() {
                    refreshVIPInfo();
                }
            });
            return false;
        }
        return true;
    }

    public void onSetClicked() {
        // Nothing to save when the option list is missing or empty.
        if (data == null || data.size() <= 0) {
            return;
        }

        int selectedIndex = adapter.getSelectedIndex();

        // The order matters: a default option short-circuits before checkVIP, so non-VIP users can
        // pick it without the pay dialog. The -1 test comes after, so with nothing selected and
        // isSelectDefault(-1) false, a non-VIP user sees the pay dialog rather than the toast.
        if (isSelectDefault(selectedIndex) || checkVIP()) {
            if (selectedIndex < 0) {
                ToastUtils.show("您还未选择");
                return;
            }
            saveSettings(selectedIndex);
        }
    }

    protected void saveSettings(int selectedIndex) {
        // The dialog is hidden again in both onSuccess and onError.
        showLoadingDialog();

        UpdateUserInfoReq req = genUpdateReq(selectedIndex);

        UpdateUserInfoUseCase useCase = new UpdateUserInfoUseCase(new UserRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                hideLoadingDialog();
                // Storing the returned User makes later isVip checks and avatar reads see the
                // saved profile.
                SummerApplication.getInstance().setUser(response);

                ToastUtils.show("设置成功");
            }

            @Override
            public void onError(CodeMessageResp message) {
                hideLoadingDialog();
                showErrorToast(message.getMessage());
            }
        });
    }

    /**
     * Redraws the header from the current VIP status; a zero passed to
     * setCompoundDrawablesWithIntrinsicBounds leaves that drawable slot empty.
     */
    private void refreshVIPInfo() {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            vipStatusTV.setText("已开通");
            vipStatusTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vipStatusTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_mark, 0);
        } else {
            vipStatusTV.setText("开通");
            vipStatusTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_enter, 0);
            vipStatusTitleTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_mark_gray, 0);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        String avatar = SummerApplication.getInstance().getCurrentUser().getAvatar();
        // Skipped for an empty avatar, so Uri.parse never gets only the size suffix.
        if (!TextUtils.isEmpty(avatar)) {
            ImageUtils.loadBlur(getContext(), avatarBgIV, Uri.parse(avatar + "?imageView2/1/w/150/h/150"));
        }

        refreshVIPInfo();

        // Three columns; each item holder sizes its cell to a third of the screen width minus
        // 30dp, matching this span count.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 3);


        rv.setLayoutManager(lm);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    public void goback() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
