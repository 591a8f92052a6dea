/*
 * Performs member injection for SchoolPresenter, which is only a call to setListener so the
 * presenter registers itself with its view; the factory calls injectSetListener directly after
 * construction.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

public final class SchoolPresenter_MembersInjector implements MembersInjector<SchoolPresenter> {
  public SchoolPresenter_MembersInjector() {
  }

  public static MembersInjector<SchoolPresenter> create() {
    return new SchoolPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SchoolPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(SchoolPresenter instance) {
    instance.setListener();
  }
}
