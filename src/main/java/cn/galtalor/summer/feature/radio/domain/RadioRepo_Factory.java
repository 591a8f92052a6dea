/*
 * Dagger factory for RadioRepo. Because RadioRepo needs no dependencies, create() always returns
 * one shared factory, but get() still builds a new RadioRepo on every call.
 */
package cn.galtalor.summer.feature.radio.domain;

import dagger.internal.Factory;

public final class RadioRepo_Factory implements Factory<RadioRepo> {
  private static final RadioRepo_Factory INSTANCE = new RadioRepo_Factory();

  @Override
  public RadioRepo get() {
    return provideInstance();
  }

  public static RadioRepo provideInstance() {
    return new RadioRepo();
  }

  public static RadioRepo_Factory create() {
    return INSTANCE;
  }

  public static RadioRepo newRadioRepo() {
    return new RadioRepo();
  }
}
