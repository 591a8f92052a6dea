/*
 * Lets the user view, add and remove followed schools while keeping mAddedSchools, the rows in
 * addedListLayout and the count label in step. initData loads the current list from the server.
 * The add button and each row's delete icon send their own requests, and on success they patch the
 * list, the rows and the label. Any successful add or delete sets needNotifyRefreshFollowSchool,
 * which the hosting activity reads when it is destroyed.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;
import cn.galtalor.summer.feature.main.domain.AddFollowSchoolUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteFollowSchoolUseCase;
import cn.galtalor.summer.feature.main.domain.GetAddedFollowSchoolsUseCase;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFollowSchoolsFragment extends BaseLoadFragment{

    @BindView(R.id.add_tv)
    TextView addTV;
    @BindView(R.id.input_et)
    EditText inputET;
    @BindView(R.id.added_list)
    LinearLayout addedListLayout;
    @BindView(R.id.added_label)
    TextView addedLabel;

    /**
     * Local copy of the followed schools, used for the duplicate-name check and the count label;
     * it is created in initView.
     */
    private List<IdName> mAddedSchools;
    /**
     * Becomes true on the first successful add or delete and is never reset.
     */
    private boolean needNotifyRefreshFollowSchool;
    public boolean needNotifyRefreshFollowSchool() {
        return needNotifyRefreshFollowSchool;
    }

    public static AddFollowSchoolsFragment newInstance() {
        return new AddFollowSchoolsFragment();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mAddedSchools = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        getAddedList();
    }

    private void getAddedList() {
        GetAddedFollowSchoolsUseCase useCase = new GetAddedFollowSchoolsUseCase(new FollowSchoolsRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<List<IdName>>() {
            @Override
            public void onSuccess(List<IdName> result) {
                initAddedList(result);
            }

            // A failed load shows no message and leaves the rows as they were.
            @Override
            public void onError(CodeMessageResp error) {
                // do nothing
            }
        });
    }

    private void initAddedList(List<IdName> result) {
        // Rows are removed first, but mAddedSchools and the label are replaced only for a
        // non-empty result, so a null or empty result leaves both at their previous values.
        addedListLayout.removeAllViews();

        if (result != null && result.size() > 0) {
            mAddedSchools.clear();
            mAddedSchools.addAll(result);
            for (final IdName school : mAddedSchools) {
                addedListLayout.addView(createAddedItemView(school));
            }

            addedLabel.setText("已添加（" + mAddedSchools.size() + "）");

        }
    }

    /**
     * view is the whole row, taken from the delete icon's tag. The row and the list entry are
     * dropped only after the server confirms the delete.
     */
    private void removeAddedItem(View view, final IdName school) {
        showLoadingDialog();
        DeleteFollowSchoolUseCase useCase = new DeleteFollowSchoolUseCase(new FollowSchoolsRepo());
        useCase.execute(new IdReq(school.getId()), new UseCase.UseCaseCallback<IdName>() {
            @Override
            public void onSuccess(IdName result) {
                hideLoadingDialog();
                // school is the very instance stored in the list, so remove finds it. After
                // deleting one of four schools the label reads 已添加（3）.
                mAddedSchools.remove(school);
                addedListLayout.removeView(view);

                addedLabel.setText("已添加（" + mAddedSchools.size() + "）");
                needNotifyRefreshFollowSchool = true;
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                showErrorToast(error.getMessage());
            }
        });
    }

    private View createAddedItemView(final IdName school) {

        // Reuses the register_hobby_item_view layout. The delete icon stores its own row in its
        // tag, so the click handler removes the whole row rather than just the icon.
        View itemView = View.inflate(getContext(), R.layout.register_hobby_item_view, null);
        TextView hobbyTV = itemView.findViewById(R.id.register_hobby_tv);
        hobbyTV.setText(school.getName());
        View deleteIV = itemView.findViewById(R.id.register_hobby_delete_iv);
        deleteIV.setTag(itemView);
        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View tagView = (View) view.getTag();
                removeAddedItem(tagView, school);
            }
        });
        return itemView;
    }

    @OnClick(R.id.add_tv)
    public void onAddTVClicked() {
        // Input is trimmed, so blank text counts as empty and surrounding spaces do not defeat the
        // duplicate check.
        String input = inputET.getText().toString().trim();

        if (TextUtils.isEmpty(input)) {
            Toast.makeText(getContext(), "请先输入学校名称", Toast.LENGTH_SHORT).show();
            return;
        }

        // Duplicates are found by exact, case-sensitive match against the names the server
        // returned, before any request is sent.
        for (IdName school : mAddedSchools) {
            if (input.equals(school.getName())) {
                Toast.makeText(getContext(), "该学校已添加", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        showLoadingDialog();
        AddFollowSchoolUseCase useCase = new AddFollowSchoolUseCase(new FollowSchoolsRepo());
        useCase.execute(new IdReq(input), new UseCase.UseCaseCallback<IdName>() {
            @Override
            public void onSuccess(IdName result) {
                hideLoadingDialog();
                // A null result adds no row, yet the input is still cleared and the flag still
                // set.
                if (result != null) {
                    mAddedSchools.add(result);
                    addedListLayout.addView(createAddedItemView(result));

                    addedLabel.setText("已添加（" + mAddedSchools.size() + "）");
                }
                inputET.getText().clear();
                needNotifyRefreshFollowSchool = true;
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_follow_schools;
    }
}
