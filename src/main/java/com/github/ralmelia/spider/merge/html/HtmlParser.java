/*
 * Parses HTML text with Jsoup and wraps the resulting page in a Document.
 */
package com.github.ralmelia.spider.merge.html;

import com.github.ralmelia.spider.merge.dom.Document;

import org.jsoup.Jsoup;

public final class HtmlParser {

    public static Document parse(String html) {
        return new Document(Jsoup.parse(html));
    }
}
