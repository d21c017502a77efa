package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class LiteralNode extends y {

    public LiteralNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
