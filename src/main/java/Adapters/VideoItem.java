/*
 * Holds one video title, which is fixed at construction and only read afterwards.
 */
package Adapters;

public class VideoItem {

	private String Title;

	public VideoItem(String Title) {
		this.Title = Title;
	}

	public String getTitle() {
		return Title;
	}
}
