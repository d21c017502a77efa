package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class ExpressionNode extends y {

    public ExpressionNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
