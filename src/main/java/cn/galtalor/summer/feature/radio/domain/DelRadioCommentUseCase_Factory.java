/*
 * Produces a fresh DelRadioCommentUseCase for Dagger each time get() runs; the factory caches
 * nothing itself.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelRadioCommentUseCase_Factory implements Factory<DelRadioCommentUseCase> {
  private final Provider<RadioRepo> repoProvider;

  public DelRadioCommentUseCase_Factory(Provider<RadioRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public DelRadioCommentUseCase get() {  
    return provideInstance(repoProvider);
  }

  public static DelRadioCommentUseCase provideInstance(Provider<RadioRepo> repoProvider) {    return new DelRadioCommentUseCase(repoProvider.get());
  }

  public static DelRadioCommentUseCase_Factory create(Provider<RadioRepo> repoProvider) {      return new DelRadioCommentUseCase_Factory(repoProvider);
  }

  /**
   * Static builder for callers that already hold a RadioRepo; it bypasses the provider entirely.
   */
  public static DelRadioCommentUseCase newDelRadioCommentUseCase(RadioRepo repo) {      return new DelRadioCommentUseCase(repo);
  }
}
