/*
 * Facade over the song and album page scrapers. The constructor creates one HtmlParser, one
 * SongParser and one AlbumParser, and each public method forwards to one of them. Search methods
 * take a query and a page index and return summary lists, and detail methods take a page URL.
 */
package com.quavoro.chiasenhac.lib;

import com.quavoro.chiasenhac.lib.models.AlbumDetail;
import com.quavoro.chiasenhac.lib.models.AlbumSummary;
import com.quavoro.chiasenhac.lib.models.SongDetail;
import com.quavoro.chiasenhac.lib.models.SongSummary;
import com.quavoro.chiasenhac.lib.parsers.AlbumParser;
import com.quavoro.chiasenhac.lib.parsers.HtmlParser;
import com.quavoro.chiasenhac.lib.parsers.SongParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class ChiaSeNhacService {
	private HtmlParser _htmlParser;
	private SongParser _songParser;
	private AlbumParser _albumParser;

	public ChiaSeNhacService() {
		_htmlParser = new HtmlParser();
		_songParser = new SongParser();
		_albumParser = new AlbumParser();
	}

	/**
	 * The false flag makes SongParser search by title, and searchSongByArtist passes true for
	 * artist search.
	 */
	public ArrayList<SongSummary> searchSongByTitle(String query, int pageIndex) {
		return _songParser.searchSong(query, pageIndex, false);
	}

	public ArrayList<SongSummary> searchSongByArtist(String query, int pageIndex) {
		return _songParser.searchSong(query, pageIndex, true);
	}
	
	public ArrayList<AlbumSummary> searchAlbum(String query, int pageIndex) {
		return _albumParser.searchAlbum(query, pageIndex);
	}

	public String getImageUrlFromPage(String pageUrl) {
		Document doc = _htmlParser.getDocument(pageUrl);
		// When the page could not be loaded as a document, null is returned without trying to
		// extract an image URL.
		if (doc == null) return null;
		return _htmlParser.extractImageUrlFromPage(doc);
	}
	
	public SongDetail getSongDetail(String pageUrl) {
		return _songParser.getSongDetail(pageUrl);
	}
	
	public AlbumDetail getAlbumDetail(String pageUrl) {
		return _albumParser.getAlbumDetail(pageUrl);
	}
}
