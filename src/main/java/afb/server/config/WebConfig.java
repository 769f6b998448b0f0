/*
 * Sets up the web layer: a single DispatcherServlet registered for every path, an embedded Tomcat
 * on port 8080, and several ObjectMapper beans. Each specialised mapper carries a filter provider
 * whose filter ids match @JsonFilter names on serialized classes. The same entity can therefore be
 * written with different property subsets, depending on which mapper a caller picks.
 */
package afb.server.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ser.impl.SimpleBeanPropertyFilter;
import com.fasterxml.jackson.databind.ser.impl.SimpleFilterProvider;

import org.springframework.boot.context.embedded.EmbeddedServletContainerFactory;
import org.springframework.boot.context.embedded.tomcat.TomcatEmbeddedServletContainerFactory;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.DispatcherServlet;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

/**
 * La classe WebConfig rassemble l'ensemble des définitions de beans
 * de la couche Web. 
 * 
 * <ul>
 * <li> @Configuration : Il s'agit d'une classe spécialisée qui définit des Beans
 * (classes qui seront instanciées par le conteneur Spring). 
 * 
 * <li> @EnableWebMvc : Pas besoin de détailler !
 * 
 * <li> WebMvcConfigurerAdapter : l'ensemble des méthodes nécessaire à la config,
 * comme par exemple
 * la déclaration du conteneur embarqué etc...

 * <li> @Bean : par défaut, le Bean va être créé à l'initialisation du
 * conteneur. Parallèlement, il est possible d'ajouter la notion de Scope
 * (@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)) pour spécifier
 * qu'une instance va être créée à la demande
 * 
 * <li> Par défaut Spring va considérer les méthodes annotées avec @Bean comme 
 * des fabriques de bean équivalentes aux fabriques statiques du modèle Creator. 
 * Les paramètres potentiels de ces méthodes sont des instances de 
 * Bean résolues comme des dépendances d'instanciation par Spring
 * 
 * <li> DispatcherServlet :
 * <ul>
 
 * <li> Grâce à <strong>DispatcherServlet</strong>, les controlleurs (annotés avec @Controller) 
 * seront associés avec les différentes URL sollicitées par les clients
 * <li> Le servlet est ajouté dans le contexte Spring de l'application,
 * avec la partie web (les controlleurs) et la partie service (métier & dao).
 * </ul>
 
 * <li> ServletRegistrationBean : tout servlet doit être déclaré dans le
 * conteneur. <br>
 * 
 * <li> EmbeddedServletContainerFactory : Gère les différentes 
 * stratégies de conteneur embarqué possibles...
 * Sélection de tomcat, configuré sur le port 8080.
 * 
 * </ul>
 */

@Configuration
@EnableWebMvc
public class WebConfig extends WebMvcConfigurerAdapter {


    // the servlet gets the context as ApplicationContextAware, so it leaves closing it to Spring
    @Bean
    public DispatcherServlet dispatcherServlet() {
        return new DispatcherServlet();
    }

    @Bean
    public ServletRegistrationBean servletRegistrationBean(
            final DispatcherServlet dispatcherServlet) {
        return new ServletRegistrationBean(dispatcherServlet, "/*");
    }

    /**
     * An empty context path puts the application at the server root, so a controller mapped to
     * /categories answers at /categories on port 8080.
     */
    @Bean
    public EmbeddedServletContainerFactory embeddedServletContainerFactory() {
        return new TomcatEmbeddedServletContainerFactory("", 8080);
    }

    @Bean
    public ObjectMapper jsonMapper() {
        return new ObjectMapper();
    }

    // these are custom ObjectMappers for JSONfication
    // each one sets a PropertyFilter
    // that is referenced on the serialized classes by the annotation @JsonFilter

    /*
    We just want a subset of the properties and we need a way around
    When we want to loop on the references (caused by bi-directional associations)
     */

    @Bean
    ObjectMapper jsonMapperShortProduct() {
        // Products are written without their category, which is the only difference from the
        // default mapper.
        ObjectMapper jsonMapper = new ObjectMapper();
        jsonMapper.setFilterProvider(new SimpleFilterProvider()
                .addFilter("jsonFilterProduct", SimpleBeanPropertyFilter.serializeAllExcept("category")));
        return jsonMapper;
    }

    @Bean
    ObjectMapper jsonMapperShortOrderedProduct() {
        ObjectMapper jsonMapper = new ObjectMapper();
        // Registers both ids because an ordered product embeds its product: the ordered product
        // drops customerOrder and the nested product drops category.
        jsonMapper.setFilterProvider(new SimpleFilterProvider()
                .addFilter("jsonFilterOrderedProduct", SimpleBeanPropertyFilter.serializeAllExcept("customerOrder"))
                .addFilter("jsonFilterProduct", SimpleBeanPropertyFilter.serializeAllExcept("category")));
        return jsonMapper;
    }

    @Bean
    ObjectMapper jsonMapperCustomerOrder() {
        ObjectMapper jsonMapper = new ObjectMapper();
        // Only jsonFilterCustomer is registered here, so any other @JsonFilter id reached while
        // writing an order makes serialization fail.
        jsonMapper.setFilterProvider(new SimpleFilterProvider()
                .addFilter("jsonFilterCustomer", SimpleBeanPropertyFilter.serializeAllExcept("")));
        return jsonMapper;
    }

    @Bean
    ObjectMapper jsonMapperPostPlaceOrder() {
        ObjectMapper jsonMapper = new ObjectMapper();
        // Shapes the place-order payload: the customer keeps all but id and version, each product
        // shrinks to id and version, and the shopping cart keeps only items and total.
        jsonMapper.setFilterProvider(new SimpleFilterProvider()
                .addFilter("jsonFilterCustomer", SimpleBeanPropertyFilter.serializeAllExcept("id", "version"))
                .addFilter("jsonFilterProduct", SimpleBeanPropertyFilter.filterOutAllExcept("id", "version"))
                .addFilter("jsonFilterShoppingCart", SimpleBeanPropertyFilter.filterOutAllExcept("items", "total")));
        return jsonMapper;
    }

}
