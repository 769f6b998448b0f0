/*
 * Exposes HTTP endpoints that each return a JSON string. Every handler except getDataConfig
 * delegates to the IMetier service and wraps the outcome in a Response with a status code before
 * serialising it. Status 0 means success with data, 1 means the service threw an
 * UncheckedException and only its message is sent, and 2 means another failure was wrapped in a
 * new UncheckedException carrying an endpoint-specific code and this class's name. Each endpoint
 * picks its own ObjectMapper bean, so the output shape can differ per endpoint. Handlers share no
 * mutable state and only read the injected beans.
 */
package afb.server.web;

import afb.server.config.DataConfig;
import afb.server.exceptions.UncheckedException;
import afb.server.jpa.Category;
import afb.server.jpa.CustomerOrder;
import afb.server.jpa.OrderedProduct;
import afb.server.jpa.Product;
import afb.server.metier.IMetier;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class AfbController {
	
	@Autowired
	private IMetier metier;
	
	/**
	 * Configuration bean that getDataConfig returns unchanged.
	 */
	@Autowired
	private DataConfig dataConfig;

	/**
	 * Several ObjectMapper beans exist, so Spring matches each field to a bean by its field name;
	 * this one serves configuration, categories and reset.
	 */
	@Autowired
	private ObjectMapper jsonMapper;

	@Autowired
	private ObjectMapper jsonMapperShortOrderedProduct;
	
	@Autowired
	private ObjectMapper jsonMapperCustomerOrder;

	/**
	 * Used only to read placeOrder request bodies; it never serialises a response.
	 */
	@Autowired
	private ObjectMapper jsonMapperPostPlaceOrder;

	@Autowired
	private ObjectMapper jsonMapperShortProduct;
	
	/**
	 * Computed once per controller instance and passed as the third argument of every wrapped
	 * UncheckedException.
	 */
	private final String simpleClassName = getClass().getSimpleName();

	/* Get the product list of an order
	 * 
	 * @GET
	 * @Path=/getOrderDetails/<OrderID>
	 */

	@RequestMapping(value="/getOrderDetails/{orderId}", method=RequestMethod.GET)
	public @ResponseBody String getOrderDetails(@PathVariable("orderId") long orderId) throws JsonProcessingException {
		
		Response<List<OrderedProduct>> response;
		try {
			// Status 0, with no message and the order's product lines as data.
			response = new Response<>(0, null, metier.getOrderDetails(orderId));
		} catch (UncheckedException e1) {
			// Status 1 carries only the service's message and no data.
			response = new Response<>(1, e1.getMessage(), null);
		} catch (RuntimeException e2) {
			// Any other runtime failure becomes status 2 with code 1000, the same code placeOrder
			// uses for its generic runtime failures.
			response = new Response<>(2, 
					new UncheckedException(1000, e2, simpleClassName).toString(), null);
		}
		// Serialisation errors are not caught here, so JsonProcessingException propagates to
		// Spring.
		return jsonMapperShortOrderedProduct.writeValueAsString(response);
	}
	
	/* Place an order
	 * 
	 * @POST
	 * @Path=/placeOrder
	 * @Content-Type=application/json
	 */

	@RequestMapping(value="/placeOrder", method=RequestMethod.POST)
	public @ResponseBody String placeOrder(HttpServletRequest request) throws JsonProcessingException {
		
		Response<CustomerOrder> response;
		
		try {
			// The raw body is read whole and parsed by hand rather than bound by Spring, so the
			// dedicated PostPlaceOrder mapper controls deserialisation.
			String body = CharStreams.toString(request.getReader());
			PostPlaceOrder placeOrder = jsonMapperPostPlaceOrder.readValue(body, 
					new TypeReference<PostPlaceOrder>() { });
			// The CustomerOrder created by the service becomes the data of a status 0 response.
			response = new Response<>(0, null, 
					metier.placeOrder(placeOrder.getCustomer(), placeOrder.getCart()));
		} catch (UncheckedException e1) {
			response = new Response<>(1, e1.getMessage(), null);
		} catch (IOException | BeansException e2) {
			// Read or parse failures (Jackson parse errors are IOExceptions) and BeansException
			// give status 2 with code 1001.
			response = new Response<>(2, 
					new UncheckedException(1001, e2, simpleClassName).toString(), null);
		} catch (RuntimeException e2) {
			// Remaining runtime failures fall back to code 1000.
			response = new Response<>(2, 
					new UncheckedException(1000, e2, simpleClassName).toString(), null);
		}
		return jsonMapperCustomerOrder.writeValueAsString(response);
	}

	/* Get application configuration properties
	 * 
	 * @GET
	 * @Path=/getDataConfig
	 */
	
	@RequestMapping(value="/getDataConfig", method=RequestMethod.GET)
	public @ResponseBody String getDataConfig() throws JsonProcessingException {

		// There is no try block here, so any failure, including serialisation, propagates out of
		// the handler instead of becoming a status 2 Response.
		return jsonMapper.writeValueAsString(new Response<>(0, null, dataConfig));
	}

	/* Get Categories
	 * 
	 * @GET
	 * @Path=/getCategories
	 */
	
	@RequestMapping(value="/getCategories", method=RequestMethod.GET)
	public @ResponseBody String getCategories() throws JsonProcessingException {
		
		Response<List<Category>> response;
		try {
			response = new Response<>(0, null, metier.getCategories());
		} catch (UncheckedException e1) {
			response = new Response<>(1, e1.getMessage(), null);
		} catch (RuntimeException e2) {
			// Code 1002 marks unexpected failures while listing categories.
			response = new Response<>(2, 
					new UncheckedException(1002, e2, simpleClassName).toString(), null);
		}
		return jsonMapper.writeValueAsString(response);
	}
	
	/* Get Category Products
	 * 
	 * @GET
	 * @Path=/getProductsByCategory/<CategoryID>
	 */
	
	@RequestMapping(value="/getProductsByCategory/{categoryId}", method=RequestMethod.GET)
	public @ResponseBody String getProductsByCategory(@PathVariable("categoryId") long categoryId) 
			throws JsonProcessingException {
		
		Response<List<Product>> response;
		try {
			response = new Response<>(0, null, metier.getProductsByCategory(categoryId));
		} catch (UncheckedException e1) {
			response = new Response<>(1, e1.getMessage(), null);
		} catch (RuntimeException e2) {
			// Code 1003 marks unexpected failures in this lookup.
			response = new Response<>(2, 
					new UncheckedException(1003, e2, simpleClassName).toString(), null);
		}
		// Product lists go through the product-specific mapper rather than the general one.
		return jsonMapperShortProduct.writeValueAsString(response);
	}

	/* Reset the database
	 * 
	 * @POST
	 * @Path=/clearCustomers
	 */
	
	@RequestMapping(value="/clearCustomers", method=RequestMethod.POST)
	public @ResponseBody String clearCustomers() throws JsonProcessingException {
		
		Response<Void> response;
		try {
			// The reset must finish without throwing before status 0 is built; a Response<Void>
			// always carries null data.
			metier.resetDatabase();
			response = new Response<>(0, null, null);
		} catch (UncheckedException e1) {
			response = new Response<>(1, e1.getMessage(), null);
		} catch (RuntimeException e2) {
			// Code 1004 marks unexpected failures during the reset.
			response = new Response<>(2, 
					new UncheckedException(1004, e2, simpleClassName).toString(), null);
		}
		return jsonMapper.writeValueAsString(response);	}
}
