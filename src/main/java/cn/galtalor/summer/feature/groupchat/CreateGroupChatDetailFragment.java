/*
 * Builds one form for creating or editing a chat room, a chat group or an interest group, choosing
 * which by the "type" and "edit" arguments read in initView. initView relabels and hides fields
 * for the chosen kind. When editing it fills them from the "data" argument; when creating it
 * requests the device location. For chat groups and new interest groups it also loads categories
 * into the label view. Tapping the banner takes or picks a cropped photo, which takeSuccess hands
 * to uploadAvatar, and the upload result sets avatarUrl. onSubmitClicked validates the fields,
 * builds a CreateGroupChatReq and passes it to create or update, which pick a use case by type and
 * finish the activity on success.
 */
package cn.galtalor.summer.feature.groupchat;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.feature.groupchat.domain.CreateChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.CreateChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetChatGroupCategoryUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.domain.UpdateChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.UpdateChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.event.GroupChatEvent;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.interestgroup.domain.CreateInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupCategoriesUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.UpdateInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroupUpdater;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.third.labelsview.LabelsView;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.amap.api.location.AMapLocation;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateGroupChatDetailFragment extends BaseTakePhotoFragment {
    @BindView(R.id.categoryView)
    LabelsView categoryView;
    @BindView(R.id.et_title)
    EditText titleET;
    @BindView(R.id.et_content)
    EditText descET;
    /**
     * Its checked state makes submit send a gender_scope; its text shows which gender that will
     * be, taken from the stored scope or from the user's own gender.
     */
    @BindView(R.id.switchCompat_tag_gender)
    SwitchCompat genderSC;
    /**
     * Its checked state alone decides school_scope on submit: "school" when checked, "global"
     * otherwise; it is hidden for interest groups.
     */
    @BindView(R.id.switchCompat_gender)
    SwitchCompat schoolSC;
    /**
     * Shows the loading and failure text for categories and also acts as the retry button through
     * onTipsClicked.
     */
    @BindView(R.id.loadingTips)
    TextView loadingTips;
    @BindView(R.id.locationTV)
    TextView locationTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.descTV)
    TextView descTV;
    @BindView(R.id.categoryTitleTV)
    TextView categoryTitleTV;
    @BindView(R.id.iv_banner)
    ImageView bannerIV;
    @BindView(R.id.categoryFL)
    View categoryFL;
    @BindView(R.id.locationLL)
    View locationLL;

    /**
     * Last non-empty category list given to showCategory; its order matches the label positions,
     * so a clicked position indexes it directly.
     */
    private List<ChatGroupCategory> categories;
    /**
     * Full URL of the uploaded image, empty until an upload succeeds; required on create, and on
     * edit replaced by the stored image when still empty.
     */
    private String avatarUrl;
    /**
     * Category the user tapped; it stays null until a label is clicked, and while null it blocks
     * creating a chat group or interest group.
     */
    private ChatGroupCategory category;
    // 0: chat room, 1: chat group, other: interest group
    private int type;
    private boolean isEdit;
    /**
     * Stored record read from the "data" argument, used to prefill the form and to fill gaps when
     * editing a chat room or chat group.
     */
    private GroupChat groupChat;
    /**
     * Stored interest group read from the same "data" argument, used only in the interest-group
     * branches.
     */
    private InterestGroupUpdater interestGroup;

    /**
     * Returns a fragment without an arguments bundle; initView reads "type", "edit" and "data"
     * from getArguments(), so the caller must attach one before the view is created.
     */
    public static CreateGroupChatDetailFragment newInstance() {
        CreateGroupChatDetailFragment fragment = new CreateGroupChatDetailFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Reads the mode from the arguments, adapts labels and visible fields to the kind, then either
     * prefills from the stored record or sets defaults and asks for the current location.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        User user = SummerApplication.getInstance().getCurrentUser();
        type = getArguments().getInt("type", 0);
        isEdit = getArguments().getBoolean("edit", false);
        groupChat = (GroupChat) getArguments().getSerializable("data");
        // Chat groups show the category picker and load categories even when editing, so that
        // showCategory can preselect the stored category.
        if (type == 1) {
            categoryFL.setVisibility(View.VISIBLE);
            categoryTitleTV.setVisibility(View.VISIBLE);
            titleET.setHint("请输入不超过20个字符的名称");
            descET.setHint("请输入不超过100个字符的群介绍");
            titleTV.setText("群名称");
            descTV.setText("群介绍");
            categoryTitleTV.setText("群分类");
            categoryView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(View label, String str, int position) {
                    category = categories.get(position);
                }
            });
            categoryView.setAlignRight(false);
            categoryView.setLabelProperties(R.drawable.common_yellow_corner5dp_stroke_bg, R.drawable.common_yellow_corner5dp_solid_bg, R.color.summerYellow, R.color.white);
            loadCategory();
        } else if (type == 0){
            categoryFL.setVisibility(View.GONE);
            categoryTitleTV.setVisibility(View.GONE);
            titleET.setHint("请输入不超过20个字符的名称");
            descET.setHint("请输入不超过100个字符的聊天室介绍");
            titleTV.setText("聊天室名称");
            descTV.setText("聊天室介绍");
        } else {
            interestGroup = (InterestGroupUpdater) getArguments().getSerializable("data");
            locationLL.setVisibility(View.GONE);
            categoryFL.setVisibility(View.VISIBLE);
            schoolSC.setVisibility(View.GONE);
            genderSC.setVisibility(View.GONE);
            titleET.setHint("请输入不超过20个字符的名称");
            descET.setHint("请输入不超过100个字符的小组介绍");
            titleTV.setText("小组名称");
            descTV.setText("小组介绍");
            categoryTitleTV.setText("小组分类");
            // When editing, the category is fixed: no click listener and no category load; the
            // stored label is shown further down instead.
            if (!isEdit) {
                categoryView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(View label, String str, int position) {
                        category = categories.get(position);
                    }
                });
            }
            categoryView.setAlignRight(false);
            categoryView.setLabelProperties(R.drawable.common_yellow_corner5dp_stroke_bg, R.drawable.common_yellow_corner5dp_solid_bg, R.color.summerYellow, R.color.white);

            if (!isEdit) {
                loadCategory();
            }
        }

        if (isEdit && groupChat != null && (type == 1 || type == 0)) {
            // The stored image URL gets image-processing query parameters with width and height
            // 150 before loading.
            ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.parse(groupChat.avatar + "?imageView2/1/w/150/h/150"));
            titleET.setText(groupChat.name);
            descET.setText(groupChat.description);
            locationTV.setText(groupChat.point_name);
            // Only the exact value "school" turns the switch on; any other scope, including null,
            // leaves it off.
            if ("school".equals(groupChat.school_scope)) {
                schoolSC.setChecked(true);
            } else {
                schoolSC.setChecked(false);
            }
            // Scopes 1 and 2 turn the switch on with a matching boys-only or girls-only label;
            // scope 0 leaves it off and labels it by the user's own gender, which is what submit
            // would send if it is then turned on.
            if (1 == groupChat.gender_scope) {
                genderSC.setChecked(true);
                genderSC.setText("仅限男生");
            } else if (2 == groupChat.gender_scope) {
                genderSC.setChecked(true);
                genderSC.setText("仅限女生");
            } else {
                genderSC.setChecked(false);
                if (user.getGender() == 1) {
                    genderSC.setText("仅限男生");
                } else {
                    genderSC.setText("仅限女生");
                }
            }
        } else if (isEdit && groupChat != null) {
            ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.parse(interestGroup.banner + "?imageView2/1/w/150/h/150"));
            titleET.setText(interestGroup.title);
            descET.setText(interestGroup.content);
            ArrayList<String> labels = new ArrayList<>();
            labels.add(interestGroup.category);
            categoryView.setLabels(labels);
            categoryView.setSelects(0);
            categoryView.setCanSelect(false);
            categoryView.setVisibility(View.VISIBLE);
            loadingTips.setVisibility(View.GONE);
        } else {
            // New items show the bundled default icon until an upload replaces it.
            ImageUtils.loadRoundedCorners(getContext(), bannerIV, getBannerDrableUri());
            genderSC.setChecked(false);
            if (user.getGender() == 1) {
                genderSC.setText("仅限男生");
            } else {
                genderSC.setText("仅限女生");
            }
            // Only the city name is shown; submit later sends the user's stored lat and lng, not
            // this fix's coordinates.
            LocationManager.getInstance().requestLocation((Activity) getContext(), new LocationManager.OnLocationListener() {
                @Override
                public void onLocation(AMapLocation location) {
                    if (location != null) {
                        locationTV.setText(location.getCity());
                    }
                }
            });
        }
    }

    /**
     * Builds an android.resource URI of the form package/type/name for the default icon, so the
     * loader used for remote URLs can display it too.
     */
    private Uri getBannerDrableUri() {
        Uri uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceTypeName(R.drawable.default_avatar_icon) + "/"
                + getResources().getResourceEntryName(R.drawable.default_avatar_icon));
        return uri;
    }
    /**
     * Crop destination kept in a field so the popup callbacks, which run later, write to the file
     * chosen on the latest click.
     */
    Uri uri;
    @OnClick(R.id.fl_banner)
    public void onBannerFLClicked() {
        // Each click names a new file after the current time in milliseconds, so earlier photos
        // are not overwritten.
        File file = new File(SDCardUtil.getPictureDir(),
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        uri = Uri.fromFile(file);
        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        TakePhotoPopupWindow window = new TakePhotoPopupWindow(getContext());
        window.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // Both paths crop the chosen picture and write it to uri; the result arrives in
                // takeSuccess.
                takePhoto.onPickFromCaptureWithCrop(uri, getCropOptions());
            }

            @Override
            public void takeGallery() {
                takePhoto.onPickFromGalleryWithCrop(uri, getCropOptions());
            }

            @Override
            public void takeVideo() {

            }
        });
        window.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed copy when one was made, otherwise the original file.
        String path = result.getImage().isCompressed() ? result.getImage().getCompressPath() : result.getImage().getOriginalPath();
        File file = new File(path);
        uploadAvatar(file);
    }

    /**
     * Uploads the file under a key from KeyUtils.avatar(); on success it stores the public URL and
     * shows the local file as the banner, on failure it shows an error toast.
     */
    private void uploadAvatar(final File file) {
        String path = QiniuFileUtils.getPath(getContext(), Uri.fromFile(file));
        MyUploadManager.getInstance().put(path, KeyUtils.avatar(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                // The URL is the configured domain joined directly to the key
                                // returned in the response, with no separator added here.
                                avatarUrl = QiniuConstants.DOMAIN + response.getString("key");
                                ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.fromFile(file));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            showErrorToast("上传失败");
                        }
                        // The dialog is hidden on success and failure alike; an exception while
                        // reading the key only prints a trace and leaves avatarUrl unchanged.
                        hideLoadingDialog();
                    }
                }, null);
    }

    /**
     * True after the last category load failed; it gates retries from the tip view.
     */
    private boolean loadError = false;

    /**
     * Puts the picker into a loading state, then fetches chat-group categories from ConfigRepo for
     * type 1 and interest-group categories otherwise; both callbacks end in showCategory, with
     * null on error.
     */
    private void loadCategory() {
        loadError = false;
        categoryView.setVisibility(View.INVISIBLE);
        loadingTips.setVisibility(View.VISIBLE);
        loadingTips.setText("正在获取分类数据...");
        if (type == 1) {
            new GetChatGroupCategoryUseCase(new ConfigRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ChatGroupCategory>>() {
                @Override
                public void onSuccess(List<ChatGroupCategory> data) {
                    showCategory(data);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    showCategory(null);
                }
            });
        } else {
            new GetInterestGroupCategoriesUseCase(new InterestGroupRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<List<ChatGroupCategory>>() {
                @Override
                public void onSuccess(List<ChatGroupCategory> data) {
                    showCategory(data);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    showCategory(null);
                }
            });
        }

    }

    /**
     * A null or empty list counts as failure, so a successful response with no categories also
     * shows the retry tip.
     */
    private void showCategory(List<ChatGroupCategory> data) {
        if (data != null && data.size() > 0) {
            loadError = false;
            categories = data;
            categoryView.setVisibility(View.VISIBLE);
            loadingTips.setVisibility(View.GONE);
            ArrayList<String> label = new ArrayList<>();
            for (ChatGroupCategory category : categories) {
                label.add(category.name);
            }
            categoryView.setLabels(label);
            // When editing, preselects the stored category by its id: type 1 uses groupChat's id,
            // other types use interestGroup's.
            if (isEdit) {
                if (type == 1) {
                    categoryView.setSelects(getIndexOfCategory(groupChat.group_category_id, data));
                } else {
                    categoryView.setSelects(getIndexOfCategory(interestGroup.categoryId, data));
                }
            }
        } else {
            loadError = true;
            categoryView.setVisibility(View.INVISIBLE);
            loadingTips.setVisibility(View.VISIBLE);
            loadingTips.setText("群分类数据获取失败，点击重试");
        }
    }

    /**
     * Linear search returning the first position whose id equals the given one, or -1 when none
     * does; for example id "3" in a list with ids "1" and "3" gives 1.
     */
    private int getIndexOfCategory(String id, List<ChatGroupCategory> data) {
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps reload only after a failure, so tapping the tip while it shows the loading text does
     * nothing.
     */
    @OnClick(R.id.loadingTips)
    public void onTipsClicked() {
        if (loadError) {
            loadCategory();
        }
    }

    /**
     * Validates in order (image, name and description, category, location), stopping at the first
     * failure with a toast, then builds the request, shows the loading dialog and dispatches to
     * update or create.
     */
    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        // A new item needs an uploaded image; an edit may keep the stored one.
        if (!isEdit && TextUtils.isEmpty(avatarUrl)) {
            showErrorToast("选择一张头像吧");
            return;
        }
        String title = titleET.getText().toString().trim();
        String content = descET.getText().toString().trim();
        // Both texts are trimmed first, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            showErrorToast("名称和介绍不能为空");
            return;
        }

        CreateGroupChatReq req = new CreateGroupChatReq();

        // Only types 1 and 2 carry a category; chat rooms send none.
        if (type == 1 || type == 2) {
            if (isEdit) {
                // On edit an interest group sends the stored category id, because its edit view
                // shows a fixed, unselectable label and registers no click listener; a chat group
                // sends the tapped category, or the stored one if none was tapped.
                if (type == 2) {
                    req.group_category_id = interestGroup.categoryId;
                } else {
                    req.group_category_id = category != null ? category.id : groupChat.group_category_id;
                }
            } else {
                if (category == null) {
                    showErrorToast("选个类型吧");
                    return;
                }
                req.group_category_id = category.id;
            }
        }

        String location = locationTV.getText().toString();
        // Location is required only when creating something other than type 2; edits fall back to
        // the stored point below.
        if (TextUtils.isEmpty(location) && !isEdit && type != 2) {
            showErrorToast("选个地点吧");
            return;
        }

        User user = SummerApplication.getInstance().getCurrentUser();

        req.name = title;
        req.description = content;
        req.avatar = avatarUrl;
        // The coordinates come from the current user and are paired with the displayed place name.
        if (!TextUtils.isEmpty(location) && type != 2) {
            req.lat = user.getLat();
            req.lng = user.getLng();
            req.point_name = location;
        }

        // On edit, an empty image or location is filled from the stored record, so the update does
        // not clear it.
        if (isEdit) {
            if (TextUtils.isEmpty(avatarUrl)) {
                if (type == 2) {
                    req.avatar = interestGroup.banner;
                } else {
                    req.avatar = groupChat.avatar;
                }
            }
            if (TextUtils.isEmpty(location) && type != 2) {
                req.lat = groupChat.lat;
                req.lng = groupChat.lng;
                req.point_name = groupChat.point_name;
            }
        }

        // Interest groups send no gender or school scope.
        if (type != 2) {
            req.gender_scope = 0;
            if (genderSC.isChecked()) {
                // An edit whose record already has a gender scope keeps it; otherwise a checked
                // switch restricts to the user's own gender, so a user with gender 2 yields scope
                // 2.
                if (isEdit && groupChat.gender_scope != 0) {
                    req.gender_scope = groupChat.gender_scope;
                } else {
                    req.gender_scope = user.getGender();
                }
            }


            req.school_scope = "global";
            if (schoolSC.isChecked()) {
                req.school_scope = "school";
            }
        }

        showLoadingDialog();
        // Edits also need the id of the stored record; create leaves groupId unset.
        if (isEdit) {
            if (type == 2) {
                req.groupId = interestGroup.groupId;
            } else {
                req.groupId = groupChat.id;
            }
            update(req);
        } else {
            create(req);
        }
    }

    /**
     * Picks the create use case by type: 1 is a chat group, 0 a chat room, anything else an
     * interest group. Each success hides the dialog, shows a toast and finishes the activity; each
     * error hides the dialog and shows the returned error.
     */
    private void create(CreateGroupChatReq req) {
        if (type == 1) {
            new CreateChatGroupUseCase(new GroupChatRepo()).execute(req, new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    hideLoadingDialog();
                    showErrorToast("创建成功");
                    // The first event argument is EVENT_CREATE after a create and EVENT_UPDATE
                    // after an update; interest-group results post no event.
                    EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_CREATE, type, data));
                    // finish Activity
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    ToastUtils.show(error);
                }
            });
        } else if (type == 0){
            new CreateChatRoomUseCase(new GroupChatRepo()).execute(req, new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    hideLoadingDialog();
                    showErrorToast("创建成功");
                    EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_CREATE, type, data));
                    // finish Activity
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    ToastUtils.show(error);
                }
            });
        } else {
            new CreateInterestGroupUseCase(new InterestGroupRepo()).execute(req, new UseCase.UseCaseCallback<InterestGroup>() {
                @Override
                public void onSuccess(InterestGroup data) {
                    hideLoadingDialog();
                    showErrorToast("创建成功");
                    // finish Activity
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    ToastUtils.show(error);
                }
            });
        }
    }

    /**
     * Mirrors create with the update use cases, chosen by the same type rule and with the same
     * success and error handling.
     */
    private void update(CreateGroupChatReq req) {
        if (type == 1) {
            new UpdateChatGroupUseCase(new GroupChatRepo()).execute(req, new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    hideLoadingDialog();
                    showErrorToast("编辑成功");
                    EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_UPDATE, type, data));
                    // finish Activity
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    ToastUtils.show(error);
                }
            });
        } else if (type == 0){
            new UpdateChatRoomUseCase(new GroupChatRepo()).execute(req, new UseCase.UseCaseCallback<GroupChat>() {
                @Override
                public void onSuccess(GroupChat data) {
                    hideLoadingDialog();
                    showErrorToast("编辑成功");
                    EventBus.getDefault().post(new GroupChatEvent(GroupChatEvent.EVENT_UPDATE, type, data));
                    // finish Activity
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    ToastUtils.show(error);
                }
            });
        } else {
            new UpdateInterestGroupUseCase(new InterestGroupRepo()).execute(req, new UseCase.UseCaseCallback<InterestGroup>() {
                @Override
                public void onSuccess(InterestGroup data) {
                    hideLoadingDialog();
                    showErrorToast("编辑成功");
                    // finish Activity
                    getActivity().finish();
                }

                @Override
                public void onError(CodeMessageResp error) {
                    hideLoadingDialog();
                    ToastUtils.show(error);
                }
            });
        }
    }

    /**
     * All three kinds share one layout; initView hides and relabels its fields per kind.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_chat_room_detail;
    }

}
