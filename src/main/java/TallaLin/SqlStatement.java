/*
 * Base for statements over one table and a list of column expressions. As a QueryNode, its name is
 * the table and its children are the columns.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;

abstract class SqlStatement implements QueryNode {
    protected final String table;
    protected final List<ExpressionNode> columns;

    protected SqlStatement(String table, List<ExpressionNode> columns) {
        this.table = table;
        // An ArrayList copy, so replaceChild can edit it even when the caller passed a fixed list
        // such as List.of.
        this.columns = new ArrayList<>(columns);
    }

    public List<ExpressionNode> getColumns() {
        return columns;
    }

    public String getTable() {
        return table;
    }

    @Override
    public String getName() {
        return table;
    }

    @Override
    public List<QueryNode> getChildren() {
        return new ArrayList<>(columns);
    }

    @Override
    public void replaceChild(QueryNode child, QueryNode replacement) {
        // Matches by identity, not equals; when a match is found, the replacement must be an
        // ExpressionNode or the cast throws.
        columns.replaceAll(column -> column == child ? (ExpressionNode) replacement : column);
    }
}
