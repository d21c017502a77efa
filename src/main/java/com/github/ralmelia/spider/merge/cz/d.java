package com.github.ralmelia.spider.merge.cz;

import com.github.ralmelia.spider.merge.yZ.y;

/** A parse-tree visitor; l visits a node's children and returns the last result. */
public interface d<T> {

    default T l(y node) {
        T result = null;
        for (y child : node.children) {
            result = child.b(this);
        }
        return result;
    }
}
