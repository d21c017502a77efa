package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class LogicalNode extends y {

    public LogicalNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
