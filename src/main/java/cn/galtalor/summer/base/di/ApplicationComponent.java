/*
 * Declares the app-wide singleton Dagger component, which combines AndroidInjectionModule,
 * ApplicationModule and one module for each feature screen into a single object graph. The
 * application object is the only injection target declared here, and inject fills its members from
 * this graph. Marking the component @Singleton lets the @Singleton-scoped providers in
 * ApplicationModule, the application Context and the UploadManager, be shared for as long as the
 * component lives. A module missing from this list adds nothing to the graph, so any binding it
 * would supply cannot be resolved here.
 */
package cn.galtalor.summer.base.di;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.login.presentation.di.LoginActivityModule;
import cn.galtalor.summer.feature.login.presentation.di.RegisterActivityModule;
import cn.galtalor.summer.feature.login.presentation.di.RegisterHobbyAcitivityModule;
import cn.galtalor.summer.feature.main.presentation.di.ActivityDetailModule;
import cn.galtalor.summer.feature.main.presentation.di.AnswerMeActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.HobbyActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.LoverActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.MainActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.MyAnsweredActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.MyNotiActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.OtherActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.PaperActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.ParticipateActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.ProfileActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.PublishActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.QuestionActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.QuestionSettingActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.QuizzeActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.RabbitHoleDetailModule;
import cn.galtalor.summer.feature.main.presentation.di.SchoolActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.SelectQuestionModule;
import cn.galtalor.summer.feature.main.presentation.di.TopicActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.TopicDetailActivityModule;
import cn.galtalor.summer.feature.main.presentation.di.TopicReplyActivityModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * The modules are all merged into one graph, so two of them binding the same type without a
 * qualifier cause a duplicate-binding error when the component is built.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class,
        ApplicationModule.class,
        MainActivityModule.class,
        LoginActivityModule.class,
        RegisterActivityModule.class,
        RegisterHobbyAcitivityModule.class,
        OtherActivityModule.class,
        QuestionSettingActivityModule.class,
        AnswerMeActivityModule.class,
        MyAnsweredActivityModule.class,
        ProfileActivityModule.class,
        SchoolActivityModule.class,
        HobbyActivityModule.class,
        ActivityDetailModule.class,
        PublishActivityModule.class,
        TopicDetailActivityModule.class,
        ParticipateActivityModule.class,
        MyNotiActivityModule.class,
        LoverActivityModule.class,
        QuizzeActivityModule.class,
        TopicReplyActivityModule.class,
        PaperActivityModule.class,
        SelectQuestionModule.class,
        
        QuestionActivityModule.class,
        TopicActivityModule.class,
        RabbitHoleDetailModule.class

})
public interface ApplicationComponent {
    // Dagger injects by the declared parameter type, so only the members that SummerApplication
    // declares are filled, even when a subclass instance is passed.
    void inject(SummerApplication application);
}
