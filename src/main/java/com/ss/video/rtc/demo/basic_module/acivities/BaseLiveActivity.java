/*
 * Adds to BaseActivity an abstract accessor for an engine object of subclass-chosen type T.
 */
package com.ss.video.rtc.demo.basic_module.acivities;

public abstract class BaseLiveActivity<T> extends BaseActivity {
    protected abstract T getRtcEngine();
}
