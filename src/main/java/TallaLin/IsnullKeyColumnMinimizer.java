package TallaLin;

import java.util.List;

final class IsnullKeyColumnMinimizer extends JoinRewriterBase {
    public IsnullKeyColumnMinimizer(SchemaContext context, List<Exception> errors) {
        super(RewriteRule.MinimizeIsnullKeyColumn, context, errors);
    }

    @Override
    public void rewrite(QueryNode node, RewriteState state) {
        try {
            IsnullKeyColumnVisitor visitor = new IsnullKeyColumnVisitor(schema);
            QueryNodeCursor cursor = new QueryNodeCursor(node);
            visitor.visit(cursor);
        } catch (Exception ex) {
            warnings.add(ex);
        }
    }

    @Override
    protected boolean isApplicable(QueryNode node) {
        return this.isJoinable(node);
    }
}
