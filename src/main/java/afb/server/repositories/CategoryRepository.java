/*
 * Spring Data CRUD access to Category entities, keyed by Long ids.
 */
package afb.server.repositories;

import afb.server.jpa.Category;

import org.springframework.data.repository.CrudRepository;

public interface CategoryRepository extends CrudRepository<Category, Long> { }
