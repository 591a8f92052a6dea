/*
 * Presenter contract typed to its view, with listener setup and teardown.
 */
package cn.galtalor.summer.base.presentation;

public interface BasePresenter2<T extends BaseView> {

    void setListener();

    void destroy();

    T getView();
}
