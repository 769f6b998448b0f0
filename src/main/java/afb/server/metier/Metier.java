/*
 * Implements the business operations over Spring Data repositories. Class-level @Transactional
 * runs each public call in one transaction, so a runtime exception anywhere in placeOrder rolls
 * back the customer, order and item saves together. Reads return repository results with little
 * change.
 */
package afb.server.metier;

import afb.server.cart.ShoppingCart;
import afb.server.jpa.Category;
import afb.server.jpa.Customer;
import afb.server.jpa.CustomerOrder;
import afb.server.jpa.OrderedProduct;
import afb.server.jpa.Product;
import afb.server.repositories.CategoryRepository;
import afb.server.repositories.CustomerOrderRepository;
import afb.server.repositories.CustomerRepository;
import afb.server.repositories.OrderedProductRepository;
import afb.server.repositories.ProductRepository;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Component
public class Metier implements IMetier {

    private static final long serialVersionUID = 1L;

    @Autowired
    private CategoryRepository categoryRepository;
    @Autowired
    private ProductRepository productRepository;
    @Autowired
    private CustomerRepository customerRepository;
    @Autowired
    private CustomerOrderRepository customerOrderRepository;
    @Autowired
    private OrderedProductRepository orderedProductRepository;

    @Override
    public List<OrderedProduct> getOrderDetails(long orderId) {
        List<OrderedProduct> orderedProducts = orderedProductRepository.orderDetails(orderId);
        for (OrderedProduct op : orderedProducts) {
            // Copies the loaded product's id into the productId field of each row.
            op.setProductId(op.getProduct().getId());
        }
        return orderedProducts;
    }

    @Override
    public CustomerOrder placeOrder(Customer customer, ShoppingCart cart) {
        // The customer is saved first so the order refers to a stored customer; the order is then
        // saved before the items, since each item copies order.getId().
        customerRepository.save(customer);
        CustomerOrder order = new CustomerOrder();
        order.setCustomer(customer);
        order.setAmount(BigDecimal.valueOf(cart.getTotal()));
        // numéro de confirmation aléatoire : 0 <= numéro < 999999999
        Random random = new Random();
        // nextInt's bound is exclusive, so numbers run from 0 to 999999998, and nothing here
        // checks them for uniqueness.
        order.setConfirmationNumber(random.nextInt(999999999));
        customerOrderRepository.save(order);
        // saving each ordered item
        cart.getItems().stream().map(scItem -> {
            OrderedProduct orderedItem = new OrderedProduct();
            orderedItem.setCustomerOrder(order);
            orderedItem.setCustomerOrderId(order.getId());
            // Reloads the product by id instead of using the cart's copy; an unknown id makes
            // findOne return null, the next line throws, and the whole order is rolled back.
            Product p = productRepository.findOne(scItem.getProduct().getId());
            orderedItem.setProduct(p);
            orderedItem.setProductId(p.getId());
            orderedItem.setQuantity(scItem.getQuantity());
            return orderedItem;
        }).forEach(orderedItem -> orderedProductRepository.save(orderedItem));

        // newly updated order (number has been generated)
        return order;
    }

    @Override
    public List<Category> getCategories() {
        // findAll yields an Iterable, which is copied into a List to match the interface.
        return Lists.newArrayList(categoryRepository.findAll());
    }

    @Override
    public List<Product> getProductsByCategory(long categoryId) {
        return productRepository.productsByCategory(categoryId);
    }

    @Override
    public void resetDatabase() {
        // Deletes only customers through the repository; other tables are not touched here.
        customerRepository.deleteAll();
    }


}
