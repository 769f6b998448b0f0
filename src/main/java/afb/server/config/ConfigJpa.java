/*
 * Spring builds these beans in dependency order. The pooled DataSource is injected into the entity
 * manager factory. The EntityManagerFactory that this factory bean produces is then injected into
 * the transaction manager. @EnableTransactionManagement routes @Transactional methods through that
 * manager, so a failed call rolls back everything it wrote.
 */
package afb.server.config;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * ConfigJpa définit les beans du conteneur jpa : la source de données
 * (constantes de ConfigJdbc), l'EntityManagerFactory sur les entités de
 * afb.server.jpa et le gestionnaire de transactions.
 */
@Configuration
@EnableTransactionManagement
public class ConfigJpa {

	@Bean
	public DataSource dataSource() {
		org.apache.tomcat.jdbc.pool.DataSource dataSource = new org.apache.tomcat.jdbc.pool.DataSource();
		dataSource.setDriverClassName(ConfigJdbc.DRIVER_CLASSNAME);
		dataSource.setUrl(ConfigJdbc.URL_AFFABLEBEAN);
		dataSource.setUsername(ConfigJdbc.USER_AFFABLEBEAN);
		dataSource.setPassword(ConfigJdbc.PASSWD_AFFABLEBEAN);
		return dataSource;
	}

	@Bean
	public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
		LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
		factory.setDataSource(dataSource);
		// Hibernate is the JPA provider, and the entities also rely on its own annotations, such
		// as @CreationTimestamp.
		factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		// Entities are found by scanning this package, so a new entity class must live there to be
		// mapped.
		factory.setPackagesToScan("afb.server.jpa");
		return factory;
	}

	@Bean
	public PlatformTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
		return new JpaTransactionManager(entityManagerFactory);
	}
}
