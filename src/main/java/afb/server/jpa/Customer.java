/*
 * Maps a customer row that is read through getters only. The placed order's JSON carries a
 * customer object with these same field names, and the test expects it to be saved with a
 * generated id. Serializing it needs a filter registered under the id jsonFilterCustomer, or
 * Jackson refuses to write it.
 */
package afb.server.jpa;

import afb.server.config.ConfigJdbc;

import com.fasterxml.jackson.annotation.JsonFilter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = ConfigJdbc.TAB_CUSTOMERS)
@JsonFilter("jsonFilterCustomer")
public class Customer extends AbstractEntity {

	@Column(name = ConfigJdbc.TAB_CUSTOMERS_NAME)
	private String name;

	@Column(name = ConfigJdbc.TAB_CUSTOMERS_EMAIL)
	private String email;

	@Column(name = ConfigJdbc.TAB_CUSTOMERS_ADDRESS)
	private String address;

	@Column(name = ConfigJdbc.TAB_CUSTOMERS_PHONE)
	private String phone;

	@Column(name = ConfigJdbc.TAB_CUSTOMERS_CITY_REGION)
	private String cityRegion;

	@Column(name = ConfigJdbc.TAB_CUSTOMERS_CC_NUMBER)
	private String ccNumber;

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getCityRegion() {
		return cityRegion;
	}

	public String getCcNumber() {
		return ccNumber;
	}
}
