/*
 * Public-field holder for one album search result from searchAlbum.
 */
package com.quavoro.chiasenhac.lib.models;

public class AlbumSummary {
	public String Title;
	public String ImageUrl;
	public String PageUrl;
	public String Artist;
	public String Quality;
	public String QualityColor;
	public String Year;
}
