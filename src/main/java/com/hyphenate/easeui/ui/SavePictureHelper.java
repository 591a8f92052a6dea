/*
 * Offers and performs saving an image to the public DCIM folder for a given Activity.
 * popSelectWindow dims the window and shows a bottom popup; a tap dismisses it, which restores
 * full brightness, then calls the listener, from which EasePreviewActivity calls saveFile.
 * saveFile copies the file under a timestamped name, asks the media scanner to index it and shows
 * a toast.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.hyphenate.easeui.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SavePictureHelper {
    /**
     * Supplies the context for inflating and toasting, and the window that is dimmed.
     */
    private Activity act;

    public SavePictureHelper(Activity act) {
        this.act = act;
    }

    public interface OnItemSelectedListener {
        void onSavePictureSelected();
    }

    public void popSelectWindow(View rootView, final OnItemSelectedListener listener) {
        final View view = LayoutInflater.from(act).inflate(R.layout.pop_window, null);
        // Full width, content height, and focusable so it takes input until dismissed.
        final PopupWindow popWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // Android versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        // Dims the whole activity to half opacity; onDismiss sets it back to 1 however the popup
        // closes.
        params.alpha = 0.5f;
        act.getWindow().setAttributes(params);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = act.getWindow().getAttributes();
                params.alpha = 1f;
                act.getWindow().setAttributes(params);
            }
        });
        popWindow.setAnimationStyle(R.style.Widget_AppCompat_PopupWindow);
        popWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // A tap anywhere on the popup's root view counts as choosing save; the popup is dismissed
        // before the listener runs, and a null listener is allowed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                if (listener != null) {
                    listener.onSavePictureSelected();
                }
            }
        });
    }

    public void saveFile(String type, File f) {
        // Null or missing sources are skipped silently.
        if (f != null && f.exists()) {
            this.saveFileToDCIM(type, f);
        }
    }

    private void saveFileToDCIM(String type, File file) {
        String imageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // The extension comes from the type alone, so any non-gif file gets .jpg, e.g.
        // Summer-<millis>.gif versus Summer-<millis>.jpg.
        String extension = "gif".equals(type) ? ".gif" : ".jpg";
        File toFile = new File(imageDirectory, "Summer-" + System.currentTimeMillis() + extension);
        // If a file with that millisecond name already exists, nothing is written.
        if (!toFile.exists()) {
            try {
                toFile.createNewFile();
                InputStream in = new FileInputStream(file);
                try {
                    FileOutputStream out = new FileOutputStream(toFile);
                    try {
                        // Copies in 1444-byte chunks; the nested finally blocks close the output
                        // before the input even if a write fails.
                        byte[] b = new byte[1444];
                        int length;
                        while ((length = in.read(b)) != -1) {
                            out.write(b, 0, length);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
                // Sent only after both streams are closed, so the scanner indexes the complete
                // file and the picture shows up in the gallery.
                act.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(toFile)));
                Toast.makeText(act, "已保存至相册", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure, such as missing storage permission, is only logged, and no toast is
                // shown.
                e.printStackTrace();
            }
        }
    }
}
