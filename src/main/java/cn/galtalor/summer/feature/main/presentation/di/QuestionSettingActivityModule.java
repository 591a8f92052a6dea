/*
 * Places the builder of QuestionSettingActivitySubcomponent into the injector map under the
 * QuestionSettingActivity key, so injecting that activity runs its own subcomponent.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = QuestionSettingActivitySubcomponent.class)
public abstract class QuestionSettingActivityModule {
    /**
     * A second entry under the same activity key would be rejected as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ActivityKey(QuestionSettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> buildActivityInjectorFactory(QuestionSettingActivitySubcomponent.Builder builder);
}
