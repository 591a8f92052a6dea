package cn.galtalor.summer.third.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import cn.galtalor.summer.third.qiniu.QiniuFileUtils;
import cn.galtalor.summer.third.takephoto.compress.CompressConfig;
import cn.galtalor.summer.third.takephoto.model.CropOptions;
import cn.galtalor.summer.third.takephoto.model.TContextWrap;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 用系统相机、相册与裁剪取图，取到后按需转正、压缩，再回调 TakeResultListener。
 * 拍照与裁剪的输出文件经 FileProvider(authority 为 包名 + ".fileprovider")交给别的应用。
 */
public class TakePhotoImpl implements TakePhoto {

    static final int RC_PICK_MULTIPLE = 2001;
    static final int RC_PICK_PICTURE = 2002;
    static final int RC_CAPTURE = 2003;
    static final int RC_CROP = 2004;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().create();
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    /**
     * 拍照/裁剪的目标文件
     */
    private Uri outPutUri;
    /**
     * 需要裁剪时拍照先写到这里
     */
    private Uri tempUri;
    private CropOptions cropOptions;
    private String fromType;
    private int limit;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            tempUri = savedInstanceState.getParcelable("tempUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            fromType = savedInstanceState.getString("fromType");
            limit = savedInstanceState.getInt("limit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("tempUri", tempUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putString("fromType", fromType);
        outState.putInt("limit", limit);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        this.cropOptions = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (takePhotoOptions.isWithOwnGallery() && limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, RC_PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGallery() {
        this.cropOptions = null;
        start(pickIntent(), RC_PICK_PICTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(pickIntent(), RC_PICK_PICTURE);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        this.cropOptions = null;
        capture(outPutUri);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File temp = new File(context().getExternalCacheDir() != null ? context().getExternalCacheDir() : context().getCacheDir(),
                "capture_" + System.currentTimeMillis() + ".jpg");
        this.tempUri = Uri.fromFile(temp);
        capture(tempUri);
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private void capture(Uri target) {
        fromType = TImage.FROM_CAMERA;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(target));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, RC_CAPTURE);
    }

    private void crop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(shareable(source), "image/*");
        intent.putExtra("crop", "true");
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX());
            intent.putExtra("aspectY", cropOptions.getAspectY());
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(outPutUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, RC_CROP);
    }

    /**
     * file:// 不能交给别的应用，换成 FileProvider 的 content://
     */
    private Uri shareable(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return FileProvider.getUriForFile(context(), context().getPackageName() + ".fileprovider", new File(uri.getPath()));
        }
        return uri;
    }

    private void start(Intent intent, int requestCode) {
        try {
            contextWrap.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有可用的应用");
        }
    }

    private Context context() {
        return contextWrap.getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_MULTIPLE && requestCode != RC_PICK_PICTURE && requestCode != RC_CAPTURE && requestCode != RC_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        switch (requestCode) {
            case RC_PICK_MULTIPLE:
                for (Uri uri : urisOf(data)) {
                    if (images.size() >= Math.max(1, limit)) {
                        break;
                    }
                    addImage(images, uri, TImage.FROM_OTHER);
                }
                break;
            case RC_PICK_PICTURE:
                if (data == null || data.getData() == null) {
                    listener.takeFail(null, "没有取到图片");
                    return;
                }
                if (cropOptions != null) {
                    fromType = TImage.FROM_OTHER;
                    crop(data.getData());
                    return;
                }
                addImage(images, data.getData(), TImage.FROM_OTHER);
                break;
            case RC_CAPTURE:
                if (cropOptions != null && tempUri != null) {
                    correctImage(tempUri.getPath());
                    crop(tempUri);
                    return;
                }
                images.add(TImage.of(outPutUri.getPath(), TImage.FROM_CAMERA));
                break;
            default:
                images.add(TImage.of(outPutUri.getPath(), fromType));
                break;
        }
        if (images.isEmpty()) {
            listener.takeFail(TResult.of(images), "没有取到图片");
            return;
        }
        handleImages(images);
    }

    private static ArrayList<Uri> urisOf(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private void addImage(ArrayList<TImage> images, Uri uri, String type) {
        String path = QiniuFileUtils.getPath(context(), uri);
        if (path != null) {
            images.add(TImage.of(path, type));
        }
    }

    /**
     * 转正、压缩在后台做，完成后在主线程回调
     */
    private void handleImages(final ArrayList<TImage> images) {
        final CompressConfig config = compressConfig;
        final boolean correct = takePhotoOptions.isCorrectImage();
        if (config == null && !correct) {
            listener.takeSuccess(TResult.of(images));
            return;
        }
        final ProgressDialog dialog = config != null && showCompressDialog ? ProgressDialog.show(context(), null, "正在压缩照片...") : null;
        final File outDir = new File(context().getCacheDir(), "takephoto_compress");
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (TImage image : images) {
                    if (correct && TImage.FROM_CAMERA.equals(image.getFromType())) {
                        correctImage(image.getOriginalPath());
                    }
                    if (config != null) {
                        compress(image, config, outDir);
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        listener.takeSuccess(TResult.of(images));
                    }
                });
            }
        }).start();
    }

    /**
     * 按 EXIF 方向把照片转正后写回原文件
     */
    private static void correctImage(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            try (FileOutputStream out = new FileOutputStream(path)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 长边缩到 maxPixel 以内，再降低质量到 maxSize 以内；本就不超的图压缩路径即原图。gif 不压缩。
     */
    static void compress(TImage image, CompressConfig config, File outDir) {
        String path = image.getOriginalPath();
        File file = new File(path);
        if (isGif(file)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) {
            return;
        }
        if (longest <= config.getMaxPixel() && file.length() <= config.getMaxSize()) {
            image.setCompressPath(path);
            image.setCompressed(true);
            return;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= config.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        int sampledLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (sampledLongest > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) sampledLongest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (!outDir.exists() && !outDir.mkdirs()) {
            return;
        }
        File target = new File(outDir, "compress_" + System.nanoTime() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        image.setCompressPath(target.getAbsolutePath());
        image.setCompressed(true);
        if (!config.isEnableReserveRaw() && TImage.FROM_CAMERA.equals(image.getFromType())) {
            file.delete();
        }
    }

    private static boolean isGif(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(head) == 4 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }
}
