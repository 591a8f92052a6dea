/*
 * Has no fields, so an instance carries nothing but its type.
 */
package cn.galtalor.summer.feature.karaoke.event;

public class CloseSearchPagesEvent {
}
