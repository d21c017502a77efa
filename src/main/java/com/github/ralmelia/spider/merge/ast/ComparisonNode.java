package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class ComparisonNode extends y {

    public ComparisonNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
