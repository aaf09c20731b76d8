/*
 * Public-field holder for one song search result from the song searches.
 */
package com.quavoro.chiasenhac.lib.models;

public class SongSummary {
	public String Title;
	public String ImageUrl;
	public String PageUrl;
	public String Artist;
	public String Duration;
	public String Quality;
	public String QualityColor;
}
