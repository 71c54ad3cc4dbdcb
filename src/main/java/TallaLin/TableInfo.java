package TallaLin;

import java.util.ArrayList;
import java.util.List;

class TableInfo extends SchemaItem {
    private final List<ColumnInfo> columns = new ArrayList<>();

    TableInfo(String name) {
        super(name);
    }

    public void addColumn(ColumnInfo column) {
        columns.add(column);
    }

    public List<ColumnInfo> getColumns() {
        return columns;
    }

    // The column of that name, ignoring case; null where the table has none.
    public ColumnInfo getColumn(String name) {
        for (ColumnInfo column : columns) {
            if (column.getName().equalsIgnoreCase(name)) return column;
        }
        return null;
    }
}
