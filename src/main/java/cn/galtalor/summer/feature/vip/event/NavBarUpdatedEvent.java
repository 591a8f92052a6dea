/*
 * Carries no data; a receiver learns only from its type that it was sent.
 */
package cn.galtalor.summer.feature.vip.event;

public class NavBarUpdatedEvent {
}
