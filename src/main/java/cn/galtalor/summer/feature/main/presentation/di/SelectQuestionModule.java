/*
 * Registers the SelectQuestionSubcomponent builder in the activity-keyed injector map under
 * SelectQuestionActivity. This takes effect once a component includes this module.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.discover.SelectQuestionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SelectQuestionSubcomponent.class)
public abstract class SelectQuestionModule {
    /**
     * A second binding under the same activity key would be rejected as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ActivityKey(SelectQuestionActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(SelectQuestionSubcomponent.Builder builder);
}
