/*
 * A SqlStatement for deletion, built from a table name and columns.
 */
package TallaLin;

import java.util.List;

class DeleteStatement extends SqlStatement {

    DeleteStatement(String table, List<ExpressionNode> columns) {
        super(table, columns);
    }
}
