/*
 * Module that hands back whatever view was passed to its constructor.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.feature.main.presentation.contract.MainMessageContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MainMessageModel {

    MainMessageContract.View mView;

    public MainMessageModel(MainMessageContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns the stored view as it is, so a null view would fail the factory's non-null check.
     */
    @Provides
    MainMessageContract.View provideMainMsgContractView() {
        return mView;
    }

}
