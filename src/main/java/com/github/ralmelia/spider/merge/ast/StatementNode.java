package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class StatementNode extends y {

    public StatementNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
