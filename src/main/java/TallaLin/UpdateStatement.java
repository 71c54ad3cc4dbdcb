/*
 * A SqlStatement that adds nothing to the table and column list.
 */
package TallaLin;

import java.util.List;

class UpdateStatement extends SqlStatement {

    UpdateStatement(String table, List<ExpressionNode> columns) {
        super(table, columns);
    }
}
