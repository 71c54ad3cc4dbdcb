package TallaLin;

import java.util.ArrayList;
import java.util.List;

// A place in a statement's tree: a node and the cursor of its parent, through which the node can be replaced.
class QueryNodeCursor {
    final QueryNode node;
    private final QueryNodeCursor parent;

    QueryNodeCursor(QueryNode node) {
        this(node, null);
    }

    private QueryNodeCursor(QueryNode node, QueryNodeCursor parent) {
        this.node = node;
        this.parent = parent;
    }

    List<QueryNodeCursor> children() {
        List<QueryNodeCursor> children = new ArrayList<>();
        for (QueryNode child : node.getChildren()) {
            // Each child cursor keeps this cursor as its parent, which lets replace reach the
            // owning node.
            children.add(new QueryNodeCursor(child, this));
        }
        return children;
    }

    // The nearest statement that holds this place.
    SqlStatement statement() {
        // Climbs the parents until it reaches a statement; a statement node returns itself.
        return node instanceof SqlStatement ? (SqlStatement) node : parent.statement();
    }

    void replace(QueryNode replacement) {
        // Only works for a cursor made through children(), because the root has no parent.
        parent.node.replaceChild(node, replacement);
    }
}
