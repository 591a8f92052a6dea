/*
 * Empty module that adds no bindings to MainActivitySubcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import dagger.Module;

@Module
public abstract class MainActivityViewModel {
}
