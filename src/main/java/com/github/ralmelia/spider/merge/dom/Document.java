/*
 * Wraps a whole jsoup page as one selection built with listed false, so the Document's own list
 * stays empty.
 */
package com.github.ralmelia.spider.merge.dom;

import org.jsoup.select.Elements;

/** A whole parsed page. */
public final class Document extends Element {

    public Document(org.jsoup.nodes.Document page) {
        super(new Elements(page), false);
    }
}
