/*
 * Wraps one int, suitors_count.
 */
package cn.galtalor.summer.base.presentation.model;

public class SuitorsCount {

	public int suitors_count;
}
