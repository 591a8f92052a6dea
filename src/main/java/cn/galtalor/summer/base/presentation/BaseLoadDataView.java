/*
 * View contract that adds calls to show and hide a retry state.
 */
package cn.galtalor.summer.base.presentation;

/**
 * 加载数据的view
 */
public interface BaseLoadDataView<T> extends BaseView<T> {

    void showRetry();

    void hideRetry();

}
