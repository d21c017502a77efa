package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class ProgramNode extends y {

    public ProgramNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
