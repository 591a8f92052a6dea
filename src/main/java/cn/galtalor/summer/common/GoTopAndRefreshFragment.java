package cn.galtalor.summer.common;

/**
 *  回到顶部 和 刷新内容
 */

public interface GoTopAndRefreshFragment {

    /**
     * Scrolls the fragment's content back to the top.
     */
    void goTop();

}
