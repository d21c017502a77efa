package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.yZ.y;

public final class StatementListNode extends y {

    public StatementListNode(y parent, int invokingState) {
        super(parent, invokingState);
    }
}
