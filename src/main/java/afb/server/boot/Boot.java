/*
 * Starts the application by handing AppConfig and the command-line arguments to Spring Boot, which
 * builds the context from the beans that class gathers.
 */
package afb.server.boot;

import afb.server.config.AppConfig;

import org.springframework.boot.SpringApplication;

@SuppressWarnings("all")
public class Boot {

	/**
	 * Démarre Spring Boot avec la classe AppConfig, qui rassemble l'ensemble des définitions de beans 
	 * de la couche Web et de la couche Métier & DAO.
	 * @param args arguments de la ligne de commande transmis à Spring Boot
	 */
	public static void main( String args[] ) {
		SpringApplication.run(AppConfig.class, args);
	}
	
}
