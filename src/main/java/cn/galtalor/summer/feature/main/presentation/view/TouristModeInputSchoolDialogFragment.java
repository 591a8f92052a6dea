/*
 * Shows a dialog in which a visitor can enter a school name, then saves it through the user-update
 * use case. The caller supplies the request with setUpdateReq and a confirm listener through
 * newInstance. ButterKnife binding fills the input views and routes the confirm and cancel clicks
 * to onConfirm and onCancel. onConfirm marks the request as a visitor, adds the trimmed school
 * text when it is non-empty, and runs the update. On success the returned user is stored in the
 * application and passed to the listener; both success and error close the dialog.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;

public class TouristModeInputSchoolDialogFragment extends BaseDialogFragment{

    /**
     * Holds the caller's own request object, so the fields onConfirm writes are also seen by
     * whoever passed it in; it must be set before onConfirm runs.
     */
    private UpdateUserInfoReq req;

    public void setUpdateReq(UpdateUserInfoReq req) {
        // A null argument is swapped for an empty request, so the later writes in onConfirm always
        // have an object to fill.
        if(req == null) {
            req = new UpdateUserInfoReq();
        }
        this.req = req;
    }

    public interface OnConfirmListener {
        void onConfirm(User user);
    }
    private OnConfirmListener listener;

    public static TouristModeInputSchoolDialogFragment newInstance(OnConfirmListener mListener) {
        TouristModeInputSchoolDialogFragment fragment = new TouristModeInputSchoolDialogFragment();
        fragment.setOnConfirmListener(mListener);
        return fragment;
    }
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets only the inflated layout's own background show
        // around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_tourist_mode_input_school, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    TextView messageTV;
    EditText inputET;

    public void onConfirm() {
        final String str = inputET.getText().toString().trim();
        req.visitor = true;
        // Blank or whitespace-only input leaves visitor_school at whatever value the request
        // already held, while visitor is still set to true.
        if (!TextUtils.isEmpty(str))
            req.visitor_school = str;
        KeyboardUtils.hideSoftInput(inputET);
        UpdateUserInfoUseCase updateUserInfoUseCase = new UpdateUserInfoUseCase(new UserRepo());
        updateUserInfoUseCase.execute(req, new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(final User user) {
                SummerApplication.getInstance().setUser(user);
                if(listener != null) {
                    listener.onConfirm(user);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
                dismissAllowingStateLoss();
            }
        });
    }

    public void onCancel() {
        dismissAllowingStateLoss();
    }
}
