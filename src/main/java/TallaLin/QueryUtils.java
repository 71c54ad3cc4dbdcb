/*
 * Static helpers for searching a statement tree and looking up columns.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;

final class QueryUtils {

    private QueryUtils() {
    }

    // The column names that calls of the function take, found anywhere in the node.
    static List<String> collectFunctionPaths(String function, QueryNode node) {
        List<String> paths = new ArrayList<>();
        // Function names match ignoring case, and only arguments that are plain column references
        // count. The node's own arguments come before those found in its children, and duplicates
        // are kept.
        if (node instanceof FunctionCall && node.getName().equalsIgnoreCase(function)) {
            for (ExpressionNode argument : ((FunctionCall) node).getArguments()) {
                if (argument instanceof ColumnReference) paths.add(argument.getName());
            }
        }
        for (QueryNode child : node.getChildren()) {
            paths.addAll(collectFunctionPaths(function, child));
        }
        return paths;
    }

    static ColumnInfo resolveColumn(String path, TableInfo table) throws QueryException {
        ColumnInfo column = table.getColumn(path);
        // Unlike getColumn, this never returns null: an unknown path throws QueryException naming
        // the table.
        if (column == null) {
            throw new QueryException("Unknown column " + path + " in " + table.getName() + ".");
        }
        return column;
    }
}
