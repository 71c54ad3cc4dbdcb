/*
 * A SELECT with joins, an optional WHERE, ORDER BY items and a limit, where -1 means none.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;

public class SelectStatement extends SqlStatement implements LimitedQuery {
    final List<JoinClause> joins = new ArrayList<>();
    ExpressionNode where;
    final List<OrderByItem> orderBy = new ArrayList<>();
    int limit = -1;

    SelectStatement(String table, List<ExpressionNode> columns) {
        super(table, columns);
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public List<QueryNode> getChildren() {
        // Children follow the inherited ones in this order: join conditions that are set, the
        // WHERE, then the ORDER BY items. Joins without a condition add nothing.
        List<QueryNode> children = super.getChildren();
        for (JoinClause join : joins) {
            if (join.condition != null) children.add(join.condition);
        }
        if (where != null) children.add(where);
        children.addAll(orderBy);
        return children;
    }

    @Override
    public void replaceChild(QueryNode child, QueryNode replacement) {
        super.replaceChild(child, replacement);
        for (JoinClause join : joins) {
            // Matching is by identity, and a replacement that is not an ExpressionNode throws
            // ClassCastException.
            if (join.condition == child) join.condition = (ExpressionNode) replacement;
        }
        if (where == child) where = (ExpressionNode) replacement;
    }
}
