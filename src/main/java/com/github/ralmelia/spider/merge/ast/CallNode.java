package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class CallNode extends y {

    public CallNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
