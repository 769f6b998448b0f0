package afb.server.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * La classe MetierDaoConfig rassemble l'ensemble des définitions de beans
 * de la couche Métier & DAO. 
 * 
 * <ul>
 * <li> @Import : importe la classe contenant les définitions spring 
 * l'instanciation du conteneur jpa
 * En fait ça va passer le rassemblement des composants jpa à Spring
 * </ul>
 */
@EnableJpaRepositories("afb.server.repositories")
@Configuration
@ComponentScan("afb.server.metier")
@Import(ConfigJpa.class)
public class MetierDaoConfig {

}
