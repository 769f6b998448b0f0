/*
 * Starts the whole application once for the class, calls its endpoints over HTTP and parses each
 * reply as a JSON tree. Results are checked against the database through a JdbcTemplate built on
 * the application's own DataSource bean. All tests share that database, and JUnit does not
 * guarantee source order. So each test that needs an order places its own, and the refusal test
 * compares counts taken before and after.
 */
package afb.server.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import afb.server.config.AppConfig;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

/** The server as Boot starts it, over HTTP on port 8080, against the database of e-magasin.sql. */
public class AfbControllerTest {

	private static final String URL = "http://localhost:8080";
	/**
	 * Two cart lines: product 1 twice, and once the product formatted into %d. format(ORDER, 5)
	 * names an existing product, while format(ORDER, 999999) names one the tests treat as unknown.
	 * The total 5.29 is echoed back as the order amount.
	 */
	private static final String ORDER = "{\"customer\":{\"name\":\"Ann\",\"email\":\"ann@example.org\",\"address\":\"1 Main St\","
			+ "\"phone\":\"0102030405\",\"cityRegion\":\"2\",\"ccNumber\":\"4111111111111111\"},"
			+ "\"cart\":{\"items\":[{\"product\":{\"id\":1,\"version\":0},\"quantity\":2},"
			+ "{\"product\":{\"id\":%d,\"version\":0},\"quantity\":1}],\"total\":5.29}}";

	private static ConfigurableApplicationContext context;
	private static JdbcTemplate jdbc;
	/**
	 * RestTemplate throws on 4xx and 5xx replies, so the refusals checked below must come back as
	 * a successful HTTP reply carrying status 2.
	 */
	private final RestTemplate rest = new RestTemplate();
	private final ObjectMapper jsonMapper = new ObjectMapper();

	@BeforeClass
	public static void start() {
		context = SpringApplication.run(AppConfig.class);
		jdbc = new JdbcTemplate(context.getBean(DataSource.class));
	}

	// Ctrl-C closes the context the same way: it must end, not deadlock with the DispatcherServlet
	@AfterClass
	public static void stop() throws InterruptedException {
		// Closing runs on its own thread so that a hang shows up as a failed 30-second join
		// instead of blocking the test run.
		Thread closing = new Thread(context::close);
		closing.start();
		closing.join(30000);
		assertFalse("the server did not stop", closing.isAlive());
	}

	private JsonNode get(String path) throws Exception {
		return jsonMapper.readTree(rest.getForObject(URL + path, String.class));
	}

	private JsonNode post(String path, String body) throws Exception {
		return jsonMapper.readTree(rest.postForObject(URL + path, body, String.class));
	}

	/**
	 * The table name is joined into the SQL, so only the fixed names in this class are passed.
	 */
	private int count(String table) {
		return jdbc.queryForObject("select count(*) from " + table, Integer.class);
	}

	@Test
	public void getCategoriesGivesThoseOfTheDatabase() throws Exception {
		JsonNode response = get("/getCategories");
		assertEquals(0, response.get("status").asInt());
		List<String> names = new ArrayList<>();
		response.get("body").forEach(category -> names.add(category.get("name").asText()));
		// Names must come back in ID order, as the SQL orders them.
		assertEquals(jdbc.queryForList("select NAME from CATEGORIES order by ID", String.class), names);
	}

	@Test
	public void getProductsByCategoryGivesItsProductsWithoutTheirCategory() throws Exception {
		JsonNode body = get("/getProductsByCategory/1").get("body");
		assertEquals(2, body.size());
		for (JsonNode product : body) {
			assertEquals(1, product.get("categoryId").asLong());
			assertFalse(product.has("category"));
		}
		// An empty category is not an error: it gives status 0 with an empty list.
		JsonNode empty = get("/getProductsByCategory/4");
		assertEquals(0, empty.get("status").asInt());
		assertEquals(0, empty.get("body").size());
	}

	@Test
	public void getDataConfigGivesTheDeliverySurcharge() throws Exception {
		JsonNode response = get("/getDataConfig");
		assertEquals(0, response.get("status").asInt());
		assertEquals(jsonMapper.readTree("{\"deliverySurcharge\":2.8}"), response.get("body"));
	}

	@Test
	public void placeOrderStoresTheCustomerTheOrderAndItsLines() throws Exception {
		JsonNode response = post("/placeOrder", String.format(ORDER, 5));
		assertEquals(0, response.get("status").asInt());
		JsonNode order = response.get("body");
		// Delta 0 means the amount must equal the cart total exactly.
		assertEquals(5.29, order.get("amount").asDouble(), 0);
		assertTrue(order.has("confirmationNumber"));
		assertEquals("Ann", order.get("customer").get("name").asText());
		long id = order.get("id").asLong();
		// The order row must belong to the customer returned and have DATE_CREATED filled at
		// insert.
		assertNotNull(jdbc.queryForObject("select DATE_CREATED from CUSTOMERS_ORDERS where ID=? and CUSTOMER_ID=?",
				Object.class, id, order.get("customer").get("id").asLong()));
		assertEquals(2, (int) jdbc.queryForObject("select count(*) from ORDERED_PRODUCTS where CUSTOMER_ORDER_ID=?",
				Integer.class, id));
	}

	@Test
	public void placeOrderRefusesABodyThatIsNotJsonAndAnUnknownProductStoringNothing() throws Exception {
		JsonNode notJson = post("/placeOrder", "not json");
		assertEquals(2, notJson.get("status").asInt());
		assertTrue(notJson.get("message").asText().startsWith("[code=1001"));

		// Unchanged counts after the refusal show that the whole order was rolled back, customer
		// included.
		int customers = count("CUSTOMERS"), orders = count("CUSTOMERS_ORDERS"), lines = count("ORDERED_PRODUCTS");
		JsonNode unknown = post("/placeOrder", String.format(ORDER, 999999));
		assertEquals(2, unknown.get("status").asInt());
		assertTrue(unknown.get("message").asText().startsWith("[code=1000"));
		assertEquals(customers, count("CUSTOMERS"));
		assertEquals(orders, count("CUSTOMERS_ORDERS"));
		assertEquals(lines, count("ORDERED_PRODUCTS"));
	}

	@Test
	public void getOrderDetailsGivesTheOrderLinesWithTheirProduct() throws Exception {
		long id = post("/placeOrder", String.format(ORDER, 5)).get("body").get("id").asLong();
		JsonNode response = get("/getOrderDetails/" + id);
		assertEquals(0, response.get("status").asInt());
		// Index 1 assumes lines come back in cart order, so this is product 5 with quantity 1.
		JsonNode line = response.get("body").get(1);
		assertEquals(1, line.get("quantity").asInt());
		assertEquals(5, line.get("productId").asLong());
		assertEquals(id, line.get("customerOrderId").asLong());
		assertEquals(5, line.get("product").get("id").asLong());
		assertFalse(line.has("customerOrder"));
		assertEquals(0, get("/getOrderDetails/999999").get("body").size());
	}

	@Test
	public void clearCustomersRemovesThemWithTheirOrders() throws Exception {
		long id = post("/placeOrder", String.format(ORDER, 5)).get("body").get("id").asLong();
		// Customers, orders and lines must all be gone, and the details of the removed order come
		// back empty.
		assertEquals(0, post("/clearCustomers", "").get("status").asInt());
		assertEquals(0, count("CUSTOMERS"));
		assertEquals(0, count("CUSTOMERS_ORDERS"));
		assertEquals(0, get("/getOrderDetails/" + id).get("body").size());
	}
}
