/*
 * Default toast helpers: text toasts skip null or empty strings, while resource ids are resolved
 * through the application context.
 */
package cn.galtalor.summer.feature.room.activity;

import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.util.ToastUtils;

public interface ToastAction {

    default void toast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ToastUtils.show(text);
    }


    default void toast(int id) {
        ToastUtils.show(SummerApplication.getInstance().getApplicationContext().getString(id));
    }

}
