/*
 * Adds Dagger Android injection to the base activity, injecting before super.onCreate so injected
 * fields are set before the layout, toolbar and initActivity setup runs.
 */
package cn.galtalor.summer.base.presentation;

import android.os.Bundle;

import dagger.android.AndroidInjection;

/**
 * 基础Activity
 * 有依赖注入
 */
public abstract class BaseActvity extends BaseNoInjectActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
