/*
 * Empty event type with no fields or methods, so any meaning it carries lies in its class alone.
 */
package cn.galtalor.summer.common.event;

public class PostSchoolCerSuccessEvent {
}
