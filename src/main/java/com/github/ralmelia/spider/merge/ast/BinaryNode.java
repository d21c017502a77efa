package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class BinaryNode extends y {

    public BinaryNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
