package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class StepNode extends y {

    public StepNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
