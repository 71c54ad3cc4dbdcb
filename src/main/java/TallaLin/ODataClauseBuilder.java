package TallaLin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Turns a SELECT into OData $select, $filter and $orderby text, in the columns' internal names.
class ODataClauseBuilder {
    private TableInfo table;
    private String mode;
    private SelectStatement query;
    private boolean prepared;
    private final List<ColumnReference> selectedColumns = new ArrayList<>();

    // A new build starts here: the columns asked for beside the query's own start empty again.
    public void setTable(TableInfo table) {
        this.table = table;
        // Columns added for one table must not carry over to the next.
        selectedColumns.clear();
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setQuery(SelectStatement query) {
        this.query = query;
    }

    // prepared: the query builder has walked the query, so the columns it turned down are left out
    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    // Columns selected beside the query's own.
    public List<ColumnReference> getSelectedColumns() {
        return selectedColumns;
    }

    /**
     * Maps a column name to the column's other:internalName attribute.
     */
    private String internalName(String column) {
        return table.getColumn(column).getAttribute("other:internalName");
    }

    // Empty where the query selects everything.
    public String getSelect() {
        if (query == null) return "";
        // Keeps the first-seen order and drops a column named twice. For example, a, b, a gives
        // "a,b" in internal names.
        Set<String> names = new LinkedHashSet<>();
        for (ExpressionNode column : query.getColumns()) {
            // One wildcard anywhere empties the whole select, including columns listed before it.
            if (column instanceof WildcardNode) return "";
            // Before preparation every column reference counts. Afterwards only the columns the
            // builder accepted are used.
            if (column instanceof ColumnReference && (((ColumnReference) column).accepted || !prepared)) {
                names.add(internalName(column.getName()));
            }
        }
        // Extra columns go after the query's own, with duplicates dropped the same way.
        for (ColumnReference column : selectedColumns) {
            names.add(internalName(column.getName()));
        }
        return String.join(",", names);
    }

    public String getFilter() {
        return query == null || query.where == null ? "" : filter(query.where);
    }

    private String filter(ExpressionNode node) {
        if (node instanceof ColumnReference) return internalName(node.getName());
        if (node instanceof LiteralNode) {
            Object value = ((LiteralNode) node).value;
            // Strings are quoted with inner quotes doubled, so it's becomes 'it''s'. Other values
            // are printed plainly.
            return value instanceof String ? "'" + ((String) value).replace("'", "''") + "'" : String.valueOf(value);
        }
        // Only columns, literals and comparisons can be turned into filter text; any other node
        // throws.
        if (!(node instanceof ComparisonNode)) throw new IllegalArgumentException("Cannot filter on " + node.getName() + ".");
        ComparisonNode comparison = (ComparisonNode) node;
        return operand(comparison.left) + " " + comparison.operator.odata + " " + operand(comparison.right);
    }

    // AND and OR inside another comparison go in brackets.
    private String operand(ExpressionNode node) {
        String text = filter(node);
        return node instanceof ComparisonNode ? "(" + text + ")" : text;
    }

    public String getOrderBy() {
        // No query, or a query with no ordering, gives an empty string.
        if (query == null) return "";
        List<String> items = new ArrayList<>();
        for (OrderByItem item : query.orderBy) {
            items.add(internalName(item.getName()) + (item.descending ? " desc" : ""));
        }
        return String.join(",", items);
    }
}
