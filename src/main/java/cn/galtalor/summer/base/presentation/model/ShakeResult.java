/*
 * Pairs a matched flag with the User that the result refers to.
 */
package cn.galtalor.summer.base.presentation.model;

public class ShakeResult {
	public boolean matched;

	public User user;
}
