/*
 * Holds an entry's id, title and content, all as strings.
 */
package cn.galtalor.summer.base.presentation.model;

public class TruthOrDare {

	public String content;
	public String id;
	public String title;

}
