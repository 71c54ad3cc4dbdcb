/*
 * Builds fixed catalogs of read-only API view definitions once, when the class loads, under three
 * keys: "SAGE200", "PROFESSIONALUK" and "STANDARDUK". Each view is a flat string array with a
 * "VIEW" marker followed by name/value pairs, and rowValue reads one pair from it. initRegistries
 * turns each row list into a table that maps the upper-cased title to the view's internal name.
 * The "SAGE200" list holds the professional rows whose titles also occur in the standard list.
 * getRegistry and getDefault return an instance whose fields point at the shared static table and
 * list for the key, so resolveResource, hasResource, getResourceNames and getViews all read the
 * shared data, and an unknown key gives empty collections instead of an error.
 */
package TallaLin;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

/**
 * An instance holds no data of its own. Its two fields point either at the static structures for
 * one key or at fresh empty collections. The constructor is private, so getRegistry and getDefault
 * are the only ways to get an instance.
 */
public class ApiResourceRegistry {
	
	/**
	 * Maps an upper-cased registry key to a table from each upper-cased view title to that view's
	 * internal name. Only initRegistries fills it, by walking viewDefinitions, so after class
	 * loading both static maps hold the same three keys. getRegistry hands the inner tables to
	 * instances by reference and does not copy them.
	 */
	private static Hashtable<String, Hashtable<String, String>> resourceMaps = new Hashtable<String, Hashtable<String, String>>();
	/**
	 * Maps the same upper-cased keys to the ordered list of row arrays for each catalog. getViews
	 * returns these lists directly, so the order in which rows are added here is the order callers
	 * see.
	 */
	private static Hashtable<String, List<String[]>> viewDefinitions = new Hashtable<String, List<String[]>>();
	
	static {
		// Static initializers run in textual order, so both maps above already exist when this
		// block runs. If this block were placed above their declarations, initRegistries would
		// call put on null fields and class initialization would fail.
		initRegistries();
	}
	
	/**
	 * Table from upper-cased title to internal name for this instance. After getRegistry it is
	 * either the shared table from resourceMaps or an empty table for an unknown key.
	 */
	private Hashtable<String, String> properties;
	/**
	 * Rows for this instance in registration order. For a registered key this is the same list
	 * object that is stored in viewDefinitions.
	 */
	private List<String[]> viewRows;
	
	/**
	 * getRegistry replaces both fields right after construction when the key is known, so the
	 * values set here survive only for unregistered keys.
	 */
	private ApiResourceRegistry() {
		// An empty table makes every lookup miss, so hasResource is false and resolveResource
		// returns null without any null checks on the field.
		properties = new Hashtable<String, String>();
		// An empty list gives getViews callers something to iterate instead of null when the key
		// has no catalog.
		viewRows = new ArrayList<>();
	}
	
	/**
	 * Looks up a property by its name, ignoring case.
	 */
	public String resolveResource(String propertyName) {
		
		// Stays null for a null or empty name and for any name that matches no stored title.
		String propertyValue = null;
		
		// The null check guards the toUpperCase calls below, which would throw
		// NullPointerException on a null name. An empty name is rejected here as well, although it
		// could not match any title anyway.
		if(propertyName != null && propertyName.length() > 0) {
			// Keys were stored upper-cased from row titles, so upper-casing the argument makes the
			// match case-insensitive: "banks", "Banks" and "BANKS" all become "BANKS" and yield
			// "banks". The lookup is by title and not by internal name. "bank_posted_transactions"
			// upper-cases to "BANK_POSTED_TRANSACTIONS", which is not a key, so it returns null.
			if(properties.containsKey(propertyName.toUpperCase())) {
				// The value is the row's "other:internalname" entry. For example, the title
				// "CustomerSalesOrderInvoiceCreditLine" yields
				// "customer_sop_invoice_credit_line_views".
				propertyValue = properties.get(propertyName.toUpperCase());
			}
		}
		
		// A null result means only that the title is absent. Hashtable rejects null values, so no
		// stored entry can be null.
		return propertyValue;
	}
	
	/**
	 * Returns the list itself, not a copy.
	 */
	public List<String[]> getViews() {
		// For a registered key this is the list held in viewDefinitions. Adding or removing rows
		// through it changes what every later registry for that key returns, but the title table
		// in resourceMaps is not rebuilt to match.
		return viewRows;
	}
	
	/**
	 * True exactly when the title is present in this instance's table. Case is ignored in the same
	 * way as in resolveResource.
	 */
	public boolean hasResource(String propertyName) {
		// The check relies on resolveResource returning null only for absent titles, which holds
		// because initRegistries never stores a null internal name.
		return resolveResource(propertyName) != null;
	}
	
