/*
 * A SqlStatement for insertion, built from a table name and columns.
 */
package TallaLin;

import java.util.List;

class InsertStatement extends SqlStatement {

    InsertStatement(String table, List<ExpressionNode> columns) {
        super(table, columns);
    }
}
