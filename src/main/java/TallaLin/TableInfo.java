package TallaLin;

import java.util.ArrayList;
import java.util.List;

class TableInfo extends SchemaItem {
    /**
     * Kept in insertion order; getColumns hands out this list itself.
     */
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

    // The view of that title in the registry, with the attributes of its row; null where there is none.
    static TableInfo ofView(ApiResourceRegistry registry, String title) {
        for (String[] row : registry.getViews()) {
            // The title is on the left, so a row with no title gives false instead of an
            // exception.
            if (title.equalsIgnoreCase(ApiResourceRegistry.rowValue(row, "title"))) {
                TableInfo view = new TableInfo(title);
                // Attributes follow the first cell as name and value pairs; a trailing unpaired
                // cell is skipped.
                for (int index = 1; index + 1 < row.length; index += 2) {
                    view.setAttribute(row[index], row[index + 1]);
                }
                return view;
            }
        }
        return null;
    }
}
