package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class IdentifierNode extends y {

    public IdentifierNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
