/*
 * Album page details: inherited title and image, plus its songs.
 */
package com.quavoro.chiasenhac.lib.models;

import java.util.ArrayList;

public class AlbumDetail extends BaseDetail {
	public ArrayList<AlbumSongDetail> AlbumSongs;
	
	public AlbumDetail() {
		// The list starts empty, so songs can be added without a null check.
		AlbumSongs = new ArrayList<AlbumSongDetail>();
	}
}
