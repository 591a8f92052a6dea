/*
 * Wires the app's dependency graph by hand: the application receives one dispatching injector, and
 * each screen gets its presenters, use cases and repositories from a small per-screen
 * subcomponent. Startup runs create() or builder().build(), which calls initialize() to store 24
 * providers, one per subcomponent builder. inject(SummerApplication) then puts those providers
 * into a map keyed by activity class and wraps the map in a DispatchingAndroidInjector. When an
 * activity is injected later, the matching provider hands out a fresh builder, the builder is
 * seeded with the activity and built, and the subcomponent's inject method sets its fields.
 * Nothing is cached: every lookup builds new presenters, use cases and repositories.
 */
package cn.galtalor.summer.base.di;

import android.app.Activity;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerApplication_MembersInjector;
import cn.galtalor.summer.common.service.secrets.GetSecretCommentsUseCase;
import cn.galtalor.summer.common.service.secrets.GetSecretsByIdUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretCommentsUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretVotesUseCase;
import cn.galtalor.summer.common.service.secrets.PostSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicUseCase;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.data.PapersRepo;
import cn.galtalor.summer.feature.login.data.ProvinceRepo;
import cn.galtalor.summer.feature.login.data.SchoolRepo;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.login.data.UsersRepo;
import cn.galtalor.summer.feature.login.domain.CreatePaperUseCase;
import cn.galtalor.summer.feature.login.domain.DepartmentsUseCase;
import cn.galtalor.summer.feature.login.domain.LoginUseCase;
import cn.galtalor.summer.feature.login.domain.ObtainPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.ProvinceUseCase;
import cn.galtalor.summer.feature.login.domain.UpdateUserInfoUseCase;
import cn.galtalor.summer.feature.login.domain.UploadInfoUseCase;
import cn.galtalor.summer.feature.login.domain.ValidateLoginPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.ValidatePhoneCodeUseCase;
import cn.galtalor.summer.feature.login.presentation.di.LoginActivitySubcomponent;
import cn.galtalor.summer.feature.login.presentation.di.LoginActivityViewModule_ProvideLoginContractViewFactory;
import cn.galtalor.summer.feature.login.presentation.di.RegisterActivitySubcomponent;
import cn.galtalor.summer.feature.login.presentation.di.RegisterActivityViewModule_ProvideBaseInfoContractViewFactory;
import cn.galtalor.summer.feature.login.presentation.di.RegisterActivityViewModule_ProvidePhoneValidationContractViewFactory;
import cn.galtalor.summer.feature.login.presentation.di.RegisterActivityViewModule_ProvideQuestionGuideContractViewFactory;
import cn.galtalor.summer.feature.login.presentation.di.RegisterActivityViewModule_ProvideQuestionSettingContractViewFactory;
import cn.galtalor.summer.feature.login.presentation.di.RegisterActivityViewModule_ProvideSchoolAuthContractViewFactory;
import cn.galtalor.summer.feature.login.presentation.di.RegisterHobbyActivitySubcomponent;
import cn.galtalor.summer.feature.login.presentation.presenter.LoginPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.LoginPresenter_Factory;
import cn.galtalor.summer.feature.login.presentation.presenter.LoginPresenter_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterBaseInfoPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterBaseInfoPresenter_Factory;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterBaseInfoPresenter_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterPhoneValidatePresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterPhoneValidatePresenter_Factory;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterPhoneValidatePresenter_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionGuidePresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionGuidePresenter_Factory;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionGuidePresenter_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionSettingPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionSettingPresenter_Factory;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionSettingPresenter_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterSchoolAuthPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterSchoolAuthPresenter_Factory;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterSchoolAuthPresenter_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.view.RegisterActivity;
import cn.galtalor.summer.feature.login.presentation.view.RegisterActivity_MembersInjector;
import cn.galtalor.summer.feature.login.presentation.view.RegisterHobbyActivity;
import cn.galtalor.summer.feature.main.data.ActivitiesRepo;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.data.QuizzesRepo;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.DoQuizzesUseCase;
import cn.galtalor.summer.feature.main.domain.FriendConfirmationUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesByIdUseCase;
import cn.galtalor.summer.feature.main.domain.GetAnsweredQuizzesUseCase;
import cn.galtalor.summer.feature.main.domain.GetBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.GetNotificationsUseCase;
import cn.galtalor.summer.feature.main.domain.GetPaperUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuestionByIdUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuizzeUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuizzesUseCase;
import cn.galtalor.summer.feature.main.domain.GetRelationsUseCase;
import cn.galtalor.summer.feature.main.domain.GetRepliesUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicByIdUseCase;
import cn.galtalor.summer.feature.main.domain.GetTopicsUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.domain.PostBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.PostReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostTopicRepliesUseCase;
import cn.galtalor.summer.feature.main.domain.PutNotiReadStatusUseCase;
import cn.galtalor.summer.feature.main.domain.UpdateQuizReadStatusUseCase;
import cn.galtalor.summer.feature.main.domain.UpdateQuizzeUseCase;
import cn.galtalor.summer.feature.main.presentation.di.ActivityDetailSubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.ActivityDetailViewModule_ProvideActivityDetailContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.AnswerMeActivitySubComponent;
import cn.galtalor.summer.feature.main.presentation.di.AnswerMeActivityViewModel_ProvideAnswerMeListContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.AnswerMeActivityViewModel_ProvideAppraiseContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.HobbyActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.HobbyActivityViewModule_ProvideDetailHobbyContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.LoverActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.MainActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.MyAnsweredActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.MyAnsweredActivityViewModule_ProvideAppraiseContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.MyAnsweredActivityViewModule_ProvideMyAnsweredListContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.MyNotiActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.MyNotiActivityViewModule_ProvideMyNotiContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.OtherActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.PaperActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.PaperActivityViewModule_ProvideOtherPaperContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.ParticipateActivityViewModule_ProvideParticipateContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.ParticipateSubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.di.ProfileActivityViewModule_ProvideProfileContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.ProfileSubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.PublishActivityViewModule_ProvidePublishContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.PublishSubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.QuestionActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.QuestionActivityViewModule_ProvideQuestionContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.QuestionSettingActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.QuestionSettingActivityViewModel_ProvideQuestionSetttingContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.QuizzeActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.QuizzeActivityViewModule_ProvideQuizzeContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.RabbitHoleDetailSubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.RabbitHoleDetailViewModule_ProvideRabbitHoleDetailContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.SchoolActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.SchoolActivityViewModule_ProvideAuthContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.SchoolActivityViewModule_ProvideSchoolContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.SelectQuestionSubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.SelectQuestionViewModule_ProvideSelectQuestionContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.TopicActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.TopicActivityViewModule_ProvideTopicContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.TopicDetailSubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.TopicDetailViewModule_ProvideTopicDetailContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.TopicDetailViewModule_ProvideTopicReplyContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.di.TopicReplyActivitySubcomponent;
import cn.galtalor.summer.feature.main.presentation.di.TopicReplyActivityViewModule_ProvideTopicReplyContractViewFactory;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityDetailPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityDetailPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.ActivityDetailPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.AnswerMeListPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.AnswerMeListPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.AnswerMeListPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.DetailHobbyPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.DetailHobbyPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.DetailHobbyPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.MyAnsweredPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.MyAnsweredPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.MyAnsweredPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.MyNotificationPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.MyNotificationPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.MyNotificationPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.OtherPaperPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.OtherPaperPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.OtherPaperPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.ParticipatePresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.ParticipatePresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.ParticipatePresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.ProfilePresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.ProfilePresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.ProfilePresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.PublishPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.PublishPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.PublishPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionSettingPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionSettingPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.QuestionSettingPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.QuizzePresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHoleDetailPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHoleDetailPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHoleDetailPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.SchoolPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.SchoolPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.SchoolPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.SelectQuestionPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.SelectQuestionPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.SelectQuestionPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicDetailPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicDetailPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicDetailPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicReplyPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicReplyPresenter_Factory;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicReplyPresenter_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.AnswerMeActivity;
import cn.galtalor.summer.feature.main.presentation.view.AnswerMeActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.MyAnsweredActivity;
import cn.galtalor.summer.feature.main.presentation.view.MyAnsweredActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.MyNotificationActivity;
import cn.galtalor.summer.feature.main.presentation.view.MyNotificationActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity;
import cn.galtalor.summer.feature.main.presentation.view.PaperActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity;
import cn.galtalor.summer.feature.main.presentation.view.QuizzeActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.ParticipateActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.ParticipateActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleDetailActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.SelectQuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.SelectQuestionActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicReplyActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicReplyActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.HobbyActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.mine.LoverActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity_MembersInjector;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity_MembersInjector;
import cn.galtalor.summer.third.wechat.data.AccessTokenRepo;
import cn.galtalor.summer.third.wechat.data.AccessTokenUseCase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component behind ApplicationComponent; it holds only builder providers, so the object is
 * cheap to keep and has no per-screen state of its own.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each of these 24 fields is assigned once in initialize() and read only by
   * getMapOfClassOfAndProviderOfFactoryOf(); reading one before initialize() runs would place a
   * null value in the map.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilderProvider;

  private Provider<RegisterHobbyActivitySubcomponent.Builder>
      registerHobbyActivitySubcomponentBuilderProvider;

  /**
   * Provider for OtherActivity; the subcomponent it leads to has an empty inject, so routing
   * through it sets nothing on the activity.
   */
  private Provider<OtherActivitySubcomponent.Builder> otherActivitySubcomponentBuilderProvider;

  private Provider<QuestionSettingActivitySubcomponent.Builder>
      questionSettingActivitySubcomponentBuilderProvider;

  /**
   * The field and type names use "SubComponent" with a capital C here, unlike the other fields;
   * the map entry for AnswerMeActivity must refer to this exact name.
   */
  private Provider<AnswerMeActivitySubComponent.Builder>
      answerMeActivitySubComponentBuilderProvider;

  private Provider<MyAnsweredActivitySubcomponent.Builder>
      myAnsweredActivitySubcomponentBuilderProvider;

  private Provider<ProfileSubcomponent.Builder> profileSubcomponentBuilderProvider;

  private Provider<SchoolActivitySubcomponent.Builder> schoolActivitySubcomponentBuilderProvider;

  private Provider<HobbyActivitySubcomponent.Builder> hobbyActivitySubcomponentBuilderProvider;

  /**
   * Despite its name, this provider serves CommonTopicDetailActivity in the map, so a change to
   * either class must keep the map entry and the builder's seed type in step.
   */
  private Provider<ActivityDetailSubcomponent.Builder> activityDetailSubcomponentBuilderProvider;

  private Provider<PublishSubcomponent.Builder> publishSubcomponentBuilderProvider;

  private Provider<TopicDetailSubcomponent.Builder> topicDetailSubcomponentBuilderProvider;

  private Provider<ParticipateSubcomponent.Builder> participateSubcomponentBuilderProvider;

  private Provider<MyNotiActivitySubcomponent.Builder> myNotiActivitySubcomponentBuilderProvider;

  /**
   * Provider for LoverActivity; like OtherActivity and RegisterHobbyActivity, its subcomponent
   * injects no fields.
   */
  private Provider<LoverActivitySubcomponent.Builder> loverActivitySubcomponentBuilderProvider;

  private Provider<QuizzeActivitySubcomponent.Builder> quizzeActivitySubcomponentBuilderProvider;

  private Provider<TopicReplyActivitySubcomponent.Builder>
      topicReplyActivitySubcomponentBuilderProvider;

  private Provider<PaperActivitySubcomponent.Builder> paperActivitySubcomponentBuilderProvider;

  private Provider<SelectQuestionSubcomponent.Builder> selectQuestionSubcomponentBuilderProvider;

  private Provider<QuestionActivitySubcomponent.Builder> questionActivitySubcomponentBuilderProvider;

  private Provider<TopicActivitySubcomponent.Builder> topicActivitySubcomponentBuilderProvider;

  /**
   * Last of the 24 providers; adding a screen means adding a field here, an assignment in
   * initialize(), a map entry, and a Builder/Impl pair.
   */
  private Provider<RabbitHoleDetailSubcomponent.Builder> rabbitHoleDetailSubcomponentBuilderProvider;

  /**
   * The Builder carries no modules or values, so initialize() reads nothing from it; the
   * constructor is private so instances come only from Builder.build().
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call; a Builder holds no state, so builders are interchangeable.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same result as builder().build(); the deprecated applicationModule step can be skipped because
   * the module instance is never used.
   */
  public static ApplicationComponent create() {
    return builder().build();
  }

  /**
   * The raw (Provider) casts in the map below skip generic checks, which is why unchecked warnings
   * are suppressed; at run time each value is simply the builder provider stored in the matching
   * field.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity hint 24 matches the 24 put calls that follow, one per activity class; adding a
    // screen without raising it still works, the number only sizes the map up front.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(24)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
            .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
            .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
            .put(
                RegisterHobbyActivity.class,
                (Provider) registerHobbyActivitySubcomponentBuilderProvider)
            .put(OtherActivity.class, (Provider) otherActivitySubcomponentBuilderProvider)
            .put(
                QuestionSettingActivity.class,
                (Provider) questionSettingActivitySubcomponentBuilderProvider)
            .put(AnswerMeActivity.class, (Provider) answerMeActivitySubComponentBuilderProvider)
            .put(
                MyAnsweredActivity.class,
                (Provider) myAnsweredActivitySubcomponentBuilderProvider)
            .put(ProfileActivity.class, (Provider) profileSubcomponentBuilderProvider)
            .put(SchoolActivity.class, (Provider) schoolActivitySubcomponentBuilderProvider)
            .put(HobbyActivity.class, (Provider) hobbyActivitySubcomponentBuilderProvider)
            .put(CommonTopicDetailActivity.class, (Provider) activityDetailSubcomponentBuilderProvider)
            .put(PublishActivity.class, (Provider) publishSubcomponentBuilderProvider)
            .put(TopicDetailActivity.class, (Provider) topicDetailSubcomponentBuilderProvider)
            .put(ParticipateActivity.class, (Provider) participateSubcomponentBuilderProvider)
            .put(
                MyNotificationActivity.class, (Provider) myNotiActivitySubcomponentBuilderProvider)
            .put(LoverActivity.class, (Provider) loverActivitySubcomponentBuilderProvider)
            .put(QuizzeActivity.class, (Provider) quizzeActivitySubcomponentBuilderProvider)
            .put(
                TopicReplyActivity.class, (Provider) topicReplyActivitySubcomponentBuilderProvider)
            .put(PaperActivity.class, (Provider) paperActivitySubcomponentBuilderProvider)
            .put(
                SelectQuestionActivity.class,
                (Provider) selectQuestionSubcomponentBuilderProvider)
            .put(QuestionActivity.class, (Provider) questionActivitySubcomponentBuilderProvider)
            .put(TopicActivity.class, (Provider) topicActivitySubcomponentBuilderProvider)
            .put(RabbitHoleDetailActivity.class, (Provider) rabbitHoleDetailSubcomponentBuilderProvider)
            .build();
  }

  /**
   * Builds a new map and a new DispatchingAndroidInjector on every call; it is only reached
   * through injectSummerApplication, so in practice one injector per application injection.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Stores one provider per screen; every provider's get() returns a brand-new builder, so two
   * activities of the same class never share a seeded builder or a subcomponent.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() returns a new MainActivitySubcomponentBuilder, whose seedInstance starts null
    // until the dispatching injector seeds it with the activity.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // A new LoginActivitySubcomponentBuilder per call; its Impl builds a LoginPresenter with a
    // login use case and an access-token use case.
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<LoginActivitySubcomponent.Builder>() {
          @Override
          public LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    // Supplies builders for RegisterActivity, whose subcomponent assembles five separate
    // presenters in a fixed order.
    this.registerActivitySubcomponentBuilderProvider =
        new Provider<RegisterActivitySubcomponent.Builder>() {
          @Override
          public RegisterActivitySubcomponent.Builder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };
    // Supplies builders whose subcomponent injects nothing into RegisterHobbyActivity; seeding is
    // still required or build() throws.
    this.registerHobbyActivitySubcomponentBuilderProvider =
        new Provider<RegisterHobbyActivitySubcomponent.Builder>() {
          @Override
          public RegisterHobbyActivitySubcomponent.Builder get() {
            return new RegisterHobbyActivitySubcomponentBuilder();
          }
        };
    // Fresh OtherActivitySubcomponentBuilder per call; the resulting subcomponent leaves
    // OtherActivity untouched.
    this.otherActivitySubcomponentBuilderProvider =
        new Provider<OtherActivitySubcomponent.Builder>() {
          @Override
          public OtherActivitySubcomponent.Builder get() {
            return new OtherActivitySubcomponentBuilder();
          }
        };
    // The QuestionSetting subcomponent combines a paper reader and a paper creator in a single
    // presenter.
    this.questionSettingActivitySubcomponentBuilderProvider =
        new Provider<QuestionSettingActivitySubcomponent.Builder>() {
          @Override
          public QuestionSettingActivitySubcomponent.Builder get() {
            return new QuestionSettingActivitySubcomponentBuilder();
          }
        };
    // Builder for AnswerMeActivity, which ends up with two presenters: a list presenter and a quiz
    // presenter.
    this.answerMeActivitySubComponentBuilderProvider =
        new Provider<AnswerMeActivitySubComponent.Builder>() {
          @Override
          public AnswerMeActivitySubComponent.Builder get() {
            return new AnswerMeActivitySubComponentBuilder();
          }
        };
    // MyAnsweredActivity gets a list presenter plus its own QuizzePresenter, built with a
    // different view contract than the AnswerMe one.
    this.myAnsweredActivitySubcomponentBuilderProvider =
        new Provider<MyAnsweredActivitySubcomponent.Builder>() {
          @Override
          public MyAnsweredActivitySubcomponent.Builder get() {
            return new MyAnsweredActivitySubcomponentBuilder();
          }
        };
    // The profile subcomponent reuses the same use case pair as the register base-info step, each
    // built anew.
    this.profileSubcomponentBuilderProvider =
        new Provider<ProfileSubcomponent.Builder>() {
          @Override
          public ProfileSubcomponent.Builder get() {
            return new ProfileSubcomponentBuilder();
          }
        };
    // SchoolActivity gets two presenters, one of them the RegisterSchoolAuthPresenter also used
    // during registration.
    this.schoolActivitySubcomponentBuilderProvider =
        new Provider<SchoolActivitySubcomponent.Builder>() {
          @Override
          public SchoolActivitySubcomponent.Builder get() {
            return new SchoolActivitySubcomponentBuilder();
          }
        };
    // HobbyActivity's subcomponent builds a DetailHobbyPresenter around one user-info update use
    // case.
    this.hobbyActivitySubcomponentBuilderProvider =
        new Provider<HobbyActivitySubcomponent.Builder>() {
          @Override
          public HobbyActivitySubcomponent.Builder get() {
            return new HobbyActivitySubcomponentBuilder();
          }
        };
    // Builder for CommonTopicDetailActivity's subcomponent, whose presenter takes five activities
    // use cases.
    this.activityDetailSubcomponentBuilderProvider =
        new Provider<ActivityDetailSubcomponent.Builder>() {
          @Override
          public ActivityDetailSubcomponent.Builder get() {
            return new ActivityDetailSubcomponentBuilder();
          }
        };
    // PublishActivity's presenter receives five use cases spread over four different repositories.
    this.publishSubcomponentBuilderProvider =
      new Provider<PublishSubcomponent.Builder>() {
        @Override
        public PublishSubcomponent.Builder get() {
          return new PublishSubcomponentBuilder();
        }
      };

    // TopicDetailActivity receives two presenters; the reply presenter shares use case types with
    // TopicReplyActivity but not instances.
    this.topicDetailSubcomponentBuilderProvider =
        new Provider<TopicDetailSubcomponent.Builder>() {
          @Override
          public TopicDetailSubcomponent.Builder get() {
            return new TopicDetailSubcomponentBuilder();
          }
        };

      // Participate subcomponent pairs an upload use case with a topic-reply posting use case.
      this.participateSubcomponentBuilderProvider =
          new Provider<ParticipateSubcomponent.Builder>() {
              @Override
              public ParticipateSubcomponent.Builder get() {
                  return new ParticipateSubcomponentBuilder();
              }
          };

      // Notification screen builder; its presenter both reads notifications and marks them read.
      this.myNotiActivitySubcomponentBuilderProvider =
              new Provider<MyNotiActivitySubcomponent.Builder>() {
                  @Override
                  public MyNotiActivitySubcomponent.Builder get() {
                      return new MyNotiActivitySubcomponentBuilder();
                  }
              };
      // Fresh LoverActivitySubcomponentBuilder per call; its Impl has an empty inject.
      this.loverActivitySubcomponentBuilderProvider =
              new Provider<LoverActivitySubcomponent.Builder>() {
                  @Override
                  public LoverActivitySubcomponent.Builder get() {
                      return new LoverActivitySubcomponentBuilder();
                  }
              };

      // QuizzeActivity gets the third separately wired QuizzePresenter, using the
      // QuizzeActivityViewModule view contract.
      this.quizzeActivitySubcomponentBuilderProvider =
              new Provider<QuizzeActivitySubcomponent.Builder>() {
                  @Override
                  public QuizzeActivitySubcomponent.Builder get() {
                      return new QuizzeActivitySubcomponentBuilder();
                  }
              };

      // TopicReplyActivity's presenter gets the same four reply use case types that
      // TopicDetailActivity's reply presenter gets.
      this.topicReplyActivitySubcomponentBuilderProvider =
              new Provider<TopicReplyActivitySubcomponent.Builder>() {
                  @Override
                  public TopicReplyActivitySubcomponent.Builder get() {
                      return new TopicReplyActivitySubcomponentBuilder();
                  }
              };

      // PaperActivity's OtherPaperPresenter uses two use cases, both on PaperRepo.
      this.paperActivitySubcomponentBuilderProvider =
              new Provider<PaperActivitySubcomponent.Builder>() {
                  @Override
                  public PaperActivitySubcomponent.Builder get() {
                      return new PaperActivitySubcomponentBuilder();
                  }
              };

      // SelectQuestionActivity's presenter depends only on PostBoardAndAddPaperUseCase.
      this.selectQuestionSubcomponentBuilderProvider =
              new Provider<SelectQuestionSubcomponent.Builder>() {
                  @Override
                  public SelectQuestionSubcomponent.Builder get() {
                      return new SelectQuestionSubcomponentBuilder();
                  }
              };

      // QuestionActivity's presenter receives four use cases, each with its own QuestionsRepo.
      this.questionActivitySubcomponentBuilderProvider =
              new Provider<QuestionActivitySubcomponent.Builder>() {
                  @Override
                  public QuestionActivitySubcomponent.Builder get() {
                      return new QuestionActivitySubcomponentBuilder();
                  }
              };

      // TopicActivity's presenter takes a single topics-list use case.
      this.topicActivitySubcomponentBuilderProvider =
              new Provider<TopicActivitySubcomponent.Builder>() {
                  @Override
                  public TopicActivitySubcomponent.Builder get() {
                      return new TopicActivitySubcomponentBuilder();
                  }
              };

      // Last provider assigned; after this line every field read by the map method is non-null.
      this.rabbitHoleDetailSubcomponentBuilderProvider =
              new Provider<RabbitHoleDetailSubcomponent.Builder>() {
                  @Override
                  public RabbitHoleDetailSubcomponent.Builder get() {
                      return new RabbitHoleDetailSubcomponentBuilder();
                  }
              };
  }

  /**
   * Entry point called with the application object; it sets the dispatching injector that
   * activities are routed through.
   */
  @Override
  public void inject(SummerApplication summerApplication) {
    injectSummerApplication(summerApplication);
  }

  /**
   * Returns the same instance it received, so the call can be chained; the injector handed over is
   * built fresh at this point from the providers set in initialize().
   */
  private SummerApplication injectSummerApplication(SummerApplication instance) {
    // Sets the mDispatchingAndroidInjector member; if this runs before initialize() the map would
    // hold null providers, which the constructor order prevents.
    SummerApplication_MembersInjector.injectMDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Builder for the root component; it accepts an ApplicationModule only to check it and drop it.
   */
  public static final class Builder {
    /**
     * Private so that builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Each call constructs a separate component with its own provider objects; nothing is shared
     * between two built components.
     */
    public ApplicationComponent build() {
      return new DaggerApplicationComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module throws NullPointerException from Preconditions.checkNotNull; a non-null one
      // is discarded, since the component uses no module instance.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * Builder for the main screen's subcomponent; the rule shared by all builders below is that
   * seedInstance must run with a non-null activity before build().
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.Builder {
    /**
     * Holds the activity being injected; it is checked in build() but the Impl constructor never
     * reads it.
     */
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
      // Guards the required order seedInstance then build; without a seed build() throws
      // IllegalStateException naming the MainActivity class, e.g. the message ends in
      // "MainActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      // Passes the builder along, though MainActivitySubcomponentImpl ignores it and creates all
      // dependencies on demand.
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      // A null activity fails here with NullPointerException, so build() can only see a null seed
      // if seedInstance was never called.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Login builder; same seed-then-build rule, with LoginActivity as the required seed type.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        // The message uses the canonical class name, so the failure points at the activity type
        // that was never seeded.
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Register builder; the seed is a RegisterActivity and build() yields the subcomponent that
   * creates five presenters.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public RegisterActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder whose Impl has an empty inject, yet a missing seed still makes build() throw before
   * injection is attempted.
   */
  private final class RegisterHobbyActivitySubcomponentBuilder
      extends RegisterHobbyActivitySubcomponent.Builder {
    private RegisterHobbyActivity seedInstance;

    @Override
    public RegisterHobbyActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            RegisterHobbyActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterHobbyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterHobbyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for OtherActivity; the seed is validated though the resulting subcomponent injects
   * nothing.
   */
  private final class OtherActivitySubcomponentBuilder
      extends OtherActivitySubcomponent.Builder {
    private OtherActivity seedInstance;

    @Override
    public OtherActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OtherActivity.class.getCanonicalName() + " must be set");
      }
      return new OtherActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OtherActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * QuestionSettingActivity builder; build() fails with IllegalStateException if no activity was
   * seeded.
   */
  private final class QuestionSettingActivitySubcomponentBuilder
      extends QuestionSettingActivitySubcomponent.Builder {
    private QuestionSettingActivity seedInstance;

    @Override
    public QuestionSettingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            QuestionSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new QuestionSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * AnswerMeActivity builder, spelled "SubComponent" to match the subcomponent interface it
   * extends.
   */
  private final class AnswerMeActivitySubComponentBuilder
      extends AnswerMeActivitySubComponent.Builder {
    private AnswerMeActivity seedInstance;

    @Override
    public AnswerMeActivitySubComponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AnswerMeActivity.class.getCanonicalName() + " must be set");
      }
      return new AnswerMeActivitySubComponentImpl(this);
    }

    @Override
    public void seedInstance(AnswerMeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * MyAnsweredActivity builder; seed type and error message both refer to MyAnsweredActivity.
   */
  private final class MyAnsweredActivitySubcomponentBuilder
      extends MyAnsweredActivitySubcomponent.Builder {
    private MyAnsweredActivity seedInstance;

    @Override
    public MyAnsweredActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyAnsweredActivity.class.getCanonicalName() + " must be set");
      }
      return new MyAnsweredActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyAnsweredActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for ProfileActivity; the type name drops "Activity" but the seed is still a
   * ProfileActivity.
   */
  private final class ProfileSubcomponentBuilder extends ProfileSubcomponent.Builder {
    private ProfileActivity seedInstance;

    @Override
    public ProfileSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * SchoolActivity builder; build() hands over to an Impl that wires two presenters.
   */
  private final class SchoolActivitySubcomponentBuilder
      extends SchoolActivitySubcomponent.Builder {
    private SchoolActivity seedInstance;

    @Override
    public SchoolActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SchoolActivity.class.getCanonicalName() + " must be set");
      }
      return new SchoolActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SchoolActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * HobbyActivity builder following the same null-check rule.
   */
  private final class HobbyActivitySubcomponentBuilder extends HobbyActivitySubcomponent.Builder {
    private HobbyActivity seedInstance;

    @Override
    public HobbyActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HobbyActivity.class.getCanonicalName() + " must be set");
      }
      return new HobbyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HobbyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for ActivityDetailSubcomponent whose seed is a CommonTopicDetailActivity, matching the
   * map key used for this provider.
   */
  private final class ActivityDetailSubcomponentBuilder
      extends ActivityDetailSubcomponent.Builder {
    private CommonTopicDetailActivity seedInstance;

    @Override
    public ActivityDetailSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CommonTopicDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ActivityDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CommonTopicDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * PublishActivity builder; the seed must be a PublishActivity.
   */
  private final class PublishSubcomponentBuilder extends PublishSubcomponent.Builder {
    private PublishActivity seedInstance;

    @Override
    public PublishSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PublishActivity.class.getCanonicalName() + " must be set");
      }
      return new PublishSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PublishActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * TopicDetailActivity builder; build() creates the Impl that injects both a detail and a reply
   * presenter.
   */
  private final class TopicDetailSubcomponentBuilder extends TopicDetailSubcomponent.Builder {
    private TopicDetailActivity seedInstance;

    @Override
    public TopicDetailSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopicDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new TopicDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopicDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * ParticipateActivity builder with the same seed rule.
   */
  private final class ParticipateSubcomponentBuilder extends ParticipateSubcomponent.Builder {
    private ParticipateActivity seedInstance;

    @Override
    public ParticipateSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ParticipateActivity.class.getCanonicalName() + " must be set");
      }
      return new ParticipateSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ParticipateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder name says "MyNoti" but its seed type is MyNotificationActivity, which is also the
   * map key.
   */
  private final class MyNotiActivitySubcomponentBuilder extends MyNotiActivitySubcomponent.Builder {
    private MyNotificationActivity seedInstance;

    @Override
    public MyNotiActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MyNotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new MyNotiActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyNotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * LoverActivity builder; seeding is required even though the Impl injects nothing.
   */
  private final class LoverActivitySubcomponentBuilder extends LoverActivitySubcomponent.Builder {
    private LoverActivity seedInstance;

    @Override
    public LoverActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoverActivity.class.getCanonicalName() + " must be set");
      }
      return new LoverActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoverActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * QuizzeActivity builder; its Impl wires a QuizzePresenter with five use cases.
   */
  private final class QuizzeActivitySubcomponentBuilder extends QuizzeActivitySubcomponent.Builder {
    private QuizzeActivity seedInstance;

    @Override
    public QuizzeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuizzeActivity.class.getCanonicalName() + " must be set");
      }
      return new QuizzeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuizzeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * TopicReplyActivity builder; seed and error message use TopicReplyActivity.
   */
  private final class TopicReplyActivitySubcomponentBuilder extends TopicReplyActivitySubcomponent.Builder {
    private TopicReplyActivity seedInstance;

    @Override
    public TopicReplyActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopicReplyActivity.class.getCanonicalName() + " must be set");
      }
      return new TopicReplyActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopicReplyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * PaperActivity builder for the subcomponent that wires an OtherPaperPresenter.
   */
  private final class PaperActivitySubcomponentBuilder extends PaperActivitySubcomponent.Builder {
    private PaperActivity seedInstance;

    @Override
    public PaperActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PaperActivity.class.getCanonicalName() + " must be set");
      }
      return new PaperActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaperActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * SelectQuestionActivity builder with the shared null check.
   */
  private final class SelectQuestionSubcomponentBuilder extends SelectQuestionSubcomponent.Builder {
    private SelectQuestionActivity seedInstance;

    @Override
    public SelectQuestionSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SelectQuestionActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectQuestionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectQuestionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * QuestionActivity builder; a missing seed yields "QuestionActivity must be set" with the full
   * canonical name.
   */
  private final class QuestionActivitySubcomponentBuilder extends QuestionActivitySubcomponent.Builder {
    private QuestionActivity seedInstance;

    @Override
    public QuestionActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionActivity.class.getCanonicalName() + " must be set");
      }
      return new QuestionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuestionActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * TopicActivity builder following the same rule.
   */
  private final class TopicActivitySubcomponentBuilder extends TopicActivitySubcomponent.Builder {
    private TopicActivity seedInstance;

    @Override
    public TopicActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TopicActivity.class.getCanonicalName() + " must be set");
      }
      return new TopicActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TopicActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * RabbitHoleDetailActivity builder, the last of the 24.
   */
  private final class RabbitHoleDetailSubcomponentBuilder extends RabbitHoleDetailSubcomponent.Builder {
    private RabbitHoleDetailActivity seedInstance;

    @Override
    public RabbitHoleDetailSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RabbitHoleDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new RabbitHoleDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RabbitHoleDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects two use cases straight into MainActivity, with no presenter in between.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * The builder argument is unused; the Impl keeps no fields, so every dependency below is
     * created when inject runs.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    /**
     * Creates a new UserRepo and use case per call; calling it twice would give two unrelated
     * instances.
     */
    private GetFriendsUseCase getGetFriendsUseCase() {
      return new GetFriendsUseCase(new UserRepo());
    }

    /**
     * Also builds its own UserRepo, so MainActivity's two use cases do not share a repository
     * object.
     */
    private GetRelationsUseCase getGetRelationsUseCase() {
      return new GetRelationsUseCase(new UserRepo());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Friends use case is set first, then relations; both calls happen before inject returns.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectGetFriendsUseCase(instance, getGetFriendsUseCase());
      MainActivity_MembersInjector.injectGetRelationsUseCase(instance, getGetRelationsUseCase());
      return instance;
    }
  }

  /**
   * Wires LoginActivity with a single LoginPresenter built from a view contract and two use cases.
   */
  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    /**
     * Each LoginUseCase gets its own AuthRepo.
     */
    private LoginUseCase getLoginUseCase() {
      return new LoginUseCase(new AuthRepo());
    }
    /**
     * Pairs an access-token use case with its own AccessTokenRepo; the presenter receives it as
     * its third constructor argument.
     */
    private AccessTokenUseCase getAccessTokenUseCase() {
      return new AccessTokenUseCase(new AccessTokenRepo());
    }

    /**
     * Construction order is view contract, login use case, access-token use case; the result then
     * goes through injectLoginPresenter before it is returned.
     */
    private LoginPresenter getLoginPresenter() {
      // The view contract comes from a static no-argument call, so the activity being injected is
      // not passed into the presenter here.
      return injectLoginPresenter(
          LoginPresenter_Factory.newLoginPresenter(
              LoginActivityViewModule_ProvideLoginContractViewFactory
                  .proxyProvideLoginContractView(),
              getLoginUseCase(),
                  getAccessTokenUseCase()));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Login is the one presenter that uses injectSetupListeners rather than injectSetListener;
     * either way this method call runs after the constructor, so listener setup can rely on
     * constructor arguments being set.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      LoginPresenter_MembersInjector.injectSetupListeners(instance);
      return instance;
    }

    /**
     * The activity receives a fully constructed and listener-initialised presenter in its
     * mLoginPresenter member.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * RegisterActivity is wired with five presenters, one per registration step, each with its own
   * use cases.
   */
  private final class RegisterActivitySubcomponentImpl
      implements RegisterActivitySubcomponent {
    /**
     * The builder is ignored; no field holds state between the getters below.
     */
    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {}

    /**
     * Each of the three phone-code use cases gets a separate AuthRepo instance.
     */
    private ObtainPhoneCodeUseCase getObtainPhoneCodeUseCase() {
      return new ObtainPhoneCodeUseCase(new AuthRepo());
    }

    private ValidatePhoneCodeUseCase getValidatePhoneCodeUseCase() {
      return new ValidatePhoneCodeUseCase(new AuthRepo());
    }

    private ValidateLoginPhoneCodeUseCase getValidateLoginPhoneCodeUseCase() {
      return new ValidateLoginPhoneCodeUseCase(new AuthRepo());
    }

    /**
     * Presenter arguments follow the factory order: view contract, obtain-code, validate-code,
     * validate-login-code; swapping two use cases of different types would not compile.
     */
    private RegisterPhoneValidatePresenter getRegisterPhoneValidatePresenter() {
      return injectRegisterPhoneValidatePresenter(
          RegisterPhoneValidatePresenter_Factory.newRegisterPhoneValidatePresenter(
              RegisterActivityViewModule_ProvidePhoneValidationContractViewFactory
                  .proxyProvidePhoneValidationContractView(),
              getObtainPhoneCodeUseCase(),
              getValidatePhoneCodeUseCase(),
              getValidateLoginPhoneCodeUseCase()));
    }

    /**
     * Called twice during one injection, by the base-info and school-auth presenters, so the two
     * presenters get different UpdateUserInfoUseCase and UserRepo objects.
     */
    private UpdateUserInfoUseCase getUpdateUserInfoUseCase() {
      return new UpdateUserInfoUseCase(new UserRepo());
    }

    /**
     * Wraps a new ProvinceRepo, used only by the base-info presenter here.
     */
    private ProvinceUseCase getProvinceUseCase() {
      return new ProvinceUseCase(new ProvinceRepo());
    }

    /**
     * Base-info presenter takes a view contract, the update use case and the province use case,
     * then gets its listener set.
     */
    private RegisterBaseInfoPresenter getRegisterBaseInfoPresenter() {
      return injectRegisterBaseInfoPresenter(
          RegisterBaseInfoPresenter_Factory.newRegisterBaseInfoPresenter(
              RegisterActivityViewModule_ProvideBaseInfoContractViewFactory
                  .proxyProvideBaseInfoContractView(),
              getUpdateUserInfoUseCase(),
              getProvinceUseCase()));
    }

    /**
     * The question-guide presenter needs only its view contract, no use cases.
     */
    private RegisterQuestionGuidePresenter getRegisterQuestionGuidePresenter() {
      return injectRegisterQuestionGuidePresenter(
          RegisterQuestionGuidePresenter_Factory.newRegisterQuestionGuidePresenter(
              RegisterActivityViewModule_ProvideQuestionGuideContractViewFactory
                  .proxyProvideQuestionGuideContractView()));
    }

    /**
     * Creates a paper through PapersRepo, which differs from the PaperRepo type used on other
     * screens.
     */
    private CreatePaperUseCase getCreatePaperUseCase() {
      return new CreatePaperUseCase(new PapersRepo());
    }

    /**
     * Question-setting presenter during registration takes only the create-paper use case, unlike
     * the standalone QuestionSetting screen which also reads papers.
     */
    private RegisterQuestionSettingPresenter getRegisterQuestionSettingPresenter() {
      return injectRegisterQuestionSettingPresenter(
          RegisterQuestionSettingPresenter_Factory.newRegisterQuestionSettingPresenter(
              RegisterActivityViewModule_ProvideQuestionSettingContractViewFactory
                  .proxyProvideQuestionSettingContractView(),
              getCreatePaperUseCase()));
    }

    /**
     * Upload use case backed by its own UserRepo, passed to the school-auth presenter.
     */
    private UploadInfoUseCase getUploadInfoUseCase() {
      return new UploadInfoUseCase(new UserRepo());
    }

    /**
     * School-auth presenter arguments are view contract, upload use case, then a freshly built
     * update-user-info use case.
     */
    private RegisterSchoolAuthPresenter getRegisterSchoolAuthPresenter() {
      return injectRegisterSchoolAuthPresenter(
          RegisterSchoolAuthPresenter_Factory.newRegisterSchoolAuthPresenter(
              RegisterActivityViewModule_ProvideSchoolAuthContractViewFactory
                  .proxyProvideSchoolAuthContractView(),
              getUploadInfoUseCase(),
              getUpdateUserInfoUseCase()));
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Each of the five inject methods below calls only injectSetListener, after construction and
     * before the presenter is handed to the activity.
     */
    private RegisterPhoneValidatePresenter injectRegisterPhoneValidatePresenter(
        RegisterPhoneValidatePresenter instance) {
      RegisterPhoneValidatePresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    private RegisterBaseInfoPresenter injectRegisterBaseInfoPresenter(
        RegisterBaseInfoPresenter instance) {
      RegisterBaseInfoPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    private RegisterQuestionGuidePresenter injectRegisterQuestionGuidePresenter(
        RegisterQuestionGuidePresenter instance) {
      RegisterQuestionGuidePresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    private RegisterQuestionSettingPresenter injectRegisterQuestionSettingPresenter(
        RegisterQuestionSettingPresenter instance) {
      RegisterQuestionSettingPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    private RegisterSchoolAuthPresenter injectRegisterSchoolAuthPresenter(
        RegisterSchoolAuthPresenter instance) {
      RegisterSchoolAuthPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Presenters are built and set in step order: phone validation, base info, question guide,
     * question setting, school auth; each getter runs right before its setter.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectMPhoneValidationPresenter(
          instance, getRegisterPhoneValidatePresenter());
      RegisterActivity_MembersInjector.injectMBaseInfoPresenter(
          instance, getRegisterBaseInfoPresenter());
      RegisterActivity_MembersInjector.injectMQuestionGuidePresenter(
          instance, getRegisterQuestionGuidePresenter());
      RegisterActivity_MembersInjector.injectMQuestionSettingPresenter(
          instance, getRegisterQuestionSettingPresenter());
      RegisterActivity_MembersInjector.injectMSchoolAuthPresenter(
          instance, getRegisterSchoolAuthPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for RegisterHobbyActivity with no dependencies to supply.
   */
  private final class RegisterHobbyActivitySubcomponentImpl
      implements RegisterHobbyActivitySubcomponent {
    private RegisterHobbyActivitySubcomponentImpl(RegisterHobbyActivitySubcomponentBuilder builder)
        {}

    /**
     * Empty body: the activity is accepted and left unchanged.
     */
    @Override
    public void inject(RegisterHobbyActivity activity) {}
  }

  /**
   * Subcomponent for OtherActivity with nothing to inject.
   */
  private final class OtherActivitySubcomponentImpl
      implements OtherActivitySubcomponent {
    private OtherActivitySubcomponentImpl(OtherActivitySubcomponentBuilder builder) {}

    /**
     * Does nothing, so any fields OtherActivity might declare stay at their defaults.
     */
    @Override
    public void inject(OtherActivity activity) {}
  }

  /**
   * Wires the question-setting screen with one presenter that can both load and create papers.
   */
  private final class QuestionSettingActivitySubcomponentImpl
      implements QuestionSettingActivitySubcomponent {
    private QuestionSettingActivitySubcomponentImpl(
        QuestionSettingActivitySubcomponentBuilder builder) {}

    /**
     * Loads through PaperRepo, while creation below goes through PapersRepo; the two repositories
     * are distinct types.
     */
    private GetPaperUseCase getGetPaperUseCase() {
      return new GetPaperUseCase(new PaperRepo());
    }

    private CreatePaperUseCase getCreatePaperUseCase() {
      return new CreatePaperUseCase(new PapersRepo());
    }

    /**
     * Argument order is view contract, get-paper, create-paper; the view factory name carries a
     * triple "t" that must be kept when referring to it.
     */
    private QuestionSettingPresenter getQuestionSettingPresenter() {
      return injectQuestionSettingPresenter(
          QuestionSettingPresenter_Factory.newQuestionSettingPresenter(
              QuestionSettingActivityViewModel_ProvideQuestionSetttingContractViewFactory
                  .proxyProvideQuestionSetttingContractView(),
              getGetPaperUseCase(),
              getCreatePaperUseCase()));
    }

    @Override
    public void inject(QuestionSettingActivity activity) {
      injectQuestionSettingActivity(activity);
    }

    /**
     * Listener setup runs on the new presenter before it reaches the activity.
     */
    private QuestionSettingPresenter injectQuestionSettingPresenter(
        QuestionSettingPresenter instance) {
      QuestionSettingPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the activity's questionSettingPresenter member with a fresh presenter each time inject
     * runs.
     */
    private QuestionSettingActivity injectQuestionSettingActivity(QuestionSettingActivity instance)
        {
      QuestionSettingActivity_MembersInjector.injectQuestionSettingPresenter(
          instance, getQuestionSettingPresenter());
      return instance;
    }
  }

  /**
   * Gives AnswerMeActivity a list presenter and a quiz presenter, each built from separate use
   * case instances.
   */
  private final class AnswerMeActivitySubComponentImpl implements AnswerMeActivitySubComponent {
    private AnswerMeActivitySubComponentImpl(AnswerMeActivitySubComponentBuilder builder) {}

    /**
     * Quiz list use case backed by UserRepo, not QuizzesRepo.
     */
    private GetQuizzesUseCase getGetQuizzesUseCase() {
      return new GetQuizzesUseCase(new UserRepo());
    }

    /**
     * The list presenter is built from the AnswerMe list view contract and the quizzes use case.
     */
    private AnswerMeListPresenter getAnswerMeListPresenter() {
      return injectAnswerMeListPresenter(
          AnswerMeListPresenter_Factory.newAnswerMeListPresenter(
              AnswerMeActivityViewModel_ProvideAnswerMeListContractViewFactory
                  .proxyProvideAnswerMeListContractView(),
              getGetQuizzesUseCase()));
    }

    /**
     * Single-quiz lookup uses QuizzesRepo, unlike the list above.
     */
    private GetQuizzeUseCase getGetQuizzeUseCase() {
      return new GetQuizzeUseCase(new QuizzesRepo());
    }

    /**
     * Both this update use case and the read-status one below use UserRepo, each with its own
     * instance.
     */
    private UpdateQuizzeUseCase getUpdateQuizzeUseCase() {
      return new UpdateQuizzeUseCase(new UserRepo());
    }

    private UpdateQuizReadStatusUseCase getUpdateQuizReadStatusUseCase() {
      return new UpdateQuizReadStatusUseCase(new UserRepo());
    }

    /**
     * Looks up users through UsersRepo, a different type from UserRepo.
     */
    private GetUserUseCase getGetUserUseCase() {
      return new GetUserUseCase(new UsersRepo());
    }

    private FriendConfirmationUseCase getFriendConfirmationUseCase() {
      return new FriendConfirmationUseCase(new UserRepo());
    }

    /**
     * Quiz presenter takes six arguments in this order: appraise view contract, get quiz, update
     * quiz, update read status, get user, friend confirmation; the same order is repeated in the
     * two other subcomponents.
     */
    private QuizzePresenter getQuizzePresenter() {
      return injectQuizzePresenter(
          QuizzePresenter_Factory.newQuizzePresenter(
              AnswerMeActivityViewModel_ProvideAppraiseContractViewFactory
                  .proxyProvideAppraiseContractView(),
              getGetQuizzeUseCase(),
              getUpdateQuizzeUseCase(),
              getUpdateQuizReadStatusUseCase(),
              getGetUserUseCase(),
              getFriendConfirmationUseCase()));
    }

    @Override
    public void inject(AnswerMeActivity activity) {
      injectAnswerMeActivity(activity);
    }

    /**
     * Listener setup for the list presenter; it runs inside getAnswerMeListPresenter, so the
     * activity never sees a presenter without it.
     */
    private AnswerMeListPresenter injectAnswerMeListPresenter(AnswerMeListPresenter instance) {
      AnswerMeListPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    private QuizzePresenter injectQuizzePresenter(QuizzePresenter instance) {
      QuizzePresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * The list presenter is set before the quiz presenter; the two share no objects.
     */
    private AnswerMeActivity injectAnswerMeActivity(AnswerMeActivity instance) {
      AnswerMeActivity_MembersInjector.injectAnswerMeListPresenter(
          instance, getAnswerMeListPresenter());
      AnswerMeActivity_MembersInjector.injectQuizzePresenter(instance, getQuizzePresenter());
      return instance;
    }
  }

  /**
   * Mirrors the AnswerMe wiring, but the list comes from answered quizzes and the view contracts
   * come from the MyAnswered view module.
   */
  private final class MyAnsweredActivitySubcomponentImpl
      implements MyAnsweredActivitySubcomponent {
    private MyAnsweredActivitySubcomponentImpl(MyAnsweredActivitySubcomponentBuilder builder) {}

    /**
     * Answered-quizzes use case with its own UserRepo.
     */
    private GetAnsweredQuizzesUseCase getGetAnsweredQuizzesUseCase() {
      return new GetAnsweredQuizzesUseCase(new UserRepo());
    }

    /**
     * The MyAnswered list presenter pairs its own view contract with the answered-quizzes use
     * case.
     */
    private MyAnsweredPresenter getMyAnsweredPresenter() {
      return injectMyAnsweredPresenter(
          MyAnsweredPresenter_Factory.newMyAnsweredPresenter(
              MyAnsweredActivityViewModule_ProvideMyAnsweredListContractViewFactory
                  .proxyProvideMyAnsweredListContractView(),
              getGetAnsweredQuizzesUseCase()));
    }

    /**
     * The getters from here to the friend-confirmation one repeat the AnswerMe versions, creating
     * fresh repos on every call.
     */
    private GetQuizzeUseCase getGetQuizzeUseCase() {
      return new GetQuizzeUseCase(new QuizzesRepo());
    }

    private UpdateQuizzeUseCase getUpdateQuizzeUseCase() {
      return new UpdateQuizzeUseCase(new UserRepo());
    }

    private UpdateQuizReadStatusUseCase getUpdateQuizReadStatusUseCase() {
      return new UpdateQuizReadStatusUseCase(new UserRepo());
    }

    private GetUserUseCase getGetUserUseCase() {
      return new GetUserUseCase(new UsersRepo());
    }

    private FriendConfirmationUseCase getFriendConfirmationUseCase() {
      return new FriendConfirmationUseCase(new UserRepo());
    }

    /**
     * Same six-argument order as the AnswerMe QuizzePresenter, but the view contract comes from
     * MyAnsweredActivityViewModule.
     */
    private QuizzePresenter getQuizzePresenter() {
      return injectQuizzePresenter(
          QuizzePresenter_Factory.newQuizzePresenter(
              MyAnsweredActivityViewModule_ProvideAppraiseContractViewFactory
                  .proxyProvideAppraiseContractView(),
              getGetQuizzeUseCase(),
              getUpdateQuizzeUseCase(),
              getUpdateQuizReadStatusUseCase(),
              getGetUserUseCase(),
              getFriendConfirmationUseCase()));
    }

    @Override
    public void inject(MyAnsweredActivity activity) {
      injectMyAnsweredActivity(activity);
    }

    /**
     * Runs the list presenter's listener injection right after construction.
     */
    private MyAnsweredPresenter injectMyAnsweredPresenter(MyAnsweredPresenter instance) {
      MyAnsweredPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    private QuizzePresenter injectQuizzePresenter(QuizzePresenter instance) {
      QuizzePresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the answered-list presenter, then the quiz presenter.
     */
    private MyAnsweredActivity injectMyAnsweredActivity(MyAnsweredActivity instance) {
      MyAnsweredActivity_MembersInjector.injectMyAnsweredPresenter(
          instance, getMyAnsweredPresenter());
      MyAnsweredActivity_MembersInjector.injectQuizzePresenter(instance, getQuizzePresenter());
      return instance;
    }
  }

  /**
   * Wires ProfileActivity with one presenter built on user-info update and province lookup.
   */
  private final class ProfileSubcomponentImpl implements ProfileSubcomponent {
    private ProfileSubcomponentImpl(ProfileSubcomponentBuilder builder) {}

    private UpdateUserInfoUseCase getUpdateUserInfoUseCase() {
      return new UpdateUserInfoUseCase(new UserRepo());
    }

    private ProvinceUseCase getProvinceUseCase() {
      return new ProvinceUseCase(new ProvinceRepo());
    }

    /**
     * Same use case pair as the register base-info step, but the view contract comes from the
     * profile view module.
     */
    private ProfilePresenter getProfilePresenter() {
      return injectProfilePresenter(
          ProfilePresenter_Factory.newProfilePresenter(
              ProfileActivityViewModule_ProvideProfileContractViewFactory
                  .proxyProvideProfileContractView(),
              getUpdateUserInfoUseCase(),
              getProvinceUseCase()));
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Listener setup happens before the presenter is assigned to the activity.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      ProfilePresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Each inject call builds a new ProfilePresenter; a second inject of the same activity would
     * replace the first.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectProfilePresenter(instance, getProfilePresenter());
      return instance;
    }
  }

  /**
   * Gives SchoolActivity a school presenter and a school-auth presenter, the latter being the
   * class also used in registration.
   */
  private final class SchoolActivitySubcomponentImpl implements SchoolActivitySubcomponent {
    private SchoolActivitySubcomponentImpl(SchoolActivitySubcomponentBuilder builder) {}

    /**
     * Departments are read through SchoolRepo.
     */
    private DepartmentsUseCase getDepartmentsUseCase() {
      return new DepartmentsUseCase(new SchoolRepo());
    }

    /**
     * Called twice per injection, by both presenters here, yielding two independent use cases and
     * repos.
     */
    private UpdateUserInfoUseCase getUpdateUserInfoUseCase() {
      return new UpdateUserInfoUseCase(new UserRepo());
    }

    /**
     * School presenter arguments: school view contract, departments use case, update-user-info use
     * case.
     */
    private SchoolPresenter getSchoolPresenter() {
      return injectSchoolPresenter(
          SchoolPresenter_Factory.newSchoolPresenter(
              SchoolActivityViewModule_ProvideSchoolContractViewFactory
                  .proxyProvideSchoolContractView(),
              getDepartmentsUseCase(),
              getUpdateUserInfoUseCase()));
    }

    private UploadInfoUseCase getUploadInfoUseCase() {
      return new UploadInfoUseCase(new UserRepo());
    }

    /**
     * Reuses RegisterSchoolAuthPresenter but feeds it the auth view contract from the school view
     * module instead of the registration one.
     */
    private RegisterSchoolAuthPresenter getRegisterSchoolAuthPresenter() {
      return injectRegisterSchoolAuthPresenter(
          RegisterSchoolAuthPresenter_Factory.newRegisterSchoolAuthPresenter(
              SchoolActivityViewModule_ProvideAuthContractViewFactory
                  .proxyProvideAuthContractView(),
              getUploadInfoUseCase(),
              getUpdateUserInfoUseCase()));
    }

    @Override
    public void inject(SchoolActivity activity) {
      injectSchoolActivity(activity);
    }

    /**
     * Listener setup for the school presenter.
     */
    private SchoolPresenter injectSchoolPresenter(SchoolPresenter instance) {
      SchoolPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Same listener step as in the register subcomponent, applied to this screen's instance.
     */
    private RegisterSchoolAuthPresenter injectRegisterSchoolAuthPresenter(
        RegisterSchoolAuthPresenter instance) {
      RegisterSchoolAuthPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * The school presenter is set first, then the school-auth presenter.
     */
    private SchoolActivity injectSchoolActivity(SchoolActivity instance) {
      SchoolActivity_MembersInjector.injectSchoolPresenter(instance, getSchoolPresenter());
      SchoolActivity_MembersInjector.injectRegisterSchoolAuthPresenter(
          instance, getRegisterSchoolAuthPresenter());

      return instance;
    }
  }

  /**
   * Wires HobbyActivity with a single presenter that updates user info.
   */
  private final class HobbyActivitySubcomponentImpl implements HobbyActivitySubcomponent {
    private HobbyActivitySubcomponentImpl(HobbyActivitySubcomponentBuilder builder) {}

    private UpdateUserInfoUseCase getUpdateUserInfoUseCase() {
      return new UpdateUserInfoUseCase(new UserRepo());
    }

    /**
     * Presenter built from the hobby view contract and one update use case, then
     * listener-initialised.
     */
    private DetailHobbyPresenter getDetailHobbyPresenter() {
      return injectDetailHobbyPresenter(
          DetailHobbyPresenter_Factory.newDetailHobbyPresenter(
              HobbyActivityViewModule_ProvideDetailHobbyContractViewFactory
                  .proxyProvideDetailHobbyContractView(),
              getUpdateUserInfoUseCase()));
    }

    @Override
    public void inject(HobbyActivity activity) {
      injectHobbyActivity(activity);
    }

    /**
     * Calls injectSetListener on the fresh presenter.
     */
    private DetailHobbyPresenter injectDetailHobbyPresenter(DetailHobbyPresenter instance) {
      DetailHobbyPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Assigns the presenter to the activity's detail hobby member.
     */
    private HobbyActivity injectHobbyActivity(HobbyActivity instance) {
      HobbyActivity_MembersInjector.injectDetailHobbyPresenter(instance, getDetailHobbyPresenter());

      return instance;
    }
  }

  /**
   * Serves CommonTopicDetailActivity; all five use cases wrap separate ActivitiesRepo instances.
   */
  private final class ActivityDetailSubcomponentImpl implements ActivityDetailSubcomponent {
    private ActivityDetailSubcomponentImpl(ActivityDetailSubcomponentBuilder builder) {}

    /**
     * Each of the five getters through the report one creates its own ActivitiesRepo, so no
     * repository state is shared between fetch, vote, unvote, comment and report.
     */
    private GetActivitiesByIdUseCase getGetActivitiesByIdUseCase() {
      return new GetActivitiesByIdUseCase(new ActivitiesRepo());
    }

    private PostActivitiesVotesUseCase getPostActivitiesVotesUseCase() {
      return new PostActivitiesVotesUseCase(new ActivitiesRepo());
    }

    private DeleteActivitiesVotesUseCase getDeleteActivitiesVotesUseCase() {
      return new DeleteActivitiesVotesUseCase(new ActivitiesRepo());
    }

    private PostActivitiesCommentsUseCase getPostActivitiesCommentsUseCase() {
      return new PostActivitiesCommentsUseCase(new ActivitiesRepo());
    }

    private PostActivitiesReportsUseCase getPostActivitiesReportsUseCase() {
      return new PostActivitiesReportsUseCase(new ActivitiesRepo());
    }

    /**
     * The presenter's constructor order is view contract, get by id, post vote, delete vote, post
     * comment, post report.
     */
    private ActivityDetailPresenter getActivityDetailPresenter() {
      return injectActivityDetailPresenter(
          ActivityDetailPresenter_Factory.newActivityDetailPresenter(
              ActivityDetailViewModule_ProvideActivityDetailContractViewFactory
                  .proxyProvideActivityDetailContractView(),
              getGetActivitiesByIdUseCase(),
              getPostActivitiesVotesUseCase(),
              getDeleteActivitiesVotesUseCase(),
              getPostActivitiesCommentsUseCase(),
              getPostActivitiesReportsUseCase()));
    }

    @Override
    public void inject(CommonTopicDetailActivity activity) {
      injectCommonTopicDetailActivity(activity);
    }

    /**
     * Listener setup runs before the activity gets the presenter.
     */
    private ActivityDetailPresenter injectActivityDetailPresenter(ActivityDetailPresenter instance) {
      ActivityDetailPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the presenter on CommonTopicDetailActivity's activityDetailPresenter member.
     */
    private CommonTopicDetailActivity injectCommonTopicDetailActivity(CommonTopicDetailActivity instance) {
      CommonTopicDetailActivity_MembersInjector.injectActivityDetailPresenter(
          instance, getActivityDetailPresenter());
      return instance;
    }
  }

  /**
   * Wires PublishActivity with one presenter that can post activities, secrets, interest topics
   * and reports and upload files.
   */
  private final class PublishSubcomponentImpl implements PublishSubcomponent {
    private PublishSubcomponentImpl(PublishSubcomponentBuilder builder) {}

    /**
     * Posting activities goes through UserRepo here, not ActivitiesRepo.
     */
    private PostActivitiesUseCase getPostActivitiesUseCase() {
      return new PostActivitiesUseCase(new UserRepo());
    }

    private UploadInfoUseCase getUploadInfoUseCase() {
      return new UploadInfoUseCase(new UserRepo());
    }

    /**
     * Secrets are posted through SecretsRepo from the common service package.
     */
    private PostSecretsUseCase getPostSecretsUseCase() {
      return new PostSecretsUseCase(new SecretsRepo());
    }

    /**
     * Interest topics are posted through InterestGroupRepo.
     */
    private PostInterestTopicUseCase getPostInterestTopicUseCase() {
      return new PostInterestTopicUseCase(new InterestGroupRepo());
    }

    /**
     * Reports go through UsersRepo.
     */
    private PostReportsUseCase getPostReportsUseCase() {
      return new PostReportsUseCase(new UsersRepo());
    }

    /**
     * Argument order is view contract, post activities, upload, post secrets, post interest topic,
     * post reports; five use cases over four repository types.
     */
    private PublishPresenter getPublishPresenter() {
      return injectPublishPresenter(
          PublishPresenter_Factory.newPublishPresenter(
              PublishActivityViewModule_ProvidePublishContractViewFactory
                  .proxyProvidePublishContractView(),
              getPostActivitiesUseCase(),
              getUploadInfoUseCase(),
              getPostSecretsUseCase(),
              getPostInterestTopicUseCase(),
              getPostReportsUseCase()));
    }

    @Override
    public void inject(PublishActivity activity) {
      injectPublishActivity(activity);
    }

    /**
     * Listener setup for the publish presenter.
     */
    private PublishPresenter injectPublishPresenter(PublishPresenter instance) {
      PublishPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Assigns a fresh PublishPresenter on each inject.
     */
    private PublishActivity injectPublishActivity(PublishActivity instance) {
      PublishActivity_MembersInjector.injectPublishPresenter(instance, getPublishPresenter());
      return instance;
    }
  }

  /**
   * Gives TopicDetailActivity both a topic detail presenter and a reply presenter, each built from
   * its own use cases.
   */
  private final class TopicDetailSubcomponentImpl implements TopicDetailSubcomponent {
    private TopicDetailSubcomponentImpl(TopicDetailSubcomponentBuilder builder) {}

    /**
     * Topic lookup uses TopicRepo; the reply operations below use RepliesRepo.
     */
    private GetTopicByIdUseCase getGetTopicByIdUseCase() {
      return new GetTopicByIdUseCase(new TopicRepo());
    }

    /**
     * Called once for each presenter, so the detail and reply presenters hold different
     * PostRepliesVotesUseCase objects.
     */
    private PostRepliesVotesUseCase getPostRepliesVotesUseCase() {
      return new PostRepliesVotesUseCase(new RepliesRepo());
    }

    /**
     * Also called once per presenter, giving each its own delete-vote use case.
     */
    private DeleteRepliesVotesUseCase getDeleteRepliesVotesUseCase() {
      return new DeleteRepliesVotesUseCase(new RepliesRepo());
    }

    /**
     * Detail presenter order: detail view contract, topic by id, post vote, delete vote.
     */
    private TopicDetailPresenter getTopicDetailPresenter() {
      return injectTopicDetailPresenter(
          TopicDetailPresenter_Factory.newTopicDetailPresenter(
              TopicDetailViewModule_ProvideTopicDetailContractViewFactory
                  .proxyProvideTopicDetailContractView(),
              getGetTopicByIdUseCase(),
              getPostRepliesVotesUseCase(),
              getDeleteRepliesVotesUseCase()));
    }

    private GetRepliesUseCase getGetRepliesUseCase() {
      return new GetRepliesUseCase(new RepliesRepo());
    }

    private PostRepliesCommentsUseCase getPostRepliesCommentsUseCase() {
      return new PostRepliesCommentsUseCase(new RepliesRepo());
    }

    /**
     * The reply presenter uses the reply view contract from TopicDetailViewModule, not the one
     * from TopicReplyActivityViewModule.
     */
    private TopicReplyPresenter getTopicReplyPresenter() {
      return injectTopicReplyPresenter(
          TopicReplyPresenter_Factory.newTopicReplyPresenter(
              TopicDetailViewModule_ProvideTopicReplyContractViewFactory
                  .proxyProvideTopicReplyContractView(),
              getGetRepliesUseCase(),
              getPostRepliesCommentsUseCase(),
              getPostRepliesVotesUseCase(),
              getDeleteRepliesVotesUseCase()));
    }

    @Override
    public void inject(TopicDetailActivity activity) {
      injectTopicDetailActivity(activity);
    }

    /**
     * Listener setup for the detail presenter.
     */
    private TopicDetailPresenter injectTopicDetailPresenter(TopicDetailPresenter instance) {
      TopicDetailPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Listener setup for the reply presenter, applied separately from the detail one.
     */
    private TopicReplyPresenter injectTopicReplyPresenter(TopicReplyPresenter instance) {
      TopicReplyPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * The detail presenter is set first, then the reply presenter; each getter builds its own use
     * case chain.
     */
    private TopicDetailActivity injectTopicDetailActivity(TopicDetailActivity instance) {
      TopicDetailActivity_MembersInjector.injectTopicDetailPresenter(instance, getTopicDetailPresenter());
      TopicDetailActivity_MembersInjector.injectTopicReplyPresenter(instance, getTopicReplyPresenter());
      return instance;
    }
  }

  /**
   * Wires ParticipateActivity with a presenter that uploads files and posts topic replies.
   */
  private final class ParticipateSubcomponentImpl implements ParticipateSubcomponent {
    private ParticipateSubcomponentImpl(ParticipateSubcomponentBuilder builder) {}

    private UploadInfoUseCase getUploadInfoUseCase() {
      return new UploadInfoUseCase(new UserRepo());
    }

    /**
     * Topic replies are posted through TopicRepo rather than RepliesRepo.
     */
    private PostTopicRepliesUseCase getPostTopicRepliesUseCase() {
      return new PostTopicRepliesUseCase(new TopicRepo());
    }

    /**
     * Argument order: participate view contract, upload, post topic replies.
     */
    private ParticipatePresenter getParticipatePresenter() {
      return injectParticipatePresenter(
          ParticipatePresenter_Factory.newParticipatePresenter(
              ParticipateActivityViewModule_ProvideParticipateContractViewFactory
                  .proxyProvideParticipateContractView(),
              getUploadInfoUseCase(),
              getPostTopicRepliesUseCase()));
    }

    @Override
    public void inject(ParticipateActivity activity) {
      injectParticipateActivity(activity);
    }

    /**
     * Listener injection on the fresh presenter.
     */
    private ParticipatePresenter injectParticipatePresenter(ParticipatePresenter instance) {
      ParticipatePresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the participate presenter on the activity.
     */
    private ParticipateActivity injectParticipateActivity(ParticipateActivity instance) {
      ParticipateActivity_MembersInjector.injectParticipatePresenter(instance, getParticipatePresenter());
      return instance;
    }
  }

  /**
   * Serves MyNotificationActivity; both use cases run on separate UserRepo instances.
   */
  private final class MyNotiActivitySubcomponentImpl implements MyNotiActivitySubcomponent {
    private MyNotiActivitySubcomponentImpl(MyNotiActivitySubcomponentBuilder builder) {}

    private GetNotificationsUseCase getGetNotificationsUseCase() {
      return new GetNotificationsUseCase(new UserRepo());
    }

    private PutNotiReadStatusUseCase getPutNotiReadStatusUseCase() {
      return new PutNotiReadStatusUseCase(new UserRepo());
    }

    /**
     * Presenter gets the notification view contract, the list use case, then the mark-read use
     * case.
     */
    private MyNotificationPresenter getMyNotificationPresenter() {
      return injectMyNotificationPresenter(
          MyNotificationPresenter_Factory.newMyNotificationPresenter(
              MyNotiActivityViewModule_ProvideMyNotiContractViewFactory
                  .proxyProvideMyNotiContractView(),
              getGetNotificationsUseCase(),
              getPutNotiReadStatusUseCase()));
    }

    @Override
    public void inject(MyNotificationActivity activity) {
      injectMyNotificationActivity(activity);
    }

    /**
     * Listener setup runs before assignment.
     */
    private MyNotificationPresenter injectMyNotificationPresenter(MyNotificationPresenter instance) {
      MyNotificationPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Assigns the presenter to the activity's notification presenter member.
     */
    private MyNotificationActivity injectMyNotificationActivity(MyNotificationActivity instance) {
      MyNotificationActivity_MembersInjector.injectMyNotificationPresenter(
          instance, getMyNotificationPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for LoverActivity with nothing to supply.
   */
  private final class LoverActivitySubcomponentImpl implements LoverActivitySubcomponent {
    private LoverActivitySubcomponentImpl(LoverActivitySubcomponentBuilder builder) {}

    /**
     * Empty inject; LoverActivity is left as it was.
     */
    @Override
    public void inject(LoverActivity activity) {}
  }

  /**
   * The third QuizzePresenter wiring, here with the QuizzeActivity view contract.
   */
  private final class QuizzeActivitySubcomponentImpl implements QuizzeActivitySubcomponent {
    private QuizzeActivitySubcomponentImpl(QuizzeActivitySubcomponentBuilder builder) {}

    /**
     * The five getters through friend confirmation match the AnswerMe and MyAnswered ones: fresh
     * repos per call, QuizzesRepo for lookup and UserRepo or UsersRepo for the rest.
     */
    private GetQuizzeUseCase getGetQuizzeUseCase() {
      return new GetQuizzeUseCase(new QuizzesRepo());
    }

    private UpdateQuizzeUseCase getUpdateQuizzeUseCase() {
      return new UpdateQuizzeUseCase(new UserRepo());
    }

    private UpdateQuizReadStatusUseCase getUpdateQuizReadStatusUseCase() {
      return new UpdateQuizReadStatusUseCase(new UserRepo());
    }

    private GetUserUseCase getGetUserUseCase() {
      return new GetUserUseCase(new UsersRepo());
    }

    private FriendConfirmationUseCase getFriendConfirmationUseCase() {
      return new FriendConfirmationUseCase(new UserRepo());
    }

    /**
     * Same six-argument order as the other two QuizzePresenter builds; only the first argument
     * differs.
     */
    private QuizzePresenter getQuizzePresenter() {
      return injectQuizzePresenter(
          QuizzePresenter_Factory.newQuizzePresenter(
              QuizzeActivityViewModule_ProvideQuizzeContractViewFactory
                  .proxyProvideQuizzeContractView(),
              getGetQuizzeUseCase(),
              getUpdateQuizzeUseCase(),
              getUpdateQuizReadStatusUseCase(),
              getGetUserUseCase(),
              getFriendConfirmationUseCase()));
    }

    @Override
    public void inject(QuizzeActivity activity) {
      injectQuizzeActivity(activity);
    }

    /**
     * Listener setup for this screen's quiz presenter.
     */
    private QuizzePresenter injectQuizzePresenter(QuizzePresenter instance) {
      QuizzePresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the quiz presenter on QuizzeActivity.
     */
    private QuizzeActivity injectQuizzeActivity(QuizzeActivity instance) {
      QuizzeActivity_MembersInjector.injectQuizzePresenter(instance, getQuizzePresenter());
      return instance;
    }
  }

  /**
   * Standalone reply screen; it builds the same four reply use case types that TopicDetail's reply
   * presenter gets.
   */
  private final class TopicReplyActivitySubcomponentImpl implements TopicReplyActivitySubcomponent {
    private TopicReplyActivitySubcomponentImpl(
        TopicReplyActivitySubcomponentBuilder builder) {}

    /**
     * The four getters down to delete-vote each wrap a new RepliesRepo.
     */
    private GetRepliesUseCase getGetRepliesUseCase() {
      return new GetRepliesUseCase(new RepliesRepo());
    }

    private PostRepliesCommentsUseCase getPostRepliesCommentsUseCase() {
      return new PostRepliesCommentsUseCase(new RepliesRepo());
    }

    private PostRepliesVotesUseCase getPostRepliesVotesUseCase() {
      return new PostRepliesVotesUseCase(new RepliesRepo());
    }

    private DeleteRepliesVotesUseCase getDeleteRepliesVotesUseCase() {
      return new DeleteRepliesVotesUseCase(new RepliesRepo());
    }

    /**
     * Unlike TopicDetail, the view contract here comes from TopicReplyActivityViewModule; the use
     * case order is get replies, post comment, post vote, delete vote.
     */
    private TopicReplyPresenter getTopicReplyPresenter() {
      return injectTopicReplyPresenter(
          TopicReplyPresenter_Factory.newTopicReplyPresenter(
              TopicReplyActivityViewModule_ProvideTopicReplyContractViewFactory
                  .proxyProvideTopicReplyContractView(),
              getGetRepliesUseCase(),
              getPostRepliesCommentsUseCase(),
              getPostRepliesVotesUseCase(),
              getDeleteRepliesVotesUseCase()));
    }

    @Override
    public void inject(TopicReplyActivity activity) {
      injectTopicReplyActivity(activity);
    }

    /**
     * Listener setup on the fresh reply presenter.
     */
    private TopicReplyPresenter injectTopicReplyPresenter(TopicReplyPresenter instance) {
      TopicReplyPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the reply presenter on the activity.
     */
    private TopicReplyActivity injectTopicReplyActivity(TopicReplyActivity instance) {
      TopicReplyActivity_MembersInjector.injectTopicReplyPresenter(instance, getTopicReplyPresenter());
      return instance;
    }
  }

  /**
   * Wires PaperActivity with one presenter that reads a paper and submits quiz answers.
   */
  private final class PaperActivitySubcomponentImpl implements PaperActivitySubcomponent {
    private PaperActivitySubcomponentImpl(PaperActivitySubcomponentBuilder builder) {
    }

    /**
     * Both use cases in this Impl wrap their own PaperRepo.
     */
    private GetPaperUseCase getGetPaperUseCase() {
      return new GetPaperUseCase(new PaperRepo());
    }
    private DoQuizzesUseCase getDoQuizzesUseCase() {
      return new DoQuizzesUseCase(new PaperRepo());
    }

    /**
     * Presenter order: other-paper view contract, get paper, do quizzes.
     */
    private OtherPaperPresenter getOtherPaperPresenter() {
      return injectOtherPaperPresenter(
              OtherPaperPresenter_Factory.newOtherPaperPresenter(
                      PaperActivityViewModule_ProvideOtherPaperContractViewFactory
                              .proxyProvideOtherPaperContractView(),
                      getGetPaperUseCase(),
                      getDoQuizzesUseCase()));
    }

    @Override
    public void inject(PaperActivity activity) {
      injectPaperActivity(activity);
    }

    /**
     * Listener setup before assignment.
     */
    private OtherPaperPresenter injectOtherPaperPresenter(OtherPaperPresenter instance) {
      OtherPaperPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Assigns the presenter to PaperActivity's other-paper presenter member.
     */
    private PaperActivity injectPaperActivity(PaperActivity instance) {
      PaperActivity_MembersInjector.injectOtherPaperPresenter(instance, getOtherPaperPresenter());
      return instance;
    }
  }

  /**
   * Wires SelectQuestionActivity with a presenter built on one use case.
   */
  private final class SelectQuestionSubcomponentImpl implements SelectQuestionSubcomponent {
    private SelectQuestionSubcomponentImpl(SelectQuestionSubcomponentBuilder builder) {
    }

    /**
     * Uses QuestionsRepo, the same repository type as the question screen below.
     */
    private PostBoardAndAddPaperUseCase getPostBoardAndAddPaperUseCase() {
      return new PostBoardAndAddPaperUseCase(new QuestionsRepo());
    }

    /**
     * Presenter takes the select-question view contract and the board-and-paper use case.
     */
    private SelectQuestionPresenter getSelectQuestionPresenter() {
      return injectSelectQuestionPresenter(
          SelectQuestionPresenter_Factory.newSelectQuestionPresenter(
              SelectQuestionViewModule_ProvideSelectQuestionContractViewFactory
                  .proxyProvideSelectQuestionContractView(),
              getPostBoardAndAddPaperUseCase()));
    }

    @Override
    public void inject(SelectQuestionActivity activity) {
      injectSelectQuestionActivity(activity);
    }

    /**
     * Listener setup on the new presenter.
     */
    private SelectQuestionPresenter injectSelectQuestionPresenter(SelectQuestionPresenter instance) {
      SelectQuestionPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the presenter on the activity.
     */
    private SelectQuestionActivity injectSelectQuestionActivity(SelectQuestionActivity instance) {
      SelectQuestionActivity_MembersInjector.injectSelectQuestionPresenter(instance, getSelectQuestionPresenter());
      return instance;
    }
  }

  /**
   * Wires QuestionActivity with a presenter over four QuestionsRepo-backed use cases.
   */
  private final class QuestionActivitySubcomponentImpl implements QuestionActivitySubcomponent {
    private QuestionActivitySubcomponentImpl(QuestionActivitySubcomponentBuilder builder) {
    }

    private GetBoardAnswersUseCase getGetBoardAnswersUseCase() {
      return new GetBoardAnswersUseCase(new QuestionsRepo());
    }

    private PostBoardAnswersUseCase getPostBoardAnswersUseCase() {
      return new PostBoardAnswersUseCase(new QuestionsRepo());
    }

    /**
     * PostQuestionVotesUseCase is imported from the presentation.di package, unlike the other use
     * cases taken from domain packages.
     */
    private PostQuestionVotesUseCase getPostQuestionVotesUseCase() {
      return new PostQuestionVotesUseCase(new QuestionsRepo());
    }

    private GetQuestionByIdUseCase getGetQuestionByIdUseCase() {
      return new GetQuestionByIdUseCase(new QuestionsRepo());
    }

    /**
     * Presenter order: question view contract, get board answers, post board answers, post vote,
     * get question by id.
     */
    private QuestionPresenter getQuestionPresenter() {
      return injectQuestionPresenter(
          QuestionPresenter_Factory.newQuestionPresenter(
              QuestionActivityViewModule_ProvideQuestionContractViewFactory
                  .proxyProvideQuestionContractView(),
              getGetBoardAnswersUseCase(),
              getPostBoardAnswersUseCase(),
              getPostQuestionVotesUseCase(),
              getGetQuestionByIdUseCase()));
    }

    @Override
    public void inject(QuestionActivity activity) {
      injectQuestionActivity(activity);
    }

    /**
     * Listener setup for the question presenter.
     */
    private QuestionPresenter injectQuestionPresenter(QuestionPresenter instance) {
      QuestionPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Assigns the presenter to QuestionActivity.
     */
    private QuestionActivity injectQuestionActivity(QuestionActivity instance) {
      QuestionActivity_MembersInjector.injectQuestionPresenter(instance, getQuestionPresenter());
      return instance;
    }
  }

  /**
   * Wires TopicActivity with a presenter that lists topics.
   */
  private final class TopicActivitySubcomponentImpl implements TopicActivitySubcomponent {
    private TopicActivitySubcomponentImpl(TopicActivitySubcomponentBuilder builder) {
    }

    /**
     * Topics list comes through a new TopicRepo each call.
     */
    private GetTopicsUseCase getGetTopicsUseCase() {
      return new GetTopicsUseCase(new TopicRepo());
    }

    /**
     * Presenter takes the topic view contract and the topics use case.
     */
    private TopicPresenter getTopicPresenter() {
      return injectTopicPresenter(
          TopicPresenter_Factory.newTopicPresenter(
              TopicActivityViewModule_ProvideTopicContractViewFactory
                  .proxyProvideTopicContractView(),
              getGetTopicsUseCase()));
    }

    @Override
    public void inject(TopicActivity activity) {
      injectTopicActivity(activity);
    }

    /**
     * Listener setup before the activity receives the presenter.
     */
    private TopicPresenter injectTopicPresenter(TopicPresenter instance) {
      TopicPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Sets the topic presenter on the activity.
     */
    private TopicActivity injectTopicActivity(TopicActivity instance) {
      TopicActivity_MembersInjector.injectTopicPresenter(instance, getTopicPresenter());
      return instance;
    }
  }

  /**
   * Wires RabbitHoleDetailActivity with a presenter over four SecretsRepo-backed use cases.
   */
  private final class RabbitHoleDetailSubcomponentImpl implements RabbitHoleDetailSubcomponent {
    private RabbitHoleDetailSubcomponentImpl(RabbitHoleDetailSubcomponentBuilder builder) {
    }

    /**
     * Each of the four getters through post-comments creates its own SecretsRepo.
     */
    private GetSecretsByIdUseCase getGetSecretsByIdUseCase() {
      return new GetSecretsByIdUseCase(new SecretsRepo());
    }

    private GetSecretCommentsUseCase getGetSecretCommentsUseCase() {
      return new GetSecretCommentsUseCase(new SecretsRepo());
    }

    private PostSecretVotesUseCase getPostSecretVotesUseCase() {
      return new PostSecretVotesUseCase(new SecretsRepo());
    }

    private PostSecretCommentsUseCase getPostSecretCommentsUseCase() {
      return new PostSecretCommentsUseCase(new SecretsRepo());
    }

    /**
     * Presenter order: detail view contract, get by id, get comments, post vote, post comment.
     */
    private RabbitHoleDetailPresenter getRabbitHoleDetailPresenter() {
      return injectRabbitHoleDetailPresenter(
          RabbitHoleDetailPresenter_Factory.newRabbitHoleDetailPresenter(
              RabbitHoleDetailViewModule_ProvideRabbitHoleDetailContractViewFactory
                  .proxyProvideRabbitHoleDetailContractView(),
              getGetSecretsByIdUseCase(),
              getGetSecretCommentsUseCase(),
              getPostSecretVotesUseCase(),
              getPostSecretCommentsUseCase()));
    }

    @Override
    public void inject(RabbitHoleDetailActivity activity) {
      injectRabbitHoleDetailActivity(activity);
    }

    /**
     * Listener setup on the fresh presenter.
     */
    private RabbitHoleDetailPresenter injectRabbitHoleDetailPresenter(RabbitHoleDetailPresenter instance) {
      RabbitHoleDetailPresenter_MembersInjector.injectSetListener(instance);
      return instance;
    }

    /**
     * Assigns the presenter to RabbitHoleDetailActivity; like every inject here, each call builds
     * a new presenter chain.
     */
    private RabbitHoleDetailActivity injectRabbitHoleDetailActivity(RabbitHoleDetailActivity instance) {
      RabbitHoleDetailActivity_MembersInjector.injectRabbitHoleDetailPresenter(instance, getRabbitHoleDetailPresenter());
      return instance;
    }
  }
}
