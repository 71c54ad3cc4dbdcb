/*
 * Paged OData query handler that rebuilds its filter from the session before paging checks and
 * pages in steps of 500 through a $skip parameter. When the SalesOrderReturnInvoiceCreditViews
 * property is enabled, buildNextUrl loads a credit type name table once into the connection cache.
 * fillCreditTypeName then uses that table to set SopInvoiceCreditTypeName. buildNextUrl must
 * therefore run before fillCreditTypeName, because only loadCreditTypes sets sessionCache.
 */
package TallaLin;

import java.util.Hashtable;
import java.util.List;

public class SalesOrderReturnInvoiceCreditHandler extends PagedQueryHandler {

    private int rowCount = -1;
    boolean invoiceCreditViewsEnabled;
    private StatementHandle statement;
    private SessionCache sessionCache;
    private final String creditTypesKey = "SOP_INVOICE_CREDIT_TYPES";
    private Hashtable creditTypeNames;

    @Override
    public boolean hasMoreRows() throws DataException {
        // The query builder is rebuilt on every call before its filter and count state is read.
        reloadData();
        this.rowCount = command.getSelect().getLimit();
        // More rows are wanted only with no limit (-1) or a limit above 500, and only when the
        // filter was not matched and the query is not count-only. A limit of 200 gives false.
        boolean unlimited = this.rowCount == -1 || this.rowCount > 500;
        return !((ODataQueryBuilder) queryBuilder).isFilterMatched() && unlimited && !((ODataQueryBuilder) queryBuilder).isCountOnly();
    }

    @Override
    public void prepare(ExecutionContext context) throws DataException {
        super.prepare(context);

        invoiceCreditViewsEnabled = TextUtil.isEnabled(properties, "SalesOrderReturnInvoiceCreditViews");

        ((ODataQueryBuilder) queryBuilder).setCreditTypeMode(invoiceCreditViewsEnabled);
        ((ODataQueryBuilder) queryBuilder).setCreditTypeEnabled(true);
    }

    @Override
    protected void refreshIfEmpty() throws DataException {
        // Reloads only when no where clause has been built yet.
        if (((ODataQueryBuilder) queryBuilder).getWhereClause() == null) {
            reloadData();
        }
        super.refreshIfEmpty();
    }

    @Override
    public void buildNextUrl() throws DataException {
        String url = requestUrl = queryBuilder.getUrl();
        boolean hasQuery = TextUtil.contains(url, "?", true);

        if (((ODataQueryBuilder) queryBuilder).isCountOnly()) {
            List<String> countPaths = ((ODataQueryBuilder) queryBuilder).getCountPaths();

            requestOptions.set("hasCount", "true");
            // The response attribute is the first count path when there is one, otherwise "Count".
            requestOptions.set("RawResponseDialect_Response_Attr_Option", (countPaths != null && !countPaths.isEmpty() ? countPaths.get(0) : "Count"));
        }

        // When "rows@next" is set, $skip is appended with & if the URL already contains ?, else
        // with ?. For example, ".../x?$top=5" becomes ".../x?$top=5&$skip=500" for skip 500.
        if (!TextUtil.isNullOrEmpty(session.getProperty("rows@next")))
            requestUrl = queryBuilder.getUrl() + (hasQuery ? "&" : "?") + "$skip=" + skip;

        if (invoiceCreditViewsEnabled)
            loadCreditTypes();
    }

    private void loadCreditTypes() throws DataException {
        // statement and sessionCache are fetched lazily and kept for later calls.
        if (statement == null)
            statement = (StatementHandle) session.getObject("statement");
        if (sessionCache == null)
            sessionCache = statement.getConnection().getCache();

        if (sessionCache.get(creditTypesKey) == null) {

            // Nothing is requested until the query builder has seen the credit type name, and once
            // the table is cached no further request is made.
            if (!((ODataQueryBuilder) queryBuilder).isCreditTypeNameSeen())
                return;

            CreditTypeRequest request = new CreditTypeRequest();
            DataRow[] rows = session.executeRequest(request, requestOptions);
            sessionCache.put(creditTypesKey, CreditTypeRequest.toNameTable(rows));
        }
    }


    @Override
    public void onPageEnd(DataRow row) throws DataException {
        // A page of exactly 500 rows advances the next skip by 500, so skip "1000" becomes "1500";
        // a shorter page leaves it unchanged.
        if (pageRowCount == 500)
            nextSkip.setValue(TextUtil.toInt(skip, 0) + 500 + "");
    }

    private void reloadData() throws DataException {
        criteria = CriteriaBuilder.build(session, properties, true);
        ((ODataQueryBuilder) queryBuilder).setWhereClause(command.getSelect());
        ((ODataQueryBuilder) queryBuilder).visitNode(criteria);
        queryBuilder.build();
    }

    @Override
    public void fillCreditTypeName(DataRow row) throws DataException {
        if (!invoiceCreditViewsEnabled)
            return;

        String typeId = row.get("SopInvoiceCreditTypeId");

        if (TextUtil.isNullOrEmpty(typeId))
            return;

        // The table is taken from the cache on first use and then kept, so later cache changes are
        // not seen by this handler.
        if (creditTypeNames == null)
            creditTypeNames = (Hashtable) sessionCache.get(creditTypesKey);

        if (creditTypeNames == null)
            return;

        String typeName = (String) creditTypeNames.get(typeId);

        // A row whose type id has no non-empty name is left without a type name.
        if (!TextUtil.isNullOrEmpty(typeName))
            row.set("SopInvoiceCreditTypeName", typeName);
    }
}
