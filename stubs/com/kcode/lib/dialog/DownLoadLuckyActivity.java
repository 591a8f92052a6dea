// Stand-in for the update-check module com.kcode.lib (a local module of the app, not served by a registry): the
// screen that offers the companion app when it isn't installed: a message, "cancel", and "download", which opens
// the app's page in the app store (when none is installed, the screen just closes).
package com.kcode.lib.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DownLoadLuckyActivity extends Activity {

    /** The companion app's package, the one its callers look for. */
    private static final String COMPANION_PACKAGE = "cn.galtalor.lucky";

    public static void show(Context context) {
        Intent intent = new Intent(context, DownLoadLuckyActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(this);
        message.setText("还没有安装这个应用，去下载吗？");
        message.setPadding(0, 0, 0, padding);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button download = new Button(this);
        download.setText("去下载");
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + COMPANION_PACKAGE)));
                } catch (ActivityNotFoundException e) {
                    // no app store on this device
                }
                finish();
            }
        });
        buttons.addView(cancel);
        buttons.addView(download);
        root.addView(buttons);
        setContentView(root);
    }
}
