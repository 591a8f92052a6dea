/*
 * Carries an invite for coupling; no type values are defined here for its int type field.
 */
package com.hyphenate.easeui.event;

public class InviteCouplingEvent {
  public int type;
  public String msgId;
  public String userId;
  public String couplingId;
  public InviteCouplingEvent(int type, String msgId, String userId,String couplingId) {
    this.type = type;
    this.msgId = msgId;
    this.userId = userId;
    this.couplingId = couplingId;
  }
}
