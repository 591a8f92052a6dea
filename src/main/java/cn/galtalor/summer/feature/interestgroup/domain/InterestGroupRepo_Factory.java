/*
 * Supplies InterestGroupRepo to Dagger. The repo has no dependencies, so create() always returns
 * the one static factory instance, while get() and newInterestGroupRepo() each build a new repo on
 * every call.
 */
package cn.galtalor.summer.feature.interestgroup.domain;

import dagger.internal.Factory;

public final class InterestGroupRepo_Factory implements Factory<InterestGroupRepo> {
  private static final InterestGroupRepo_Factory INSTANCE = new InterestGroupRepo_Factory();

  @Override
  public InterestGroupRepo get() {
    return provideInstance();
  }

  public static InterestGroupRepo provideInstance() {
    return new InterestGroupRepo();
  }

  public static InterestGroupRepo_Factory create() {
    return INSTANCE;
  }

  public static InterestGroupRepo newInterestGroupRepo() {
    return new InterestGroupRepo();
  }
}
