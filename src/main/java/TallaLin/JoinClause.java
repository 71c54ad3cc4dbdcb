package TallaLin;

// A table joined to the ones before it; a null condition is an implicit join.
class JoinClause {
    final String table;
    JoinType type;
    ExpressionNode condition;

    /**
     * type and condition may be changed later; table cannot.
     */
    JoinClause(String table, JoinType type, ExpressionNode condition) {
        this.table = table;
        this.type = type;
        this.condition = condition;
    }
}
