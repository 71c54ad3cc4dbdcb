/*
 * A schema column together with a flag telling whether it is part of its table's key.
 */
package TallaLin;

class ColumnInfo extends SchemaItem {
    private final boolean key;

    ColumnInfo(String name, boolean key) {
        super(name);
        this.key = key;
    }

    public boolean isKey() {
        return key;
    }
}
