package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class ConditionNode extends y {

    public ConditionNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
