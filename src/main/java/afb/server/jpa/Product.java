/*
 * Maps a product row, with its category both as an eagerly loaded relation and as a read-only id.
 */
package afb.server.jpa;

import afb.server.config.ConfigJdbc;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = ConfigJdbc.TAB_PRODUCTS)
@JsonFilter("jsonFilterProduct")
public class Product extends AbstractEntity {

	@Column(name = ConfigJdbc.TAB_PRODUCTS_NAME)
	private String name;

	/**
	 * BigDecimal keeps prices exact, unlike the double total of the cart.
	 */
	@Column(name = ConfigJdbc.TAB_PRODUCTS_PRICE)
	private BigDecimal price;

	@Column(name = ConfigJdbc.TAB_PRODUCTS_DESCRIPTION)
	private String description;

	/**
	 * There is no timestamp annotation here, so the value comes only from the database.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = ConfigJdbc.TAB_PRODUCTS_LAST_UPDATE)
	private Date lastUpdate;

	@ManyToOne
	@JoinColumn(name = ConfigJdbc.TAB_PRODUCTS_CATEGORY_ID)
	private Category category;

	/**
	 * Read-only copy of the category column, written only through the relation; the test expects
	 * product JSON to show this id but not category.
	 */
	@Column(name = ConfigJdbc.TAB_PRODUCTS_CATEGORY_ID, insertable = false, updatable = false)
	private long categoryId;

	public String getName() {
		return name;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public String getDescription() {
		return description;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public Category getCategory() {
		return category;
	}

	public long getCategoryId() {
		return categoryId;
	}
}
