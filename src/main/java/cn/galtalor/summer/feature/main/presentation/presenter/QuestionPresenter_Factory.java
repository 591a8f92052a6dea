/*
 * Builds QuestionPresenter objects from five providers: one for the view and four for the use
 * cases the presenter calls. get() passes the stored providers to provideInstance. provideInstance
 * fetches one value from each, calls the constructor, and then calls setListener through
 * QuestionPresenter_MembersInjector, so the returned presenter is already registered with its
 * view. create makes the factory, and newQuestionPresenter constructs from ready values without
 * the setListener step.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.feature.main.domain.GetBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuestionByIdUseCase;
import cn.galtalor.summer.feature.main.domain.PostBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.QuestionContract;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  /**
   * Providers are held unresolved; their values are fetched only inside provideInstance, once per
   * get().
   */
  private final Provider<QuestionContract.View> mViewProvider;

  private final Provider<GetBoardAnswersUseCase> getBoardAnswersUseCaseProvider;

  private final Provider<PostBoardAnswersUseCase> postBoardAnswersUseCaseProvider;

  private final Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider;

  private final Provider<GetQuestionByIdUseCase> getQuestionByIdUseCaseProvider;

  public QuestionPresenter_Factory(
      Provider<QuestionContract.View> mViewProvider,
      Provider<GetBoardAnswersUseCase> getBoardAnswersUseCaseProvider,
      Provider<PostBoardAnswersUseCase> postBoardAnswersUseCaseProvider,
      Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider,
      Provider<GetQuestionByIdUseCase> getQuestionByIdUseCaseProvider) {
    this.mViewProvider = mViewProvider;
    this.getBoardAnswersUseCaseProvider = getBoardAnswersUseCaseProvider;
    this.postBoardAnswersUseCaseProvider = postBoardAnswersUseCaseProvider;
    this.postQuestionVotesUseCaseProvider = postQuestionVotesUseCaseProvider;
    this.getQuestionByIdUseCaseProvider = getQuestionByIdUseCaseProvider;
  }

  @Override
  public QuestionPresenter get() {
    // A fresh presenter is built on every call, and nothing is cached here.
    return provideInstance(mViewProvider, getBoardAnswersUseCaseProvider, postBoardAnswersUseCaseProvider, postQuestionVotesUseCaseProvider, getQuestionByIdUseCaseProvider);
  }

  public static QuestionPresenter provideInstance(
      Provider<QuestionContract.View> mViewProvider,
      Provider<GetBoardAnswersUseCase> getBoardAnswersUseCaseProvider,
      Provider<PostBoardAnswersUseCase> postBoardAnswersUseCaseProvider,
      Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider,
      Provider<GetQuestionByIdUseCase> getQuestionByIdUseCaseProvider) {
    // Arguments follow QuestionPresenter's constructor order: view, board answers, posting
    // answers, votes, then the question-by-id use case.
    QuestionPresenter instance = new QuestionPresenter(mViewProvider.get(), getBoardAnswersUseCaseProvider.get(), postBoardAnswersUseCaseProvider.get(), postQuestionVotesUseCaseProvider.get(), getQuestionByIdUseCaseProvider.get());
    // setListener runs after construction, so QuestionPresenter.setListener finds mView already
    // assigned when it calls setPresenter.
    QuestionPresenter_MembersInjector.injectSetListener(instance);
    return instance;
  }

  public static QuestionPresenter_Factory create(
      Provider<QuestionContract.View> mViewProvider,
      Provider<GetBoardAnswersUseCase> getBoardAnswersUseCaseProvider,
      Provider<PostBoardAnswersUseCase> postBoardAnswersUseCaseProvider,
      Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider,
      Provider<GetQuestionByIdUseCase> getQuestionByIdUseCaseProvider) {
    return new QuestionPresenter_Factory(mViewProvider, getBoardAnswersUseCaseProvider, postBoardAnswersUseCaseProvider, postQuestionVotesUseCaseProvider, getQuestionByIdUseCaseProvider);
  }

  /**
   * Skips setListener, so the view's setPresenter is not called for presenters made here.
   */
  public static QuestionPresenter newQuestionPresenter(QuestionContract.View view, GetBoardAnswersUseCase gbauc, PostBoardAnswersUseCase pbauc, PostQuestionVotesUseCase pqvuc, GetQuestionByIdUseCase gqbiuc) {
    return new QuestionPresenter(view, gbauc, pbauc, pqvuc, gqbiuc);
  }
}
