/*
 * Collects a new exam question and hands it to the presenter for publishing. The question has its
 * text, an anonymous flag, a school filter and, for choice questions, answer options. The binding
 * class assigns the widgets, and initView wires the anonymous switch and the type radio group to
 * the anonymous and type fields. The filter comes back from the school-filter screen through
 * onActivityResult. board() runs its checks in a fixed order and stops at the first failure with a
 * toast. Only a passing question reaches postNewQuestion, and onBoarded closes the host activity
 * after the presenter reports success.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.view.OptionLayout;
import cn.galtalor.summer.feature.main.presentation.contract.SelectQuestionContract;
import cn.galtalor.summer.feature.main.presentation.view.SelectSchoolFilterActivity;
import cn.galtalor.summer.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectQuestionFragment extends BaseTakePhotoFragment implements SelectQuestionContract.View {


    SwitchCompat mSwitchCompat;
    TextView mSchoolFilterTV;
    EditText mContentET;

    /**
     * Mirrors the anonymous switch and stays false until the user toggles it.
     */
    private boolean anonymous;
    /**
     * Starts as "global". It changes only through a result from the school-filter screen under
     * request code REQ_SELECT_FILTER.
     */
    private String filter = "global";

    SelectQuestionContract.Presenter mPresenter;
    LinearLayout optionsLL;
    View optionAddIV;
    RadioGroup typeRG;

    /**
     * Starts at 1 and is set again by the radio-group listener, which switches between 1 and 2.
     */
    private int type = 1; //1=问答 2=选择
    /**
     * Created in initView. addOption passes this same list instance to every OptionLayout it adds,
     * and board() checks its contents only when type is 2.
     */
    private List<String> options; //答案选项
    TextView bottomTipsTV;

    public void onBottomTipsClicked() {
        Router.route(getContext(),"https://app.example/socialRules/index.html");
    }

    public static SelectQuestionFragment newInstance() {
        return new SelectQuestionFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_question;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // ORs the underline flag into the existing paint flags, so flags already set on the text
        // are kept.
        bottomTipsTV.getPaint().setFlags(bottomTipsTV.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                anonymous = isChecked;
            }
        });

        // Checked ids other than the two handled buttons leave both type and the options'
        // visibility unchanged.
        typeRG.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.type_choice_rb:
                    optionsLL.setVisibility(View.VISIBLE);
                    type = 2;
                    break;
                case R.id.type_essay_rb:
                    optionsLL.setVisibility(View.GONE);
                    type = 1;
                    break;
            }
        });
        // Runs after the listener is attached, so if this changes the checked button the listener
        // hides the options and sets type to 1.
        typeRG.check(R.id.type_essay_rb); //default

        // board() and addOption both read this list, so initView must run before either can be
        // used.
        options = new ArrayList<>();

    }

    /**
     * Keeps the field and the visible label in step; the label text comes from
     * SelectSchoolFilterActivity.getFilterName.
     */
    private void setFilter(String filter) {
        this.filter = filter;
        mSchoolFilterTV.setText(SelectSchoolFilterActivity.getFilterName(filter));
    }

    /**
     * Passes the current filter to the filter screen; the choice returns later through
     * onActivityResult.
     */
    public void goSelectSchoolFilter() {
        SelectSchoolFilterActivity.startSelf(SelectQuestionFragment.this, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only school-filter results count as a filter choice. The chosen value comes
        // back in the "filter" extra.
        if (requestCode == SelectSchoolFilterActivity.REQ_SELECT_FILTER) {
            if (resultCode == Activity.RESULT_OK) {
                // Any other result code leaves the previous filter in place.
                String f = data.getStringExtra("filter");
                setFilter(f);
            }
        }
    }

    @Override
    public void setPresenter(SelectQuestionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    public void showLoading(String message) {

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
    public void showError(String message) {
        showErrorToast(message);
    }

    @Override
    public void board() {
        // Trimming before the checks means whitespace-only input counts as empty, and the length
        // test sees only the trimmed text.
        String question = mContentET.getText().toString().trim();


        if (TextUtils.isEmpty(question)) {
            ToastUtils.show("请填写要发布的考题");
            return;
        }

        // Counts Java chars, so a trimmed question of 9 characters is rejected and one of 10
        // passes.
        if(question.length() < 10) {
            ToastUtils.show("问题必须10个字以上");
            return;
        }

        // Essay questions (type 1) skip this check whatever the list holds.
        if(type == 2 && options.size() < 2) {
            ToastUtils.show("答案选项必须2个以上");
            return;
        }

        // Applies to choice questions only. Any empty option string blocks publishing.
        for(String op : options) {
            if (type == 2 && TextUtils.isEmpty(op)) {
                ToastUtils.show("还有答案选项还没填哦~");
                return;
            }
        }

        postNewQuestion(question);

    }

    private void postNewQuestion(String content) {
        // Essay questions send a fresh empty list instead of whatever options still contains from
        // earlier editing.
        mPresenter.onBoardAndAddPaper(type, content, anonymous, filter, type == 2 ? options : new ArrayList<String>());
    }

    @Override
    public void onBoarded() {
        // Finishing the host activity is the only reaction to a successful publish.
        getActivity().finish();
    }

    /**
     * Inserts each new OptionLayout just before the last existing child of optionsLL. It uses
     * count-1 both as the insert position and as the layout's index, and only while that index is
     * below OptionLayout.option_index.length. With count c before the insert, the new layout gets
     * index c-1. The add control stays visible while c is below the length and hides once the new
     * layout takes the last index, length-1.
     */
    public void addOption() {
        int count = optionsLL.getChildCount();
        int index = count - 1 ;
        if (index < OptionLayout.option_index.length) {
            OptionLayout optionLayout = new OptionLayout(getContext());
            optionLayout.setIndex(index, true);
            optionLayout.setOptions(options);
            optionsLL.addView(optionLayout, index);
            if (count < OptionLayout.option_index.length) {
                optionAddIV.setVisibility(View.VISIBLE);
            } else {
                optionAddIV.setVisibility(View.GONE);
            }
        }

    }
}
