/*
 * Holds no data; the arrival of an instance of this type is itself the signal to refresh.
 */
package com.hyphenate.easeui.event;

public class RefreshMessageListEvent {

  public RefreshMessageListEvent() {
  }
}
