/*
 * Builds GetChatGroupCategoryUseCase instances for Dagger from a provider of ConfigRepo. The
 * instance method get defers to the static provideInstance, which pulls a repo from the provider
 * at that moment. newGetChatGroupCategoryUseCase skips the provider and takes a repo the caller
 * already holds.
 */
package cn.galtalor.summer.feature.groupchat.domain;

import cn.galtalor.summer.feature.main.data.ConfigRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatGroupCategoryUseCase_Factory implements Factory<GetChatGroupCategoryUseCase> {
  private final Provider<ConfigRepo> repoProvider;

  public GetChatGroupCategoryUseCase_Factory(Provider<ConfigRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetChatGroupCategoryUseCase get() {
    // Each call constructs a fresh use case rather than returning a cached one.
    return provideInstance(repoProvider);
  }

  public static GetChatGroupCategoryUseCase provideInstance(Provider<ConfigRepo> repoProvider) {
    return new GetChatGroupCategoryUseCase(repoProvider.get());
  }

  public static GetChatGroupCategoryUseCase_Factory create(Provider<ConfigRepo> repoProvider) {
    return new GetChatGroupCategoryUseCase_Factory(repoProvider);
  }

  public static GetChatGroupCategoryUseCase newGetChatGroupCategoryUseCase(ConfigRepo repo) {
    return new GetChatGroupCategoryUseCase(repo);
  }
}
