package TallaLin;

class ColumnReference implements ExpressionNode, ColumnExpression {
    final String table;
    final String name;
    // false where the query builder found the column cannot be selected from the API
    boolean accepted = true;

    /**
     * With no table, IsnullKeyColumnVisitor looks the column up in the statement's table, then its
     * joins.
     */
    ColumnReference(String name) {
        this(null, name);
    }

    ColumnReference(String table, String name) {
        this.table = table;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPath() {
        return name;
    }
}
