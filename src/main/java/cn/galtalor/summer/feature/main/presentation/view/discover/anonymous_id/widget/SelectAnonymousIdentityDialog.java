/*
 * Bottom-sheet chooser between a normal anonymous ID and the real ID, driven by a host page
 * through DelegatePage. The constructor inflates the sheet, tags the two rows with 6 and 5, and
 * wires row clicks, the random-suffix control and the manage-my-ID link. It then fills the rows
 * and marks the row matching currentType. Row clicks close the sheet and report the tag to the
 * page. updateAnonymousIdentity can refresh the normal row later with a new model, while show and
 * dissmiss open and close the sheet.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.SummerBottomSheet;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.ManageMyAnonymousIDActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.MyAnonymousSuffixesActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;

public class SelectAnonymousIdentityDialog {

    private DelegatePage page;
    private View rootView;
    private SummerBottomSheet bottomSheet;

    private SelectAnonymousIDItem anon_item_anonymous;// 普通匿名Id
    private SelectAnonymousIDItem anon_item_real;// 真实id

    /**
     * Replaced by updateAnonymousIdentity. Its suffix count decides, at construction time, whether
     * the random icon is shown.
     */
    SelectAnonymousIdentity anonModel;// 匿名Id数据管理
    /**
     * Tag value of the row to mark as selected: 6 for the normal anonymous row, 5 for the real-ID
     * row.
     */
    int currentType;

    /**
     * 选择匿名Id的弹窗
     * @param anonModel
     */
    public SelectAnonymousIdentityDialog(DelegatePage page, SelectAnonymousIdentity anonModel, int currentType) {
        this.page = page;
        this.anonModel = anonModel;
        this.currentType = currentType;
        bottomSheet = new SummerBottomSheet();
        rootView = LayoutInflater.from(page.getContext()).inflate(R.layout.view_show_select_anonymous_id_dialog, null, false);
        bottomSheet.setView(rootView);
        anon_item_anonymous = (SelectAnonymousIDItem) rootView.findViewById(R.id.anon_item_normal);// 普通匿名id
        anon_item_real = (SelectAnonymousIDItem) rootView.findViewById(R.id.anon_item_real);// 真实Id
        anon_item_anonymous.setTag(6);
        anon_item_real.setTag(5);

        // The sheet is dismissed before the null-model check, so a click always closes it even
        // when nothing is reported to the page.
        View.OnClickListener onClickListener = v -> {
            dissmiss();
            // The cast relies on both rows having been given an Integer tag above.
            int type = (int) v.getTag();
            if (anonModel == null) {
                return;
            }
            page.onSelectItem(type);
        };
        anon_item_anonymous.setOnClickListener(onClickListener);
        anon_item_real.setOnClickListener(onClickListener);
        anon_item_anonymous.setShowNickTip(false);
        // Only the real-ID row shows the missing-suffix tip.
        anon_item_real.setShowNickTip(true);

        // 点击随机一个按钮
        View.OnClickListener onClickRandomClickListener = this::randomOneSuffix;
        anon_item_anonymous.setOnClickRandomClickListener(onClickRandomClickListener);
        // 点击管理我的ID
        rootView.findViewById(R.id.ll_manage_my_anon_id).setOnClickListener(v -> {
            dissmiss();
            page.goAnonStore();
        });
        updateItemsData();
        // The real-ID row is always filled with no identity, so it shows the tip text;
        // updateItemsData never touches it.
        anon_item_real.setAnonymousIDModel(null, "还未设置您的后缀");
        anon_item_anonymous.setSelected(currentType == 6);
        anon_item_real.setSelected(currentType == 5);

        // The random icon is shown only when the user owns at least one suffix; a count of 0 hides
        // it.
        boolean isShowRandomButton = false;
        if(anonModel.getUser_identity_suffixes_count() > 0) {
            isShowRandomButton = true;
        } else {
            isShowRandomButton = false;
        }
        anon_item_anonymous.setShowRandomButton(isShowRandomButton);
    }

    /**
     * A null model is ignored and the current one is kept.
     */
    public void updateAnonymousIdentity(SelectAnonymousIdentity anonModel) {
        if (anonModel == null) {
            return;
        }
        this.anonModel = anonModel;
        updateItemsData();
    }

    private void updateItemsData() {
        anon_item_anonymous.setAnonymousIDModel(anonModel.getAnonymousIdentityWithType(6), "还未设置您的后缀");
    }

    /**
     * 随机一个
     *     根据是否拥有后缀 调整
     */
    private void randomOneSuffix(View v) {
        // 注意这个v可能ImageView 也可能TextView
        if(anonModel == null) {
            return;
        }
        // With the icon hidden at a count of 0, this branch can still be reached through the
        // suffix text. It opens the ID management screen; otherwise the owned-suffix list opens
        // with true.
        if(anonModel.getUser_identity_suffixes_count() < 1) {
            ManageMyAnonymousIDActivity.startSelf(page.getContext(), anonModel);
        } else {
            MyAnonymousSuffixesActivity.startSelf(page.getContext(), true);
        }
    }

    public void show() {
        // The tag names this sheet in the page's FragmentManager.
        bottomSheet.show(page.getFragmentManager(), "anonymous_id_select");
    }

    public void dissmiss() {
        bottomSheet.dismiss();
    }

    public void showLoading() {
        page.showLoading();
    }

    public void hideLoading() {
        page.hideLoading();
    }

    /**
     * Lets the dialog reach its host page for context, fragment manager, loading state and
     * navigation, without holding a concrete page type.
     */
    public static interface DelegatePage {
        void onChangedAnonModel(SelectAnonymousIdentity anonModel);
        void goAnonStore();
        void onSelectItem(int type);
        void showLoading();
        void hideLoading();
        Context getContext();
        FragmentManager getFragmentManager();
    }
}