	/**
	 * Returns the stored keys, which are the upper-cased titles, not the internal names or the
	 * titles in their original case. For the row titled "Banks" the array holds "BANKS".
	 */
	public String[] getResourceNames() {
		// Hashtable enumeration order is not row order. Callers who need the registration order
		// must use getViews instead.
		Enumeration<String> namesEnum = properties.keys();
		
		// The array is sized from the table before enumerating. For an unregistered key the table
		// is empty, so an empty array is returned.
		String[] names = new String[properties.size()];
		
		// Next free slot in names. It advances once per key, so it ends equal to the array length.
		int index = 0;
		
		// Each key is visited exactly once, so every slot of the array is filled and no null
		// entries remain.
		while(namesEnum.hasMoreElements()) {
			String name = namesEnum.nextElement();
			
			names[index++] = name;
		}
		
		// A newly allocated array, so changing its elements does not affect the registry's table.
		return names;
	}
	
	/**
	 * Returns the "SAGE200" catalog. addCommonViews fills it with the rows that appear in both the
	 * professional and the standard lists.
	 */
	public static ApiResourceRegistry getDefault() throws RegistryException {
		
		// getRegistry upper-cases this literal, so its mixed case does not matter.
		return getRegistry("Sage200");
		
	}
	
	/**
	 * Checks only whether a catalog exists for the key and does not touch any instance. A null key
	 * throws NullPointerException from toUpperCase.
	 */
	public static boolean isRegistered(String key) {
		// Upper-casing matches the way initRegistries stored the keys, so "professionaluk" and
		// "ProfessionalUK" are both found.
		key = key.toUpperCase();
		
		// Only three keys are ever put into resourceMaps: "SAGE200", "PROFESSIONALUK" and
		// "STANDARDUK". Any other string returns false.
		return resourceMaps.containsKey(key);
	}
	
	/**
	 * Returns a registry for the given key; it is empty when the key is not registered.
	 */
	public static ApiResourceRegistry getRegistry(String key) throws RegistryException {

		// Upper-casing lets "standarduk" or "StandardUK" reach the "STANDARDUK" entry. A null key
		// throws NullPointerException here before any instance is built.
		key = key.toUpperCase();
		
		// The instance is created before the key is checked, so an unregistered key still returns
		// an object with empty collections rather than null.
		ApiResourceRegistry registry = new ApiResourceRegistry();
		
		// For an unregistered key this branch is skipped. The instance keeps its empty
		// collections, hasResource is false for every name, and getViews returns an empty list.
		if(resourceMaps.containsKey(key)) {
			
			// Assigns the shared table instead of copying it, so every registry for the same key
			// reads the same map.
			registry.properties = resourceMaps.get(key);
			// Needs no null check. initRegistries adds a key to resourceMaps only while iterating
			// viewDefinitions' keys, so any key found above is also present here.
			registry.viewRows = viewDefinitions.get(key);
			
		}
		
		// Every call returns a new instance, even for the same key, but instances for one key
		// share their underlying table and list.
		return registry;
		
	}
	
	/**
	 * Runs once, from the static block. It first fills viewDefinitions with three row lists and
	 * then derives resourceMaps from them, so the two maps end up with the same keys.
	 */
	private static void initRegistries() {
		
		List<String[]> commonViews = new ArrayList();
		
		// The list is stored before it is filled. This works because the map keeps a reference to
		// the list, and addCommonViews fills that same object on the next line, before the loop
		// below reads it. "Sage200" upper-cases to "SAGE200", the same key that getDefault reaches
		// through getRegistry.
		viewDefinitions.put("Sage200".toUpperCase(), commonViews);
		
		// addCommonViews builds its own professional and standard lists internally, so this step
		// does not depend on the two lists created below.
		addCommonViews(commonViews);
		
		// The professional rows are built fresh here, separate from the ones addCommonViews
		// created. The two catalogs hold distinct array objects with identical content.
		List<String[]> professionalUKViews = new ArrayList();
		
		addProfessionalViews(professionalUKViews);
		
		// Registered under the literal upper-case key directly, so no conversion is needed for
		// getRegistry to find it.
		viewDefinitions.put("PROFESSIONALUK", professionalUKViews);
		
		List<String[]> standardUKViews = new ArrayList();
		
		// The standard list has one more view than the professional list,
		// "SalesOrderReturnInvoiceCreditViews", giving 40 rows against 39.
		addViews(standardUKViews);
		
		viewDefinitions.put("STANDARDUK", standardUKViews);
		
		// Runs only after all three lists are registered, so each key gets its own title table.
		// For every row, the upper-cased title becomes the key and the "other:internalname" value
		// becomes the entry. For example, the row titled "Banks" yields "BANKS" mapped to "banks".
		for(String key : viewDefinitions.keySet()) {
			// A new table for each key, so the three catalogs never share a title table even where
			// their rows match.
			Hashtable<String, String> table = new Hashtable<String, String>();
			for(String[] row : viewDefinitions.get(key)) {
				// Two rows whose titles differ only in case would collide on one upper-cased key,
				// and the later row's internal name would replace the earlier one. A row without a
				// "title" pair makes rowValue return null and toUpperCase throw. A row without
				// "other:internalname" makes Hashtable.put throw on the null value. Either case
				// aborts class initialization.
				table.put(rowValue(row, "title").toUpperCase(), rowValue(row, "other:internalname"));
			}
			// The table goes under the same key as its row list, which keeps resourceMaps and
			// viewDefinitions aligned for getRegistry.
			resourceMaps.put(key, table);
		}
		
	}
	
