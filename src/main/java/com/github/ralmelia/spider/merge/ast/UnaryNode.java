package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class UnaryNode extends y {

    public UnaryNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
