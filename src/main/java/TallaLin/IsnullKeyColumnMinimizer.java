/*
 * Rewrite pass that runs an IsnullKeyColumnVisitor over a statement, and applies only to
 * statements the base class judges joinable.
 */
package TallaLin;

import java.util.List;

final class IsnullKeyColumnMinimizer extends JoinRewriterBase {
    public IsnullKeyColumnMinimizer(SchemaInfo context, List<Exception> errors) {
        super(ImplicitJoinMode.MinimizeIsnullKeyColumn, context, errors);
    }

    @Override
    public void rewrite(SqlStatement node, ColumnSurvey state) {
        try {
            IsnullKeyColumnVisitor visitor = new IsnullKeyColumnVisitor(schema);
            QueryNodeCursor cursor = new QueryNodeCursor(node);
            visitor.visit(cursor);
        } catch (Exception ex) {
            // Any failure during the visit is recorded in warnings instead of propagating, so
            // rewrite itself does not throw.
            warnings.add(ex);
        }
    }

    @Override
    protected boolean isApplicable(SqlStatement node) {
        return this.isJoinable(node);
    }
}
