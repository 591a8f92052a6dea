/*
 * Base view contract through which a presenter of type T is attached.
 */
package cn.galtalor.summer.base.presentation;

/**
 * view基类
 */

public interface BaseView<T> {

    void setPresenter(T presenter);
}
