/*
 * Hosts SelectSchoolFilterFragment in a screen where the user picks who may see a post, and
 * returns that choice to the calling fragment. startSelf packs the current filter and two display
 * flags into the intent and starts the activity for result with REQ_SELECT_FILTER. initActivity
 * hands all extras to the fragment. When the toolbar's "完成" item is tapped, the fragment's filter
 * is compared with the one passed in, and only a change leads to a save dialog; its positive
 * button returns RESULT_OK with the new filter under KEY_FILTER. getFilterName turns a filter
 * value into its display label.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class SelectSchoolFilterActivity extends BaseNoInjectActvity {

    public static final String KEY_FILTER = "filter";
    /**
     * Request code for startActivityForResult; because the activity is started from a fragment,
     * the reply reaches that fragment's onActivityResult with this code.
     */
    public static final int REQ_SELECT_FILTER = 1234;
    public static final String KEY_SHOW_SELF_OPTION = "show_self_option";
    public static final String KEY_SHOW_MY_SCHOOL_SCOPE_TAG = "show_my_school_scope_tag";


    private SelectSchoolFilterFragment mFragment;
    ToolbarHelper mToolbarHelper;
    /**
     * Filter as it was on entry, read from the intent in initActivity; the done handler compares
     * the fragment's current filter against it.
     */
    private String filter;

    public static void startSelf(Fragment fragment,String filter) {
        // Shorthand that hides the self and friends options and leaves the plain my-school label.
        startSelf(fragment, filter, false, false);
    }

    public static void startSelf(Fragment fragment,String filter, final boolean showSelfOption, final boolean showMySchoolScopeTag) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), SelectSchoolFilterActivity.class);
        intent.putExtra(KEY_FILTER, filter);
        intent.putExtra(KEY_SHOW_SELF_OPTION, showSelfOption);
        intent.putExtra(KEY_SHOW_MY_SCHOOL_SCOPE_TAG, showMySchoolScopeTag);
        fragment.startActivityForResult(intent, REQ_SELECT_FILTER);
    }

    /**
     * 可以override此方法进行布局替换
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    /**
     * 初始化Toolbar
     */
    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mFragment = SelectSchoolFilterFragment.newInstance();
        mToolbarHelper.setTitle("谁可以看");
        mToolbarHelper.setMenuTitle("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals treats two nulls as equal. The fragment rewrites a null or
                // unrecognised incoming filter to "global", so such an input compares unequal here
                // and still brings up the dialog.
                if (!TextUtils.equals(filter, mFragment.getFilter())) {
                    showConfirmDialog(mFragment.getFilter());
                } else {
                    // Finishing without setResult leaves the result as RESULT_CANCELED, so the
                    // caller keeps its old filter.
                    finish();
                }
            }
        });
        mToolbarHelper.hideMenuTitleEdge();

        // The done listener reads this field only when tapped, so assigning it after the listener
        // is registered still takes effect before any tap.
        filter = getIntent().getStringExtra(KEY_FILTER);
        // All extras, including both show flags, become the fragment's arguments; the fragment
        // reads them in initView.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(this.getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
    }

    /**
     * The parameter shadows the field and carries the fragment's new filter, not the one the
     * activity was started with.
     */
    private void showConfirmDialog(final String filter){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否保存可见范围的修改？");
        normalDialog.setNegativeButton("不保存",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing only closes the dialog, so the user stays on this screen and
                        // can keep editing or tap done again.
                        dialog.dismiss();
                    }
                });
        normalDialog.setPositiveButton("保存",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra(KEY_FILTER, filter);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

        // 显示
        normalDialog.create().show();
    }

    /**
     * Any value not matched below, including "global" and null, falls through to the all-schools
     * label.
     */
    public static String getFilterName(String filter) {
        if ("self".equals(filter)) {
            return "自己";
        } else if ("follower_friend".equals(filter)) {
            return "好友";
        } else if ("school".equals(filter)) {
            return "本校";
        } else if ("relationship".equals(filter)) {
            return "已关注的学校";
        } else {
            return "全部学校";
        }
    }
}
