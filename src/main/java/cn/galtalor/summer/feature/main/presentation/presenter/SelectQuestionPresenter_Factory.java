/*
 * Supplies SelectQuestionPresenter instances to Dagger from a view provider and a posting use case
 * provider. get delegates to the static provideInstance, which takes a value from each provider
 * and constructs the presenter. It then calls setListener through the members injector, so the
 * view already has its presenter when the instance is returned. create wraps the providers in a
 * factory, and newSelectQuestionPresenter constructs from plain values without registering with
 * the view.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.SelectQuestionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectQuestionPresenter_Factory implements Factory<SelectQuestionPresenter> {
  private final Provider<SelectQuestionContract.View> mViewProvider;

  private final Provider<PostBoardAndAddPaperUseCase> postBoardAndAddPaperUseCaseProvider;

  public SelectQuestionPresenter_Factory(
      Provider<SelectQuestionContract.View> mViewProvider,
      Provider<PostBoardAndAddPaperUseCase> postBoardAndAddPaperUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.postBoardAndAddPaperUseCaseProvider = postBoardAndAddPaperUseCaseProvider;
  }

  @Override
  public SelectQuestionPresenter get() {
    return provideInstance(mViewProvider, postBoardAndAddPaperUseCaseProvider);
  }

  public static SelectQuestionPresenter provideInstance(
      Provider<SelectQuestionContract.View> mViewProvider,
      Provider<PostBoardAndAddPaperUseCase> postBoardAndAddPaperUseCaseProvider) {
    SelectQuestionPresenter instance =
        new SelectQuestionPresenter(mViewProvider.get(), postBoardAndAddPaperUseCaseProvider.get());
    // This has to come after construction, because setListener reads the view the constructor
    // stored.
    SelectQuestionPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static SelectQuestionPresenter_Factory create(
      Provider<SelectQuestionContract.View> mViewProvider,
      Provider<PostBoardAndAddPaperUseCase> postBoardAndAddPaperUseCaseProvider) {
    return new SelectQuestionPresenter_Factory(mViewProvider, postBoardAndAddPaperUseCaseProvider);
  }

  public static SelectQuestionPresenter newSelectQuestionPresenter(
      SelectQuestionContract.View mView,
      PostBoardAndAddPaperUseCase postBoardAndAddPaperUseCase) {
    return new SelectQuestionPresenter(mView, postBoardAndAddPaperUseCase);
  }
}
