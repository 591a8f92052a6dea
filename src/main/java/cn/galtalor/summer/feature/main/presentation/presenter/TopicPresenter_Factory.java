/*
 * Creates TopicPresenter instances for Dagger from a view provider and a topics use case provider.
 * get calls the static provideInstance, which takes one value from each provider, constructs the
 * presenter and then calls setListener so the view holds it. newTopicPresenter constructs without
 * that registration.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetTopicsUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
  private final Provider<TopicContract.View> mViewProvider;

  private final Provider<GetTopicsUseCase> getTopicsUseCaseProvider;

  public TopicPresenter_Factory(
      Provider<TopicContract.View> mViewProvider,
      Provider<GetTopicsUseCase> getTopicsUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getTopicsUseCaseProvider = getTopicsUseCaseProvider;
  }

  @Override
  public TopicPresenter get() {
    return provideInstance(mViewProvider, getTopicsUseCaseProvider);
  }

  public static TopicPresenter provideInstance(
      Provider<TopicContract.View> mViewProvider,
      Provider<GetTopicsUseCase> getTopicsUseCaseProvider) {
    TopicPresenter instance =
        new TopicPresenter(mViewProvider.get(), getTopicsUseCaseProvider.get());
    // This needs the constructed instance, since setListener uses the view field the constructor
    // sets.
    TopicPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static TopicPresenter_Factory create(
      Provider<TopicContract.View> mViewProvider,
      Provider<GetTopicsUseCase> getTopicsUseCaseProvider) {
    return new TopicPresenter_Factory(mViewProvider, getTopicsUseCaseProvider);
  }

  public static TopicPresenter newTopicPresenter(TopicContract.View mView,
      GetTopicsUseCase getTopicsUseCase) {
    // This leaves the presenter unregistered with its view, so callers taking this path must call
    // setListener themselves.
    return new TopicPresenter(mView, getTopicsUseCase);
  }
}
