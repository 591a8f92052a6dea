/*
 * Edits one list of tag strings, chosen by the hobby key in the arguments. The screen has an added
 * list whose rows can be removed and a hot list fetched by key whose rows can be tapped to add.
 * initData copies the starting tags into mHobbys, the working list, and mOldHobbys, the baseline,
 * then builds rows and starts the hot fetch. All adds go through addAddedItem and removals through
 * removeAddedItem, keeping list, rows and count label in step. menuSubmit sends mHobbys through
 * the presenter, and interceptBackPress compares both lists before leaving.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.HotHobby;
import cn.galtalor.summer.base.presentation.model.HotHobbyReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.GetHotHobbyUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.DetailHobbyContract;

import java.util.ArrayList;
import java.util.List;

public class DetailHobbyFragment extends BaseLoadFragment implements DetailHobbyContract.View {

    /**
     * Argument keys: the hobby key sent with the update, the noun used in hints and toasts, and
     * the starting tag list.
     */
    public static final String extra_hobby ="hobby";
    public static final String extra_hobbys ="hobbys";
    public static final String extra_hint ="hint";
    private String mHobbyKey;
    private String mHint;
    /**
     * mHobbys changes with each add or remove; mOldHobbys keeps the tags as loaded and is only
     * cleared in onHobbyUpdated.
     */
    private List<String> mHobbys;
    private List<String> mOldHobbys;
    DetailHobbyContract.Presenter mPresenter;

    DetailHobbyListener detailHobbyListener;
    TextView addTV;
    EditText inputET;
    TextView addedLabel;
    LinearLayout addedListLayout;
    LinearLayout hotListLayout;

    public DetailHobbyFragment() {
        // Required empty public constructor
    }

    public static DetailHobbyFragment newInstance() {
        DetailHobbyFragment fragment = new DetailHobbyFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only if the host implements the listener; without it onHobbyUpdated does nothing,
        // not even clearing the lists.
        if (context instanceof DetailHobbyListener) {
            detailHobbyListener = (DetailHobbyListener) context;
        }
    }

    /**
     * Returns true and shows a discard prompt when the tags differ from the loaded ones; runnable
     * runs only on the prompt's confirm choice. Needs initData to have set both lists. Two empty
     * lists return false at once.
     */
    public boolean interceptBackPress(Runnable runnable) {
        boolean fall = mOldHobbys.size() > 0 || mHobbys.size() > 0;
        if(!fall) {
            return false;
        }
        // With unequal sizes fall stays true, e.g. [a] against [a,b]; with equal sizes entries are
        // compared by position, so [a,b] against [b,a] counts as a change.
        if(mOldHobbys.size() == mHobbys.size()) {
            fall = false;
            for(int i = 0; i < mOldHobbys.size(); i++) {
                // null entries are not treated as a change
                if(mOldHobbys.get(i) != null && mHobbys.get(i) != null && !mOldHobbys.get(i).equals(mHobbys.get(i))) {
                    fall = true;
                    break;
                }
            }
        }
        if(fall) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance("是否放弃信息修改？", null, "取消", "不修改");
            confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    if(runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void cancel() {

                }
            });
            confirmDialogFragment.show(getFragmentManager(), "cancel");
        }
        // The return value says whether the prompt was shown.
        return fall;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_detail_hobby;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // A missing arguments Bundle throws here.
        mHobbyKey = bundle.getString(extra_hobby);
        mHint = bundle.getString(extra_hint);
        ArrayList<String> hobbys = bundle.getStringArrayList(extra_hobbys);
        mHobbys = new ArrayList<>();
        mOldHobbys = new ArrayList<>();
        if(hobbys != null) {
            mHobbys.addAll(hobbys);
            mOldHobbys.addAll(hobbys);
        }
        // mHint also fills the empty-input toast in onAddTVClicked.
        inputET.setHint("输入添加" + mHint);
        initAddedList();
        getHotList(mHobbyKey);
    }

    private void initHotList(List<HotHobby> list) {
        // Old hot rows are cleared, so a repeated fetch replaces the list instead of appending to
        // it.
        hotListLayout.removeAllViews();
        if(list != null && list.size() > 0) {
            for(HotHobby hobby : list) {
                hotListLayout.addView(createHotItemView(hobby.name));
            }
        }
    }

    private View createHotItemView(final String hobby) {
        View item = View.inflate(getContext(), R.layout.register_hobby_item_view, null);
        TextView hobbyTV = (TextView) item.findViewById(R.id.register_hobby_tv);
        hobbyTV.setText(hobby);
        View deleteTag = item.findViewById(R.id.register_hobby_delete_iv);
        // Hot rows reuse the added-row layout with the delete mark hidden; a tap on the row adds
        // the tag, or shows a toast if the tag is already there.
        deleteTag.setVisibility(View.INVISIBLE);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHobbys.contains(hobby)) {
                    Toast.makeText(getContext(), "该标签已存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                addAddedItem(hobby);
            }
        });
        return item;
    }

    private void initAddedList() {
        addedListLayout.removeAllViews();
        if(mHobbys != null && mHobbys.size() > 0) {
            for(String hobby: mHobbys) {
                addedListLayout.addView(createAddedItemView(hobby));
            }
            // The count label is only set when tags exist, so with none it keeps the layout's
            // text.
            addedLabel.setText("已添加（" + mHobbys.size() + "）");
        }
    }

    private void addAddedItem(String hobby) {
        // Empty and duplicate tags are dropped silently; callers that want a toast check for
        // duplicates first.
        if(TextUtils.isEmpty(hobby) || mHobbys.contains(hobby)) {
            return;
        }
        mHobbys.add(hobby);
        addedListLayout.addView(createAddedItemView(hobby));
        addedLabel.setText("已添加（" + mHobbys.size() + "）");
    }

    private void removeAddedItem(View itemView, String hobby) {
        // Removes the first equal string; adds reject duplicates, so there is only one.
        mHobbys.remove(hobby);
        addedListLayout.removeView(itemView);
        addedLabel.setText("已添加（" + mHobbys.size() + "）");
    }

    private View createAddedItemView(final String hobby) {
        View item = View.inflate(getContext(), R.layout.register_hobby_item_view, null);
        TextView hobbyTV = (TextView) item.findViewById(R.id.register_hobby_tv);
        hobbyTV.setText(hobby);
        View deleteTag = item.findViewById(R.id.register_hobby_delete_iv);
        // The row is stored as the delete mark's tag, so the click removes exactly that row view.
        deleteTag.setTag(item);
        deleteTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View tagView = (View) v.getTag();
                removeAddedItem(tagView, hobby);
            }
        });
        return item;
    }

    public void onAddTVClicked() {
        String value = inputET.getText().toString();
        if(TextUtils.isEmpty(value)) {
            Toast.makeText(getContext(), "请先输入" + mHint, Toast.LENGTH_SHORT).show();
            return;
        }
        if(mHobbys.contains(value)) {
            Toast.makeText(getContext(), "该标签已存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // The input is cleared only after the value passes both checks, so a rejected entry stays
        // for editing.
        inputET.getText().clear();
        addAddedItem(value);
    }

    @Override
    public void setPresenter(DetailHobbyContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Returns the application context; getContext is null once the fragment is detached, so
        // this throws then.
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void onHobbyUpdated(User user) {
        if (detailHobbyListener != null) {
            // With both lists empty, interceptBackPress sees no pending change, so leaving after a
            // submit does not prompt.
            mOldHobbys.clear();
            mHobbys.clear();
            detailHobbyListener.menuSubmited();
        }
    }

    @Override
    public void menuSubmit() {
        // Sends the working list under the key read from the arguments.
        mPresenter.updateHobby(mHobbyKey, mHobbys);
    }

    private void getHotList(String key) {
        new GetHotHobbyUseCase(new UserRepo()).execute(new HotHobbyReq(key), new UseCase.UseCaseCallback<List<HotHobby>>() {
            @Override
            public void onSuccess(List<HotHobby> hotHobbies) {
                initHotList(hotHobbies);
            }

            // Fetch failures are ignored, and the hot list stays empty.
            @Override
            public void onError(CodeMessageResp resp) {

            }
        });
    }

    /**
     * Implemented by the host activity to learn that the update went through.
     */
    public interface DetailHobbyListener{
        void menuSubmited();
    }
}
