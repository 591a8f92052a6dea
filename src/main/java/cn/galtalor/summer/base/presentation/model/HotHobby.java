/*
 * Holds a single hobby entry, known only by its name.
 */
package cn.galtalor.summer.base.presentation.model;

public class HotHobby {

	public String name;

}
