/*
 * View contract for screens that show loading progress and errors and supply a Context.
 */
package cn.galtalor.summer.base.presentation;

import android.content.Context;

/**
 * 基础加载view
 */
public interface BaseLoadView<T> extends BaseView<T> {

    Context context();

    void showLoading();

    void showLoading(String message);

    void hideLoading();

    void showError(String message);
}
