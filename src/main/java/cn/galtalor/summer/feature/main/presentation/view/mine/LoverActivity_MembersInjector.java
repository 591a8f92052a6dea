/*
 * Gives LoverActivity its getSuitorsUseCase by assigning whatever the held Dagger Provider
 * returns. The provider is stored once at construction, and each injection calls get() again, so
 * scoping on the provider's binding decides whether instances are shared.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import cn.galtalor.summer.feature.main.domain.GetSuitorsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoverActivity_MembersInjector implements MembersInjector<LoverActivity> {
  private final Provider<GetSuitorsUseCase> getSuitorsUseCaseProvider;

  public LoverActivity_MembersInjector(Provider<GetSuitorsUseCase> getSuitorsUseCaseProvider) {  
    // Checked only when assertions are enabled, so a null provider otherwise surfaces on the first
    // injection.
    assert getSuitorsUseCaseProvider != null;
    this.getSuitorsUseCaseProvider = getSuitorsUseCaseProvider;
  }

  public static MembersInjector<LoverActivity> create(Provider<GetSuitorsUseCase> getSuitorsUseCaseProvider) {  
      return new LoverActivity_MembersInjector(getSuitorsUseCaseProvider);
  }

  @Override
  public void injectMembers(LoverActivity instance) {  
    // Rejects a null target with an explicit message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.getSuitorsUseCase = getSuitorsUseCaseProvider.get();
  }

  /**
   * Does the same assignment without the null-target check.
   */
  public static void injectGetSuitorsUseCase(LoverActivity instance, Provider<GetSuitorsUseCase> getSuitorsUseCaseProvider) {  
    instance.getSuitorsUseCase = getSuitorsUseCaseProvider.get();
  }
}
