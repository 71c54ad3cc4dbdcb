/*
 * Checks how queries on the SalesOrderReturnInvoiceCreditViews view become OData requests. The
 * first tests build URLs directly with ODataQueryBuilder from parsed SELECT parts and check
 * filter, sort, column list, limit and count. The last test runs queries through
 * SalesOrderReturnInvoiceCreditHandler against a local Sage200StandIn that serves JSON rows and
 * records each request path. That test checks paging, key lookups, limits, sorting and the lookup
 * of credit type names.
 */
package TallaLin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class Sage200RequestTest {

    /**
     * VIEW is both the table name and the session property that turns credit type names on.
     */
    private static final String VIEW = "SalesOrderReturnInvoiceCreditViews";
    /**
     * A credit type's id is its index here, so type 1 is "Credit".
     */
    private static final String[] NAMES = { "Invoice", "Credit", "Return" };

    /**
     * Table metadata: each column carries its API name in other:internalName and is marked
     * filterable, and the second ColumnInfo argument is true only for Id.
     */
    private static TableInfo columns() {
        TableInfo table = new TableInfo(VIEW);
        String[][] columns = { { "Id", "id" }, { "SopInvoiceCreditTypeId", "sop_invoice_credit_type_id" },
                { "SopInvoiceCreditTypeName", "sop_invoice_credit_type_name" }, { "Total", "total" },
                { "CustomerName", "customer_name" } };
        for (String[] column : columns) {
            ColumnInfo info = new ColumnInfo(column[0], column[0].equals("Id"));
            info.setAttribute("other:internalName", column[1]);
            info.setAttribute("other:filterable", "true");
            table.addColumn(info);
        }
        return table;
    }

    private static SelectStatement select(ExpressionNode... columns) {
        return new SelectStatement(VIEW, List.of(columns));
    }

    private static String url(SelectStatement select) throws Exception {
        ODataQueryBuilder builder = new ODataQueryBuilder();
        builder.table = columns();
        builder.tableInfo = TableInfo.ofView(ApiResourceRegistry.getRegistry("StandardUK"), VIEW);
        builder.statement = select;
        builder.requestOptions = new RequestOptions();
        builder.setWhereClause(select);
        builder.setCreditTypeEnabled(true);
        builder.setCreditTypeMode(true);
        // build runs twice on purpose. The exact URL asserted below shows that a second build
        // gives the same query, without repeated parts.
        builder.build();
        builder.build();
        return builder.getUrl();
    }

    @Test
    void buildsTheViewsODataUrl() throws Exception {
        SelectStatement select = select(new ColumnReference("Id"), new ColumnReference("SopInvoiceCreditTypeName"));
        select.where = new ComparisonNode(new ColumnReference("Id"), ComparisonOperator.GREATER, new LiteralNode(5));
        select.orderBy.add(new OrderByItem(new ColumnReference("Id"), true));
        select.limit = 10;
        // Id > 5 becomes "id gt 5", and descending order is "desc". The column list uses API
        // names, with the type id added after the requested type name. Spaces are sent as %20,
        // commas as %2C, and the limit becomes $top.
        assertEquals("https://api.columbus.sage.com/uk/sage200/accounts/v1/sop_order_return_invoice_credit_views"
                + "?$filter=id%20gt%205&$orderby=id%20desc"
                + "&$select=id%2Csop_invoice_credit_type_name%2Csop_invoice_credit_type_id&$top=10", url(select));

        // COUNT(*) asks only for $count=true.
        assertTrue(url(select(new FunctionCall("COUNT", new WildcardNode()))).endsWith("_views?$count=true"));
    }

    @Test
    void filtersTheApiCannotApplyAreRefused() {
        SelectStatement select = select(new WildcardNode());
        // A literal is quoted with its apostrophe doubled, so a'b is sent as 'a''b', encoded as
        // %27a%27%27b%27.
        select.where = new ComparisonNode(new ColumnReference("Total"), ComparisonOperator.EQUAL, new LiteralNode("a'b"));
        assertDoesNotThrow(() -> assertTrue(url(select).contains("$filter=total%20eq%20%27a%27%27b%27")));
        TableInfo table = columns();
        // Once a column in the filter is not filterable, build throws QueryException.
        table.getColumn("Total").setAttribute("other:filterable", "false");
        ODataQueryBuilder builder = new ODataQueryBuilder();
        builder.table = table;
        builder.statement = select;
        assertThrows(QueryException.class, builder::build);
    }

    private static List<DataRow> run(Sage200StandIn api, boolean names, SelectStatement select) throws Exception {
        Properties properties = new Properties();
        properties.setProperty("BaseURL", api.baseUrl());
        properties.setProperty("SalesOrderReturnInvoiceCreditViews", String.valueOf(names));
        Sage200Session session = new Sage200Session(properties);
        return new SalesOrderReturnInvoiceCreditHandler().execute(new ExecutionContext(session, select, columns()));
    }

    @Test
    void readsEveryPageAndNamesTheCreditTypes() throws Exception {
        try (Sage200StandIn api = new Sage200StandIn()) {
            List<JSONObject> rows = new ArrayList<>();
            // 1234 rows: the type id is id % 3 and the total is id * 2. Even ids get one customer
            // name and odd ids the other.
            for (int id = 1; id <= 1234; id++) {
                rows.add(new JSONObject().put("id", id).put("sop_invoice_credit_type_id", id % 3).put("total", id * 2)
                        .put("customer_name", id % 2 == 0 ? "Hartley Wholesale" : "Bramble Stores"));
            }
            api.serve("sop_order_return_invoice_credit_views", rows);
            List<JSONObject> types = new ArrayList<>();
            for (int id = 0; id < 3; id++) {
                types.add(new JSONObject().put("id", id).put("name", NAMES[id]));
            }
            api.serve("sop_invoice_credit_types", types);

            List<DataRow> read = run(api, true, select(new ColumnReference("Id"), new ColumnReference("SopInvoiceCreditTypeName")));
            assertEquals(1234, read.size());
            for (int index = 0; index < read.size(); index++) {
                assertEquals(String.valueOf(index + 1), read.get(index).get("Id"));
                // Row i has id i+1 and type name NAMES[(i+1)%3]; for example, row 0 is id 1,
                // "Credit". Total was not selected, so it is null.
                assertEquals(NAMES[(index + 1) % 3], read.get(index).get("SopInvoiceCreditTypeName"));
                assertNull(read.get(index).get("Total"));
            }
            // Four requests in all, the fourth asking for rows from $skip=1000 on, so the 1234
            // rows span more than one page.
            assertEquals(4, api.requests.size());
            assertTrue(api.requests.get(3).endsWith("$skip=1000"));

            SelectStatement byKey = select(new ColumnReference("Id"));
            byKey.where = new ComparisonNode(new ColumnReference("Id"), ComparisonOperator.EQUAL, new LiteralNode(7));
            List<DataRow> one = run(api, true, byKey);
            assertEquals(1, one.size());
            assertEquals("7", one.get(0).get("Id"));
            // The key lookup costs a single request, bringing the total from 4 to 5.
            assertEquals(5, api.requests.size());

            SelectStatement overOnePage = select(new ColumnReference("Id"), new ColumnReference("SopInvoiceCreditTypeName"));
            overOnePage.limit = 600;
            // A limit of 600 still reaches past the first page and takes three requests (5 to 8),
            // returning ids 1 to 600 in order with their names.
            List<DataRow> first = run(api, true, overOnePage);
            assertEquals(600, first.size());
            for (int index = 0; index < first.size(); index++) {
                assertEquals(String.valueOf(index + 1), first.get(index).get("Id"));
                assertEquals(NAMES[(index + 1) % 3], first.get(index).get("SopInvoiceCreditTypeName"));
            }
            assertEquals(8, api.requests.size());

            SelectStatement sorted = select(new WildcardNode());
            sorted.orderBy.add(new OrderByItem(new ColumnReference("Id"), true));
            sorted.limit = 30;
            List<DataRow> unnamed = run(api, false, sorted);
            assertEquals(30, unnamed.size());
            for (int index = 0; index < unnamed.size(); index++) {
                // Sorting by Id descending gives 1234 down to 1205. Row 1 is id 1233, and 1233 % 3
                // = 0, so its type id is "0". With names off, it has no name.
                assertEquals(String.valueOf(1234 - index), unnamed.get(index).get("Id"));
            }
            assertEquals("0", unnamed.get(1).get("SopInvoiceCreditTypeId"));
            assertNull(unnamed.get(1).get("SopInvoiceCreditTypeName"));
            assertTrue(api.requests.get(8).endsWith("$top=30"));

            SelectStatement count = select(new FunctionCall("COUNT", new WildcardNode()));
            count.where = new ComparisonNode(new ColumnReference("CustomerName"), ComparisonOperator.EQUAL, new LiteralNode("Hartley Wholesale"));
            // 617 is the number of even ids among 1 to 1234, the rows with the filtered customer
            // name; the count takes one request.
            assertEquals("617", run(api, true, count).get(0).get("Count"));
            assertEquals(10, api.requests.size());
        }
    }
}
