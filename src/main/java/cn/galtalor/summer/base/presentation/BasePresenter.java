/*
 * Presenter contract with a destroy call for teardown and access to its view.
 */
package cn.galtalor.summer.base.presentation;

/**
 * presenter 基类
 */
public interface BasePresenter {

    void destroy();

    BaseView getView();
}
