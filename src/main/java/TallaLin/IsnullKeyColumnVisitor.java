/*
 * Rewrites a query tree bottom up, looking columns up in the schema given at construction.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;

// ISNULL(keyColumn, x) becomes keyColumn, since a key column is never null.
class IsnullKeyColumnVisitor {
    private final SchemaInfo schema;

    IsnullKeyColumnVisitor(SchemaInfo schema) {
        this.schema = schema;
    }

    void visit(QueryNodeCursor cursor) {
        // Children are visited first, so nested ISNULL calls are reduced before the one around
        // them.
        for (QueryNodeCursor child : cursor.children()) {
            visit(child);
        }
        // The name is matched without regard to case.
        if (cursor.node instanceof FunctionCall && cursor.node.getName().equalsIgnoreCase("ISNULL")) {
            // Only the first argument is tested; a call with no arguments makes get(0) throw.
            ExpressionNode first = ((FunctionCall) cursor.node).getArguments().get(0);
            if (first instanceof ColumnReference && isKey((ColumnReference) first, cursor.statement())) {
                cursor.replace(first);
            }
        }
    }

    private boolean isKey(ColumnReference column, SqlStatement statement) {
        // A qualified column checks only its own table. An unqualified one checks the statement's
        // table first, then joined tables in join order, and the first table having the column
        // decides.
        List<String> tables = new ArrayList<>();
        if (column.table != null) {
            tables.add(column.table);
        } else {
            tables.add(statement.getTable());
            if (statement instanceof SelectStatement) {
                for (JoinClause join : ((SelectStatement) statement).joins) tables.add(join.table);
            }
        }
        for (String name : tables) {
            TableInfo table = schema.getTable(name);
            ColumnInfo info = table == null ? null : table.getColumn(column.name);
            if (info != null) return info.isKey();
        }
        // An unknown table or column counts as not a key, so the call is left as it is.
        return false;
    }
}
