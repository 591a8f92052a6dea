/*
 * Builds DeleteRepliesVotesUseCase instances for Dagger from a RepliesRepo provider. get()
 * delegates to the static provideInstance, which asks the provider for a repo on each call and
 * wraps it in a new use case. create() builds the factory, and newDeleteRepliesVotesUseCase
 * constructs a use case from a repo the caller already holds.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.data.RepliesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteRepliesVotesUseCase_Factory implements Factory<DeleteRepliesVotesUseCase> {
  private final Provider<RepliesRepo> repliesRepoProvider;

  public DeleteRepliesVotesUseCase_Factory(Provider<RepliesRepo> repliesRepoProvider) {
    this.repliesRepoProvider = repliesRepoProvider;
  }

  @Override
  public DeleteRepliesVotesUseCase get() {
    // Two get() calls return two separate use case objects.
    return provideInstance(repliesRepoProvider);
  }

  public static DeleteRepliesVotesUseCase provideInstance(
      Provider<RepliesRepo> repliesRepoProvider) {
    return new DeleteRepliesVotesUseCase(repliesRepoProvider.get());
  }

  public static DeleteRepliesVotesUseCase_Factory create(
      Provider<RepliesRepo> repliesRepoProvider) {
    return new DeleteRepliesVotesUseCase_Factory(repliesRepoProvider);
  }

  public static DeleteRepliesVotesUseCase newDeleteRepliesVotesUseCase(RepliesRepo repliesRepo) {
    return new DeleteRepliesVotesUseCase(repliesRepo);
  }
}
