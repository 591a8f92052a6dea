/*
 * Dagger factory for PostCommonDevicesInfoUseCase. Both get() and the static provideInstance pull
 * a CommonRepo from the provider at call time and pass it to the @Inject constructor.
 */
package cn.galtalor.summer.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCommonDevicesInfoUseCase_Factory
    implements Factory<PostCommonDevicesInfoUseCase> {
  /**
   * Stored unchanged. Whether repeated get() calls share one repository depends on how the
   * provider is bound, not on this class.
   */
  private final Provider<CommonRepo> repoProvider;

  public PostCommonDevicesInfoUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostCommonDevicesInfoUseCase get() {
    return provideInstance(repoProvider);
  }

  public static PostCommonDevicesInfoUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new PostCommonDevicesInfoUseCase(repoProvider.get());
  }

  /**
   * Static entry point that only wraps the provider; no repository is resolved until get() runs.
   */
  public static PostCommonDevicesInfoUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new PostCommonDevicesInfoUseCase_Factory(repoProvider);
  }

  /**
   * For callers that already hold a repository and need no provider.
   */
  public static PostCommonDevicesInfoUseCase newPostCommonDevicesInfoUseCase(CommonRepo repo) {
    return new PostCommonDevicesInfoUseCase(repo);
  }
}
