package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class IndexNode extends y {

    public IndexNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
