package TallaLin;

// A GET of the Sage 200 API; with a table, the answer's fields are named by its columns' internal names.
class ApiRequest {
    final String url;
    private final TableInfo table;

    ApiRequest(String url, TableInfo table) {
        this.url = url;
        this.table = table;
    }

    /**
     * Matches internal names ignoring case; without a table or a match, the field comes back
     * unchanged.
     */
    String columnName(String field) {
        if (table != null) {
            for (ColumnInfo column : table.getColumns()) {
                if (field.equalsIgnoreCase(column.getAttribute("other:internalName"))) return column.getName();
            }
        }
        return field;
    }
}
