/*
 * Tests TableCustomizerDas against the H2 context shared by the class, with plain SQL counts on
 * TC_USER, TC_TABLE, TC_COLUMN and TC_FILTER alongside the DAS's own reads. fipDate acts as the
 * row's version: save sets it, update moves it on, and an update that carries an older fipDate is
 * refused. Each test uses its own user code, because rows written by one test stay in the shared
 * database.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.selrodor.addons.ui.table.PersistenceTestContext;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.FilterOperator;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerUserView;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.ObjectRetrievalFailureException;

/**
 * TableCustomizerDas through the shipped context on H2: save, load, update, saveOrUpdate, delete
 * and the optimistic check on fipDate.
 */
public class TableCustomizerDasTest {

    private static ClassPathXmlApplicationContext context;
    private static TableCustomizerDas das;
    private static JdbcTemplate jdbc;

    @BeforeClass
    public static void start() {
        context = PersistenceTestContext.open();
        das = context.getBean(TableCustomizerDas.class);
        jdbc = PersistenceTestContext.jdbc(context);
    }

    @AfterClass
    public static void stop() {
        PersistenceTestContext.close(context);
    }

    /**
     * Every user built here has owner CALLER, mandant 5 and fipUser tester. It has no oid and no
     * fipDate, so the DAS treats it as new.
     */
    private static TableCustomizerUserView newUser(String codUser) {
        TableCustomizerUserView view = new TableCustomizerUserView();
        view.setCodUser(codUser);
        view.setCodOwner("CALLER");
        view.setNumMandant(5);
        view.setFipUser("tester");
        return view;
    }

    private static int count(String sql, Object... args) {
        // The varargs are passed on as the query's bind arguments.
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    private static int users(String codUser) {
        return count("select count(*) from TC_USER where COD_USER = ?", codUser);
    }

    /** Waits until the clock has moved on, so that the next version timestamp differs. */
    private static void nextMillisecond() {
        // Busy-waits on the clock. Without it, a save and an update in the same millisecond could
        // get equal fipDates, and the version checks below could not tell them apart.
        long now = System.currentTimeMillis();
        while (System.currentTimeMillis() == now) {
            Thread.onSpinWait();
        }
    }

    @Test
    public void saveLoadUpdateAndDelete() {
        TableCustomizerUserView saved = das.save(newUser("u.crud"));
        assertNotNull(saved.getOid());
        // save sets fipDate as well as the oid.
        assertNotNull(saved.getFipDate());

        TableCustomizerUserView loaded = das.loadTableCustomizerUserView(saved.getOid());
        assertEquals("u.crud", loaded.getCodUser());
        assertEquals("CALLER", loaded.getCodOwner());
        assertEquals(Integer.valueOf(5), loaded.getNumMandant());
        assertEquals("tester", loaded.getFipUser());
        // The loaded fipDate equals the saved one, so the view that save returns carries the
        // stored version.
        assertEquals(saved.getFipDate(), loaded.getFipDate());

        // Waits first so that the update gets a fipDate different from the saved one.
        nextMillisecond();
        loaded.setCodUser("u.crud2");
        das.update(loaded);
        TableCustomizerUserView updated = das.loadTableCustomizerUserView(saved.getOid());
        assertEquals("u.crud2", updated.getCodUser());
        // The update moved the version on.
        assertNotEquals(saved.getFipDate(), updated.getFipDate());
        // findUser looks a user up by code and mandant, and finds the renamed row.
        assertEquals(updated.getOid(), das.findUser("u.crud2", 5).getOid());

        das.deleteTableCustomizerUser(saved.getOid());
        assertEquals(0, users("u.crud2"));
        // findUser gives null for a missing user, while the load below throws.
        assertNull(das.findUser("u.crud2", 5));
        try {
            das.loadTableCustomizerUserView(saved.getOid());
            fail("deleted user loaded");
        } catch (ObjectRetrievalFailureException expected) {
        }
    }

    @Test
    public void saveOrUpdateInsertsWithoutFipDateAndUpdatesWithIt() {
        // The new view has no fipDate, so saveOrUpdate inserts it.
        TableCustomizerUserView inserted = das.saveOrUpdate(newUser("u.sou"));
        assertNotNull(inserted.getFipDate());
        assertEquals(1, users("u.sou"));

        inserted.setFipUser("changer");
        // Now carrying a fipDate, the view is updated in place and returned as the same instance;
        // there is still one row.
        assertSame(inserted, das.saveOrUpdate(inserted));
        assertEquals(1, users("u.sou"));
        assertEquals("changer", das.loadTableCustomizerUserView(inserted.getOid()).getFipUser());

        // a view that carries an oid but no fipDate is new: it goes in as a second row
        TableCustomizerUserView copy = newUser("u.sou");
        // Here insert or update is decided by fipDate, whereas CallerDAS decides by oid.
        copy.setOid("COPY1");
        das.saveOrUpdate(copy);
        assertEquals(2, users("u.sou"));
    }

    @Test
    public void updateWithAStaleFipDateIsRejected() {
        TableCustomizerUserView first = das.save(newUser("u.stale"));
        // second is a separate copy loaded with the same fipDate as first.
        TableCustomizerUserView second = das.loadTableCustomizerUserView(first.getOid());
        nextMillisecond();
        first.setFipUser("first");
        // first's update moves the stored fipDate on, so second now holds an old one.
        das.update(first);

        second.setFipUser("second");
        try {
            das.update(second);
            fail("stale update accepted");
        } catch (OptimisticLockingFailureException expected) {
        }
        try {
            // Since second has a fipDate, saveOrUpdate takes the update path and hits the same
            // check.
            das.saveOrUpdate(second);
            fail("stale saveOrUpdate accepted");
        } catch (OptimisticLockingFailureException expected) {
        }
        // Neither refused write reached the row.
        assertEquals("first", das.loadTableCustomizerUserView(first.getOid()).getFipUser());
    }

    @Test
    public void findUserAndFindTableForUserWithTheirScope() {
        CommonTableModel model = new CommonTableModel();
        model.setNamTable("t.Das");
        model.setAppCode("CALLER");
        CommonColumnModel column = new CommonColumnModel();
        column.setNamColumn("c");
        column.addFilterModel(new CommonFilterModel(FilterOperator.eq, "x"));
        model.addColumnModel(column);
        // One persist call creates the user under mandant 8, plus its table, column and filter.
        context.getBean(TableCustomizerService.class).persist(model, "u.find", 8);

        TableCustomizerUserView user = das.findUser("u.find", 8);
        assertEquals("u.find", user.getCodUser());
        // findUser is scoped by mandant.
        assertNull(das.findUser("u.find", 9));
        assertEquals(user.getOid(), das.findTableForUser("u.find", 8, "t.Das").getTableCustomizerUserOid());
        // findTableForUser needs the user, the mandant and the table name all to match.
        assertNull(das.findTableForUser("u.find", 9, "t.Das"));
        assertNull(das.findTableForUser("u.other", 8, "t.Das"));

        // deleting the user takes its tables, columns and filters with it
        String tableOid = das.findTableForUser("u.find", 8, "t.Das").getOid();
        das.deleteTableCustomizerUser(user.getOid());
        assertEquals(0, count("select count(*) from TC_TABLE where OID = ?", tableOid));
        assertEquals(0, count("select count(*) from TC_COLUMN where TABLE_OID = ?", tableOid));
        // The filter is counted by its value, because the column row it pointed to is already
        // gone.
        assertEquals(0, count("select count(*) from TC_FILTER where TXT_VALUE = 'x'"));
    }
}
