/*
 * Screen for choosing an avatar accessory, built on the shared personalization fragment. initView
 * draws a preview from the current user's avatar, relationship status and accessory. It then wires
 * a ChooseAccessoryAdapter that updates the preview on each tap and calls getWidgets to load the
 * list. Once the list loads, initSelected marks the user's current accessory, and genUpdateReq
 * turns a chosen index into an update request carrying that accessory's url.
 */
package cn.galtalor.summer.feature.vip;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.vip.domain.GetAccessoriesUseCase;
import cn.galtalor.summer.feature.vip.model.Accessory;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SetAccessoryFragment extends BasePersonalizedSettingFragment<Accessory> {


    @Override
    public UpdateUserInfoReq genUpdateReq(int selectedIndex) {
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.accessory = data.get(selectedIndex).url;
        return req;
    }

    @Override
    public boolean isSelectDefault(int position) {
        return position == 0;
    }

    @Override
    public void getWidgets() {
        showLoadingDialog();
        // On success the shared list is replaced in place, so the adapter that holds it sees the
        // new items, and the selection is recomputed. A null list leaves the old items and
        // selection.
        new GetAccessoriesUseCase(new CommonRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<Accessory>>() {
            @Override
            public void onSuccess(List<Accessory> resp) {
                hideLoadingDialog();
                if (resp != null) {
                    data.clear();
                    data.addAll(resp);
                    adapter.notifyDataSetChanged();
                    initSelected();
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    public static SetAccessoryFragment newInstance() {
        SetAccessoryFragment fragment = new SetAccessoryFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setActionType("avatar_accessories");
        // Assumes a user is cached; a null user would throw here.
        User user = SummerApplication.getInstance().getCurrentUser();
        String avatar = user.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // The query suffix asks the image server for a 150 by 150 version of the avatar.
            ImageUtils.load(getContext(), avatarIV, Uri.parse(avatar + "?imageView2/1/w/150/h/150"));
        }
        // Status 1 shows the single image, 3 the love image, and every other value the secret
        // image.
        if (user.getRelationship_status() == 1) {
            singleIV.setImageResource(R.drawable.relation_status_single);
        } else if (user.getRelationship_status() == 3) {
            singleIV.setImageResource(R.drawable.relation_status_love);
        } else {
            singleIV.setImageResource(R.drawable.relation_status_secret);
        }
        // The preview starts from the user's saved accessory; taps in the adapter then replace it
        // with the tapped item's url.
        updateAccessoryPreview(user.accessory);
        adapter = new ChooseAccessoryAdapter(data, rv, new BaseChoosePersonalizedAdapter.OnSelectedListener() {
            @Override
            public void onSelected(int position, Object item) {
                updateAccessoryPreview(((Accessory) item).url);
            }
        });
        rv.setAdapter(adapter);
        getWidgets();
    }

    private void updateAccessoryPreview(String url) {
        // INVISIBLE rather than GONE keeps the preview's layout space.
        if (TextUtils.isEmpty(url)) {
            accessoryIV.setVisibility(View.INVISIBLE);
        } else {
            accessoryIV.setVisibility(View.VISIBLE);
            ImageUtils.load(getContext(), accessoryIV, url);
        }
    }

    private void initSelected() {
        if (data == null || data.size() <= 0) {
            return;
        }
        String curAccessory = SummerApplication.getInstance().getCurrentUser().accessory;
        // Every item whose url is empty or equals the current accessory overwrites selectedIndex,
        // so the last such item wins. For items [empty, A, B] with current B the index is 2; for
        // [A, empty] with current A it is 1; with no match and no empty item it stays 0.
        int selectedIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).url)) {
                selectedIndex = i;
            } else if (!TextUtils.isEmpty(curAccessory) && curAccessory.equals(data.get(i).url)) {
                selectedIndex = i;
            }
        }
        adapter.setSelectedIndex(selectedIndex);
    }

    /**
     * Filled in by SetAccessoryFragment_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.avatar_iv)
    CircleImageView avatarIV;
    @BindView(R.id.single_iv)
    ImageView singleIV;
    @BindView(R.id.accessory_iv)
    ImageView accessoryIV;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set_accessory;
    }

}
