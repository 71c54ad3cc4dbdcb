package TallaLin;

import java.util.LinkedHashMap;
import java.util.Map;

// One row of an API answer: field values as text, by column name.
public class DataRow {
    /**
     * Keeps insertion order; setting a name again replaces its value in place.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public String get(String name) {
        return values.get(name);
    }

    public void set(String name, String value) {
        values.put(name, value);
    }
}
