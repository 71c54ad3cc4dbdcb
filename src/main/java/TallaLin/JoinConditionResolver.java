package TallaLin;

import java.util.List;

// Finds a join condition in the schema: one table's key columns matched by name in the other.
class JoinConditionResolver {
    private final SchemaInfo schema;
    private final List<Exception> warnings;

    // schema: where to look up the tables; null for the schema the statement is rewritten against
    JoinConditionResolver(SchemaInfo schema, List<Exception> warnings) {
        this.schema = schema;
        this.warnings = warnings;
    }

    /**
     * Looks the tables up in this resolver's schema, or in fallback when that is null. A missing
     * table adds a warning and gives null. Two tables with no matching keys give null with no
     * warning.
     */
    ExpressionNode resolve(String left, String right, SchemaInfo fallback) {
        SchemaInfo source = schema != null ? schema : fallback;
        TableInfo leftTable = source.getTable(left);
        TableInfo rightTable = source.getTable(right);
        if (leftTable == null || rightTable == null) {
            warnings.add(new Exception("Table " + (leftTable == null ? left : right) + " is not in the schema."));
            return null;
        }
        // The right table's keys are tried first. The left table's keys are tried only when those
        // fail.
        ExpressionNode condition = match(rightTable, leftTable);
        return condition != null ? condition : match(leftTable, rightTable);
    }

    /**
     * Every key column of keyed needs a same-named column in other, or the result is null. The
     * equalities are ANDed in column order. No key columns gives null.
     */
    private static ExpressionNode match(TableInfo keyed, TableInfo other) {
        ExpressionNode condition = null;
        for (ColumnInfo key : keyed.getColumns()) {
            if (!key.isKey()) continue;
            ColumnInfo column = other.getColumn(key.getName());
            if (column == null) return null;
            ExpressionNode equal = new ComparisonNode(new ColumnReference(other.getName(), column.getName()),
                    ComparisonOperator.EQUAL, new ColumnReference(keyed.getName(), key.getName()));
            condition = condition == null ? equal : new ComparisonNode(condition, ComparisonOperator.AND, equal);
        }
        return condition;
    }
}
