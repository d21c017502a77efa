/*
 * Represents a value in the parse tree, wired into ANTLR dispatch like BlockNode: NodeVisitors
 * reach visitValue, and NodeListeners get enterValue and exitValue around the walk of this node.
 */
package com.github.ralmelia.spider.merge.ast;

import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.ParserRuleContext;

public final class ValueNode extends ParserRuleContext {

    public TerminalNode child;

    /**
     * parentCase is forwarded to ParserRuleContext as the invoking-state number.
     */
    public ValueNode(ParserRuleContext parent, int parentCase) {
        super(parent, parentCase);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // Only a NodeVisitor reaches visitValue; any other visitor still returns a result
        // through its generic visitChildren method.
        if (visitor instanceof NodeVisitor) {
            return ((NodeVisitor<? extends T>) visitor).visitValue(this);
        } else {
            return visitor.visitChildren(this);
        }
    }

    @Override
    public int getRuleIndex() {
        // Returns the constant 21 so ANTLR utilities such as toStringTree with a rule-name list
        // can name this node.
        return 21;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).enterValue();
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof NodeListener) {
            ((NodeListener) listener).exitValue();
        }
    }
}
