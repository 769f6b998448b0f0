/*
 * Business operations the web layer calls: reading categories, the products of a category and an
 * order's lines, placing an order from a customer and cart, and resetting stored data.
 */
package afb.server.metier;

import afb.server.cart.ShoppingCart;
import afb.server.jpa.Category;
import afb.server.jpa.Customer;
import afb.server.jpa.CustomerOrder;
import afb.server.jpa.OrderedProduct;
import afb.server.jpa.Product;

import java.io.Serializable;
import java.util.List;

public interface IMetier extends Serializable {

    /**
     * Ceci est mon API métier...
     */

    List<OrderedProduct> getOrderDetails(long orderid);

    CustomerOrder placeOrder(Customer customer, ShoppingCart cart);

    List<Category> getCategories();

    List<Product> getProductsByCategory(long categoryid);

    void resetDatabase();
}
