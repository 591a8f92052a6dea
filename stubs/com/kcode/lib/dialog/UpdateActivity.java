// Stand-in for the update-check module com.kcode.lib (a local module of the app, not served by a registry): the
// dialog that offers a newer version: its name and what it brings, "later", and "update", which opens the answer's
// download URL (nothing is downloaded here; with no app to open it, the dialog just closes).
package com.kcode.lib.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kcode.lib.bean.VersionModel;

public class UpdateActivity extends Activity {

    private static final String EXTRA_MODEL = "model";

    public static void show(Context context, VersionModel model) {
        context.startActivity(new Intent(context, UpdateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_MODEL, new Gson().toJson(model)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final VersionModel model = new Gson().fromJson(getIntent().getStringExtra(EXTRA_MODEL), VersionModel.class);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("发现新版本 " + (model.getVersion() == null ? "" : model.getVersion()));
        root.addView(title);
        TextView content = new TextView(this);
        content.setText(model.getContent());
        content.setPadding(0, padding, 0, padding);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(this);
        Button later = new Button(this);
        later.setText("以后再说");
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button update = new Button(this);
        update.setText("立即更新");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(model.getUrl())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getUrl())));
                    } catch (ActivityNotFoundException e) {
                        // nothing here opens the download
                    }
                }
                finish();
            }
        });
        buttons.addView(later);
        buttons.addView(update);
        root.addView(buttons);
        setContentView(root);
    }
}
