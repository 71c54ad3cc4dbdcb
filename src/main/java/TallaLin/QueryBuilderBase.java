/*
 * Builds one statement's URL in three steps. It marks which selected columns the API accepts, then
 * walks the tree, checking column-to-literal filters and visiting nodes through visitNode. Last it
 * takes the subclass's URL, which getUrl returns until the next build. buildUrl joins base parts
 * and parameters for subclasses.
 */
package TallaLin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Builds a request URL for one statement on one view.
public abstract class QueryBuilderBase {
    protected TableInfo table;
    protected TableInfo tableInfo;
    protected SqlStatement statement;
    protected final Map<String, QueryParameter> parameters = new LinkedHashMap<>();
    protected RequestOptions requestOptions;
    private String url;

    public abstract String buildRequestUrl() throws QueryException;

    public abstract boolean visitNode(QueryNode node) throws QueryException;

    public abstract boolean acceptsProperty(ColumnExpression column) throws QueryException;

    public abstract boolean acceptsFilter(ComparisonOperator op, FilterOperand path, FilterOperand result, boolean forHaving) throws QueryException;

    public String getUrl() {
        return url;
    }

    public void build() throws QueryException {
        parameters.clear();
        for (ExpressionNode column : statement.getColumns()) {
            // Only plain column references get an accepted flag; ODataClauseBuilder, once
            // prepared, selects only the flagged ones.
            if (column instanceof ColumnReference) {
                ((ColumnReference) column).accepted = acceptsProperty((ColumnReference) column);
            }
        }
        walk(statement);
        url = buildRequestUrl();
    }

    // Visits the node and, where visitNode allows, its children; a filter the API cannot apply is an error.
    private void walk(QueryNode node) throws QueryException {
        if (node instanceof ComparisonNode) {
            ComparisonNode comparison = (ComparisonNode) node;
            if (comparison.left instanceof ColumnReference && comparison.right instanceof LiteralNode) {
                // resolveColumn throws QueryException for a name the table lacks, before
                // acceptsFilter is asked.
                FilterOperand path = new FilterOperand(QueryUtils.resolveColumn(comparison.left.getName(), table), null);
                FilterOperand value = new FilterOperand(null, ((LiteralNode) comparison.right).value);
                if (!acceptsFilter(comparison.operator, path, value, false)) {
                    throw new QueryException("The API cannot filter on " + comparison.left.getName() + ".");
                }
            }
        }
        // The filter check comes first, so a node is checked even when visitNode then stops the
        // descent. Its children are then neither checked nor visited.
        if (!visitNode(node)) return;
        for (QueryNode child : node.getChildren()) {
            walk(child);
        }
    }

    protected String buildUrl(Map<String, QueryParameter> parameters, String[] bases, boolean encodeValues, boolean skipEmpty,
            boolean sortNames, boolean encodeNames, RequestOptions options) {
        List<String> names = sortNames ? TextUtil.keys(parameters) : new ArrayList<>(parameters.keySet());
        StringBuilder url = new StringBuilder(String.join("/", bases));
        for (String name : names) {
            String value = parameters.get(name).value;
            if (skipEmpty && TextUtil.isNullOrEmpty(value)) continue;
            // The first parameter opens the query with '?' unless a base already holds one; bases
            // {"a","b"} with x=1 and y=2 give a/b?x=1&y=2.
            url.append(url.indexOf("?") < 0 ? '?' : '&')
                    .append(encodeNames ? encode(name) : name).append('=')
                    .append(encodeValues ? encode(value) : value);
        }
        return url.toString();
    }

    private static String encode(String text) {
        // URLEncoder uses form encoding, which turns spaces into '+'; replacing those with %20
        // gives path-style spaces, and a real plus is already %2B.
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
