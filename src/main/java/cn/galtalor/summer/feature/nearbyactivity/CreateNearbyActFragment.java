/*
 * Collects the fields of a new nearby activity, validates them, and submits them through
 * CreateNearbyActUseCase. initView sets a default banner, builds the gender labels and starts
 * loadCategory. The load result either fills a three-column category grid or turns the tips text
 * into a tap-to-retry prompt. Tapping the banner picks or captures a photo; takeSuccess uploads it
 * to Qiniu, and the resulting URL waits in avatarUrl until submit. The two time pickers store
 * startDate and endDate, and onSubmitClicked checks each input in turn before create posts a
 * TYPE_ADD event and finishes the host activity.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.nearbyactivity.domain.CreateNearbyActUseCase;
import cn.galtalor.summer.feature.nearbyactivity.domain.GetNearbyActCategoriesUseCase;
import cn.galtalor.summer.feature.nearbyactivity.event.NearbyActEvent;
import cn.galtalor.summer.feature.nearbyactivity.model.CreateNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.third.labelsview.LabelsView;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.timeselector.TimeSelector;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CreateNearbyActFragment extends BaseTakePhotoFragment {

    RecyclerView recyclerView;
    TextView loadingTips;
    LabelsView genderView;
    EditText titleET;
    EditText descET;
    ImageView bannerIV;
    EditText locationET;
    TextView startTimeTV;
    TextView endTimeTV;
    EditText feeET;
    /**
     * 0 means either gender, 1 means 男 and 2 means 女. The value is sent as gender_scope on submit.
     */
    private int gender = 0;

    /**
     * Each picker is built on its first tap and then reused, so it keeps the range computed when
     * it was first opened.
     */
    private TimeSelector startTimeSelector, registerEndTimeSelector, endTimeSelector;


    private NearbyActItemAdapter adapter;
    /**
     * categories holds the list last loaded. The adapter gets a copy in the same order, so an
     * adapter position indexes this list directly. category is the chosen entry: it defaults to
     * the first item on load and is replaced by the selection on submit.
     */
    private List<IdName> categories;
    private IdName category;

    public static CreateNearbyActFragment newInstance() {
        CreateNearbyActFragment fragment = new CreateNearbyActFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_nearby_act;
    }


    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        // The banner starts as the drawable resource addressed by getBannerDrableUri and stays
        // that way until an uploaded photo replaces it.
        ImageUtils.loadRoundedCorners(getContext(), bannerIV, getBannerDrableUri());

        genderView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            // Maps label text to the gender code: 男 gives 1, 女 gives 2, and anything else,
            // including 皆可, gives 0.
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                if ("男".equals(labelText)) {
                    gender = 1;
                } else if ("女".equals(labelText)) {
                    gender = 2;
                } else {
                    gender = 0;
                }
            }
        });
        genderView.setAlignRight(false);
        genderView.setLabelProperties(R.drawable.common_yellow_corner5dp_stroke_bg,
                R.drawable.common_yellow_corner5dp_solid_bg, R.color.summerYellow, R.color.white);
        genderView.setLabels(new ArrayList<>(Arrays.asList("男", "女", "皆可")));
        // Index 2 is the third label, 皆可, so gender is set to 0 on the next line to agree with it.
        genderView.setSelects(2);
        gender = 0;
        loadCategory();
    }

    private Uri getBannerDrableUri() {
        Uri resourceUri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.default_avatar_icon)
                + "/" + getResources().getResourceTypeName(R.drawable.default_avatar_icon) + "/" + getResources().getResourceEntryName(R.drawable.default_avatar_icon));
        return resourceUri;
    }

    private boolean loadError = false;// 标记加载category是否出错, 如果出错则显示重试

    /**
     * Fetches categories with a fresh repository and use case on each call. Both outcomes go
     * through showCategory; an error is passed as null so it shares the empty-list failure path.
     */
    private void loadCategory() {
        // reset
        loadError = false;
        recyclerView.setVisibility(View.INVISIBLE);
        loadingTips.setVisibility(View.VISIBLE);
        loadingTips.setText("正在获取分类数据...");
        CommonRepo repo = new CommonRepo();
        GetNearbyActCategoriesUseCase useCase = new GetNearbyActCategoriesUseCase(repo);
        DefaultReq req = new DefaultReq();
        useCase.execute(req, new UseCase.UseCaseCallback<List<IdName>>() {
            @Override
            public void onSuccess(List<IdName> categories) {
                showCategory(categories);

            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                showCategory(null);
            }
        });
    }

    /**
     * A null or empty list leaves the grid hidden, sets loadError and asks for a tap to retry.
     * Otherwise the grid is shown with three columns, so 7 categories lay out as rows of 3, 3 and
     * 1.
     */
    private void showCategory(List<IdName> categories) {
        if (categories == null || categories.size() <= 0) {
            loadError = true;
            recyclerView.setVisibility(View.INVISIBLE);
            loadingTips.setVisibility(View.VISIBLE);
            loadingTips.setText("群分类数据获取失败，点击重试");
            return;
        } else {
            loadError = false;
        }
        this.categories = categories;
        recyclerView.setVisibility(View.VISIBLE);
        loadingTips.setVisibility(View.GONE);
        ArrayList<IdName> list = new ArrayList<>();
        list.addAll(categories);
        adapter = new NearbyActItemAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // Defaults to the first category. onSubmitClicked overwrites this with the adapter's
        // selection.
        category = this.categories.get(0);
    }

    /**
     * tips clicked
     */
    public void onTipsClicked() {
        // Reloads only after a failure; taps during loading or after a successful load do nothing.
        if (loadError) {
            loadCategory();
        }
    }

    /**
     * Prepares a capture file named by the current time in milliseconds and creates the picture
     * directory if it is missing. It then offers camera or gallery in a popup anchored to the
     * bottom of the fragment's view.
     */
    public void onBannerFLClicked() {
        File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        // Kept in a field because the camera choice is made later, inside the popup callback, and
        // reads it then.
        uri = Uri.fromFile(file);

        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();

        TakePhotoPopupWindow popupWindow = new TakePhotoPopupWindow(getContext());
        popupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeVideo() {
                // do nothing
            }

            @Override
            public void takeCamera() {
                takePhoto.onPickFromCapture(uri);
            }

            @Override
            public void takeGallery() {
                // Gallery picking is limited to one image.
                takePhoto.onPickMultiple(1);
            }
        });
        popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }


    Uri uri;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Uses the compressed file when the image was compressed, otherwise the original path.
        File file = new File(result.getImage().isCompressed() ?
                result.getImage().getCompressPath() : result.getImage().getOriginalPath());
        uploadAvatar(file);
    }

    private String avatarUrl;

    /**
     * Uploads the image under a key from KeyUtils.avatar. On success, avatarUrl becomes
     * QiniuConstants.DOMAIN followed by the key the server returns, and the banner shows the local
     * file. A JSON error is printed and leaves avatarUrl unchanged; a failed upload only shows a
     * toast. Either way the loading dialog is hidden.
     */
    private void uploadAvatar(final File file) {
        String localFilePath = QiniuFileUtils.getPath(getContext(), Uri.fromFile(file));
        final String key = KeyUtils.avatar();
        MyUploadManager.getInstance().put(localFilePath, key, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String value = response.getString("key");
                        avatarUrl = QiniuConstants.DOMAIN + value;
                        ImageUtils.loadRoundedCorners(getContext(), bannerIV, Uri.fromFile(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorToast("上传失败");
                }
                hideLoadingDialog();
            }
        }, null);
    }

    private Date startDate, endDate;

    /**
     * Formats to minute precision, so 2:05 pm appears as 14:05 after the date part. The pickers
     * and the labels use this same pattern, which lets the strings round-trip through
     * DateUtils.getDate.
     */
    private String getTimeString(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return f.format(date);
    }

    public void onStartTimeClick() {
        if (startTimeSelector == null) {
            // The selectable range runs from now to one calendar month later, both formatted as
            // strings for TimeSelector.
            Calendar c = Calendar.getInstance();
            String currentDate = getTimeString(c.getTime());
            c.add(Calendar.MONTH, 1);
            String maxDate = getTimeString(c.getTime());

            startTimeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    startDate = DateUtils.getDate(time, "yyyy-MM-dd HH:mm");
                    startTimeTV.setText(getTimeString(startDate));
                }
            }, currentDate, maxDate);
            startTimeSelector.setIsLoop(false);// 不循环滚动
            startTimeSelector.setTitle("选择开始时间");
        }
        startTimeSelector.show();
        // After showing the picker, a previously chosen start time is set as its initial position.
        if (startDate != null) {
            startTimeSelector.setInitTime(startDate);
        }
    }

    /**
     * Mirrors onStartTimeClick for endDate with its own picker. No comparison with startDate
     * happens here; that check waits for submit.
     */
    public void onEndTimeClick() {
        if (endTimeSelector == null) {
            Calendar c = Calendar.getInstance();
            String currentDate = getTimeString(c.getTime());
            c.add(Calendar.MONTH, 1);
            String maxDate = getTimeString(c.getTime());

            endTimeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    endDate = DateUtils.getDate(time, "yyyy-MM-dd HH:mm");
                    endTimeTV.setText(getTimeString(endDate));
                }
            }, currentDate, maxDate);
            endTimeSelector.setIsLoop(false);// 不循环滚动
            endTimeSelector.setTitle("选择结束时间");
        }
        endTimeSelector.show();
        if (endDate != null) {
            endTimeSelector.setInitTime(endDate);
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The order is title
     * and description, both dates, start before end, location, fee text, then category. The photo
     * is optional, and gender always has a value.
     */
    public void onSubmitClicked() {
        CreateNearbyActReq req = new CreateNearbyActReq();
        String title = titleET.getText().toString().trim();
        String desc = descET.getText().toString().trim();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            showErrorToast("主题和详情不能为空");
            return;
        }
        req.title = title;
        req.description = desc;
        if (startDate == null || endDate == null) {
            showErrorToast("请输入活动开始、结束时间");
            return;
        }
        // A compareTo result of 0 means equal times, which is also rejected. At the pickers'
        // minute precision, an activity must therefore last at least one minute.
        if (startDate.compareTo(endDate) >= 0) {
            showErrorToast("活动开始时间必须小于结束时间");
            return;
        }
        req.start_at = DateUtils.getDateStrForServer(startDate);
        req.end_at = DateUtils.getDateStrForServer(endDate);
        String point_name = locationET.getText().toString().trim();
        if (TextUtils.isEmpty(point_name)) {
            showErrorToast("请输入活动地点");
            return;
        }
        req.point_name = point_name;
        String fee = feeET.getText().toString().trim();
        if (TextUtils.isEmpty(fee)) {
            showErrorToast("请输入费用说明");
            return;
        }
        req.fee_description = fee;
        if (!TextUtils.isEmpty(avatarUrl)) {
            req.photo = avatarUrl;
        }
        req.gender_scope = gender;
        // adapter stays null until categories load successfully, and a negative position means
        // nothing is selected; either case blocks submission.
        if (adapter == null || adapter.getSelectPosition() < 0) {
            showErrorToast("选一个活动类型吧");
            return;
        }

        // The adapter's list is a copy of categories in the same order, so selected position 4
        // picks categories.get(4).
        category = categories.get(adapter.getSelectPosition());
        if (category == null) {
            showErrorToast("选一个活动类型吧");
            return;
        }
        req.nearby_activity_category_id = category.getId();
        // 可以创建活动
        showLoadingDialog();
        create(req);
    }

    /**
     * Sends the request with a fresh repository. Both outcomes hide the loading dialog before
     * anything else.
     */
    private void create(CreateNearbyActReq req) {
        CommonRepo repo = new CommonRepo();
        new CreateNearbyActUseCase(repo).execute(req, new UseCase.UseCaseCallback<NearbyAct>() {
            @Override
            public void onSuccess(NearbyAct data) {
                hideLoadingDialog();
                showErrorToast("创建成功");
                // Posts a TYPE_ADD event with the created activity, then closes the host activity.
                EventBus.getDefault().post(new NearbyActEvent(NearbyActEvent.TYPE_ADD, data));
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                hideLoadingDialog();
                // The error message from the response is shown as it is.
                showErrorToast(errorResp.getMessage());
            }
        });
    }
}
