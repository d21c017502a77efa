/*
 * Parse-tree rule context with no fields of its own; it only passes parent and invoking state up.
 */
package com.github.ralmelia.spider.merge.ast;

import org.antlr.v4.runtime.ParserRuleContext;

public final class ConditionNode extends ParserRuleContext {

    public ConditionNode(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }
}