	/**
	 * Reads one attribute from a row laid out as a leading marker ("VIEW") followed by name/value
	 * pairs. Names sit at odd indexes and each value at the next even index, so stepping by two
	 * from index 1 compares only names. A description whose text happened to equal "title" would
	 * never be matched as a name.
	 */
	static String rowValue(String[] row, String attribute) {
		// The condition index + 1 < row.length stops before a trailing name that has no value. For
		// a 13-element row the loop checks indexes 1, 3, 5, 7, 9 and 11, and "other:internalname"
		// at index 5 returns row[6], such as "banks".
		for(int index = 1; index + 1 < row.length; index += 2) {
			// Names are compared ignoring case, so "TITLE" finds the "title" pair. If a name
			// repeats, the first matching pair wins.
			if(row[index].equalsIgnoreCase(attribute)) {
				return row[index + 1];
			}
		}
		// Returns null when no pair has the name or the row has fewer than three elements. Callers
		// in this class pass the result straight to toUpperCase or Hashtable.put, both of which
		// throw on null.
		return null;
	}
	
	/**
	 * Fills views with the rows common to both lists: each professional row is kept only if the
	 * standard list has a row with an identical title. The rows come from the professional list,
	 * so where the two lists describe a view differently, the professional text is the one kept.
	 */
	private static void addCommonViews(List<String[]> views) {
		
		// A throwaway standard list built only to collect its titles. None of its rows reach
		// views.
		List<String[]> standardViews = new ArrayList<String[]>();
		addViews(standardViews);
		// contains on a List is a linear scan, so the filter below makes about 39 × 40 comparisons
		// with the current lists.
		List<String> standardTitles = new ArrayList<String>();
		for(String[] row : standardViews) {
			// Titles are kept in their original case, so the membership test below depends on
			// exact spelling and case.
			standardTitles.add(rowValue(row, "title"));
		}
		
		List<String[]> professionalViews = new ArrayList<String[]>();
		// Produces new professional row arrays, separate from the ones initRegistries later stores
		// under "PROFESSIONALUK".
		addProfessionalViews(professionalViews);
		for(String[] row : professionalViews) {
			// contains uses String.equals, so this title match is case-sensitive, unlike the
			// lookups in resolveResource; "Banks" and "banks" would not pair up. With the current
			// lists all 39 professional titles are found. Only
			// "SalesOrderReturnInvoiceCreditViews", which exists only in the standard list, stays
			// out of the common catalog.
			if(standardTitles.contains(rowValue(row, "title"))) {
				// Rows are appended in professional-list order, which therefore sets the order
				// getViews returns for the "SAGE200" key.
				views.add(row);
			}
		}
		
	}
	
