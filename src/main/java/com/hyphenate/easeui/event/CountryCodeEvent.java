/*
 * Carries one selected country code string to whoever receives the event.
 */
package com.hyphenate.easeui.event;

public class CountryCodeEvent {
  public String code;
  public CountryCodeEvent(String code) {
    this.code = code;
  }
}
