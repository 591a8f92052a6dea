/*
 * Creates DetailHobbyPresenter instances. get obtains a new view and update use case from the
 * providers on every call, constructs the presenter, and then applies its setListener injection so
 * the presenter is registered with the view before anyone uses it. create just stores the
 * providers. newDetailHobbyPresenter constructs only and leaves registration to the caller.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.DetailHobbyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailHobbyPresenter_Factory implements Factory<DetailHobbyPresenter> {
  private final Provider<DetailHobbyContract.View> mViewProvider;

  private final Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider;

  public DetailHobbyPresenter_Factory(
      Provider<DetailHobbyContract.View> mViewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.updateUserInfoUseCaseProvider = updateUserInfoUseCaseProvider;
  }

  @Override
  public DetailHobbyPresenter get() {
    // Delegates to the static path so both routes build and inject in the same order.
    return provideInstance(mViewProvider, updateUserInfoUseCaseProvider);
  }

  public static DetailHobbyPresenter provideInstance(
      Provider<DetailHobbyContract.View> mViewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    DetailHobbyPresenter instance =
        new DetailHobbyPresenter(mViewProvider.get(), updateUserInfoUseCaseProvider.get());
    // Must run after construction, because setListener passes the finished instance to the view.
    DetailHobbyPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static DetailHobbyPresenter_Factory create(
      Provider<DetailHobbyContract.View> mViewProvider,
      Provider<UpdateUserInfoUseCase> updateUserInfoUseCaseProvider) {
    return new DetailHobbyPresenter_Factory(mViewProvider, updateUserInfoUseCaseProvider);
  }

  /**
   * No setListener call here; the returned presenter is not yet bound to its view.
   */
  public static DetailHobbyPresenter newDetailHobbyPresenter(
      DetailHobbyContract.View mView, UpdateUserInfoUseCase updateUserInfoUseCase) {
    return new DetailHobbyPresenter(mView, updateUserInfoUseCase);
  }
}
