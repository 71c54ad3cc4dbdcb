/*
 * Checks registries looked up by key: resource name resolution, view counts, the default registry,
 * and the empty registry that an unknown key yields.
 */
package TallaLin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ApiResourceRegistryTest {

	@Test
	void resolvesTheViewsOfAKey() throws Exception {
		ApiResourceRegistry registry = ApiResourceRegistry.getRegistry("StandardUK");
		// The key is registered under "StandardUK", yet the lower-case form is still found.
		assertTrue(ApiResourceRegistry.isRegistered("standarduk"));
		assertEquals(40, registry.getViews().size());
		// A resource name resolves to its API path name. The names list is in upper case and its
		// length matches the 40 views.
		assertEquals("sop_orders", registry.resolveResource("salesorders"));
		assertTrue(registry.hasResource("Banks"));
		assertTrue(Arrays.asList(registry.getResourceNames()).contains("SALESORDERS"));
		assertEquals(40, registry.getResourceNames().length);

		ApiResourceRegistry common = ApiResourceRegistry.getDefault();
		assertEquals("banks", common.resolveResource("banks"));
		// The default registry cannot resolve this view's name, and it has the same number of
		// views as ProfessionalUK.
		assertNull(common.resolveResource("SalesOrderReturnInvoiceCreditViews"));
		assertEquals(ApiResourceRegistry.getRegistry("ProfessionalUK").getViews().size(), common.getViews().size());
	}

	@Test
	void unknownKeyGivesAnEmptyRegistry() throws Exception {
		// An unknown key gives an empty registry instead of throwing, so every lookup comes back
		// empty or null.
		ApiResourceRegistry registry = ApiResourceRegistry.getRegistry("Nowhere");
		assertFalse(ApiResourceRegistry.isRegistered("Nowhere"));
		assertTrue(registry.getViews().isEmpty());
		assertEquals(0, registry.getResourceNames().length);
		assertNull(registry.resolveResource("banks"));
	}
}
