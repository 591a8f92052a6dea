/*
 * Dagger factory for the collect use case. get returns a new use case on every call with a
 * repository pulled from the provider; create wraps a provider, and the static new method builds
 * one from an existing repository.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCollectSummerEmojiconUseCase_Factory implements Factory<PostCollectSummerEmojiconUseCase> {
  private final Provider<SummerEmojiconsCollectRepo> repoProvider;

  public PostCollectSummerEmojiconUseCase_Factory(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PostCollectSummerEmojiconUseCase get() {
    return provideInstance(repoProvider);
  }

  /**
   * One provider lookup per call, so each use case may get a different repository instance.
   */
  public static PostCollectSummerEmojiconUseCase provideInstance(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    return new PostCollectSummerEmojiconUseCase(repoProvider.get());
  }

  public static PostCollectSummerEmojiconUseCase_Factory create(Provider<SummerEmojiconsCollectRepo> repoProvider) {
    return new PostCollectSummerEmojiconUseCase_Factory(repoProvider);
  }

  public static PostCollectSummerEmojiconUseCase newPostCollectSummerEmojiconUseCase(
      SummerEmojiconsCollectRepo repo) {
    return new PostCollectSummerEmojiconUseCase(repo);
  }
}
