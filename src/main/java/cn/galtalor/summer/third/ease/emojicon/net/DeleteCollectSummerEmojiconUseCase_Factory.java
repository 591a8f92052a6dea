/*
 * Dagger factory for the delete use case. get builds a new use case each time, with a repository
 * taken from the provider on that call; create wraps a provider in a factory, and the static new
 * method builds a use case around a repository the caller already has.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCollectSummerEmojiconUseCase_Factory implements Factory<DeleteCollectSummerEmojiconUseCase> {
  private final Provider<SummerEmojiconsCollectRepo> repoProvider;

  public DeleteCollectSummerEmojiconUseCase_Factory(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteCollectSummerEmojiconUseCase get() {
    // Every call yields a fresh instance; nothing is cached between calls.
    return provideInstance(repoProvider);
  }

  public static DeleteCollectSummerEmojiconUseCase provideInstance(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    return new DeleteCollectSummerEmojiconUseCase(repoProvider.get());
  }

  public static DeleteCollectSummerEmojiconUseCase_Factory create(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    return new DeleteCollectSummerEmojiconUseCase_Factory(repoProvider);
  }

  public static DeleteCollectSummerEmojiconUseCase newDeleteCollectSummerEmojiconUseCase(
      SummerEmojiconsCollectRepo repo) {
    return new DeleteCollectSummerEmojiconUseCase(repo);
  }
}
