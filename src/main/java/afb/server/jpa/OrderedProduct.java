/*
 * One order line: which order, which product and how many. Each foreign key is mapped twice, once
 * as a relation that writes the column and once as a read-only long copy.
 */
package afb.server.jpa;

import afb.server.config.ConfigJdbc;

import com.fasterxml.jackson.annotation.JsonFilter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * The test expects this entity's JSON to show customerOrderId and product but not customerOrder,
 * which the jsonFilterOrderedProduct filter has to allow.
 */
@Entity
@Table(name = ConfigJdbc.TAB_ORDERED_PRODUCTS)
@JsonFilter("jsonFilterOrderedProduct")
public class OrderedProduct extends AbstractEntity {

	@ManyToOne
	@JoinColumn(name = ConfigJdbc.TAB_ORDERED_PRODUCTS_CUSTOMER_ORDER_ID)
	private CustomerOrder customerOrder;

	/**
	 * This copy is not insertable or updatable, so only the relation writes the column. The long
	 * is filled when the row is read, and setting it changes nothing stored.
	 */
	@Column(name = ConfigJdbc.TAB_ORDERED_PRODUCTS_CUSTOMER_ORDER_ID, insertable = false, updatable = false)
	private long customerOrderId;

	@ManyToOne
	@JoinColumn(name = ConfigJdbc.TAB_ORDERED_PRODUCTS_PRODUCT_ID)
	private Product product;

	/**
	 * Same read-only copy, here of the product relation's column.
	 */
	@Column(name = ConfigJdbc.TAB_ORDERED_PRODUCTS_PRODUCT_ID, insertable = false, updatable = false)
	private long productId;

	@Column(name = ConfigJdbc.TAB_ORDERED_PRODUCTS_QUANTITY)
	private int quantity;

	public CustomerOrder getCustomerOrder() {
		return customerOrder;
	}

	public void setCustomerOrder(CustomerOrder customerOrder) {
		this.customerOrder = customerOrder;
	}

	public long getCustomerOrderId() {
		return customerOrderId;
	}

	public void setCustomerOrderId(long customerOrderId) {
		this.customerOrderId = customerOrderId;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
