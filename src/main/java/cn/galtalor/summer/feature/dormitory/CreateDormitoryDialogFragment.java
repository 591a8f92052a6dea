/*
 * Shows a dialog that creates a dormitory, or edits an existing one when a DormitoryInfo is
 * supplied. onCreateView binds the layout through the generated binding, which also wires the
 * confirm and cancel buttons to onConfirm and onCancel, then prefills the fields and member grid
 * in edit mode. onConfirm validates both inputs and runs either the create or the update use case;
 * on success the dialog closes and the listener receives the returned DormitoryInfo. setData must
 * be called before onCreateView for the prefill to happen, and the member adapter only gets a
 * listener that was set by then.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.dormitory.domain.CreateDormitoryUseCase;
import cn.galtalor.summer.feature.dormitory.domain.UpdateDormitoryUseCase;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfoReq;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;

public class CreateDormitoryDialogFragment extends BaseDialogFragment {
    // Views are bound by CreateDormitoryDialogFragment_ViewBinding
    EditText sloganET;
    /**
     * These view fields are package-private so the binding class in the same package can assign
     * them; they stay null until onCreateView has run.
     */
    EditText nameET;
    TextView memberTitleTV;
    RecyclerView memberList;
    /**
     * Optional; every call to it in this class is guarded against null.
     */
    private ConfirmListener mConfirmListener;
    /**
     * Null means create mode; non-null means edit mode, and its id identifies the dormitory in the
     * update request.
     */
    private DormitoryInfo mDormitoryInfo;
    /**
     * Only created in edit mode, when the member grid is shown.
     */
    private MembersAdapter mAdapter;

    /**
     * This dialog calls onConfirm and onCancel itself; the same listener is also handed to
     * MembersAdapter.
     */
    public interface ConfirmListener {
        void onConfirm(DormitoryInfo info);
        void onCancel();
        void onShare();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    /**
     * A null info leaves mDormitoryInfo unset, so the dialog opens in create mode.
     */
    public static CreateDormitoryDialogFragment newInstance(DormitoryInfo info) {
        CreateDormitoryDialogFragment fragment = new CreateDormitoryDialogFragment();
        if(info != null)
            fragment.setData(info);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built; STYLE_NO_TITLE removes the
        // title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    public void setData(DormitoryInfo dormitoryInfo){
        mDormitoryInfo = dormitoryInfo;
    }

    /**
     * In create mode this returns at once, leaving the inputs empty and the member views at their
     * layout visibility. In edit mode it copies only a non-empty name or slogan and shows the
     * members in a grid with MembersAdapter.COUNT_IN_ROW columns.
     */
    private void showDetailInfoIfNeeded(){
        if(mDormitoryInfo == null)
            return;
        if(!TextUtils.isEmpty(mDormitoryInfo.name)){
            nameET.setText(mDormitoryInfo.name);
        }
        if(!TextUtils.isEmpty(mDormitoryInfo.slogan)){
            sloganET.setText(mDormitoryInfo.slogan);
        }
        memberTitleTV.setVisibility(View.VISIBLE);
        memberList.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), MembersAdapter.COUNT_IN_ROW);
        memberList.setLayoutManager(layoutManager);
        mAdapter = new MembersAdapter(getContext(), mDormitoryInfo.dormitory_members, mConfirmListener);
        memberList.setAdapter(mAdapter);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The transparent window background lets the inflated layout provide the dialog's visible
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.dialog_create_dormitory, container, false);
        // Binding has to happen before showDetailInfoIfNeeded, which writes into the bound views.
        ButterKnife.bind(this, rootView);
        showDetailInfoIfNeeded();
        return rootView;
    }


    /**
     * Called from the confirm button through the binding. The name is checked before the slogan,
     * both after trimming: a name of only spaces trims to "" and shows the empty-name toast
     * without sending any request.
     */
    public void onConfirm() {
        String name = nameET.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.show("宿舍名称不能为空");
            return;
        }
        String slogan = sloganET.getText().toString().trim();
        if(TextUtils.isEmpty(slogan)){
            ToastUtils.show("宿舍口号不能为空");
            return;
        }
        // In create mode, name and slogan go out as a StringReq. The statistics event is logged
        // after execute is called, whatever the outcome, and the return keeps the update branch
        // from also running.
        if(mDormitoryInfo == null){
            CreateDormitoryUseCase useCase = new CreateDormitoryUseCase(new CommonRepo());
            useCase.execute(new StringReq(name, slogan), new UseCase.UseCaseCallback<DormitoryInfo>() {
                @Override
                public void onSuccess(DormitoryInfo response) {
                    // The dialog is dismissed before the listener is told, so the listener's work
                    // happens with the dialog already closing.
                    dismiss();
                    if(mConfirmListener != null)
                        mConfirmListener.onConfirm(response);
                }

                @Override
                public void onError(CodeMessageResp err) {
                    // On failure the dialog stays open with the user's input intact, so confirming
                    // again retries.
                    ToastUtils.show(err.getMessage());
                }
            });
            ThrdStatisticsAPI.submitLog("ev_dorm_checkin_create_confirm");
            return;
        }

        // In edit mode, the existing id is combined with the newly entered name and slogan.
        DormitoryInfoReq req = new DormitoryInfoReq();
        req.id = mDormitoryInfo.id;
        req.name = name;
        req.slogan = slogan;
        UpdateDormitoryUseCase useCase = new UpdateDormitoryUseCase(new CommonRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<DormitoryInfo>() {
            @Override
            public void onSuccess(DormitoryInfo response) {
                dismiss();
                if(mConfirmListener != null)
                    mConfirmListener.onConfirm(response);
            }

            @Override
            public void onError(CodeMessageResp err) {
                ToastUtils.show(err.getMessage());
            }
        });
    }
    
    /**
     * Closes the dialog first, then notifies the listener if one is set.
     */
    public void onCancel(){
        dismiss();
        if(mConfirmListener != null){
            mConfirmListener.onCancel();
        }
    }
}
