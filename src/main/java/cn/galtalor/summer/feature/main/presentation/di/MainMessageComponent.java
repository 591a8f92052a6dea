/*
 * Component with one entry point, for injecting MainMessageFragment, and MainMessageModel declared
 * as its module.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.view.MainMessageFragment;

import dagger.Component;

@Component(modules = MainMessageModel.class)
public interface MainMessageComponent {
    void inject(MainMessageFragment fragment);
}
