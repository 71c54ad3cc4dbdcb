/*
 * One ORDER BY entry: an expression and its direction. Its name and only child are the expression,
 * and replaceChild swaps the expression only when given that same instance.
 */
package TallaLin;

import java.util.List;

class OrderByItem implements QueryNode {
    ExpressionNode expression;
    final boolean descending;

    OrderByItem(ExpressionNode expression, boolean descending) {
        this.expression = expression;
        this.descending = descending;
    }

    @Override
    public String getName() {
        return expression.getName();
    }

    @Override
    public List<QueryNode> getChildren() {
        return List.of(expression);
    }

    @Override
    public void replaceChild(QueryNode child, QueryNode replacement) {
        if (expression == child) expression = (ExpressionNode) replacement;
    }
}
