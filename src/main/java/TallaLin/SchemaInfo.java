/*
 * Tables by name, ignoring case: getTable("ORDERS") finds Orders, and adding a same-named table
 * replaces the earlier one.
 */
package TallaLin;

import java.util.Map;
import java.util.TreeMap;

class SchemaInfo {
    private final Map<String, TableInfo> tables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public void addTable(TableInfo table) {
        tables.put(table.getName(), table);
    }

    public TableInfo getTable(String name) {
        return tables.get(name);
    }
}
