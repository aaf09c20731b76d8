/*
 * One download option, with numeric readings of its quality and size text.
 */
package com.quavoro.chiasenhac.lib.models;

public class DownloadDetail {
	public int BitRate() {
		// "Lossless" gives Integer.MAX_VALUE so it ranks above any bitrate. Otherwise "kbps" is
		// stripped, so "320kbps" gives 320, and any other text throws NumberFormatException.
		if (Quality.equals("Lossless")) return Integer.MAX_VALUE;
		return Integer.parseInt(Quality.replace("kbps", ""));
	}
	
	public double FileSize() {
		// "MB" is stripped, so "8.5MB" gives 8.5.
		return Double.parseDouble(FileSize.replace("MB", ""));
	}
	
	public String FileFormat;
	public String Quality;
	public String QualityColor;
	public String FileSize;
	public String DownloadUrl;
}
