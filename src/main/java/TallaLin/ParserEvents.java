/*
 * Callbacks that report named items, from single flags and name-value pairs to indexed values,
 * blocks and tables. Each receives the item's name first, and with no default methods an
 * implementation must provide all thirteen.
 */
package TallaLin;

public interface ParserEvents {
    void onFlag(String name, boolean flag);

    void onFlags(String name, boolean[] flags);

    void onIndexedValue(String name, int index, String value);

    void onIndexedFlags(String name, int index, boolean[] flags);

    void onIndexedChange(String name, int index, String value);

    void onName(String name);

    void onIndexedRemoval(String name, int index, String value);

    void onTriple(String name, int index, String first, String second);

    void onBlock(String name, byte[] data, String first, String second, String third, boolean[] flags);

    void onTable(String name, String first, String second, int[] sizes, String[] columns, String[] values, String[] extras);

    void onPair(String name, String value);

    void onClose(String name);

    void onLongBlock(String name, long position, byte[] data);
}
