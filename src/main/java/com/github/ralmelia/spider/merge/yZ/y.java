package com.github.ralmelia.spider.merge.yZ;

import com.github.ralmelia.spider.merge.cz.c;
import com.github.ralmelia.spider.merge.cz.d;

import java.util.ArrayList;
import java.util.List;

/** A parse-tree node: its parent, the state that invoked it, and its children. */
public class y {
    public final y parent;
    public final int invokingState;
    public final List<y> children = new ArrayList<>();

    public y(y parent, int invokingState) {
        this.parent = parent;
        this.invokingState = invokingState;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public <T> T b(d<? extends T> visitor) {
        return visitor.l(this);
    }

    /** The rule index; -1 for a node of no rule. */
    public int e() {
        return -1;
    }

    public void h(c listener) {
    }

    public void i(c listener) {
    }

    /** The first child of the type, or null. */
    public y j(Class<? extends y> type) {
        for (y child : children) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        return null;
    }
}
