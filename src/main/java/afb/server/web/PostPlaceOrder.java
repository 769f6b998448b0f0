/*
 * Body of a placed order: the customer and the cart, under the keys customer and cart.
 */
package afb.server.web;

import afb.server.cart.ShoppingCart;
import afb.server.jpa.Customer;

public class PostPlaceOrder {

	private Customer customer;
	private ShoppingCart cart;

	public Customer getCustomer() {
		return customer;
	}

	public ShoppingCart getCart() {
		return cart;
	}
}
