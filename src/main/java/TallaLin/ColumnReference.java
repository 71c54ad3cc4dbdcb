package TallaLin;

class ColumnReference implements ExpressionNode, ColumnExpression {
    final String table;
    final String name;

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
