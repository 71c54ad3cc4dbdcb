package TallaLin;

// One side of a filter: a column, or a value where column is null.
public class FilterOperand {
    final ColumnInfo column;
    final Object value;

    /**
     * Both fields are final, so an operand never changes once built.
     */
    FilterOperand(ColumnInfo column, Object value) {
        this.column = column;
        this.value = value;
    }
}
