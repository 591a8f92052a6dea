/*
 * Has no fields or methods, so only its type carries meaning, as a signal.
 */
package cn.galtalor.summer.feature.subscribe.event;

public class RefreshSubscriptionListEvent {
}
