/*
 * Drives the school-verification step of registration. The user picks or shoots certificate
 * photos, the presenter uploads each one, and the returned URLs are listed in a three-column grid.
 * On confirm, those URLs are handed to the host activity through SchoolAuthListener. The host
 * should call setPresenter before initData, because initData at once asks the presenter for an
 * upload token. The isCollege and isModify flags are re-read from the arguments on each resume,
 * and they choose the tip text, the example banner images and whether the "cert later" link shows.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.common.event.PostSchoolCerSuccessEvent;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterSchoolAuthContract;
import cn.galtalor.summer.feature.main.presentation.view.adapter.AddImageAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.banner.DrawableImageLoader;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterSchoolAuthFragment extends BaseTakePhotoFragment implements RegisterSchoolAuthContract.View {
    /**
     * Selects the copy and example images for the college case; it stays true when no arguments
     * are supplied.
     */
    private boolean isCollege = true;
    /**
     * When true, reInitView hides the "cert later" link.
     */
    private boolean isModify = false;//修改认证信息

    /**
     * Only set when the host activity implements SchoolAuthListener; onConfirm and onCertsSubmited
     * skip the callback while it is null.
     */
    private SchoolAuthListener mSchoolAuthListener;

    /**
     * Uploaded certificate images, in upload order; the grid adapter is built from this list and
     * the confirm URLs are taken from it in the same order.
     */
    private List<ImageExt> certificates = new ArrayList<>();

    private AddImageAdapter mCertAdapter;

    RecyclerView certificateRV;

    TextView mTips;

    View normalLL;

    TextView uploadPicTipsTV;

    TextView uploadPicSubTipsTV;

    View registerAwardsFL;
    ImageView backgroundIV;
    TextView certLaterTV;

    Banner bottomBanner;

    /**
     * Lazily built banner drawable lists, one per mode, created on first use and then reused.
     */
    private List<Integer> unExampleList;
    private List<Integer> junExampleList;

    RegisterSchoolAuthContract.Presenter mPresenter;
    private String mAuthUrl;
    /**
     * Guards initAwardsView so the background is requested at most once per fragment instance.
     */
    private boolean awardsViewInited = false;

    public static RegisterSchoolAuthFragment newInstance() {
        return new RegisterSchoolAuthFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_school_auth;
    }

    public interface SchoolAuthListener {
        /**
         * Receives the certificate URLs in the order they were uploaded.
         */
        void onSchoolAuthConfirmed(List<String> certUrls);

        void onCertsSubmited(boolean success);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener still works, but confirm and submit results
        // are then not forwarded.
        if (context instanceof SchoolAuthListener) {
            mSchoolAuthListener = (SchoolAuthListener) context;
        }
        ThrdStatisticsAPI.submitLog("pv_upload_verify_info");
    }

    @Override
    public void setPresenter(RegisterSchoolAuthContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Returns the application context, so getActivity() must be non-null when it is called;
        // showError and the grid spacing both go through here.
        return getActivity().getApplicationContext();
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
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showErrorMsg(context(), msg);
    }

    @Override
    protected void initData() {
        super.initData();
        // 获取上传凭证
        mPresenter.getUploadToken();
    }

    /**
     * Returns true when the back press was used to close the awards overlay, and false to let the
     * host handle it normally.
     */
    public boolean onBackPressed() {
        if (registerAwardsFL.getVisibility() == View.VISIBLE) {
            registerAwardsFL.setVisibility(View.GONE);
            ((RegisterActivity) getActivity()).getToolbarHelper().showMenuTitle();
            return true;
        }
        return false;
    }

    public void onCertLaterClicked() {
        ConfirmDialogFragment.newInstanceV2(null, "如果暂时无法提供相关证件，请先上传个人自拍照片进行认证，以便进入APP浏览。\n\nSummer是一个真实的校园交友社区，需要每个用户通过认证才可以正常使用，敬请理解", null, "我知道了")
                .show(getFragmentManager(), "cert_later_tips");
        ThrdStatisticsAPI.submitLog("ev_upload_verify_info_ver_later");
    }

    private void initAwardsView() {
        if (awardsViewInited) {
            return;
        }
        awardsViewInited = true;
        // With no background URL cached yet, the configuration is synced first and loadBackground
        // runs in its completion callback.
        if (TextUtils.isEmpty(AppConfigCenter.getInstance().getContinueCertificateImage())) {
            AppConfigCenter.getInstance().syncConfiguration(new Runnable() {
                @Override
                public void run() {
                    loadBackground();
                }
            });
        } else {
            //如果配置不为空
            loadBackground();
        }

    }

    private void loadBackground() {
        // Checked again because the sync may finish without providing a URL.
        if (TextUtils.isEmpty(AppConfigCenter.getInstance().getContinueCertificateImage())) {
            return;
        }
        Glide.with(getContext())
                .asBitmap()
                .load(AppConfigCenter.getInstance().getContinueCertificateImage())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            backgroundIV.setImageBitmap(resource);
                            int height = resource.getHeight();
                            int width = resource.getWidth();
                            int screenWidth = ToolUtils.getScreenWidth();
                            // Scales the view height to keep the bitmap's aspect ratio at full
                            // screen width; for a 750x1000 bitmap on a 1080-pixel screen,
                            // 1080*1000/750 gives 1440.
                            screenWidth = screenWidth * height / width;
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenWidth);
                            backgroundIV.setLayoutParams(lp);
                        }
                    }
                });
    }

    public void onContinueClicked() {
        registerAwardsFL.setVisibility(View.GONE);
        ((RegisterActivity) getActivity()).getToolbarHelper().showMenuTitle();
        ThrdStatisticsAPI.submitLog("ev_upload_verify_info_continue");
    }

    public void onSkipClicked() {
        registerAwardsFL.setVisibility(View.GONE);
        ((RegisterActivity) getActivity()).getToolbarHelper().showMenuTitle();
        ((RegisterActivity) getContext()).gotoSetQuizze();
        ThrdStatisticsAPI.submitLog("ev_upload_verify_info_pass");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so new arguments take effect when the fragment
        // comes back.
        if (getArguments() != null) {
            isCollege = getArguments().getBoolean("isCollege");
            isModify = getArguments().getBoolean("isModify");
        }
        reInitView();
    }

    private void reInitView() {
        normalLL.setVisibility(View.VISIBLE);
        loadBottomBanner();
        // Clears the tips first because the text below is appended; without this, each resume
        // would duplicate it.
        mTips.setText("");
        uploadPicTipsTV.setText("请上传认证");
        if (isCollege) {
            uploadPicSubTipsTV.setText("（学生证 或一卡通 或录取通知书 或毕业证）");
            SpannableString string = new SpannableString("为了保证身份的真实性，需要你配合进行学生实名认证，请任选一种证件，然后按照示例图上传对应的证件图片提交认证，包括");
            // Highlights characters 26 through 29 in the accent colour; the end index is
            // exclusive.
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7c24")), 26, 30, Spanned.SPAN_MARK_MARK);
            mTips.append(string);
            SpannableString str1 = new SpannableString("学生一卡通、学生证、录取通知书、毕业证等，如果证件造假将被永久封号。");
            // Colours the first 19 characters of the second sentence.
            str1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7c24")), 0, 19, Spanned.SPAN_MARK_MARK);
            mTips.append(str1);
        } else {
            uploadPicSubTipsTV.setText("（高中毕业证、校园卡或者高考准考证）");
            SpannableString string = new SpannableString("为了保证身份的真实性，需要你配合进行认证，请任选一种方式（高中毕业证、校园卡或者高考准考证等），参考示例图上传提交认证。认证通过即可获得最高10元现金红包！");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7c24")), 22, 26, Spanned.SPAN_MARK_MARK);
            mTips.append(string);
        }
        if (isModify) {
            certLaterTV.setVisibility(View.GONE);
        } else {
            certLaterTV.setVisibility(View.VISIBLE);
        }
    }

    private List<Integer> getBannerImageResources() {
        // Each list is built on first request and then returned as the same instance.
        if (isCollege) {
            if (unExampleList == null) {
                unExampleList = new ArrayList<>();
                unExampleList.add(R.drawable.example_un1);
                unExampleList.add(R.drawable.example_un2);
                unExampleList.add(R.drawable.example_un3);
            }
            return unExampleList;
        } else {
            if (junExampleList == null) {
                junExampleList = new ArrayList<>();
                junExampleList.add(R.drawable.example_junior1);
                junExampleList.add(R.drawable.example_junior2);
            }
            return junExampleList;
        }
    }

    private void loadBottomBanner() {
        bottomBanner.setImages(getBannerImageResources())
                .setImageLoader(new DrawableImageLoader())
                .start();
    }

    private void initBottomBanner() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomBanner.getLayoutParams();
        // The banner width is the screen width minus 30dp, and the height is 0.39 of that; on a
        // 1080-pixel screen at density 3 this gives 1080-90=990 wide and 386 high.
        lp.width = ToolUtils.getScreenWidth(getContext()) - UnitUtils.dip2px(30f);
        lp.height = (int) (lp.width * 0.39f);
        bottomBanner.setLayoutParams(lp);
        bottomBanner.setDelayTime(2500);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // 设置证件图片RecyclerView adapter
        mCertAdapter = new AddImageAdapter(getActivity(), certificates);
        // Shows certificate thumbnails three per row, backed by the certificates list.
        certificateRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
        certificateRV.setAdapter(mCertAdapter);
        certificateRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp above and to the right of each cell to space the grid.
                outRect.top = UnitUtils.dip2px(context(), 10f); //上
                outRect.right = UnitUtils.dip2px(context(), 10f); //右
            }
        });
        mCertAdapter.setAddImageAdapterListener(new AddImageAdapter.AddImageAdapterListener() {
            @Override
            public void onDeleteImage(int position) {
                // Removes by adapter position, so the position must index certificates directly.
                certificates.remove(position);
                mCertAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddImage(int position) {
                // The position is ignored; tapping the add cell just opens the photo source
                // picker.
                onAuthConfirmClicked();
            }
        });
        initBottomBanner();
    }

    public void onAuthConfirmClicked() {
        final TakePhoto takePhoto = getTakePhoto();
        // Configures the TakePhoto instance before any capture or gallery pick can start.
        configTakePhoto();
        TakePhotoPopupWindow popupWindow = new TakePhotoPopupWindow(getContext());
        popupWindow.showChooseGallery(false);
        popupWindow.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // Each capture gets a new file in the picture directory named by the current
                // millisecond time, and missing parent directories are created first.
                File file = new File(SDCardUtil.getPictureDir(), System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCapture(imageUri);
            }

            @Override
            public void takeGallery() {
                takePhoto.onPickFromGallery();
            }

            @Override
            public void takeVideo() {

            }
        });
        popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses the compressed file when TakePhoto produced one, and falls back to the original
        // file otherwise.
        Uri imageUri = Uri.fromFile(new File(result.getImage().isCompressed() ? result.getImage().getCompressPath() : result.getImage().getOriginalPath()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header to read the pixel size, without allocating the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUri.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        // 上传认证图片
        mPresenter.uploadAuth(QiniuFileUtils.getPath(getContext(), imageUri), width, height);
    }

    /**
     * Presenter callback after an upload succeeds; it appends the image and redraws the grid.
     */
    @Override
    public void onAuthUploaded(String url, int width, int height) {
        // 加入RecyclerView adapter
        ImageExt image = new ImageExt();
        image.setUrl(url);
        image.setWidth(width);
        image.setHeight(height);
        certificates.add(image);
        mCertAdapter.notifyDataSetChanged();
    }

    /**
     * Collects each uploaded URL in list order and passes them to the host; an empty list is
     * passed as-is.
     */
    @Override
    public void onConfirm() {
        // TODO:判断certificates中是否含有图片 如果不含则提醒用户上传
        certificates.isEmpty();
        if (mSchoolAuthListener != null) {
            List<String> certUrls = new ArrayList<>();
            for (ImageExt image : certificates) {
                certUrls.add(image.getUrl());
            }
            mSchoolAuthListener.onSchoolAuthConfirmed(certUrls);
        }
    }

    void onProblemClicked() {
        CommonWebActivity.startSelf(getActivity(), "https://qa-site.example/normalQA/index.html?tab=s2");
    }

    /**
     * Forwards the result to the host, then posts PostSchoolCerSuccessEvent on the default
     * EventBus and logs; the post and the log happen for either value of success.
     */
    @Override
    public void onCertsSubmited(boolean success) {
        if (mSchoolAuthListener != null) {
            mSchoolAuthListener.onCertsSubmited(success);
        }
        EventBus.getDefault().post(new PostSchoolCerSuccessEvent());
        ThrdStatisticsAPI.submitLog("ev_upload_verify_info_upload_verify_success");
    }
}
