/*
 * Read-only row of the categories table: its name plus the inherited id and version.
 */
package afb.server.jpa;

import afb.server.config.ConfigJdbc;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = ConfigJdbc.TAB_CATEGORIES)
public class Category extends AbstractEntity {

	@Column(name = ConfigJdbc.TAB_CATEGORIES_NAME)
	private String name;

	public String getName() {
		return name;
	}
}
