package com.github.ralmelia.spider.merge.ast;

import com.github.ralmelia.spider.merge.cz.c;
import com.github.ralmelia.spider.merge.cz.d;
import com.github.ralmelia.spider.merge.yZ.E;
import com.github.ralmelia.spider.merge.yZ.y;

public final class ValueNode extends y {

    public E child;

    public ValueNode(y parent, int parentCase) {
        super(parent, parentCase);
    }

    @Override
    public <T> T b(d<? extends T> visitor) {
        // Only a NodeVisitor reaches visitValue; any other d visitor still returns a result
        // through its generic l method.
        if (visitor instanceof NodeVisitor) {
            return ((NodeVisitor<? extends T>) visitor).visitValue(this);
        } else {
            return visitor.l(this);
        }
    }

    @Override
    public int e() {
        return 21;
    }

    @Override
    public void h(c listener) {
        // Listeners that are not NodeListener get no enter or exit callback from this node.
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).enterValue();
        }
    }

    @Override
    public void i(c listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).exitValue();
        }
    }
}
