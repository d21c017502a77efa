package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class PrimaryNode extends y {

    public PrimaryNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
