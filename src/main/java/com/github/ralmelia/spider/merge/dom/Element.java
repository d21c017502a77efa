package com.github.ralmelia.spider.merge.dom;

import java.util.ArrayList;

import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

/**
 * A selection of page nodes, read as jsoup's Elements are: a select result iterates as one
 * Element a node, and attr and text read the selection as a whole.
 */
public class Element extends ArrayList<Element> {
    private final Elements nodes;

    protected Element(Elements nodes, boolean listed) {
        this.nodes = nodes;
        if (listed) {
            for (org.jsoup.nodes.Element node : nodes) {
                add(new Element(new Elements(node), false));
            }
        }
    }

    /** The nodes under this selection that match css; a query that is no selector matches none. */
    public Element select(String css) {
        try {
            return new Element(nodes.select(css), true);
        } catch (Selector.SelectorParseException | IllegalArgumentException e) {
            return new Element(new Elements(), true);
        }
    }

    /** The attribute of the first node that has it, or "". */
    public String attr(String name) {
        return nodes.attr(name);
    }

    /** The text of all nodes, joined by spaces. */
    public String text() {
        return nodes.text();
    }
}
