/*
 * Client-sent cart: item lines plus a total, named as the keys of the placed order's JSON.
 */
package afb.server.cart;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.util.List;

@JsonFilter("jsonFilterShoppingCart")
public class ShoppingCart {

	private List<ShoppingCartItem> items;
	private double total;

	public List<ShoppingCartItem> getItems() {
		return items;
	}

	public double getTotal() {
		return total;
	}
}
