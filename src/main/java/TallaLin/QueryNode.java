package TallaLin;

import java.util.List;

// A node of a SQL statement's tree; callers build the tree, there is no parser.
public interface QueryNode {
    String getName();

    /**
     * Leaves have no children, and by default replaceChild does nothing.
     */
    default List<QueryNode> getChildren() {
        return List.of();
    }

    default void replaceChild(QueryNode child, QueryNode replacement) {
    }
}
