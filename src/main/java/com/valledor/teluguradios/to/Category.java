/*
 * Holds one category's title and its station count as plain bean fields.
 */
package com.valledor.teluguradios.to;

public class Category {

	private String title;
	private int count;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
