/*
 * One cart line: a product and how many of it were ordered.
 */
package afb.server.cart;

import afb.server.jpa.Product;

public class ShoppingCartItem {

	private Product product;
	private int quantity;

	public Product getProduct() {
		return product;
	}

	public int getQuantity() {
		return quantity;
	}
}
