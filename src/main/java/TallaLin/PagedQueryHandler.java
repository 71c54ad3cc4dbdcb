/*
 * Subclasses supply the paging tests, the URL for each page, and the per-row and per-page hooks.
 * execute calls prepare itself; prepare wires in the registry's view, a fresh RequestOptions, and
 * an OData query builder that shares the statement and those options.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

// Runs a SELECT on a view page by page: each page's URL, its rows through the per-row hook, then the next page
// from the session's rows@next, which onPageEnd sets, while hasMoreRows(), up to the statement's limit.
public abstract class PagedQueryHandler {
    protected ExecutionContext command;
    protected Sage200Session session;
    protected Properties properties;
    protected QueryBuilderBase queryBuilder;
    protected RequestOptions requestOptions;
    protected QueryNode criteria;
    protected String requestUrl;
    protected String skip;
    protected int pageRowCount;
    protected SessionProperty nextSkip;

    public abstract boolean hasMoreRows() throws DataException;

    public abstract void buildNextUrl() throws DataException;

    public abstract void onPageEnd(DataRow row) throws DataException;

    public abstract void fillCreditTypeName(DataRow row) throws DataException;

    public void prepare(ExecutionContext context) throws DataException {
        command = context;
        session = context.session;
        properties = session.properties;
        session.setObject("statement", new StatementHandle(session, context.getSelect()));
        String title = context.getSelect().getTable();
        TableInfo view;
        try {
            // The registry is chosen by the Schema property, StandardUK when unset, and its
            // failures become DataException with the same message.
            view = TableInfo.ofView(ApiResourceRegistry.getRegistry(properties.getProperty("Schema", "StandardUK")), title);
        } catch (RegistryException e) {
            throw new DataException(e.getMessage());
        }
        if (view == null) {
            throw new DataException("No view " + title + " in the registry.");
        }
        requestOptions = new RequestOptions();
        queryBuilder = new ODataQueryBuilder();
        queryBuilder.table = context.table;
        queryBuilder.tableInfo = view;
        queryBuilder.statement = context.getSelect();
        queryBuilder.requestOptions = requestOptions;
        nextSkip = new SessionProperty(session, "rows@next");
        nextSkip.setValue("");
        skip = "0";
    }

    // Builds the request URL where there is none yet.
    protected void refreshIfEmpty() throws DataException {
        // Once build has set a URL, later pages skip the build.
        if (queryBuilder.getUrl() == null) {
            queryBuilder.build();
        }
    }

    public List<DataRow> execute(ExecutionContext context) throws DataException {
        prepare(context);
        List<DataRow> rows = new ArrayList<>();
        // -1 means no limit. The row count never equals -1, so the limit tests never end the loop.
        int limit = context.getSelect().getLimit();
        do {
            refreshIfEmpty();
            buildNextUrl();
            DataRow[] page = session.executeRequest(new ApiRequest(requestUrl, queryBuilder.table), requestOptions);
            nextSkip.setValue("");
            // pageRowCount is the whole page's size, even when the limit keeps fewer rows.
            pageRowCount = page.length;
            DataRow last = null;
            for (DataRow row : page) {
                // The limit is tested before each row is added: with limit 5 and pages of 3, the
                // second page adds 2 rows, and limit 0 adds none.
                if (rows.size() == limit) break;
                fillCreditTypeName(row);
                rows.add(row);
                last = row;
            }
            // last is null when the page was empty or none of its rows was kept.
            onPageEnd(last);
            skip = session.getProperty("rows@next");
        } while (!TextUtil.isNullOrEmpty(skip) && rows.size() != limit && hasMoreRows());
        return rows;
    }
}
