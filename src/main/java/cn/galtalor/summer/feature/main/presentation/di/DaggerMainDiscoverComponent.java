/*
 * Builds the graph that fills a MainDiscoverFragment with its activity, wall and rabbit-hole
 * presenters. initialize wires providers from the bottom up: repository factories feed use-case
 * factories, and use-case providers, a view factory from MainDiscoverViewModule and a members
 * injector feed each presenter factory. The three presenter providers then feed the fragment's
 * members injector. inject passes a fragment to that last injector, so the fragment's members are
 * requested from the provider chain only when inject runs. The builder holds no modules or state,
 * so builder().build() and create() give equivalent components.
 */
package cn.galtalor.summer.feature.main.presentation.di;

import cn.galtalor.summer.common.service.secrets.GetSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.GetSecretsUseCase_Factory;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase_Factory;
import cn.galtalor.summer.common.service.secrets.SecretsRepo_Factory;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo_Factory;
import cn.galtalor.summer.feature.main.data.QuestionsRepo_Factory;
import cn.galtalor.summer.feature.main.data.TopicRepo_Factory;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase_Factory;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesUseCase_Factory;
import cn.galtalor.summer.feature.main.domain.GetBoardUseCase;
import cn.galtalor.summer.feature.main.domain.GetBoardUseCase_Factory;
import cn.galtalor.summer.feature.main.domain.GetTopicsUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicsUseCase_Factory;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHolePresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHolePresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHolePresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.WallPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.WallPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.WallPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.MainDiscoverFragment;
import cn.galtalor.summer.feature.main.presentation.view.MainDiscoverFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per node of the graph; every field is assigned once, in
 * initialize, and afterwards only inject reads the fragment injector.
 */
public final class DaggerMainDiscoverComponent implements MainDiscoverComponent {
  private MembersInjector<ActivityPresenter> activityPresenterMembersInjector;
  private Provider<ActivityPresenter> activityPresenterProvider;
  private Provider<GetActivitiesUseCase> getActivitiesUseCaseProvider;
  private Provider<PostActivitiesVotesUseCase> postActivitiesVotesUseCaseProvider;
  private Provider<DeleteActivitiesVotesUseCase> deleteActivitiesVotesUseCaseProvider;
  private MembersInjector<WallPresenter> wallPresenterMembersInjector;
  private Provider<GetTopicsUseCase> getTopicsUseCaseProvider;
  private Provider<GetBoardUseCase> getBoardUseCaseProvider;
  private Provider<PostQuestionVotesUseCase> postQuestionVotesUseCaseProvider;
  private Provider<WallPresenter> wallPresenterProvider;
  private MembersInjector<RabbitHolePresenter> rabbitHolePresenterMembersInjector;
  private Provider<GetSecretsUseCase> getSecretsUseCaseProvider;
  private Provider<PostSecretVotesUseCase> postSecretVotesUseCaseProvider;
  private Provider<RabbitHolePresenter> rabbitHolePresenterProvider;
  private MembersInjector<MainDiscoverFragment> mainDiscoverFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build; the assert fires only when the JVM runs
   * with assertions enabled, and initialize receives the builder but reads nothing from it.
   */
  private DaggerMainDiscoverComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(); this works because MainDiscoverViewModule is used only
   * through static methods, so nothing has to be handed to the builder.
   */
  public static MainDiscoverComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters: each field must be assigned before a later factory call reads it, for example
   * the three activity use-case providers before activityPresenterProvider, and all three
   * presenter providers before mainDiscoverFragmentMembersInjector; moving an assignment below its
   * consumer would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityPresenterMembersInjector = ActivityPresenter_MembersInjector.create();
    // Each activity use case gets its own ActivitiesRepo_Factory.create() call rather than a
    // shared repository provider field.
    this.getActivitiesUseCaseProvider =
        GetActivitiesUseCase_Factory.create(
            ActivitiesRepo_Factory.create());
    this.postActivitiesVotesUseCaseProvider =
        PostActivitiesVotesUseCase_Factory.create(
            ActivitiesRepo_Factory.create());
    this.deleteActivitiesVotesUseCaseProvider =
        DeleteActivitiesVotesUseCase_Factory.create(
            ActivitiesRepo_Factory.create());
    // Arguments go in the order the presenter factory's create expects: members injector, then the
    // view from MainDiscoverViewModule, then the fetch, vote and delete-vote use cases.
    this.activityPresenterProvider =
        ActivityPresenter_Factory.create(
            activityPresenterMembersInjector,
            MainDiscoverViewModule_ProvideActivityContractViewFactory.create(),
            getActivitiesUseCaseProvider,
            postActivitiesVotesUseCaseProvider,
            deleteActivitiesVotesUseCaseProvider);
    // Wall wiring follows the same pattern: topics come through TopicRepo, while the board and
    // question-vote use cases both read through QuestionsRepo.
    this.wallPresenterMembersInjector = WallPresenter_MembersInjector.create();
    this.getTopicsUseCaseProvider =
        GetTopicsUseCase_Factory.create(
            TopicRepo_Factory.create());
    this.getBoardUseCaseProvider =
        GetBoardUseCase_Factory.create(
            QuestionsRepo_Factory.create());
    this.postQuestionVotesUseCaseProvider =
        PostQuestionVotesUseCase_Factory.create(
            QuestionsRepo_Factory.create());
    this.wallPresenterProvider =
        WallPresenter_Factory.create(
            wallPresenterMembersInjector,
            MainDiscoverViewModule_ProvideWallContractViewFactory.create(),
            getTopicsUseCaseProvider,
            getBoardUseCaseProvider,
            postQuestionVotesUseCaseProvider);
    // The rabbit-hole presenter needs only two use cases, both backed by SecretsRepo from the
    // common secrets service package.
    this.rabbitHolePresenterMembersInjector = RabbitHolePresenter_MembersInjector.create();
    this.getSecretsUseCaseProvider =
        GetSecretsUseCase_Factory.create(
            SecretsRepo_Factory.create());
    this.postSecretVotesUseCaseProvider =
        PostSecretVotesUseCase_Factory.create(
            SecretsRepo_Factory.create());
    this.rabbitHolePresenterProvider =
        RabbitHolePresenter_Factory.create(
            rabbitHolePresenterMembersInjector,
            MainDiscoverViewModule_ProvideRabbitHoleContractViewFactory.create(),
            getSecretsUseCaseProvider,
            postSecretVotesUseCaseProvider);
    // Presenter providers are passed in activity, wall, rabbit-hole order, which must match the
    // parameters of MainDiscoverFragment_MembersInjector.create.
    this.mainDiscoverFragmentMembersInjector =
        MainDiscoverFragment_MembersInjector.create(
            activityPresenterProvider, wallPresenterProvider, rabbitHolePresenterProvider);
  }

  /**
   * Sets the presenter members on a fragment that already exists; the component never constructs
   * the fragment, so the caller must call this before the fragment uses its presenters.
   */
  @Override
  public void inject(MainDiscoverFragment fragment) {
    mainDiscoverFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Stateless builder with a private constructor, reachable only through builder() or create().
   */
  public static final class Builder {
    private Builder() {}

    public MainDiscoverComponent build() {
      return new DaggerMainDiscoverComponent(this);
    }
  }
}
