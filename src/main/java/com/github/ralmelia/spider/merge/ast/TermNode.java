package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class TermNode extends y {

    public TermNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
