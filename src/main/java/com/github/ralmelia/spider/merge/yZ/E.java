package com.github.ralmelia.spider.merge.yZ;

/** A terminal node: one token's text. */
public class E extends y {
    public final String text;

    public E(y parent, String text) {
        super(parent, -1);
        this.text = text;
    }
}
