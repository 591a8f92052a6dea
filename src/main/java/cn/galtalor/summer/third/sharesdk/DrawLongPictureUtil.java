/*
 * Builds one tall shareable picture from a question or an activity. It inflates a layout that is
 * never shown and fills its header and counter views from the question. It then downloads the
 * attached images one at a time with Glide. When the last download finishes, a background thread
 * stacks the header, title and content text, the images, a button row and a footer onto one
 * bitmap, saves it, recompresses it to JPEG and reports the file path through Listener on the UI
 * thread. Call setListener and then setQuestion or setActivity before startDraw, because startDraw
 * and draw read those fields.
 */
package cn.galtalor.summer.third.sharesdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.room.AppUtils;
import cn.galtalor.summer.summer_ad.util.SummerAdScreenUtil;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageReSizeUtil;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.util.DensityUtil;
import com.king.zxing.util.CodeUtils;
import com.nanchen.compresshelper.CompressHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import de.mrapp.android.util.ThreadUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * A LinearLayout subclass whose inflated rootView is never attached to it; its child views serve
 * only as templates that are measured here and rendered onto off-screen canvases.
 */
public class DrawLongPictureUtil extends LinearLayout {

    private final String TAG = "DrawLongPictureUtil";

    //屏幕相关
    private Context context;
    /**
     * Screen width in pixels. It is the width of the final bitmap and of each resized view slice,
     * and images are scaled to this width minus two picMargins.
     */
    private int longPictureWidth;
    /**
     * Upper width limit handed to the compressor, chosen in draw from the saved image's ratio: 750
     * when the ratio is at least 10, 900 from 5 up to 10, otherwise longPictureWidth; it is halved
     * for the retry after an OutOfMemoryError.
     */
    private int finalCompressLongPictureWidth;
    /**
     * 10dp in pixels, used as the left inset of each image and removed twice from the width of the
     * text layouts and images.
     */
    private int picMargin;

    /**
     * When both are set, question wins in realStartDraw and draw; activity is read only while
     * question is null.
     */
    private WallQuestion question;
    private CommonTopic activity;

    //控件
    private View rootView;
    /**
     * The three view slices that are drawn as bitmaps; layoutView measures each one so its
     * measured size can place it on the long picture.
     */
    private LinearLayout llTopView;
    private RelativeLayout rl_bottom_buttons;
    private RelativeLayout llBottomView;

    //TopView
    private ImageView iv_avatar;
    private TextView tv_nick;
    private TextView tv_school;
    private TextView tv_date;
    private ImageView iv_qr_code;

    //content
    private TextView tv_title;
    private TextView tv_share;
    private TextView tv_commont;
    private TextView tv_vote;
    private TextView tv_vote_pay;
    private TextView tv_content;

    //BottomView
    private ImageView iv_hot_tag;

    //长图参数
    private int widthTop = 0, heightTop = 0;//头视图
    /**
     * The heights are summed in draw to size the bitmap: top, button and bottom come from initView
     * and setQuestion, while title and content are set in draw from their StaticLayouts.
     */
    private int widthTitle = 0, heightTitle = 0;//话题视图
    private int widthContent = 0, heightContent = 0;//内容视图
    private int widthBottomButtons = 0, heightBottomButtons = 0;//底部按钮视图
    private int widthBottom = 0, heightBottom = 0;//尾视图

    /**
     * Filled by disImageDatasToList; urls that fail to load, are empty or would push the picture
     * over maxDrawHeight are removed in place, so after the download chain it holds only drawable
     * images in their original order.
     */
    private List<String> imageUrlList = new ArrayList<>();//图片集合
    /**
     * Maps each accepted url to the file Glide downloaded for it; the height calculations and
     * getSingleBitmap look up paths here by url.
     */
    private LinkedHashMap<String, String> localImagePathMap = new LinkedHashMap<>();

    /**
     * 长图高度限制在14000
     */
    private final int maxDrawHeight = 14000;
    /**
     * Index of the next url to fetch; it advances only on success, because removing a failed url
     * shifts the following url into the same index.
     */
    private int downloadIndex;//完成图片下载的index

