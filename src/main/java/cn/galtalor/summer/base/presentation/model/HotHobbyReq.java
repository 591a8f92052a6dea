/*
 * Request object carrying a single category string, assigned by the constructor.
 */
package cn.galtalor.summer.base.presentation.model;

public class HotHobbyReq implements IReq {

	public String category;

	public HotHobbyReq(String category) {
		this.category = category;
	}
}
