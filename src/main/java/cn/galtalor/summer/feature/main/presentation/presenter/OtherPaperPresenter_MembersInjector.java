package cn.galtalor.summer.feature.main.presentation.presenter;

import dagger.MembersInjector;

/**
 * Member injection for OtherPaperPresenter: both injectMembers and the static injectSetListener
 * call setListener, and the factory uses the static one right after construction.
 */
public final class OtherPaperPresenter_MembersInjector
    implements MembersInjector<OtherPaperPresenter> {
  public static MembersInjector<OtherPaperPresenter> create() {
    return new OtherPaperPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(OtherPaperPresenter instance) {
    injectSetListener(instance);
  }

  public static void injectSetListener(OtherPaperPresenter instance) {
    instance.setListener();
  }
}
