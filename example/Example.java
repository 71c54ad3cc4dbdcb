import java.util.List;

import TallaLin.ApiResourceRegistry;

// Lists the views of a schema's registry and resolves one name: java -cp target/classes example/Example.java SCHEMA NAME
public class Example {

	public static void main(String[] args) throws Exception {
		ApiResourceRegistry registry = ApiResourceRegistry.getRegistry(args[0]);
		List<String[]> views = registry.getViews();
		for(String[] row : views) {
			List<String> fields = List.of(row);
			// A row alternates names and values, so each value sits one past its name; an absent
			// name prints row[0].
			System.out.println(row[fields.indexOf("title") + 1] + "\t" + row[fields.indexOf("other:internalname") + 1]);
		}
		System.out.println(views.size() + " views");
		String resource = registry.resolveResource(args[1]);
		System.out.println(resource == null ? args[1] + " is not a resource" : args[1] + " -> " + resource);
	}
}
