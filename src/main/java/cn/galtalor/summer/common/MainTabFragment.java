/*
 * Declares the canGoBack and goTop methods that main tab fragments implement.
 */
package cn.galtalor.summer.common;

public interface MainTabFragment {

    boolean canGoBack();
    
    void goTop();
}
