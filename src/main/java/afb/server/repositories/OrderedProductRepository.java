/*
 * Spring Data repository for OrderedProduct rows: inherited CRUD by Long id, plus orderDetails,
 * which returns every line of one customer order by binding its argument to ?1 in the JPQL.
 */
package afb.server.repositories;

import afb.server.jpa.OrderedProduct;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;

public interface OrderedProductRepository extends CrudRepository<OrderedProduct, Long> {
	
	// Custom query using a left join fetch operator so each
	// ordered product is loaded together with its product
	@Query("select op from OrderedProduct op left join fetch op.product p where op.customerOrderId=?1")
	public List<OrderedProduct> orderDetails(long customerOrderId); 
}
