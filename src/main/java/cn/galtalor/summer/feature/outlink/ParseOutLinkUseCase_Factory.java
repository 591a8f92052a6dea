/*
 * Dagger factory for ParseOutLinkUseCase that holds a repository provider and builds a new use
 * case from a freshly obtained repository on every get call. Its static helpers build one from a
 * provider or from a given repository.
 */
package cn.galtalor.summer.feature.outlink;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParseOutLinkUseCase_Factory implements Factory<ParseOutLinkUseCase> {
  private final Provider<CommonRepo> repoProvider;

  public ParseOutLinkUseCase_Factory(Provider<CommonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ParseOutLinkUseCase get() {
    return provideInstance(repoProvider);
  }

  public static ParseOutLinkUseCase provideInstance(Provider<CommonRepo> repoProvider) {
    return new ParseOutLinkUseCase(repoProvider.get());
  }

  public static ParseOutLinkUseCase_Factory create(Provider<CommonRepo> repoProvider) {
    return new ParseOutLinkUseCase_Factory(repoProvider);
  }

  public static ParseOutLinkUseCase newParseOutLinkUseCase(CommonRepo repo) {
    return new ParseOutLinkUseCase(repo);
  }
}
