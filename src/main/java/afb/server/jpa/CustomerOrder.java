/*
 * Maps an order row linked to the customer who placed it. The row holds its amount, confirmation
 * number and creation time. Amount, confirmation number and customer have setters, but the time
 * has none.
 */
package afb.server.jpa;

import afb.server.config.ConfigJdbc;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;

@Entity
@Table(name = ConfigJdbc.TAB_CUSTOMERS_ORDERS)
public class CustomerOrder extends AbstractEntity {

	@Column(name = ConfigJdbc.TAB_CUSTOMERS_ORDERS_AMOUNT)
	private BigDecimal amount;

	/**
	 * Hibernate sets this to the current time when the row is inserted, which is why it needs no
	 * setter; the test checks that the column is filled.
	 */
	@CreationTimestamp
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = ConfigJdbc.TAB_CUSTOMERS_ORDERS_DATE_CREATED)
	private Date dateCreated;

	/**
	 * Stays 0 unless it is set before saving.
	 */
	@Column(name = ConfigJdbc.TAB_CUSTOMERS_ORDERS_CONFIRMATION_NUMBER)
	private int confirmationNumber;

	/**
	 * Many orders can point at one customer, and this column holds that customer's id.
	 */
	@ManyToOne
	@JoinColumn(name = ConfigJdbc.TAB_CUSTOMERS_ORDERS_CUSTOMER_ID)
	private Customer customer;

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Date getDateCreated() {
		return dateCreated;
	}

	public int getConfirmationNumber() {
		return confirmationNumber;
	}

	public void setConfirmationNumber(int confirmationNumber) {
		this.confirmationNumber = confirmationNumber;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}
}
