/*
 * Holds one connection's state: the caller's Properties object, which setProperty writes into, a
 * map of named objects, a cache and one HTTP client. executeRequest sends a GET, requires status
 * 200, and turns the JSON body into either one count row or one row per array item.
 */
package TallaLin;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A connection to the Sage 200 API: its properties, its objects and cache, and its requests over HTTP and JSON.
// The property BaseURL, where set, stands for the API's own address at the start of each request URL.
class Sage200Session {
    static final String SAGE_API = "https://api.columbus.sage.com/uk/";

    final Properties properties;
    private final Map<String, Object> objects = new HashMap<>();
    private final SessionCache cache = new SessionCache();
    private final HttpClient http = HttpClient.newHttpClient();

    Sage200Session(Properties properties) {
        this.properties = properties;
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public void setProperty(String name, String value) {
        properties.setProperty(name, value);
    }

    public Object getObject(String name) {
        return objects.get(name);
    }

    public void setObject(String name, Object value) {
        objects.put(name, value);
    }

    public SessionCache getCache() {
        return cache;
    }

    public DataRow[] executeRequest(ApiRequest request, RequestOptions options) throws DataException {
        String url = request.url;
        String base = getProperty("BaseURL");
        // With BaseURL set, a URL starting with SAGE_API keeps only the part after it, appended to
        // BaseURL; other URLs go out unchanged.
        if (!TextUtil.isNullOrEmpty(base) && url.startsWith(SAGE_API)) {
            url = base + url.substring(SAGE_API.length());
        }
        try {
            HttpResponse<String> response = http.send(HttpRequest.newBuilder(URI.create(url)).header("Accept", "application/json").build(),
                    HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() != 200) {
                throw new DataException("The API answered " + response.statusCode() + " to " + url);
            }
            // With hasCount true, the body must be an object carrying @odata.count. The count
            // comes back as a single row whose column is named by the
            // RawResponseDialect_Response_Attr_Option option.
            if (TextUtil.parseBoolean(options.get("hasCount"), false)) {
                DataRow count = new DataRow();
                count.set(options.get("RawResponseDialect_Response_Attr_Option"), String.valueOf(new JSONObject(response.body()).getLong("@odata.count")));
                return new DataRow[] { count };
            }
            // Otherwise the body must be a JSON array of objects. A body that is not an array, or
            // an item that is not an object, throws JSONException, which is reported as
            // DataException below.
            JSONArray items = new JSONArray(response.body());
            DataRow[] rows = new DataRow[items.length()];
            for (int index = 0; index < rows.length; index++) {
                JSONObject item = items.getJSONObject(index);
                rows[index] = new DataRow();
                for (String field : item.keySet()) {
                    // Field names pass through request.columnName. JSON null becomes a Java null
                    // and other values their string form, so numbers arrive as text.
                    rows[index].set(request.columnName(field), item.isNull(field) ? null : String.valueOf(item.get(field)));
                }
            }
            return rows;
        } catch (IOException | JSONException e) {
            throw new DataException("Request to " + url + " failed: " + e.getMessage());
        } catch (InterruptedException e) {
            // The interrupt flag is restored before reporting, so callers still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new DataException("Request to " + url + " was interrupted.");
        }
    }
}
