/*
 * Supplies StudyHallRepo instances for dependency injection: create() returns one shared factory,
 * and get(), provideInstance() and newStudyHallRepo() each build a new repository.
 */
package cn.galtalor.summer.feature.studyhall.domain;

import dagger.internal.Factory;

public final class StudyHallRepo_Factory implements Factory<StudyHallRepo> {
  private static final StudyHallRepo_Factory INSTANCE = new StudyHallRepo_Factory();

  @Override
  public StudyHallRepo get() {
    return provideInstance();
  }

  public static StudyHallRepo provideInstance() {
    return new StudyHallRepo();
  }

  public static StudyHallRepo_Factory create() {
    return INSTANCE;
  }

  public static StudyHallRepo newStudyHallRepo() {
    return new StudyHallRepo();
  }
}
