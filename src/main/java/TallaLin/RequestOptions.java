package TallaLin;

import java.util.HashMap;
import java.util.Map;

// Options a request carries to the session, such as hasCount.
class RequestOptions {
    private final Map<String, String> options = new HashMap<>();

    /**
     * Setting a name again replaces its value; get gives null for a name never set.
     */
    public void set(String name, String value) {
        options.put(name, value);
    }

    public String get(String name) {
        return options.get(name);
    }
}
