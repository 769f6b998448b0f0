/*
 * Gives every entity its id and version columns.
 */
package afb.server.jpa;

import afb.server.config.ConfigJdbc;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

/** colonnes JPA communes à toutes les tables */
@MappedSuperclass
public abstract class AbstractEntity {

	/**
	 * The database assigns the id on insert, so it is null before persisting.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = ConfigJdbc.TAB_JPA_ID)
	private Long id;

	/**
	 * JPA bumps the version on each update and rejects writes that carry a stale one.
	 */
	@Version
	@Column(name = ConfigJdbc.TAB_JPA_VERSIONING)
	private Long version;

	public Long getId() {
		return id;
	}

	public Long getVersion() {
		return version;
	}
}
