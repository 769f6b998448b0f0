/*
 * Declares the same five operations the controller serves, typed as Response objects instead of
 * JSON strings; resetDatabase corresponds to /clearCustomers, and placeOrder takes the Customer
 * and ShoppingCart directly.
 */
package afb.server.web;

import afb.server.cart.ShoppingCart;
import afb.server.jpa.Category;
import afb.server.jpa.Customer;
import afb.server.jpa.CustomerOrder;
import afb.server.jpa.OrderedProduct;
import afb.server.jpa.Product;

import java.util.List;

public interface Iws {

	public Response<List<OrderedProduct>> getOrderDetails(long orderId);
	public Response<CustomerOrder> placeOrder(Customer customer, ShoppingCart cart);
	public Response<List<Category>> getCategories();
	public Response<List<Product>> getProductsByCategory(long categoryId);
	public Response<Void> resetDatabase();
}
