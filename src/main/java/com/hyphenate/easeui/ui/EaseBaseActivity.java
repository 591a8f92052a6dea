package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the chat screens.
 */
public class EaseBaseActivity extends AppCompatActivity {
}
