/*
 * Spring Data repository for Product entities: inherited CRUD plus a filter by category.
 */
package afb.server.repositories;

import afb.server.jpa.Product;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;

public interface ProductRepository extends CrudRepository<Product, Long> {
	
	/**
	 * The method argument binds to ?1, and a category with no products yields an empty list.
	 */
	@Query("select p from Product p where p.categoryId=?1")
	public List<Product> productsByCategory(long categoryId);
}
