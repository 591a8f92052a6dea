/*
 * Supplies DoQuizzesUseCase objects for Dagger: get() routes through the static provideInstance,
 * which reads a PaperRepo from the stored provider and constructs a fresh use case every time.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.PaperRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoQuizzesUseCase_Factory implements Factory<DoQuizzesUseCase> {
  // Held for the factory's lifetime and queried on each get(), not at construction.
  private final Provider<PaperRepo> paperRepoProvider;

  public DoQuizzesUseCase_Factory(Provider<PaperRepo> paperRepoProvider) {
    this.paperRepoProvider = paperRepoProvider;
  }

  @Override
  public DoQuizzesUseCase get() {
    return provideInstance(paperRepoProvider);
  }

  public static DoQuizzesUseCase provideInstance(Provider<PaperRepo> paperRepoProvider) {
    return new DoQuizzesUseCase(paperRepoProvider.get());
  }

  public static DoQuizzesUseCase_Factory create(Provider<PaperRepo> paperRepoProvider) {
    return new DoQuizzesUseCase_Factory(paperRepoProvider);
  }

  // Direct path for callers already holding a PaperRepo.
  public static DoQuizzesUseCase newDoQuizzesUseCase(PaperRepo paperRepo) {
    return new DoQuizzesUseCase(paperRepo);
  }
}
