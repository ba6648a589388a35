/*
 * Holds one station's name, stream url, frequency and image url as plain strings, each with a
 * matching getter and setter.
 */
package com.valledor.teluguradios.to;

public class RadioStation {

	private String name;
	private String url;
	/**
	 * Frequency is kept as text, such as "91.1", not as a number.
	 */
	private String frequency;
	private String imageUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
