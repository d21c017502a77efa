package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class PathNode extends y {

    public PathNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
