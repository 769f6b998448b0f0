/*
 * Holds fixed connection settings and table and column names as public constants, plus two bean
 * factory methods for a parameter limit and a JSON mapper. Column constants are grouped per table,
 * and several share the value NAME. The table is therefore told only by a constant's prefix, not
 * by its value.
 */
package afb.server.config;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.context.annotation.Bean;

/**
 * ConfigJdbc rassemble les constantes de la base de données et
 * quelques définitions de beans.
 * 
 * <ul>
 * <li> @Bean : par défaut, le Bean va être créé à l'initialisation du
 * conteneur. Parallèlement, il est possible d'ajouter la notion de Scope
 * (@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)) pour spécifier
 * qu'une instance va être créée à la demande
 * </ul>
 */
@SuppressWarnings("all")

public class ConfigJdbc {

	/** bases de données */
	public static final String DRIVER_CLASSNAME = "com.mysql.jdbc.Driver";
	/**
	 * JDBC URL of a MySQL server on the local host, default port 3306, database e-magasin, used
	 * together with the driver class above.
	 */
	public static final String URL_AFFABLEBEAN = "jdbc:mysql://localhost:3306/e-magasin";
	public static final String USER_AFFABLEBEAN = "root";
	public static final String PASSWD_AFFABLEBEAN = "";

	/** colonnes des tables */
	/* générales */
	public static final String TAB_CATEGORIES = "CATEGORIES";
	/**
	 * Table names; the column constants below are bare names and must be paired with one of these
	 * to locate a column.
	 */
	public static final String TAB_CUSTOMERS = "CUSTOMERS";
	public static final String TAB_CUSTOMERS_ORDERS = "CUSTOMERS_ORDERS";
	public static final String TAB_ORDERED_PRODUCTS = "ORDERED_PRODUCTS";
	public static final String TAB_PRODUCTS = "PRODUCTS";

	/* utilisateurs */
	public static final String TAB_USERS = "USERS";
	public static final String TAB_ROLES = "ROLES";
	public static final String TAB_USERS_ROLES = "USERS_ROLES";

	/* produits */
	public static final String TAB_PRODUCTS_NAME = "NAME";
	public static final String TAB_PRODUCTS_PRICE = "PRICE";
	public static final String TAB_PRODUCTS_DESCRIPTION = "DESCRIPTION";
	public static final String TAB_PRODUCTS_LAST_UPDATE = "LAST_UPDATE";
	public static final String TAB_PRODUCTS_CATEGORY_ID = "CATEGORY_ID";

	/* categories */
	public static final String TAB_CATEGORIES_NAME = "NAME";

	/* clients */
	public static final String TAB_CUSTOMERS_NAME = "NAME";
	public static final String TAB_CUSTOMERS_EMAIL = "EMAIL";
	public static final String TAB_CUSTOMERS_ADDRESS = "ADDRESS";
	public static final String TAB_CUSTOMERS_PHONE = "PHONE";
	public static final String TAB_CUSTOMERS_CITY_REGION = "CITY_REGION";
	public static final String TAB_CUSTOMERS_CC_NUMBER = "CC_NUMBER";

	/* clients_orders */
	public static final String TAB_CUSTOMERS_ORDERS_AMOUNT = "AMOUNT";
	public static final String TAB_CUSTOMERS_ORDERS_DATE_CREATED = "DATE_CREATED";
	public static final String TAB_CUSTOMERS_ORDERS_CONFIRMATION_NUMBER = "CONFIRMATION_NUMBER";
	public static final String TAB_CUSTOMERS_ORDERS_CUSTOMER_ID = "CUSTOMER_ID";

	/* ordered_products */
	public static final String TAB_ORDERED_PRODUCTS_CUSTOMER_ORDER_ID = "CUSTOMER_ORDER_ID";
	public static final String TAB_ORDERED_PRODUCTS_PRODUCT_ID = "PRODUCT_ID";
	public static final String TAB_ORDERED_PRODUCTS_QUANTITY = "QUANTITY";

	/* colonnes JPA */
	public static final String TAB_JPA_ID = "ID";
	/**
	 * ID and VERSIONING sit outside the per-table groups because they are not tied to a single
	 * table.
	 */
	public static final String TAB_JPA_VERSIONING = "VERSIONING";

	/* utilisateurs */
	public static final String TAB_USERS_NAME = "NAME";
	public static final String TAB_USERS_LOGIN = "LOGIN";
	public static final String TAB_USERS_PASSWORD = "PASSWORD";

	/* roles */
	public static final String TAB_ROLES_NAME = "NAME";

	/* roles_users */
	public static final String TAB_USERS_ROLES_ROLE_ID = "ROLE_ID";
	public static final String TAB_USERS_ROLES_USER_ID = "USER_ID";

	/**
	 * Upper bound on bind parameters per prepared statement, also exposed as a bean so components
	 * can inject the number rather than read the constant.
	 */
	public static final int MAX_PREPAREDSTATEMENT_PARAMETERS = 10000;

	/**
	 * Named bean so that injection by name picks this int; it returns the constant, 10000.
	 */
	@Bean(name = "maxPreparedStatementParameters")
	public int maxPreparedStatementParameters() {
		return MAX_PREPAREDSTATEMENT_PARAMETERS;
	}

	/**
	 * Each call builds a new ObjectMapper with default settings and no filter provider.
	 */
	@Bean
	public ObjectMapper jsonMapper() {
		return new ObjectMapper();
	}

}
