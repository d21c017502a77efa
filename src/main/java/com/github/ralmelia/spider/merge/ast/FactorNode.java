package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class FactorNode extends y {

    public FactorNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
