/*
 * Song page details: artist, spectrum image URL, and download options starting empty.
 */
package com.quavoro.chiasenhac.lib.models;

import java.util.ArrayList;

public class SongDetail extends BaseDetail {
	public String Artist;
	public String SpectrumImageUrl;
	public ArrayList<DownloadDetail> Downloads;
	
	public SongDetail() {
		Downloads = new ArrayList<DownloadDetail>();
	}
}
