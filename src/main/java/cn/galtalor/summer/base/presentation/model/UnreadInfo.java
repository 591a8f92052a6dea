/*
 * Holds two unread counters, one for notifications and one for quizzes.
 */
package cn.galtalor.summer.base.presentation.model;

public class UnreadInfo {

	public int unread_notifications;
	public int unread_quizzes; //未读真心话

}
