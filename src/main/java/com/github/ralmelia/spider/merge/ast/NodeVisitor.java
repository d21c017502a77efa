/*
 * Declares one typed visit method per node class so a single visitor can return a T for each kind
 * of node. Because it extends ParseTreeVisitor, an implementation can also be handed to ANTLR's
 * generic accept and visitChildren machinery, and a node's accept casts to this interface before
 * calling its method.
 */
package com.github.ralmelia.spider.merge.ast;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node classes test for this interface in accept and call their matching visit method. Adding a method
 * here forces every implementation to provide it.
 */
public interface NodeVisitor<T> extends ParseTreeVisitor<T> {

    T visitProgram(ProgramNode node);

    T visitStatement(StatementNode node);

    T visitStatementList(StatementListNode node);

    T visitExpression(ExpressionNode node);

    /**
     * Called from BlockNode.accept, whose return value is this method's result.
     */
    T visitBlock(BlockNode node);

    T visitTerm(TermNode node);

    T visitValue(ValueNode node);

    T visitFactor(FactorNode node);

    T visitPrimary(PrimaryNode node);

    T visitCall(CallNode node);

    T visitArguments(ArgumentsNode node);

    T visitReturn(ReturnNode node);

    T visitIdentifier(IdentifierNode node);

    T visitLiteral(LiteralNode node);

    T visitAssignment(AssignmentNode node);

    T visitCondition(ConditionNode node);

    T visitComparison(ComparisonNode node);

    T visitLogical(LogicalNode node);

    T visitUnary(UnaryNode node);

    T visitBinary(BinaryNode node);

    T visitMember(MemberNode node);

    T visitIndex(IndexNode node);

    T visitOperator(OperatorNode node);

    T visitPath(PathNode node);

    T visitStep(StepNode node);

    T visitFilter(FilterNode node);

    T visitName(NameNode node);

}
