/*
 * Lets the user write a forum post made of a title and a rich-text body that can hold inline
 * images, and then submit it. When the view is set up it asks for an upload token. Each picked or
 * captured image is measured, uploaded with that token, and inserted into the editor with both its
 * local path and its remote URL. A global-layout listener and the title's focus listener together
 * toggle the add-picture bar, which shows only while the soft keyboard is up and the title is not
 * focused. publish checks the title and body, sends the post, and closes the host activity on
 * success.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.TakePhotoPopupWindow;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.presentation.model.resp.UploadInfoResp;
import cn.galtalor.summer.feature.main.data.BBSRepo;
import cn.galtalor.summer.feature.main.domain.PostBBSUseCase;
import cn.galtalor.summer.feature.main.presentation.model.RichTextItem;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBBSReq;
import cn.galtalor.summer.third.qiniu.KeyUtils;
import cn.galtalor.summer.third.qiniu.MyUploadManager;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.xrichtext.RichTextEditor;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class BBSPublishFragment extends BaseTakePhotoFragment {

    @BindView(R.id.publish_content)
    RichTextEditor contentET;
    @BindView(R.id.publish_title)
    EditText titleET;
    @BindView(R.id.add_pic_layout)
    View addPicLayout;//添加图片区域
    /**
     * Set asynchronously by getUploadToken and null until that call succeeds; uploadImage passes
     * whatever value it holds at the moment of the call.
     */
    private String mUploadToken;

    public static BBSPublishFragment newInstance() {
        BBSPublishFragment fragment = new BBSPublishFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bbs_publish;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        // Runs on each layout pass of the editor, which is how the keyboard opening or closing is
        // noticed.
        contentET.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showAddPicLayoutIfNeeded();
            }
        });

        // Focusing the title hides the bar with GONE, so images can be added only while the body
        // is being edited; losing focus re-runs the keyboard check.
        titleET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    addPicLayout.setVisibility(View.GONE);
                }else {
                    showAddPicLayoutIfNeeded();
                }
            }
        });

        // Requested at view setup so a token is normally ready before the user picks an image.
        getUploadToken();
    }

    /**
     * Infers whether the keyboard is open from the gap between the root view height and the bottom
     * of the visible frame. Example: a root height of 1920 with a visible bottom of 1100 gives
     * 820, which is above 1920 / 4 = 480, so the keyboard counts as open. A gap of 126 from a
     * navigation bar stays below the limit. Hiding here uses INVISIBLE, which keeps the bar's
     * space, whereas the title focus listener uses GONE.
     */
    private void showAddPicLayoutIfNeeded() {
        Rect r = new Rect();
        // Casts the context to Activity, so the fragment must be hosted by an Activity.
        Window window =((Activity) getContext()).getWindow();
        //获取当前界面可视部分
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = window.getDecorView().getRootView().getHeight();
        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度不一定为0（如导航栏） 键盘弹出的时候超过屏幕高度的1/4
        int heightDifference = screenHeight - r.bottom;
        if (heightDifference > screenHeight / 4) {
            if(!titleET.isFocused() && addPicLayout.getVisibility() != View.VISIBLE) {
                addPicLayout.setVisibility(View.VISIBLE);
                // The 35dp scroll runs only when the bar turns visible, not on every layout
                // pass.
                contentET.scrollBy(0, UnitUtils.dip2px(getContext(), 35));
            }
        } else {
            addPicLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }



    /**
     * Click handler for add_pic_btn. TakePhoto is configured before the chooser popup opens, and
     * the chosen image is delivered later to takeSuccess.
     */
    @OnClick(R.id.add_pic_btn) public void onAddImage() {
        final TakePhoto takePhoto = getTakePhoto();
        configTakePhoto();
        TakePhotoPopupWindow window = new TakePhotoPopupWindow(getContext());
        window.setTakePhotoListener(new TakePhotoPopupWindow.TakePhotoListener() {
            @Override
            public void takeCamera() {
                // Camera captures go to a new file under the picture directory, named with the
                // current time in milliseconds; the directory is created first if it is missing.
                File file = new File(SDCardUtil.getPictureDir(),
                        System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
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
        window.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    // 获取到图片后读取尺寸并上传
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        SLog.d("confirm", "result: "+ new Gson().toJson(result));
        // Uses the compressed copy when one exists, so the measured size and the uploaded file
        // both come from the same image.
        String path = result.getImage().isCompressed() ? result.getImage().getCompressPath()
                : result.getImage().getOriginalPath();
        final Uri uri = Uri.fromFile(new File(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header, filling outWidth and
        // outHeight without allocating pixels. If the file cannot be decoded, both dimensions stay
        // at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), options);
        int w = options.outWidth;
        int h = options.outHeight;
        uploadImage(QiniuFileUtils.getPath(getContext(), uri), w, h);
    }


    /**
     * On failure only a toast is shown, the token keeps its previous value, and nothing retries
     * the request.
     */
    private void getUploadToken() {
        new UploadInfoUseCase(new UserRepo())
                .execute(new DefaultReq(), new UseCase.UseCaseCallback<UploadInfoResp>() {
                    @Override
                    public void onSuccess(UploadInfoResp result) {
                        mUploadToken = result.getToken();
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        showError("获取上传信息错误");
                    }
                });
    }

    /**
     * Shows a progress dialog and uploads the file under a key from KeyUtils.moment(). On success
     * it builds the public URL by appending the key returned by the server to
     * QiniuConstants.DOMAIN, then inserts the image into the editor.
     */
    public void uploadImage(final String path, final int w, final int h) {
        showLoading("正在上传...0%");
        MyUploadManager.getInstance()
                .put(path,
                        KeyUtils.moment(),
                        mUploadToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                //res包含hash、key等信息，具体字段取决于上传策略的设置
                                if (info.isOK()) {
                                    try {
                                        // The key is read from the server response. If the JSON
                                        // has no "key", the exception is only printed, no image is
                                        // inserted, and the dialog still closes below.
                                        String filekey = response.getString("key");
                                        Timber.i("上传成功， key：" + key);
                                        Timber.i("上传成功， fileKey：" + filekey);
                                        String url = QiniuConstants.DOMAIN + filekey;
                                        onImageUploaded(url, w, h, path);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Timber.e("上传失败:" + info.error);
                                    showError("上传失败,请稍后再试");
                                }

                                // Reached after both success and failure, so the dialog closes
                                // either way.
                                hideLoading();
                            }
                        }, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                // percent is a fraction from 0 to 1; for example, 0.4567 is shown
                                // as "45.67%".
                                showLoading("正在上传..." + new DecimalFormat( "0.00").format(percent * 100) + "%");
                            }
                        });
    }

    private void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    private void showError(String msg) {
        showErrorToast(msg);
    }

    private void hideLoading() {
        hideLoadingDialog();
    }


    public void onImageUploaded(String url, int w, int h, String localFilePath) {
        contentET.insertImage(localFilePath, url, w);
    }

    public void onPublished() {
        getActivity().finish();
    }

    /**
     * Returns null after showing a toast in three cases: an empty title, an editor that yields no
     * items, or a single item with neither text nor image. A title made only of spaces passes,
     * because TextUtils.isEmpty checks length only.
     */
    private PostBBSReq genPostBBSReq() {
        String title = titleET.getText().toString();
        if(TextUtils.isEmpty(title)) {
            ToastUtils.showErrorMsg(getContext(), "标题不能为空哦~");
            return null;
        }
        List<RichTextItem> content = contentET.buildEditData();
        if(content == null || content.size() <= 0) {
            ToastUtils.showErrorMsg(getContext(), "内容不能为空哦~");
            return null;
        }else if(content.size() == 1
                && TextUtils.isEmpty(content.get(0).text)
                && TextUtils.isEmpty(content.get(0).image))
        {
            ToastUtils.showErrorMsg(getContext(), "内容不能为空哦~");
            return null;
        }
        PostBBSReq req = new PostBBSReq();
        req.title = title;
        req.content = content;

        return req;
    }

    /**
     * Returns silently when genPostBBSReq returns null, since that method has already shown the
     * reason. On success the host activity finishes; on error the server message is shown and the
     * form keeps its contents.
     */
    public void publish() {
        final PostBBSReq req = genPostBBSReq();
        if(req == null) {
            return;
        }
        showLoadingDialog();
        new PostBBSUseCase(new BBSRepo())
                .execute(req, new UseCase.UseCaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        hideLoading();
                        onPublished();
                    }

                    @Override
                    public void onError(CodeMessageResp resp) {
                        hideLoading();
                        showErrorToast(resp.getMessage());
                    }
                });
    }
}
