/*
 * Base for statement rewriters: rewriteIfApplicable asks the subclass's isApplicable, builds a
 * ColumnSurvey of the statement only when that passes, and hands both to rewrite. The mode, schema
 * and warnings list are fixed at construction and shared with subclasses.
 */
package TallaLin;

import java.util.List;

abstract
class
JoinRewriterBase {
    protected final ImplicitJoinMode  options;
    protected final SchemaInfo  schema;
    protected final List<Exception> warnings;

    protected JoinRewriterBase(ImplicitJoinMode options, SchemaInfo sch, List<Exception> warns) {
        this.options = options;
        this.schema   = sch;
        this.warnings = warns;
    }
    public void rewriteIfApplicable(SqlStatement root) {
        if (!isApplicable(root)) return;
        ColumnSurvey survey = ColumnSurvey.of(root);
        rewrite(root, survey);
    }
    public abstract void rewrite(SqlStatement root, ColumnSurvey survey);

    protected abstract boolean isApplicable(SqlStatement query);
    /**
     * Joinable means a SelectStatement with at least one column and a non-null table.
     */
    protected static boolean isJoinable(SqlStatement query ) {
        if ( !(query instanceof SelectStatement) ) return false;
        boolean joinable = true;

        if (query.getColumns().size() == 0) joinable = false;
        if ( query.getTable() == null) joinable = false;

        return joinable;
    }
    protected static boolean isJoinTarget(SqlStatement obj) {
        // Only update, insert and delete statements qualify; every other type returns false here.
        if ((obj instanceof UpdateStatement) || (obj instanceof InsertStatement ) || (obj instanceof DeleteStatement)) {
        } else return false;

        // A delete may have no columns, but every qualifying statement needs a table.
        if( (obj.getColumns().size() == 0) && (!(obj instanceof DeleteStatement))) return false;
        if (obj.getTable() == null) return false;
        return true;
    }
    public ImplicitJoinMode getOptions() {
        return options;
    }
}
