/*
 * A binary node of the query tree. getName gives the enum constant's name, such as EQUAL.
 * getChildren gives the operands, left then right.
 */
package TallaLin;

import java.util.List;

// left operator right, for comparisons and for AND / OR of them.
class ComparisonNode implements ExpressionNode {
    ExpressionNode left;
    final ComparisonOperator operator;
    ExpressionNode right;

    ComparisonNode(ExpressionNode left, ComparisonOperator operator, ExpressionNode right) {
        this.left = left;
        this.operator = operator;
        this.right = right;
    }

    @Override
    public String getName() {
        return operator.name();
    }

    @Override
    public List<QueryNode> getChildren() {
        // List.of throws on null, so both operands must be set before the children are asked for.
        return List.of(left, right);
    }

    @Override
    public void replaceChild(QueryNode child, QueryNode replacement) {
        // Both sides are checked, so an operand used on both sides is replaced twice; a
        // replacement that is not an ExpressionNode fails the cast.
        if (left == child) left = (ExpressionNode) replacement;
        if (right == child) right = (ExpressionNode) replacement;
    }
}
