/*
 * Turns a query into an OData request URL. visitNode walks the query first, collecting navigation
 * properties to expand, noting whether it is a lone COUNT and tracking two credit-type columns,
 * while acceptsFilter and acceptsProperty decide which filters and columns are taken.
 * buildRequestUrl then fills $filter, $orderby, $select, $expand, $count and $top from that state
 * and filterArguments, and appends the table's internal name to one of two fixed base URLs.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class
ODataQueryBuilder extends QueryBuilderBase {

    /**
     * Turns true on the first filter over a key column and is never reset.
     */
    private boolean filterMatched = false;

    private boolean                standardEndpoint    = true;
    private ODataClauseBuilder filterArguments    = new ODataClauseBuilder();
    /**
     * Used as a set of expand names, each value an empty string, so a repeated navigation property
     * appears once.
     */
    private Hashtable expandArguments = new Hashtable();

    private SelectStatement whereClause;

    /**
     * True only for a lone COUNT(*) or COUNT of a key column; it drops $orderby, $select and $top
     * and adds $count=true.
     */
    private boolean     countOnly  = false;
    private List<String>  countPaths = new ArrayList<String>();

    private boolean creditTypeEnabled;
    private boolean creditTypeMode;
    private boolean creditTypeIdSeen;
    private boolean creditTypeNameSeen;

    public boolean isCountOnly() {
        return countOnly;
    }

    public SelectStatement getWhereClause() {
        return whereClause;
    }

    public void setWhereClause(SelectStatement whereClause) {
        this.whereClause = whereClause;
    }

    public boolean isFilterMatched() {
        return filterMatched;
    }

    public List<String> getCountPaths() {
        return countPaths;
    }

    public void setCreditTypeEnabled(boolean creditTypeEnabled) {
        this.creditTypeEnabled = creditTypeEnabled;
    }

    public void setCreditTypeMode(boolean creditTypeMode) {
        this.creditTypeMode = creditTypeMode;
    }

    public boolean isCreditTypeNameSeen() {
        return this.creditTypeNameSeen;
    }
    @Override
    public String buildRequestUrl() throws QueryException {
        filterArguments.setTable(super.table);

        filterArguments.setMode("ExpandAll");

        // The seen flags are set only in visitNode, so this reflects the query only after its
        // nodes were visited. When the name column was selected without the id column, the id
        // column is added to the selection.
        if (this.creditTypeEnabled) {
            if(this.creditTypeMode) {
                if(this.creditTypeNameSeen) {
                    if(!this.creditTypeIdSeen) {
                        filterArguments.getSelectedColumns().add(new ColumnReference("SopInvoiceCreditTypeId"));
                    }
                }
            }
        }

        this.filterArguments.setQuery(this.whereClause);
        this.filterArguments.setPrepared(true);

        addClause("filter");
        if (!countOnly) {
            addClause("orderby");
            addClause("select");
        }
        addClause("expand");
        addClause("count");

        String tableUrl = (standardEndpoint ? "https://api.columbus.sage.com/uk/sage200/accounts/v1/"
                : "https://api.columbus.sage.com/uk/sage200extra/accounts/v1/") + super.tableInfo.getAttribute("other:internalName");

        // The statement must be a LimitedQuery. $top is sent only for a limit from 0 to 499
        // outside count-only mode: LIMIT 100 gives $top=100, while 500 or any negative limit sends
        // none.
        int limit = ((LimitedQuery)super.statement).getLimit();
        if (limit > -1 && limit < 500 && !countOnly) {
            super.parameters.put("$top", new QueryParameter("$top", limit + "", ComparisonOperator.EQUAL, null));
        }

        return buildUrl(super.parameters, new String[]{tableUrl}, true, true, true, false, super.requestOptions);
    }

    /**
     * A non-empty select, filter or orderby clause from filterArguments wins. Otherwise orderby
     * falls back to the first key column's internal name, expand joins the collected names and is
     * skipped when there are none, and count becomes "true" only in count-only mode; an empty
     * filter or select adds nothing.
     */
    private void addClause(String type) {
        String clause = clauseFor(type);
        if (!TextUtil.isNullOrEmpty(clause)) {
            super.parameters.put("$" + type, new QueryParameter("$" + type, clause, ComparisonOperator.EQUAL, null));
        } else if (TextUtil.equalsIgnoreCase(type, "orderby") && !TextUtil.isNullOrEmpty(findSelectedField())) {
            super.parameters.put("$orderby", new QueryParameter("$orderby", findSelectedField(), ComparisonOperator.EQUAL, null));
        } else if (TextUtil.equalsIgnoreCase(type, "expand")) {
            String expand = joinKeys(expandArguments);
            if (TextUtil.isNullOrEmpty(expand)) return;
            super.parameters.put("$expand", new QueryParameter("$expand", expand , ComparisonOperator.EQUAL, null));

        } else if (countOnly && TextUtil.equalsIgnoreCase(type, "count")) {
            super.parameters.put("$count", new QueryParameter("$count", "true", ComparisonOperator.EQUAL, null));
        }
    }

    @Override
    public boolean visitNode(QueryNode e) throws QueryException {
        // Subqueries return false, the same result the COUNT branch uses for not descending.
        if (e instanceof SubqueryNode) {
            return false;
        }

        if (e instanceof WildcardNode) {
            return true;
        }

        if (e instanceof ColumnReference) {
            String internalFieldName = e.getName();
            if(this.creditTypeMode) {
                if(TextUtil.equalsIgnoreCase(internalFieldName, "SopInvoiceCreditTypeId")) {
                    this.creditTypeIdSeen = true;
                } else if(TextUtil.equalsIgnoreCase(internalFieldName, "SopInvoiceCreditTypeName")) {
                    this.creditTypeNameSeen = true;
                }
            }


            ColumnInfo fld = super.table.getColumn(internalFieldName);
            // Array and object columns are requested through $expand: an internal name such as
            // Lines.Item adds Lines to the expand set.
            if ( TextUtil.equalsIgnoreCase(fld.getAttribute("other:internaldatatype"), "Edm.Array") || TextUtil.equalsIgnoreCase(fld.getAttribute("other:internaldatatype"), "Edm.Object")) {
                String expand = fld.getAttribute("other:internalName");
                expand = stripNavigation(expand);
                if (!TextUtil.isNullOrEmpty(expand)) {
                    expandArguments.put(expand,"");
                }
            }

        } else if (e instanceof FunctionCall) {
            FunctionCall agg = (FunctionCall)e;
            if (!TextUtil.equalsIgnoreCase(agg.getName(), "COUNT")) {
                return false;
            }
            // Reset first so a later COUNT does not inherit an earlier result. COUNT(*) qualifies,
            // COUNT(col) qualifies only when col is a key, and any other argument leaves it false.
            countOnly = false;

            ExpressionNode arg = agg.getArguments().get(0);

            if (arg instanceof WildcardNode) {
                countOnly = true;
            } else if (arg instanceof ColumnReference) {
                ColumnReference ff = (ColumnReference)arg;
                countOnly = super.table.getColumn(ff.getName()).isKey();
            }

            countPaths = QueryUtils.collectFunctionPaths("count", super.statement);
            // With more than one count path in the statement the request falls back to a normal
            // query.
            if (countPaths.size() > 1) {
                countOnly = false;
            }

            return countOnly; // dont descend if count is not for a single column
        }
        return true;
    }

    private String stripNavigation(String expand) {
        String result = expand;
        // Keeps only the part before the first dot, so Customer.Address becomes Customer; a name
        // without dots is returned unchanged.
        if (TextUtil.contains(result, ".", false)) {
            String results[] = (result.split("\\."));
            result = results[0];
        }
        return result;
    }

    private String joinKeys(Hashtable hash) {
        StringBuilder sb = new StringBuilder();
        // Comma-separated with no leading comma, in the order TextUtil.keys gives; an empty table
        // yields an empty string.
        for (String key : TextUtil.keys(hash)) {
            sb.append(sb.length() == 0 ? "" : ",").append(key);
        }
        return sb.toString();
    }

    private String clauseFor(String type) {
        if ( TextUtil.equalsIgnoreCase(type, "select") ) return filterArguments.getSelect();
        else if( TextUtil.equalsIgnoreCase(type, "filter") ) return filterArguments.getFilter();
        else if( TextUtil.equalsIgnoreCase(type, "orderby") ) return filterArguments.getOrderBy();
        return "";
    }

    /**
     * First key column in table order, or null when the table has no key; used as the default
     * $orderby.
     */
    private String findSelectedField() {
        for (ColumnInfo fld : super.table.getColumns() ) {
            if (fld.isKey()) {
                return fld.getAttribute("other:internalName");
            }
        }
        return null;
    }

    public void setStandardEndpoint(boolean val) {
        standardEndpoint = val;
    }

    @Override
    public boolean acceptsProperty(ColumnExpression colEx) throws QueryException {
        ColumnInfo fld = QueryUtils.resolveColumn(colEx.getPath(), super.table);
        // Object and array columns are refused here, since visitNode routes them to $expand.
        if ( TextUtil.equalsIgnoreCase(fld.getAttribute("other:internaldatatype"), "Edm.Object") ||
                TextUtil.equalsIgnoreCase(fld.getAttribute("other:internaldatatype"), "Edm.Array") ) {
            return false;
        }
        return true;
    }
    @Override
    public boolean acceptsFilter(ComparisonOperator op, FilterOperand path, FilterOperand result, boolean forHaving) throws QueryException {
        // A key-column filter sets filterMatched even when the column is not filterable;
        // acceptance rests only on the other:filterable attribute, parsed with false as the
        // default.
        filterMatched = filterMatched || path.column.isKey();
        return TextUtil.parseBoolean(path.column.getAttribute("other:filterable"), false);
    }
}
