package com.github.ralmelia.spider.merge.cz;

/** A parse-tree listener: nodes call their enter and exit methods on it. */
public interface c {
}
