/*
 * Opens the Spring context with its database URL property set only while the context starts, and
 * on close shuts the database down before closing the context. Tests call open once, use jdbc for
 * direct SQL, then close.
 */
package org.selrodor.addons.ui.table;

import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Starts the shipped context file on a fresh in-memory H2 database of its own.
 */
public final class PersistenceTestContext {

    public static final String URL_PROPERTY = "tablecustomizer.db.url";

    private PersistenceTestContext() {
    }

    public static ClassPathXmlApplicationContext open() {
        String previous = System.getProperty(URL_PROPERTY);
        // The random name keeps each context on its own database; DB_CLOSE_DELAY=-1 keeps it alive
        // between connections until SHUTDOWN.
        System.setProperty(URL_PROPERTY, "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        try {
            return new ClassPathXmlApplicationContext("tablecustomizer-context.xml");
        } finally {
            // The previous value, or its absence, is restored even when startup throws, so other
            // code sees the property unchanged.
            if (previous == null) {
                System.clearProperty(URL_PROPERTY);
            } else {
                System.setProperty(URL_PROPERTY, previous);
            }
        }
    }

    /** Drops the in-memory database and closes the context. */
    public static void close(ClassPathXmlApplicationContext context) {
        if (context != null) {
            // Needed because DB_CLOSE_DELAY=-1 would otherwise keep the database in memory after
            // the context closes.
            jdbc(context).execute("SHUTDOWN");
            context.close();
        }
    }

    public static JdbcTemplate jdbc(ClassPathXmlApplicationContext context) {
        // Builds a new template on each call; getBean throws unless the context has exactly one
        // DataSource.
        return new JdbcTemplate(context.getBean(DataSource.class));
    }
}
