package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class OperatorNode extends y {

    public OperatorNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
