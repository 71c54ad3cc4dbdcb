package TallaLin;

import java.util.Properties;

final class CriteriaBuilder {

    private CriteriaBuilder() {
    }

    // The criteria of the statement the session runs: its WHERE, where withWhere.
    static QueryNode build(Sage200Session session, Properties properties, boolean withWhere) {
        StatementHandle statement = (StatementHandle) session.getObject("statement");
        // Null without withWhere, or when the session holds no object under "statement".
        return withWhere && statement != null ? statement.select.where : null;
    }
}
