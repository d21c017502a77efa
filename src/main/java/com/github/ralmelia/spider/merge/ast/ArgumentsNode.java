package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class ArgumentsNode extends y {

    public ArgumentsNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
