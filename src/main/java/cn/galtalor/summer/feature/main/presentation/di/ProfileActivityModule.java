/*
 * Declares ProfileSubcomponent as a child of the including component. It binds the subcomponent's
 * Builder into the activity-injector map under the ProfileActivity key, so dagger.android picks
 * that injector when a ProfileActivity is injected.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import android.app.Activity;

import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {ProfileSubcomponent.class})
public abstract class ProfileActivityModule {

    @Binds
    @IntoMap
    @ActivityKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    buildActivityInjectorFactory(ProfileSubcomponent.Builder builder);
}
