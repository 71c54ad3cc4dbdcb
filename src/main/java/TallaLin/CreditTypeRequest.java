package TallaLin;

import java.util.Hashtable;

// The list of sales invoice and credit types.
class CreditTypeRequest extends ApiRequest {

    CreditTypeRequest() {
        super(Sage200Session.SAGE_API + "sage200/accounts/v1/sop_invoice_credit_types", null);
    }

    // type id -> type name
    static Hashtable<String, String> toNameTable(DataRow[] rows) {
        Hashtable<String, String> names = new Hashtable<>();
        for (DataRow row : rows) {
            // Rows lacking either value are skipped, as Hashtable refuses nulls; a repeated id
            // keeps the last name.
            if (row.get("id") != null && row.get("name") != null) names.put(row.get("id"), row.get("name"));
        }
        return names;
    }
}
