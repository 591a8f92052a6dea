/*
 * Builds QuizzePresenter instances for the dependency graph. It holds one Provider per constructor
 * argument. Each get() pulls a value from every provider, constructs the presenter, and then runs
 * the setListener member injection, so the view is linked to the presenter before it is returned.
 * create builds the factory from providers. newQuizzePresenter constructs from plain values and
 * skips member injection.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.FriendConfirmationUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuizzeUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.UpdateQuizReadStatusUseCase;
import cn.galtalor.summer.feature.main.domain.UpdateQuizzeUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizzePresenter_Factory implements Factory<QuizzePresenter> {
  /**
   * Providers are kept instead of values, so each get() asks them again. Whether that yields new
   * or shared objects depends on how each type is bound.
   */
  private final Provider<QuizzeContract.View> mViewProvider;

  private final Provider<GetQuizzeUseCase> getQuizzeUseCaseProvider;

  private final Provider<UpdateQuizzeUseCase> updateQuizzeUseCaseProvider;

  private final Provider<UpdateQuizReadStatusUseCase> updateQuizReadStatusUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<FriendConfirmationUseCase> friendConfirmationUseCaseProvider;

  public QuizzePresenter_Factory(
      Provider<QuizzeContract.View> mViewProvider,
      Provider<GetQuizzeUseCase> getQuizzeUseCaseProvider,
      Provider<UpdateQuizzeUseCase> updateQuizzeUseCaseProvider,
      Provider<UpdateQuizReadStatusUseCase> updateQuizReadStatusUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<FriendConfirmationUseCase> friendConfirmationUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getQuizzeUseCaseProvider = getQuizzeUseCaseProvider;
    this.updateQuizzeUseCaseProvider = updateQuizzeUseCaseProvider;
    this.updateQuizReadStatusUseCaseProvider = updateQuizReadStatusUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.friendConfirmationUseCaseProvider = friendConfirmationUseCaseProvider;
  }

  @Override
  public QuizzePresenter get() {
    // Delegates to the static builder so that both entry points share the same construction and
    // injection steps.
    return provideInstance(
        mViewProvider,
        getQuizzeUseCaseProvider,
        updateQuizzeUseCaseProvider,
        updateQuizReadStatusUseCaseProvider,
        getUserUseCaseProvider,
        friendConfirmationUseCaseProvider);
  }

  public static QuizzePresenter provideInstance(
      Provider<QuizzeContract.View> mViewProvider,
      Provider<GetQuizzeUseCase> getQuizzeUseCaseProvider,
      Provider<UpdateQuizzeUseCase> updateQuizzeUseCaseProvider,
      Provider<UpdateQuizReadStatusUseCase> updateQuizReadStatusUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<FriendConfirmationUseCase> friendConfirmationUseCaseProvider) {
    // Each provider is queried once per call, in constructor-argument order.
    QuizzePresenter instance =
        new QuizzePresenter(
            mViewProvider.get(),
            getQuizzeUseCaseProvider.get(),
            updateQuizzeUseCaseProvider.get(),
            updateQuizReadStatusUseCaseProvider.get(),
            getUserUseCaseProvider.get(),
            friendConfirmationUseCaseProvider.get());
    // This must come after construction. It calls setListener, which gives the new presenter to
    // the view; without it the view would have no presenter.
    QuizzePresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  /**
   * Wiring entry point: it only stores the providers and constructs no presenter yet.
   */
  public static QuizzePresenter_Factory create(
      Provider<QuizzeContract.View> mViewProvider,
      Provider<GetQuizzeUseCase> getQuizzeUseCaseProvider,
      Provider<UpdateQuizzeUseCase> updateQuizzeUseCaseProvider,
      Provider<UpdateQuizReadStatusUseCase> updateQuizReadStatusUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<FriendConfirmationUseCase> friendConfirmationUseCaseProvider) {
    return new QuizzePresenter_Factory(
        mViewProvider,
        getQuizzeUseCaseProvider,
        updateQuizzeUseCaseProvider,
        updateQuizReadStatusUseCaseProvider,
        getUserUseCaseProvider,
        friendConfirmationUseCaseProvider);
  }

  /**
   * Builds directly from ready values and does not call setListener. A caller using this must link
   * the view to the presenter itself.
   */
  public static QuizzePresenter newQuizzePresenter(
      QuizzeContract.View mView,
      GetQuizzeUseCase getQuizzeUseCase,
      UpdateQuizzeUseCase updateQuizzeUseCase,
      UpdateQuizReadStatusUseCase updateQuizReadStatusUseCase,
      GetUserUseCase getUserUseCase,
      FriendConfirmationUseCase friendConfirmationUseCase) {
    return new QuizzePresenter(
        mView,
        getQuizzeUseCase,
        updateQuizzeUseCase,
        updateQuizReadStatusUseCase,
        getUserUseCase,
        friendConfirmationUseCase);
  }
}
