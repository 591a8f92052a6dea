/*
 * Builds GetAllVideoMusicCase for Dagger, drawing a CommonRepo rather than a RadioRepo from its
 * provider on each get().
 */
package cn.galtalor.summer.feature.radio.domain;

import cn.galtalor.summer.common.domain.CommonRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllVideoMusicCase_Factory implements Factory<GetAllVideoMusicCase> {
  private final Provider<CommonRepo> repoProvider;

  public GetAllVideoMusicCase_Factory(Provider<CommonRepo> repoProvider) {  
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAllVideoMusicCase get() {  
    return provideInstance(repoProvider);
  }

  /**
   * Every call builds a new use case; whether the CommonRepo is shared is decided by the
   * provider's scope.
   */
  public static GetAllVideoMusicCase provideInstance(Provider<CommonRepo> repoProvider) {    return new GetAllVideoMusicCase(repoProvider.get());
  }

  public static GetAllVideoMusicCase_Factory create(Provider<CommonRepo> repoProvider) {      return new GetAllVideoMusicCase_Factory(repoProvider);
  }

  public static GetAllVideoMusicCase newGetAllVideoMusicCase(CommonRepo repo) {      return new GetAllVideoMusicCase(repo);
  }
}
