/*
 * Shared title and image URL fields, extended by AlbumDetail and SongDetail.
 */
package com.quavoro.chiasenhac.lib.models;

public abstract class BaseDetail {
	public String Title;
	public String ImageUrl;
}
