/*
 * Creates PostShareEventToSummerUseCase instances for injection from a provider of
 * ShareEventToSummerRepo. The static create() wraps a provider in a factory, get() then routes
 * through provideInstance(), and newPostShareEventToSummerUseCase() builds from a concrete
 * repository instead.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.ShareEventToSummerRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostShareEventToSummerUseCase_Factory implements Factory<PostShareEventToSummerUseCase> {
  private final Provider<ShareEventToSummerRepo> repoProvider;

  public PostShareEventToSummerUseCase_Factory(Provider<ShareEventToSummerRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostShareEventToSummerUseCase get() {
    // No caching: two calls give two objects.
    return provideInstance(repoProvider);
  }

  public static PostShareEventToSummerUseCase provideInstance(
      Provider<ShareEventToSummerRepo> repoProvider) {
    // The provider is queried on every call, so whatever repository it returns at that moment is
    // used.
    return new PostShareEventToSummerUseCase(repoProvider.get());
  }

  public static PostShareEventToSummerUseCase_Factory create(
      Provider<ShareEventToSummerRepo> repoProvider) {
    return new PostShareEventToSummerUseCase_Factory(repoProvider);
  }

  public static PostShareEventToSummerUseCase newPostShareEventToSummerUseCase(
      ShareEventToSummerRepo repo) {
    return new PostShareEventToSummerUseCase(repo);
  }
}