	/**
	 * Appends the professional-level view rows, each with a title, a description, an internal name
	 * and three flags set to "false". Every call creates new arrays, which is why addCommonViews
	 * and initRegistries can each call it without sharing rows. Nothing in this class reads the
	 * description or the three flag pairs; they reach callers only through getViews.
	 */
	private static void addProfessionalViews(List<String[]> views) {
		
		// Each array must keep the marker at index 0 and strict name/value pairs after it, because
		// rowValue assumes names at odd indexes. Inserting a lone string would shift every later
		// pair and make lookups return names as values.
		views.add(new String[] {
				"VIEW", "title", "BankPostedTransactions"
				, "description", "Bank posted transactions are created when transactions such as receipts or payments are posted against the Cash Book. "
				, "other:internalname", "bank_posted_transactions"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		// The title "Banks" and the internal name "banks" differ only in case, but resolveResource
		// still matches on the title key "BANKS", not on the internal name.
		views.add(new String[] {
				"VIEW", "title", "Banks"
				, "description", "Bank accounts can be created in Sage 200 for any type of account that money is paid in/out of, for example, cash, credit cards or, business current account. Bank accounts can be in any currency and all balances are recorded in the currency specific to that bank account."
				, "other:internalname", "banks"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "CompanyDetails"
				, "description", "Every instance of Sage 200 is configured for the company using it. A company is identified in Sage 200 by its name. Sage 200 stores separate company details for each company that is created. The information stored within company details is typical company information such as VAT registration number and company contact details."
				, "other:internalname", "company_details"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "CostCentres"
				, "description", "Cost centres are typically used to aid collating related costs and reporting on a specific segment of an organisation i.e. a company division such as sales or production."
				, "other:internalname", "cost_centres"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "Currencies"
				, "description", "Sage 200 works in multiple currencies and each company can configure up to 99 currencies to use, and all can be configured to use a single exchange rate, period exchange rates, or both. One currency must be configured as the base currency and this cannot be changed once transactions have been entered. If a currency is configured as amendable, the exchange rate can be modified when entering transactions."
				, "other:internalname", "currencies"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "CustomerContacts"
				, "description", "Information can be stored for multiple contacts against each customer account. Each contact can have its own details such as telephone numbers, fax numbers, email address and website."
				, "other:internalname", "customer_contacts"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "CustomerDeliveryAddresses"
				, "description", "A customer can have multiple delivery addresses stored for their account which can be used when creating an invoice or sales order."
				, "other:internalname", "customer_delivery_addresses"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "Customers"
				, "description", "Customers are one of the most important entities within Sage 200 as they are associated with many important resources within the application and underpin most of the main features (e.g. sales orders, payment receipts, etc). When making larger requests for customer information, the Customer Views resource can be a faster alternative to this resource."
				, "other:internalname", "customers"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		// This description is longer than the standard list's entry for the same title. Because
		// addCommonViews takes professional rows, the "SAGE200" catalog carries this longer text
		// while "STANDARDUK" carries the short one.
		views.add(new String[] {
				"VIEW", "title", "CustomerSalesOrderInvoiceCreditLine"
				, "description", "This resource returns a view of related customers, sales invoice credits, sales invoice credit lines, invoice line profit analysis, products, and product groups that can be queried on any field. The default sort (orderby) fields are by 'sop_invoice_credit_id' and 'sop_invoice_credit_line_id' descending."
				, "other:internalname", "customer_sop_invoice_credit_line_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "Departments"
				, "description", "Departments are a subdivision of cost centres and are used where specific costs or revenue need to be collated and reported on separately. For example, a cost centre could be a sales area such as North East or South West and different departments could be Administration and Training."
				, "other:internalname", "departments"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		// The internal name ends in "_views" while the title does not, so
		// resolveResource("FinancialReportLayouts") returns "financial_report_layout_views".
		views.add(new String[] {
				"VIEW", "title", "FinancialReportLayouts"
				, "description", "Financial statement layouts are designed to provide a clear representation of your accounts. This resource returns the details of all financial statement layouts. The default sort (orderby) field are by 'financial_report_layout_id' and 'financial_report_row_report_row' ascending."
				, "other:internalname", "financial_report_layout_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "FinancialYearPeriods"
				, "description", "This resource returns the details of all accounting periods for all financial years held for the company. A company always has five future financial years and can have unlimited previous years, depending on how long the company has been operating. The default sort (orderby) field are by 'financial_year_start_date' and 'period_number' ascending."
				, "other:internalname", "financial_year_period_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "NominalCodes"
				, "description", "Nominal accounts are fundamental to the successful management of company finances. The value of every transaction entered into Sage 200 is posted to a nominal account and, is where the revenue and expenditure of the business is recorded. Nominal accounts include a code, and cost centre and a department. "
				, "other:internalname", "nominal_codes"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "NominalReportCategories"
				, "description", "Nominal report categories are used in financial statements (PL, Balance Sheet) to group nominal codes under headings and to determine whether the nominal code value is reported on the layout for the Balance Sheet (Asset and Liability) or Profit and Loss (Income and Expense)."
				, "other:internalname", "nominal_report_categories"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "NominalTransactionAnalysisCodes"
				, "description", "Nominal transaction analysis codes are used to group nominal analysis items on various transaction types"
				, "other:internalname", "nominal_transaction_analysis_codes"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "PendingEmails"
				, "description", "When working with Microsoft Flow, it is useful to be able to access pending emails to send as notifications to the user from Sage 200."
				, "other:internalname", "pending_emails"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "PriceBands"
				, "description", "A price band is simply a price list. They're used to offer different prices to different customers. Product prices are set in the each price band. The price a customer receives for a product depends on the price band their account is linked to."
				, "other:internalname", "price_bands"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "ProductGroups"
				, "description", "Product groups are used to group stock items together with similar characteristics or requirements. Product Groups provide several default settings for stock items and, have their own unique code and description."
				, "other:internalname", "product_groups"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "ProductPrices"
				, "description", "This returns the selling prices of your products. A price is returned for each price band associated with a product. A price band is simply a price list. The price a customer receives for a product depends on the price band their account is linked to. The 'Standard' price band is the default. The prices returned here do not include any customer specific discounts. The default sort (orderby) field is by 'product_code' ascending."
				, "other:internalname", "product_price_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "Products"
				, "description", "Products are used to track stock within Sage 200. This is not just for physical items, but also for items that are ordered direct from suppliers, services, and time or labour that can be included on customer invoices."
				, "other:internalname", "products"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "ProductTransactions"
				, "description", "A product transaction is created each time a product is moved in, or out of stock. Product transactions are created from various sources such as purchase orders, sales orders, transfers between warehouses etc.. This resource returns the details of product transactions. The default sort (orderby) field is by 'id' descending."
				, "other:internalname", "product_transaction_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		// A title lookup for "PurchaseOrderLines" returns "pop_order_line_views". The internal
		// name is not derived from the title by any rule, so both must be written out in every
		// row.
		views.add(new String[] {
				"VIEW", "title", "PurchaseOrderLines"
				, "description", "When making larger requests for purchase order information, the Purchase Order Line Views resource is a faster alternative to the 'Purchase Orders' resource. "
				, "other:internalname", "pop_order_line_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "PurchaseOrders"
				, "description", "Purchase orders are used to represent the purchase of goods or services from a supplier. They are central to a business and define the terms (price, quantity and times) by which the products or services will be received."
				, "other:internalname", "pop_orders"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "PurchasePostedTransactions"
				, "description", "Purchase posted transactions are created when transactions, such as purchases made, refunds or credit notes, are posted against the Purchase Ledger. It is not possible to use this API resource to create posted transactions."
				, "other:internalname", "purchase_posted_transactions"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SalesHistoricalTransactions"
				, "description", "Sales historical transactions are created when transactions are archived from the Sales Ledger. It is not possible to use this API resource to create historical transactions."
				, "other:internalname", "sales_historical_transactions"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SalesOrderAdditionalCharges"
				, "description", "Additional charges can be added to sales orders to account for items such as carriage and insurance. Within the Sage 200 application, users can setup and maintain the list of additional charges that can be referenced when creating a sales order. This API resource can be used to determine what each additional charge is for."
				, "other:internalname", "sop_additional_charges"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		// resolveResource("salesorderlines") upper-cases to "SALESORDERLINES" and returns
		// "sop_order_line_views".
		views.add(new String[] {
				"VIEW", "title", "SalesOrderLines"
				, "description", "When making larger requests for sales order information, the Sales Order Line Views resource is a faster alternative to the 'Sales Orders' resource. The Sales Order Line Views resource returns more information than the 'Sales Orders' resource, and therefore reduces the number of API requests required to return the same information from multiple resources. This resource returns a view of sales orders, sales order lines, customers, products, warehouses, tax codes and currencies that can be queried on any field. The default sort (orderby) field are by 'sop_order_id' and 'sop_order_line_id' descending."
				, "other:internalname", "sop_order_line_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SalesOrderProformaLines"
				, "description", "This resource returns a view of sales pro formas, sales pro forma lines, customers, products, warehouses, tax codes and currencies that can be queried on any field. The default sort (orderby) field are by 'sop_proforma_id' and 'sop_proforma_line_id' descending."
				, "other:internalname", "sop_proforma_line_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SalesOrderQuoteLines"
				, "description", "This resource returns a view of sales quotes, sales quote lines, customers, products, warehouses, tax codes and currencies that can be queried on any field. The default sort (orderby) field are by 'sop_quote_id' and 'sop_quote_line_id' descending."
				, "other:internalname", "sop_quote_line_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		// The internal name "sop_orders" is distinct from "sop_order_line_views" above, so each
		// title maps to its own resource.
		views.add(new String[] {
				"VIEW", "title", "SalesOrders"
				, "description", "Sales orders are used to represent the sale of goods or services to a customer. They are central to a business and define the terms (price, quantity and times) by which the products or services will be delivered. Note: Adding traceable items to sales orders. If you're using traceable stock items and an item is set to be sold from a single batch, then the order quantity must be less than or equal to quantity in the batch. If you try to order more than the quantity in the batch, the order cannot be posted via the API."
				, "other:internalname", "sop_orders"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SalesPostedTransactions"
				, "description", "Sales posted transactions are created when transactions, such as orders invoiced, receipts, refunds or credit notes, are posted against the Sales Ledger. It is not possible to use this API resource to create posted transactions. To post a transaction, the necessary API resource must be invoked. When making larger requests for customer information, the Sales Transactions Views resource can be a faster alternative to this resource."
				, "other:internalname", "sales_posted_transactions"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SalesTradingPeriods"
				, "description", "This resource returns the details of all sales trading periods for all financial years held for the company. A company can have the trading periods set to be the same as the accounting periods or as different periods. (Sage 200c Professional and Sage 200 Extra Online Only, Sage 200c Standard defaults to financial year periods)"
				, "other:internalname", "sales_trading_periods"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SalesTransactions"
				, "description", "When making larger API requests for transaction information from the Sales ledger, the Sales Transaction Views resource can be a faster alternative to the 'Sales Posted Transactions' resource. The Sales Transaction Views resource also returns a wider breadth of information than the Sales Posted Transactions. "
				, "other:internalname", "sales_transaction_views"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "StockSettings"
				, "description", "These settings to define how to process and manage your stock."
				, "other:internalname", "stock_settings"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "SupplierContacts"
				, "description", "Information can be stored for multiple contacts against each Supplier account. Each contact can have its own details such as telephone numbers, fax numbers, email address and website."
				, "other:internalname", "supplier_contacts"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "Suppliers"
				, "description", "Suppliers are one of the most important entities within Sage 200 as they are associated with many important resources within the application and underpin most of the main features (e.g. purchase orders, purchase receipts, etc)."
				, "other:internalname", "suppliers"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "TaxCodes"
				, "description", "Tax codes are normally used for UK business VAT Rates. They are accessed by Sage 200 modules in order to: - Analyse the rates to Nominal Ledger accounts. - Analyse the rates to the VAT Return. - Read percentages for calculations in transactions. "
				, "other:internalname", "tax_codes"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		views.add(new String[] {
				"VIEW", "title", "WarehouseHoldings"
				, "description", "All stock within Sage 200 regardless of type (Stock, Service/labour, or Miscellaneous), require a holding location. The location indicates where an item is stored and the stock level settings for each product in the warehouse i.e. the re-order level, the minimum and maximum stock levels. Items with a type of 'Stock' have levels recorded for each warehouse location and the levels are used when allocating, issuing and receiving stock. If the stock setting UseMultipleLocations is true, a product can be linked to multiple warehouse holdings. You cannot delete the last warehouse holding associated with a product."
				, "other:internalname", "warehouse_holdings"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
		// A new view added after this row appears under "PROFESSIONALUK", but it reaches "SAGE200"
		// only if addViews also gains a row with exactly the same title.
		views.add(new String[] {
				"VIEW", "title", "Warehouses"
				, "description", "All stock within Sage 200, regardless of type (Stock, Service/labour, or Miscellaneous), requires a holding location. By default, the HOME warehouse is created within Sage 200, you can then create your own warehouses."
				, "other:internalname", "warehouses"
				, "other:isInsertable", "false", "other:isUpdateable", "false", "other:isDeletable", "false"
		});
		
	}
	
	// Registers the read-only view resources with their descriptions and internal names.
	private static void addViews(List<String[]> items) {
		// Same title and internal name as the first professional row, so this view appears in all
		// three catalogs.
		items.add(new String[] { "VIEW", "title", "BankPostedTransactions", "description",
				"Bank posted transactions are created when transactions such as receipts or payments are posted against the Cash Book. ",

				"other:internalname", "bank_posted_transactions",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		items.add(new String[] { "VIEW", "title", "Banks", "description",
				"Bank accounts can be created in Sage 200 for any type of account that money is paid in/out of, for example, cash, credit cards or, business current account. Bank accounts can be in any currency and all balances are recorded in the currency specific to that bank account.",

				"other:internalname", "banks",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});
		
		
		items.add(new String[] { "VIEW", "title", "CompanyDetails", "description",
				"Every instance of Sage 200 is configured for the company using it. A company is identified in Sage 200 by its name. Sage 200 stores separate company details for each company that is created. The information stored within company details is typical company information such as VAT registration number and company contact details.",

				"other:internalname", "company_details",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "CostCentres", "description",
				"Cost centres are typically used to aid collating related costs and reporting on a specific segment of an organisation i.e. a company division such as sales or production.",

				"other:internalname", "cost_centres",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "Currencies", "description",
				"Sage 200 works in multiple currencies and each company can configure up to 99 currencies to use, and all can be configured to use a single exchange rate, period exchange rates, or both. One currency must be configured as the base currency and this cannot be changed once transactions have been entered. If a currency is configured as amendable, the exchange rate can be modified when entering transactions.",

				"other:internalname", "currencies",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "CustomerContacts", "description",
				"Information can be stored for multiple contacts against each customer account. Each contact can have its own details such as telephone numbers, fax numbers, email address and website.",

				"other:internalname", "customer_contacts",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "CustomerDeliveryAddresses", "description",
				"A customer can have multiple delivery addresses stored for their account which can be used when creating an invoice or sales order.",

				"other:internalname", "customer_delivery_addresses",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "Customers", "description",
				"Customers are one of the most important entities within Sage 200 as they are associated with many important resources within the application and underpin most of the main features (e.g. sales orders, payment receipts, etc). When making larger requests for customer information, the Customer Views resource can be a faster alternative to this resource.",

				"other:internalname", "customers",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		// This entry's description is only the sort-order sentence. The professional list has a
		// fuller text under the same title, and that fuller row is the one the "SAGE200" catalog
		// uses.
		items.add(new String[] { "VIEW", "title", "CustomerSalesOrderInvoiceCreditLine", "description",
				"The default sort (orderby) fields are by 'sop_invoice_credit_id' and 'sop_invoice_credit_line_id' descending.",

				"other:internalname", "customer_sop_invoice_credit_line_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "Departments", "description",
				"Departments are a subdivision of cost centres and are used where specific costs or revenue need to be collated and reported on separately. For example, a cost centre could be a sales area such as North East or South West and different departments could be Administration and Training.",

				"other:internalname", "departments",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "FinancialReportLayouts", "description",
				"Financial statement layouts are designed to provide a clear representation of your accounts. This resource returns the details of all financial statement layouts. The default sort (orderby) field are by 'financial_report_layout_id' and 'financial_report_row_report_row' ascending.",

				"other:internalname", "financial_report_layout_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "FinancialYearPeriods", "description",
				"This resource returns the details of all accounting periods for all financial years held for the company. A company always has five future financial years and can have unlimited previous years, depending on how long the company has been operating. The default sort (orderby) field are by 'financial_year_start_date' and 'period_number' ascending.",

				"other:internalname", "financial_year_period_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "NominalCodes", "description",
				"Nominal accounts are fundamental to the successful management of company finances. The value of every transaction entered into Sage 200 is posted to a nominal account and, is where the revenue and expenditure of the business is recorded. Nominal accounts include a code, and cost centre and a department. ",

				"other:internalname", "nominal_codes",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "NominalReportCategories", "description",
				"Nominal report categories are used in financial statements (PL, Balance Sheet) to group nominal codes under headings and to determine whether the nominal code value is reported on the layout for the Balance Sheet (Asset and Liability) or Profit and Loss (Income and Expense).",

				"other:internalname", "nominal_report_categories",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "NominalTransactionAnalysisCodes", "description",
				"Nominal transaction analysis codes are used to group nominal analysis items on various transaction types",

				"other:internalname", "nominal_transaction_analysis_codes",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		// The title is identical to the professional row's title, so addCommonViews keeps this
		// view in the common catalog.
		items.add(new String[] { "VIEW", "title", "PendingEmails", "description",
				"When working with Microsoft Flow, it is useful to be able to access pending emails to send as notifications to the user from Sage 200.",

				"other:internalname", "pending_emails",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "PriceBands", "description",
				"A price band is simply a price list. They're used to offer different prices to different customers. Product prices are set in the each price band. The price a customer receives for a product depends on the price band their account is linked to.",

				"other:internalname", "price_bands",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "ProductGroups", "description",
				"Product groups are used to group stock items together with similar characteristics or requirements. Product Groups provide several default settings for stock items and, have their own unique code and description.",

				"other:internalname", "product_groups",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "ProductPrices", "description",
				"This returns the selling prices of your products. A price is returned for each price band associated with a product. A price band is simply a price list. The price a customer receives for a product depends on the price band their account is linked to. The 'Standard' price band is the default. The prices returned here do not include any customer specific discounts. The default sort (orderby) field is by 'product_code' ascending.",

				"other:internalname", "product_price_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "Products", "description",
				"Products are used to track stock within Sage 200. This is not just for physical items, but also for items that are ordered direct from suppliers, services, and time or labour that can be included on customer invoices.",

				"other:internalname", "products",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "ProductTransactions", "description",
				"A product transaction is created each time a product is moved in, or out of stock. Product transactions are created from various sources such as purchase orders, sales orders, transfers between warehouses etc.. This resource returns the details of product transactions. The default sort (orderby) field is by 'id' descending.",

				"other:internalname", "product_transaction_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "PurchaseOrderLines", "description",
				"When making larger requests for purchase order information, the Purchase Order Line Views resource is a faster alternative to the 'Purchase Orders' resource. ",

				"other:internalname", "pop_order_line_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "PurchaseOrders", "description",
				"Purchase orders are used to represent the purchase of goods or services from a supplier. They are central to a business and define the terms (price, quantity and times) by which the products or services will be received.",

				"other:internalname", "pop_orders",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "PurchasePostedTransactions", "description",
				"Purchase posted transactions are created when transactions, such as purchases made, refunds or credit notes, are posted against the Purchase Ledger. It is not possible to use this API resource to create posted transactions.",

				"other:internalname", "purchase_posted_transactions",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SalesHistoricalTransactions", "description",
				"Sales historical transactions are created when transactions are archived from the Sales Ledger. It is not possible to use this API resource to create historical transactions.",

				"other:internalname", "sales_historical_transactions",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SalesOrderAdditionalCharges", "description",
				"Additional charges can be added to sales orders to account for items such as carriage and insurance. Within the Sage 200 application, users can setup and maintain the list of additional charges that can be referenced when creating a sales order. This API resource can be used to determine what each additional charge is for.",

				"other:internalname", "sop_additional_charges",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		// Same internal name, "sop_order_line_views", as the professional row, so
		// "SALESORDERLINES" resolves identically through every key.
		items.add(new String[] { "VIEW", "title", "SalesOrderLines", "description",
				"When making larger requests for sales order information, the Sales Order Line Views resource is a faster alternative to the 'Sales Orders' resource. The Sales Order Line Views resource returns more information than the 'Sales Orders' resource, and therefore reduces the number of API requests required to return the same information from multiple resources. This resource returns a view of sales orders, sales order lines, customers, products, warehouses, tax codes and currencies that can be queried on any field. The default sort (orderby) field are by 'sop_order_id' and 'sop_order_line_id' descending.",

				"other:internalname", "sop_order_line_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SalesOrderProformaLines", "description",
				"This resource returns a view of sales pro formas, sales pro forma lines, customers, products, warehouses, tax codes and currencies that can be queried on any field. The default sort (orderby) field are by 'sop_proforma_id' and 'sop_proforma_line_id' descending.",

				"other:internalname", "sop_proforma_line_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SalesOrderQuoteLines", "description",
				"This resource returns a view of sales quotes, sales quote lines, customers, products, warehouses, tax codes and currencies that can be queried on any field. The default sort (orderby) field are by 'sop_quote_id' and 'sop_quote_line_id' descending.",

				"other:internalname", "sop_quote_line_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		// The only title in this list with no professional counterpart, so it appears under
		// "STANDARDUK" alone. Looking up "SalesOrderReturnInvoiceCreditViews" through getDefault
		// or the "PROFESSIONALUK" registry returns null.
		items.add(new String[] { "VIEW", "title", "SalesOrderReturnInvoiceCreditViews", "description",
				"Returns the collection of sales orders and returns and invoices and credit notes.",

				"other:internalname", "sop_order_return_invoice_credit_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		// The row order matches the professional list apart from the extra entry above, but only
		// the titles matter for the common catalog, not the order.
		items.add(new String[] { "VIEW", "title", "SalesOrders", "description",
				"Sales orders are used to represent the sale of goods or services to a customer. They are central to a business and define the terms (price, quantity and times) by which the products or services will be delivered. Note: Adding traceable items to sales orders. If you're using traceable stock items and an item is set to be sold from a single batch, then the order quantity must be less than or equal to quantity in the batch. If you try to order more than the quantity in the batch, the order cannot be posted via the API.",

				"other:internalname", "sop_orders",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SalesPostedTransactions", "description",
				"Sales posted transactions are created when transactions, such as orders invoiced, receipts, refunds or credit notes, are posted against the Sales Ledger. It is not possible to use this API resource to create posted transactions. To post a transaction, the necessary API resource must be invoked. When making larger requests for customer information, the Sales Transactions Views resource can be a faster alternative to this resource.",

				"other:internalname", "sales_posted_transactions",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SalesTradingPeriods", "description",
				"This resource returns the details of all sales trading periods for all financial years held for the company. A company can have the trading periods set to be the same as the accounting periods or as different periods. (Sage 200c Professional and Sage 200 Extra Online Only, Sage 200c Standard defaults to financial year periods)",

				"other:internalname", "sales_trading_periods",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SalesTransactions", "description",
				"When making larger API requests for transaction information from the Sales ledger, the Sales Transaction Views resource can be a faster alternative to the 'Sales Posted Transactions' resource. The Sales Transaction Views resource also returns a wider breadth of information than the Sales Posted Transactions. ",

				"other:internalname", "sales_transaction_views",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "StockSettings", "description",
				"These settings to define how to process and manage your stock.",

				"other:internalname", "stock_settings",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "SupplierContacts", "description",
				"Information can be stored for multiple contacts against each Supplier account. Each contact can have its own details such as telephone numbers, fax numbers, email address and website.",

				"other:internalname", "supplier_contacts",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "Suppliers", "description",
				"Suppliers are one of the most important entities within Sage 200 as they are associated with many important resources within the application and underpin most of the main features (e.g. purchase orders, purchase receipts, etc).",

				"other:internalname", "suppliers",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "TaxCodes", "description",
				"Tax codes are normally used for UK business VAT Rates. They are accessed by Sage 200 modules in order to: - Analyse the rates to Nominal Ledger accounts. - Analyse the rates to the VAT Return. - Read percentages for calculations in transactions. ",

				"other:internalname", "tax_codes",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		items.add(new String[] { "VIEW", "title", "WarehouseHoldings", "description",
				"All stock within Sage 200 regardless of type (Stock, Service/labour, or Miscellaneous), require a holding location. The location indicates where an item is stored and the stock level settings for each product in the warehouse i.e. the re-order level, the minimum and maximum stock levels. Items with a type of 'Stock' have levels recorded for each warehouse location and the levels are used when allocating, issuing and receiving stock. If the stock setting UseMultipleLocations is true, a product can be linked to multiple warehouse holdings. You cannot delete the last warehouse holding associated with a product.",

				"other:internalname", "warehouse_holdings",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});

		
		// The last standard row. A view added after it reaches "SAGE200" only if
		// addProfessionalViews also gains a row with exactly the same title, because
		// addCommonViews filters the professional rows against this list's titles.
		items.add(new String[] { "VIEW", "title", "Warehouses", "description",
				"All stock within Sage 200, regardless of type (Stock, Service/labour, or Miscellaneous), requires a holding location. By default, the HOME warehouse is created within Sage 200, you can then create your own warehouses.",

				"other:internalname", "warehouses",

				"other:isInsertable", "false",
				"other:isUpdateable", "false",
				"other:isDeletable", "false"
		});
		

	}
}
