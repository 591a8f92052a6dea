/*
 * Exercises TakePhotoImpl the way the app's photo pages do, through a Host fragment. Host wraps it
 * in a TakePhotoInvocationHandler proxy, answers permission checks and records the outcome. Each
 * test starts an action, then answer replies to the intent it started and polls until takeSuccess,
 * takeFail or takeCancel is recorded. The tests cover: gallery picks with and without
 * recompression, a document address copied into the cache, a multiple pick cut to its limit,
 * capture waiting for and being refused the camera permission, a cancel, and capture-with-crop
 * surviving a rebuilt TakePhoto.
 */
package cn.galtalor.summer.third.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.galtalor.summer.third.takephoto.app.TakePhoto;
import cn.galtalor.summer.third.takephoto.app.TakePhotoImpl;
import cn.galtalor.summer.third.takephoto.compress.CompressConfig;
import cn.galtalor.summer.third.takephoto.model.CropOptions;
import cn.galtalor.summer.third.takephoto.model.InvokeParam;
import cn.galtalor.summer.third.takephoto.model.TContextWrap;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;
import cn.galtalor.summer.third.takephoto.model.TakePhotoOptions;
import cn.galtalor.summer.third.takephoto.permission.InvokeListener;
import cn.galtalor.summer.third.takephoto.permission.PermissionManager;
import cn.galtalor.summer.third.takephoto.permission.TakePhotoInvocationHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * What takephoto hands back: the picked or captured file, compressed as configured, after the
 * permission it needs; a cancel or a refusal ends in takeCancel or takeFail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TakePhotoTest {

    /** Joined the way the app's photo pages join it: a proxied TakePhotoImpl asking its host for permissions. */
    public static class Host extends Fragment implements TakePhoto.TakeResultListener, InvokeListener {
        /**
         * Created lazily by getTakePhoto; a test may set it to null to stand for a recreated host.
         */
        TakePhoto takePhoto;
        /**
         * Kept only while a permission request is pending, so the call can be resumed when the
         * answer comes.
         */
        InvokeParam invokeParam;
        /**
         * The outcome fields stay unset until the matching callback runs; answer polls them to
         * know the pick has ended.
         */
        TResult result;
        String failure;
        boolean cancelled;

        TakePhoto getTakePhoto() {
            if (takePhoto == null) {
                // Binds the proxy, so each TakePhoto call first passes through invoke for a
                // permission check; the same proxy is returned until takePhoto is cleared.
                takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
            }
            return takePhoto;
        }

        @Override
        public PermissionManager.TPermissionType invoke(InvokeParam param) {
            // The check is per method, so each action is checked against the permissions that
            // method needs. On WAIT the call is held and the parameters are stored for the
            // permission answer.
            PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), param.getMethod());
            if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                invokeParam = param;
            }
            return type;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Hands the stored invokeParam back, so a granted permission replays the held call and
            // a refusal ends in takeFail.
            PermissionManager.handlePermissionsResult(getActivity(),
                    PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void takeSuccess(TResult result) {
            this.result = result;
        }

        @Override
        public void takeFail(TResult result, String msg) {
            failure = msg;
        }

        @Override
        public void takeCancel() {
            cancelled = true;
        }
    }

    private FragmentActivity activity;
    private Host host;

    @Before
    public void setUp() {
        // A new activity and host for each test, so outcomes and compression settings never carry
        // over. commitNow attaches the host at once, which getTakePhoto and the started intents
        // rely on.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host = new Host();
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        host.getTakePhoto().setTakePhotoOptions(new TakePhotoOptions.Builder().setWithOwnGallery(true).setCorrectImage(true).create());
    }

    /**
     * Writes a JPEG at quality 100 into the cache dir. Each pixel's colour depends on x and y, so
     * the picture is not one flat colour.
     */
    private File jpeg(String name, int width, int height) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, 0xff000000 | (x * 7919 + y * 104729));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Answers the last started activity and waits for the background compression. */
    private void answer(int resultCode, Intent data) throws Exception {
        // Takes the next started-for-result intent. Requests started from a support fragment carry
        // the fragment's index in the upper 16 bits, so only the low 16 bits are the code
        // TakePhoto used.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        activity.getSupportFragmentManager();
        host.onActivityResult(started.requestCode & 0xffff, resultCode, data);
        // Compression runs off the main thread, so this polls for up to 10 s and idles the main
        // looper each time to deliver the callback.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && host.result == null && host.failure == null && !host.cancelled) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aGalleryPickComesBackAsItsFileCompressedAsConfigured() throws Exception {
        File picked = jpeg("picked.jpg", 400, 300);
        // BaseTakePhotoFragment's settings: the picture is already small, so it is its own compressed file
        host.getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(5 * 1024 * 1024)
                .setMaxPixel(100000).enableReserveRaw(true).create(), false);
        host.getTakePhoto().onPickFromGallery();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        TImage image = host.result.getImage();
        assertEquals(picked.getAbsolutePath(), image.getOriginalPath());
        assertEquals(TImage.FROM_OTHER, image.getFromType());
        assertTrue(image.isCompressed());
        assertEquals(picked.getAbsolutePath(), image.getCompressPath());

        // a tighter limit writes a smaller copy and keeps the original
        host.result = null;
        // maxPixel 100 brings the longer side to 100, so 400×300 becomes 100×75. The copy must
        // also be at most 3000 bytes, and the picked file must remain.
        host.getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(3000).setMaxPixel(100).create(), false);
        host.getTakePhoto().onPickFromGallery();
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        image = host.result.getImage();
        assertNotEquals(picked.getAbsolutePath(), image.getCompressPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getCompressPath(), bounds);
        assertEquals(100, Math.max(bounds.outWidth, bounds.outHeight));
        assertTrue(new File(image.getCompressPath()).length() <= 3000);
        assertTrue(picked.exists());
    }

    @Test
    public void aGalleryPickWhoseNameHoldsAFolderIsCopiedIntoTheUploadCache() throws Exception {
        // a documents provider hands back "primary:Pictures/beach.jpg" as the address's last segment
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3APictures%2Fbeach.jpg");
        // Serves the JPEG's bytes for that address, since no real documents provider exists under
        // Robolectric.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new FileInputStream(jpeg("beach.jpg", 40, 30)));
        host.getTakePhoto().onPickFromGallery();
        answer(Activity.RESULT_OK, new Intent().setData(picked));

        assertNull(host.failure);
        File copy = new File(host.result.getImage().getOriginalPath());
        assertEquals(new File(activity.getCacheDir(), "upload"), copy.getParentFile());
        assertEquals(40, BitmapFactory.decodeFile(copy.getPath()).getWidth());
    }

    @Test
    public void aMultiplePickKeepsAtMostTheLimit() throws Exception {
        // A limit of 2 with three items returned: only the first two are kept, in order, and
        // getImage is the first of them.
        host.getTakePhoto().onPickMultiple(2);
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult().intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = ClipData.newRawUri("images", Uri.fromFile(jpeg("a.jpg", 10, 10)));
        clip.addItem(new ClipData.Item(Uri.fromFile(jpeg("b.jpg", 10, 10))));
        clip.addItem(new ClipData.Item(Uri.fromFile(jpeg("c.jpg", 10, 10))));
        Intent data = new Intent();
        data.setClipData(clip);
        answer(Activity.RESULT_OK, data);

        assertEquals(2, host.result.getImages().size());
        assertTrue(host.result.getImages().get(1).getOriginalPath().endsWith("b.jpg"));
        assertEquals(host.result.getImages().get(0), host.result.getImage());
    }

    @Test
    public void aCaptureWaitsForTheCameraPermission() throws Exception {
        File target = new File(activity.getCacheDir(), "shot.jpg");
        host.getTakePhoto().onPickFromCapture(Uri.fromFile(target));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog, not the camera
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertNull(host.failure);

        // Granting first makes the later permission check pass when the stored call is replayed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.onRequestPermissionsResult(PermissionManager.REQUEST_CODE, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Writes a file where the camera would have saved its shot. The null result data then
        // makes TakePhoto read from the target address.
        jpeg("shot.jpg", 20, 10);
        answer(Activity.RESULT_OK, null);

        assertEquals(target.getAbsolutePath(), host.result.getImage().getOriginalPath());
        assertEquals("CAMERA", host.result.getImage().getFromType());
        // Compression was never enabled on this fresh host, so the capture comes back
        // uncompressed.
        assertFalse(host.result.getImage().isCompressed());
    }

    @Test
    public void aRefusedPermissionOrACancelEndsThePick() throws Exception {
        host.getTakePhoto().onPickFromCapture(Uri.fromFile(new File(activity.getCacheDir(), "x.jpg")));
        // A refusal ends in takeFail with that message, and no camera is started.
        host.onRequestPermissionsResult(PermissionManager.REQUEST_CODE, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机权限", host.failure);
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());

        host.getTakePhoto().onPickFromGallery();
        // A cancelled gallery pick calls takeCancel and sets no result.
        answer(Activity.RESULT_CANCELED, null);
        assertTrue(host.cancelled);
        assertNull(host.result);
    }

    @Test
    public void aCaptureWithCropStillCropsWhenTheHostIsRecreatedMeanwhile() throws Exception {
        // Granting up front lets the capture start at once, without a pending permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File target = new File(activity.getCacheDir(), "avatar.jpg");
        host.getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(target), new CropOptions.Builder().setAspectX(1).setAspectY(1).create());
        // the process dies while the camera is open; the recreated host restores a new TakePhoto from its state
        Bundle saved = new Bundle();
        // Saves the pending capture-and-crop state, drops the TakePhoto and restores a new one
        // from the bundle. Answering the camera must still lead to a crop intent with aspect 1:1.
        host.getTakePhoto().onSaveInstanceState(saved);
        host.takePhoto = null;
        host.getTakePhoto().onCreate(saved);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        host.onActivityResult(capture.requestCode & 0xffff, Activity.RESULT_OK, null);

        assertEquals("com.android.camera.action.CROP", shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        assertEquals(1, shadowOf(activity).peekNextStartedActivityForResult().intent.getIntExtra("aspectX", 0));
    }
}
