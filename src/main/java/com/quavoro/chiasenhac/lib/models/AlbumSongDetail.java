/*
 * One track row of an album: title, page URL and artist.
 */
package com.quavoro.chiasenhac.lib.models;

public class AlbumSongDetail {
	public String Title;
	public String PageUrl;
	public String Artist;
}
