/*
 * Its name is the inner select's table, and that select is its only child.
 */
package TallaLin;

import java.util.List;

// A SELECT inside an expression.
class SubqueryNode implements ExpressionNode {
    final SelectStatement select;

    SubqueryNode(SelectStatement select) {
        this.select = select;
    }

    @Override
    public String getName() {
        return select.getTable();
    }

    @Override
    public List<QueryNode> getChildren() {
        return List.of(select);
    }
}
