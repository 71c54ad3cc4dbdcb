package TallaLin;

import java.util.Map;
import java.util.TreeMap;

// A named table or column with its attributes, whose names are matched case-insensitively.
abstract class SchemaItem {
    private final String name;
    /**
     * Attribute names are case-insensitive, so other:internalName and OTHER:INTERNALNAME are one
     * key. Setting an attribute again replaces its value.
     */
    private final Map<String, String> attributes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    protected SchemaItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
