/*
 * Spring Data CRUD access to Customer entities, keyed by Long ids.
 */
package afb.server.repositories;

import afb.server.jpa.Customer;

import org.springframework.data.repository.CrudRepository;

public interface CustomerRepository extends CrudRepository<Customer, Long> { }
