/*
 * Walks a query tree depth first, parent before children, and keeps every ColumnReference in the
 * order met.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;

// The column references a statement holds.
class ColumnSurvey {
    final List<ColumnReference> columns = new ArrayList<>();

    static ColumnSurvey of(QueryNode statement) {
        ColumnSurvey survey = new ColumnSurvey();
        survey.collect(statement);
        return survey;
    }

    /**
     * The recursion follows getChildren only, so a node that lists no children ends its branch.
     */
    private void collect(QueryNode node) {
        if (node instanceof ColumnReference) columns.add((ColumnReference) node);
        for (QueryNode child : node.getChildren()) collect(child);
    }
}
