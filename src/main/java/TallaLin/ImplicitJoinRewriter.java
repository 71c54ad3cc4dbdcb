/*
 * Rewrites a SELECT's implicit joins into an explicit join whose type follows the configured
 * ImplicitJoinMode; JoinRewriterBase checks applicability and builds the column survey before
 * rewrite runs.
 */
package TallaLin;

import java.util.List;

final class ImplicitJoinRewriter extends JoinRewriterBase {

    public ImplicitJoinRewriter(ImplicitJoinMode options, SchemaInfo schema, List<Exception> warnings) {
        super(options, schema, warnings);
    }

    @Override
    public void rewrite(SqlStatement query, ColumnSurvey survey) {
        JoinReplacement replacementJoin = null;
        // Cross join is the only type built without a JoinConditionResolver; the natural, comma
        // and inner modes each get one that shares the warnings list.
        if (ImplicitJoinMode.ImplicitCrossJoin == super.options ) {
            replacementJoin = new JoinReplacement(null, super.warnings, JoinType.CROSS);
        } else if (ImplicitJoinMode.ImplicitNaturalJoin == super.options ) {
            replacementJoin = new JoinReplacement(new JoinConditionResolver(null, warnings), warnings, JoinType.NATURAL);
        } else if (ImplicitJoinMode.ImplicitCommaJoin == super.options ) {
            replacementJoin = new JoinReplacement(new JoinConditionResolver(null, warnings), warnings, JoinType.COMMA);
        } else if (ImplicitJoinMode.ImplicitInnerJoin == super.options ) {
            replacementJoin = new JoinReplacement(new JoinConditionResolver(null, warnings), warnings, JoinType.INNER);
        }
        // Any other mode, null included, leaves the query unchanged.
        if (replacementJoin == null) {
            return;
        }
        // The cast needs a SelectStatement: entering through rewriteIfApplicable guarantees one
        // via isJoinable, while a direct call with another statement type throws
        // ClassCastException.
        replacementJoin.apply((SelectStatement)query, super.schema, survey);
    }
    @Override
    protected boolean isApplicable(SqlStatement query) {
        return super.isJoinable(query);
    }


}
