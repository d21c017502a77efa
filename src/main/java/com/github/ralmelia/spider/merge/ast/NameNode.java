package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class NameNode extends y {

    public NameNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
