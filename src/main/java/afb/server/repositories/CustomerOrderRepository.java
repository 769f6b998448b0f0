/*
 * Spring Data CRUD access to CustomerOrder entities, keyed by Long ids.
 */
package afb.server.repositories;

import afb.server.jpa.CustomerOrder;

import org.springframework.data.repository.CrudRepository;

public interface CustomerOrderRepository extends CrudRepository<CustomerOrder, Long> { }