    /**
     * Running total of raw decoded heights (not scaled heights) of accepted images, checked
     * against maxDrawHeight before each new image is kept.
     */
    private int imagePreDrawHeight = 0;//已画图片高度

    /**
     * Every constructor ends in init, so the off-screen views and their measured sizes exist
     * however the view is created.
     */
    public DrawLongPictureUtil(Context context) {
        super(context);
        init(context);
    }

    public DrawLongPictureUtil(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public DrawLongPictureUtil(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Callbacks posted from the drawing thread check for null and are then dropped, but startDraw
     * calls showLoading without a check, so a listener must be present when drawing starts.
     */
    public void removeListener() {
        listener = null;
    }

    /**
     * showLoading is called before work starts, hideLoading when storage permission is denied,
     * onSuccess with the compressed file path, and onFail when the bitmap cannot be allocated or
     * saving fails; onSuccess and onFail arrive on the UI thread.
     */
    public interface Listener {
        void onSuccess(String path);
        void onFail();
        void showLoading();
        void hideLoading();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Listener listener;

    /**
     * Reads the screen width and margin first, because initView measures against the screen width;
     * the layout is inflated with attachToRoot false, so its views stay detached.
     */
    private void init(Context context) {
        this.context = context;
        longPictureWidth = SummerAdScreenUtil.getScreenWidth();
        picMargin = DensityUtil.dip2px(context, 10f);

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_draw_long_bbs_pic, this, false);
        initView();

    }

    /**
     * Measures all three slices once with their empty XML content, so draw has sizes even if
     * setQuestion is never called; setQuestion measures the header again after filling it.
     */
    private void initView() {
        llTopView = (LinearLayout) rootView.findViewById(R.id.llTopView);
        rl_bottom_buttons = (RelativeLayout) rootView.findViewById(R.id.rl_bottom_buttons);
        llBottomView = (RelativeLayout) rootView.findViewById(R.id.llBottomView);

        iv_avatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
        tv_nick = (TextView) rootView.findViewById(R.id.tv_nick);
        tv_school = (TextView) rootView.findViewById(R.id.tv_school);
        tv_date = (TextView) rootView.findViewById(R.id.tv_date);
        iv_qr_code = (ImageView) rootView.findViewById(R.id.iv_qr_code);

        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_share = (TextView) rootView.findViewById(R.id.tv_share);
        tv_commont = (TextView) rootView.findViewById(R.id.tv_commont);
        tv_content = (TextView) rootView.findViewById(R.id.tv_content);

        tv_vote = (TextView) rootView.findViewById(R.id.tv_vote);
        tv_vote_pay = (TextView) rootView.findViewById(R.id.tv_vote_pay);

        iv_hot_tag = (ImageView) rootView.findViewById(R.id.iv_hot_tag);

        layoutView(llTopView);
        layoutView(rl_bottom_buttons);
        layoutView(llBottomView);

        widthTop = llTopView.getMeasuredWidth();
        heightTop = llTopView.getMeasuredHeight();

        widthBottomButtons = longPictureWidth;
        // The button row height is a fixed 48dp instead of its measured height, and setQuestion's
        // later measure of the row does not change it.
        heightBottomButtons = SummerAdScreenUtil.dp2px( 48);

        widthBottom = longPictureWidth;
        heightBottom = llBottomView.getMeasuredHeight();

        SLog.d(TAG, "drawLongPicture layout top view = " + widthTop + " × " + heightTop);
        SLog.d(TAG, "drawLongPicture layout bottom view = " + widthBottom + " × " + heightBottom);

    }

    //layout布局
    private void layoutView(View v) {
        int screenWidth = SummerAdScreenUtil.getScreenWidth();
        // Measured before any layout: a layout clears the view's pending re-measure, so a view
        // filled in after its first measure would keep its old sizes.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        // Shifting right by two keeps the size inside the 30 bits MeasureSpec leaves for size,
        // since the top two bits hold the mode.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        // Laid out at the origin, so draw(canvas) renders the view at the top-left of the slice
        // bitmap made in getLinearLayoutBitmap or getRelativeLayoutBitmap.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Fills the header and counter row from the question and measures both again, because the new
     * text and images change their sizes; widthTop and heightTop are refreshed here for draw.
     */
    public void setQuestion(WallQuestion question, String qrContent) {
        this.question = question;

        // An anonymous question shows its identity's avatar and styled name when an identity
        // exists, otherwise a fixed anonymous drawable and label.
        if (question.isAnonymous()){
            if (question.identity != null) {
                ImageUtils.load(context, iv_avatar, question.identity.getAvatar());
                tv_nick.setText(question.identity.getShowNameSpanStr(context));
            }else {
                ImageUtils.load(context, iv_avatar, R.drawable.anonymous);
                tv_nick.setText("匿名用户");
            }

        }else {
            ImageUtils.load(context, iv_avatar, Uri.parse(question.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
            tv_nick.setText(question.getUser().getNickname());
        }

        if (question.getUser()!=null){
            tv_school.setText(question.getUser().getSchoolName());
        }
        if (!TextUtils.isEmpty(question.getPublished_at())){
            tv_date.setText(DateUtils.getDisplayTime(question.getPublished_at()));
        }
        // INVISIBLE rather than GONE keeps the tag's space, so the footer's measured height is the
        // same for hot and normal questions.
        iv_hot_tag.setVisibility(question.is_hot ? View.VISIBLE : View.INVISIBLE);
        // The QR bitmap is 70dp square and is set before the header is measured again, so its size
        // counts in heightTop.
        Bitmap codeBitmap = CodeUtils.createQRCode(qrContent, DensityUtil.dip2px(context, 70f), null);
        iv_qr_code.setImageBitmap(codeBitmap);
        layoutView(llTopView);
        widthTop = llTopView.getMeasuredWidth();
        heightTop = llTopView.getMeasuredHeight();

        // A voted question shows the icon as drawn with orange text; otherwise the same icon is
        // tinted and the text turns gray.
        if (question.isVoted()) {
            Drawable drawable = context.getDrawable(R.drawable.liked_icon);
            tv_vote.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_vote.setTextColor(ContextCompat.getColor(context,R.color.orange));
        } else {
            Drawable drawable = new TintedBitmapDrawable(context.getResources(), R.drawable.liked_icon, Color.parseColor("#77000000"));
            tv_vote.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tv_vote.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        }

        tv_vote.setText(String.format(Locale.getDefault(),"%d" ,question.getVotes_count()));
        tv_commont.setText(String.format(Locale.getDefault(),"%d" ,question.getAnswers_count()));
        // A share count of zero leaves the label empty instead of showing 0.
        tv_share.setText(question.getShares_count() > 0 ? String.format(Locale.getDefault(),"%d" ,question.getShares_count()) : "");

        // The two leading spaces matter: the ImageSpan over index 0 to 1 replaces the first space
        // with the coin icon and the second space separates it from the number; 5 becomes "  5"
        // and 1200 becomes "  999+".
        String rewardStr = question.getRewards_count() > 999 ? "  999+" : String.format(Locale.getDefault(), "  %d",question.getRewards_count());
        SpannableString ss = new SpannableString(rewardStr);
        ImageSpan sp = new ImageSpan(context, R.drawable.icon_reward_coins);
        ss.setSpan(sp,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_vote_pay.setText(ss);
        layoutView(rl_bottom_buttons);

    }

    /**
     * Stores only the topic, whose images, title and content realStartDraw and draw use when no
     * question is set; no header views are filled from it.
     */
    public void setActivity(CommonTopic activity, String qrContent) {
        this.activity = activity;
    }

    /**
     * From Android Q on, drawing starts at once without a storage request; below Q a tip is shown
     * first, then storage permission is requested, and the same realStartDraw runs once it is
     * granted.
     */
    public void startDraw(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listener.showLoading();
            realStartDraw();
        }else {
            AppUtils.showRequestPermissionTip(getContext(), "接下来，我们会请求存储权限，用于保存内容", new String[][]{Permission.Group.STORAGE}, () -> AndPermission.with(getContext())
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            listener.showLoading();
                            realStartDraw();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // After a denial, loading is hidden; if the user chose never to be
                            // asked again, a dialog offers to open the app's permission settings.
                            listener.hideLoading();
                            if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                                new AlertDialog.Builder(SummerApplication.getInstance().getTopActivity())
                                        .setMessage("需要存储权限，才能生成长图哦~")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AndPermission.with(getContext())
                                                        .runtime()
                                                        .setting()
                                                        .start(1027);
                                            }
                                        })
                                        .setNegativeButton("不要", null)
                                        .create()
                                        .show();
                            }
                        }
                    })
                    .start());
        }
    }

    /**
     * Rebuilds the url list from the chosen source and resets both counters before starting the
     * download chain; the chain itself starts draw when it reaches the end.
     */
    private void realStartDraw() {
        //下载图片,获取所有图片加起来的高度
        if (question != null) {
            disImageDatasToList(question.images);
        } else if (activity != null) {
            disImageDatasToList(activity.images);
        }
        downloadIndex = 0;
        imagePreDrawHeight = 0;
        downloadNextImage();
    }

    /**
     * Clears the list first, so a null or empty image list leaves no images from an earlier run;
     * only non-null entries that are images with a non-null url are kept.
     */
    private void disImageDatasToList(List<ImageExt> images) {
        imageUrlList.clear();
        if (images == null || images.size() == 0)
            return;

        for (ImageExt ext : images) {
            if (ext != null) {
                if (ext.isImage()) {
                    if (ext.getUrl() != null)
                        imageUrlList.add(ext.getUrl());
                }
            }
        }
    }

    /**
     * Each Glide callback calls this again, either after removing the current url (index kept) or
     * after advancing the index. Example: with urls [a, b, c] where b fails, the list becomes [a,
     * c], the index stays 1 and c is fetched next. Once the index reaches the size, draw runs on a
     * new thread because getSingleBitmap blocks on Glide's get(), which Glide refuses on the main
     * thread.
     */
    private void downloadNextImage() {
        if (downloadIndex < imageUrlList.size()) {
            String url = imageUrlList.get(downloadIndex);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).asFile().load(url).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        //裁剪超长图片
                        int[] widthHeight = ImageReSizeUtil.getWidthHeight(resource.getAbsolutePath());
                        int decodeHeight = widthHeight[1];
                        // A height of zero or less means the file could not be measured; an image
                        // that would bring the total to 14000 or more is dropped. Example: with
                        // 8000 accepted, a 6500 image (14500) is removed, but a later 3000 image
                        // (11000) is still kept.
                        if (decodeHeight <= 0 || (imagePreDrawHeight + decodeHeight) >= maxDrawHeight) {
                            //现有参数不足以生成可靠的长图
                            imageUrlList.remove(downloadIndex);
                            downloadNextImage();
                        } else {
                            downloadIndex++;
                            // Records the downloaded file path under its url for the height
                            // calculations and getSingleBitmap.
                            localImagePathMap.put(url, resource.getAbsolutePath());
                            downloadNextImage();
                            imagePreDrawHeight += decodeHeight;
                        }

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load removes only this url and continues, so one bad image does
                        // not stop the picture.
                        imageUrlList.remove(downloadIndex);
                        downloadNextImage();
                    }
                });
            } else {
                imageUrlList.remove(downloadIndex);
                downloadNextImage();
            }

        } else {
            //全部图片下载完成
            //开始画图
            new Thread(new Runnable() {
                @Override
                public void run() {
                    draw();
                }
            }).start();
        }

    }

    /**
     * Renders the laid-out view into a bitmap of the given size, then resizes it to
     * longPictureWidth while keeping the height; getRelativeLayoutBitmap does the same for a
     * RelativeLayout.
     */
    private Bitmap getLinearLayoutBitmap(LinearLayout linearLayout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);
        Bitmap resizeImage = ImageReSizeUtil.resizeImage(bitmap, longPictureWidth, height);
        return resizeImage;
    }

    private Bitmap getRelativeLayoutBitmap(RelativeLayout relativeLayout, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        relativeLayout.draw(canvas);
        Bitmap resizeImage = ImageReSizeUtil.resizeImage(bitmap, longPictureWidth, height);
        return resizeImage;
    }


    /**
     * Scales each image to width longPictureWidth - 2 * picMargin at its own aspect ratio, sums
     * the heights, adds 6dp per image and 10px when the total is positive. Example: screen 1080,
     * margin 30 gives width 1020; two 2000×1000 images give 510 each, and at density 3 the total
     * is 1020 + 36 + 10 = 1066.
     */
    private int getAllImageHeight() {
        int h = 0;
        for (int i = 0; i < imageUrlList.size(); i++) {
            String url = imageUrlList.get(i);
            String imagePath = localImagePathMap.get(url);
            int[] widthHeight = ImageReSizeUtil.getWidthHeight(imagePath);
            int decodeWidth = widthHeight[0];
            int decodeHeight = widthHeight[1];
            int newWidth = longPictureWidth - picMargin * 2;
            int newHeight = (int) (newWidth * decodeHeight * 1.0 / decodeWidth);
            h += newHeight;
        }

        h += DensityUtil.dip2px(context, 6f) * imageUrlList.size();//每个图片间距6dp
        Log.d(TAG, "---getAllImageHeight = " + h);
        return h > 0 ? (h + 10) : h;
    }

    /**
     * Uses the same target size as the height calculations, so the bitmap fits its slot; for
     * non-negative sizes the integer division here and the truncating cast there give equal
     * heights. It blocks on Glide, so it runs only on the drawing thread, and it returns null on
     * any exception.
     */
    private Bitmap getSingleBitmap(String path) {
        int[] widthHeight = ImageReSizeUtil.getWidthHeight(path);
        int decodeWidth = widthHeight[0];
        int decodeHeight = widthHeight[1];
        int newWidth = longPictureWidth - picMargin * 2;
        int newHeight = (newWidth * decodeHeight) / decodeWidth;
        try {
            //这里路径可以是本地图片路径，也可以是网络图片路径，缺点是如果是长图，很可能会挤爆RAM
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .submit(newWidth, newHeight)
                    .get();
            Log.d(TAG, "getSingleBitmap glide bitmap w h = " + bitmap.getWidth() + " , " + bitmap.getHeight());

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //计算index前的所有图片的高度,用于拼接主图
    private int getAllTopHeightWithIndex(int index, int preHeight) {
        if (index < 0) {
            Log.d(TAG, "---getAllTopHeightWithIndex = " + preHeight);
            return preHeight;
        }
        int h = 0;
        for (int i = 0; i < index + 1; i++) {
            String url = imageUrlList.get(i);
            String imagePath = localImagePathMap.get(url);
            int[] widthHeight = ImageReSizeUtil.getWidthHeight(imagePath);
            int decodeWidth = widthHeight[0];
            int decodeHeight = widthHeight[1];
            int newWidth = longPictureWidth - picMargin * 2;
            int newHeight = (int) (newWidth * decodeHeight * 1.0 / decodeWidth);
            h += newHeight;
        }

        h = h + preHeight + DensityUtil.dip2px(context, 6f) * (index + 1);//每个图片间距6dp
        Log.d(TAG, "---getAllTopHeightWithIndex = " + h);
        return h;
    }

    /**
     * Runs off the UI thread. It measures the text with StaticLayouts, sums every section into one
     * bitmap height, draws the sections from top to bottom, then saves, compresses and reports the
     * result on the UI thread.
     */
    private void draw() {
        //画图
        CharSequence content = null;

        String title = null;
        if (question != null) {
            title = question.getTitle();
            // For question type 9 the body comes from getGetLoverTypeContent built with the
            // context instead of the plain content.
            if (question.getQuestion_type() == 9) {
                content = question.getGetLoverTypeContent(context);

            } else {
                content = question.getContent();
            }
        } else {
            // Reached only when question is null, so activity must have been set through
            // setActivity.
            title = activity.title;
            content = activity.content;
        }

        int extraAddHeight = 0;

        StaticLayout titleLayout = null;
        StaticLayout contentLayout = null;

        //话题不为空，计算话题长短
        if (!TextUtils.isEmpty(title)) {
            //计算文字的长高
            TextPaint paint = tv_title.getPaint();
            // Uses the title view's own paint, so text size and style follow the layout XML; the
            // width leaves picMargin on each side and lines are spaced at 1.2.
            titleLayout = new StaticLayout(title, paint,
                    SummerAdScreenUtil.getScreenWidth() - picMargin * 2, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, false);

            heightTitle = titleLayout.getHeight();

            // extraAddHeight counts dp of vertical gap: 10 when only title or only content exists,
            // 16 when both exist (10 + 6), and 0 when neither does.
            extraAddHeight = 10;
        } else {
            heightTitle = 0;
        }

        if (!TextUtils.isEmpty(content)) {
            //计算文字的长高
            TextPaint paint = tv_content.getPaint();
            contentLayout = new StaticLayout(content, paint,
                    SummerAdScreenUtil.getScreenWidth() - picMargin * 2, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, false);

            heightContent = contentLayout.getHeight();
            if (extraAddHeight > 0) {
                extraAddHeight += 6;
            } else {
                extraAddHeight = 10;
            }
        } else {
            heightContent = 0;
        }

        //加上content的高度和图片的高度、padding
        int bitmapHeight = heightTop + heightTitle + heightContent + heightBottomButtons + heightBottom;
        // Computed even without images, where it returns 0; the same value places the button row
        // and the footer further down.
        int allImageHeight = getAllImageHeight();
        //如果有图片，加上图片高度
        if (imageUrlList != null & imageUrlList.size() > 0) {
            if (imageUrlList.size() > 0) {
                bitmapHeight += allImageHeight;
            }
        }

        //加上图片的间距
        bitmapHeight = bitmapHeight + DensityUtil.dip2px(context, extraAddHeight);

        Bitmap bitmap = null;
        try {
            // ARGB_8888 takes 4 bytes per pixel, so 1080×10000 needs about 43MB; the RGB_565 retry
            // halves that. If both fail, a toast and onFail run on the UI thread and drawing
            // stops.
            bitmap = Bitmap.createBitmap(longPictureWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            try {
                bitmap = Bitmap.createBitmap(longPictureWidth, bitmapHeight, Bitmap.Config.RGB_565);

            } catch (Exception | OutOfMemoryError e2) {
                e2.printStackTrace();
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("内存不足哦~");
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                });
                return;
            }
        }
        Canvas canvas = new Canvas(bitmap);
        // A white fill makes the gaps and any transparent parts of the slices white in the JPEG.
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        paint.setFilterBitmap(true);//对位图进行滤波处理

        //画图
        Bitmap sourceTopBitmap = getLinearLayoutBitmap(llTopView, widthTop, heightTop);
        canvas.drawBitmap(sourceTopBitmap, 0, 0, paint);

        // save and restore wrap the text translations, so the later image, button and footer
        // coordinates stay absolute from the top of the bitmap.
        canvas.save();
        if (titleLayout != null) {
            // The title starts 10dp in and 10dp below the header.
            canvas.translate(DensityUtil.dip2px(context, 10f), heightTop + DensityUtil.dip2px(context, 10f));
            titleLayout.draw(canvas);
        }

        // Translations add up: with a title, the content origin moves heightTitle + 6dp below the
        // title's origin with x unchanged; without one, it moves from the origin to (10dp,
        // heightTop + 10dp). Example: a 120px title at density 3 puts content 138px below the
        // title's top.
        if (contentLayout != null) {
            int height = 0;
            if (titleLayout == null) {
                height = heightTop + DensityUtil.dip2px(context, 10f);
            } else {
                height = heightTitle + DensityUtil.dip2px(context, 6f);
            }
            int translateTop = 0;
            if (titleLayout == null) {
                translateTop = DensityUtil.dip2px(context, 10f);
            }

            canvas.translate(translateTop, height);
            contentLayout.draw(canvas);
        }
        canvas.restore();

        if (imageUrlList != null && imageUrlList.size() > 0) {
            for (int i = 0; i < imageUrlList.size(); i++) {
                String url = imageUrlList.get(i);
                String imagePath = localImagePathMap.get(url);
                Bitmap bitmap1 = getSingleBitmap(imagePath);
                int top = 0;
                if (i == 0) {
                    // The first image sits below the header and text plus (extraAddHeight + 10)dp;
                    // each later image gets its top from getAllTopHeightWithIndex, which adds the
                    // earlier images and their 6dp gaps to that same base.
                    top = heightTop + heightTitle + heightContent + DensityUtil.dip2px(context, extraAddHeight + 10);
                } else {
                    top = getAllTopHeightWithIndex(i - 1, heightTop + heightTitle + heightContent + DensityUtil.dip2px(context, extraAddHeight + 10));
                }
                // An image that failed to decode is skipped and its slot stays white, so the
                // sections below keep their positions.
                if (bitmap1 != null)
                    canvas.drawBitmap(bitmap1, picMargin, top, paint);
            }
        }

        Bitmap rlBottomBitmap = getRelativeLayoutBitmap(rl_bottom_buttons, widthBottomButtons, heightBottomButtons);
        // The button row goes below the header, text, allImageHeight and the extraAddHeight gap;
        // the footer comes next, heightBottomButtons further down.
        canvas.drawBitmap(rlBottomBitmap, 0, heightTop + heightTitle + heightContent + allImageHeight+DensityUtil.dip2px(context, extraAddHeight), paint);

        Bitmap sourceBottomBitmap = getRelativeLayoutBitmap(llBottomView, widthBottom, heightBottom);
        canvas.drawBitmap(sourceBottomBitmap, 0, heightTop + heightTitle + heightContent + heightBottomButtons + allImageHeight+DensityUtil.dip2px(context, extraAddHeight), paint);

        //保存图片
        try {
            // The full bitmap is written to a file first, and the ratio read back from that file
            // picks the compress width.
            String imgPath = ImageReSizeUtil.saveBitmapBackPath(bitmap);
            //根据比例做不同压缩
            float imageRatio = ImageReSizeUtil.getImageRatio(imgPath);
            if (imageRatio >= 10f) {
                finalCompressLongPictureWidth = 750;
            } else if (imageRatio >= 5f && imageRatio < 10f) {
                finalCompressLongPictureWidth = 900;
            } else {
                finalCompressLongPictureWidth = longPictureWidth;
            }

            String newPath = null;

            // Compresses to JPEG at quality 80 with the chosen maximum width and no height limit,
            // into longImageShare under the SD card root, named with the current time. One
            // OutOfMemoryError leads to a single retry at half the width; an error during the
            // retry is not caught here.
            try {
                newPath = new CompressHelper.Builder(this.context)
                        .setMaxWidth(finalCompressLongPictureWidth)
                        .setMaxHeight(Integer.MAX_VALUE)
                        .setQuality(80)
                        .setFileName("summer_long_bbs_" + System.currentTimeMillis()) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(SDCardUtil.SDCardRoot + "/longImageShare/")
                        .build()
                        .compressToFile(new File(imgPath)).getAbsolutePath();

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                //压缩OOM时减半宽度重试
                finalCompressLongPictureWidth /= 2;
                 newPath = new CompressHelper.Builder(this.context)
                        .setMaxWidth(finalCompressLongPictureWidth)
                        .setMaxHeight(Integer.MAX_VALUE)
                        .setQuality(80)
                        .setFileName("summer_long_bbs_" + System.currentTimeMillis()) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(SDCardUtil.SDCardRoot + "/longImageShare/")
                        .build()
                        .compressToFile(new File(imgPath)).getAbsolutePath();

            }

            SLog.d(TAG, "最终生成的长图路径为：" + newPath);
            // Copied to an effectively final local so the Runnable below can capture it.
            String finalNewPath = newPath;
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSuccess(finalNewPath);
                    }
                }
            });

        } catch (IOException e) {
            // An IOException from saving or compressing is reported as onFail on the UI thread.
            e.printStackTrace();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            });

        }

    }

}
