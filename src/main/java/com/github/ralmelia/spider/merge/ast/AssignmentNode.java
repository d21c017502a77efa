package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class AssignmentNode extends y {

    public AssignmentNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
