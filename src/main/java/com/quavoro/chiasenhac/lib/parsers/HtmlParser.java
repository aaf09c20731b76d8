/*
 * Loads web pages with Jsoup and keeps their HTML text in a static cache keyed by URL, shared by
 * every HtmlParser instance. A cached page is parsed again from its stored text. Otherwise the
 * page is fetched, optionally re-parsed as XML, and a meta Refresh tag is followed recursively
 * before the result is stored under the requested URL.
 */
package com.quavoro.chiasenhac.lib.parsers;

import com.quavoro.chiasenhac.lib.utils.LruCache;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

public class HtmlParser {
    public Document getDocument(String pageUrl) {

        return getDocument(pageUrl, false);
    }

    public Document getDocument(String pageUrl, boolean isXml) {
        Document documentPage = null;

        if (_pageHtmlCache.get(pageUrl) != null) {
            documentPage = Jsoup.parse(_pageHtmlCache.get(pageUrl));
        }
        else {
            String userAgent = "Chrome/52.0.2743.116";
            try {
                documentPage = Jsoup.connect(pageUrl).userAgent(userAgent).get();

                if (isXml) {
                    documentPage = Jsoup.parse(documentPage.html(), "", Parser.xmlParser());
                }

                Element element = documentPage.select("meta[http-equiv=Refresh]").first();

                if (element != null) {
                    String redirectedUrl = element.attr("content").replaceAll("(?i)^(\\d+;.+URL=)(.+)$","$2");
                    documentPage = getDocument(redirectedUrl, isXml);
                }
            } catch (IOException e) {
                // After a failed fetch documentPage stays null, so null is returned and nothing is
                // cached.
                e.printStackTrace();
            }

            if (documentPage != null && documentPage.html() != null) {
                synchronized (this) {
                    _pageHtmlCache.put(pageUrl, documentPage.html());
                }
            }
        }

        return documentPage;
    }

    public String extractImageUrlFromPage(Document document) {
        Element element = document.select("meta[property=og:image]").first();

        return element != null ? element.attr("content") : null;
    }

    private static LruCache<String, String> _pageHtmlCache = new LruCache<>(50);
}
