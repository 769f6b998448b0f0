package afb.server.config;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * La classe AppConfig rassemble l'ensemble des définitions de beans
 * de la couche Web et de la couche Métier & DAO.
 * 
 * <ul>
 * <li> @ComponentScan : le conteneur Spring va scanner les packages qui
 * contiennent les classes porteuses des bonnes annotations (@Component, @Named,
 * etc) nécessaires au chargement des beans Controlleur, Repository etc..
 * <li> @Import : importe les classes contenant les définitions spring des
 * beans... C'est ainsi qu'on commence l'assemblage par composants.
 * </ul>
 */
@Configuration
@ComponentScan(basePackages = { "afb.server.web", "afb.server.config" })
@Import({ MetierDaoConfig.class, WebConfig.class })
public class AppConfig {

}
