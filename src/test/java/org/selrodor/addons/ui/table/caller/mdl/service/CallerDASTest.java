/*
 * Tests CallerDAS against a Spring context on H2 that is opened once for the class and held in
 * static fields. Each change is checked twice: through the DAS's own reads and through plain SQL
 * counts on CALLER_DATA. No test removes the rows it writes, so each test uses its own COD_CALLER
 * code (T1 to T4) to keep its counts apart from the others.
 */
package org.selrodor.addons.ui.table.caller.mdl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.selrodor.addons.ui.table.PersistenceTestContext;
import org.selrodor.addons.ui.table.caller.mdl.dto.CallerDataView;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.ObjectRetrievalFailureException;

/**
 * CallerDAS writes through the shipped context on H2. CallerDataView has no assembler, so these
 * also show the mapping by same-named properties.
 */
public class CallerDASTest {

    /**
     * Set in start and closed in stop, so every test shares one database and rows written by one
     * test stay visible to the next.
     */
    private static ClassPathXmlApplicationContext context;
    private static CallerDAS das;
    private static JdbcTemplate jdbc;

    @BeforeClass
    public static void start() {
        context = PersistenceTestContext.open();
        das = context.getBean(CallerDAS.class);
        jdbc = PersistenceTestContext.jdbc(context);
    }

    @AfterClass
    public static void stop() {
        PersistenceTestContext.close(context);
    }

    private static CallerDataView view(String cod, Date date, String num) {
        CallerDataView view = new CallerDataView();
        view.setCodCaller(cod);
        view.setDatCaller(date);
        // A null string stays null so a row can be stored without a number; otherwise the string
        // is parsed exactly, and "123.45" keeps scale 2.
        view.setNumCaller(num == null ? null : new BigDecimal(num));
        return view;
    }

    private static Date day(int year, int month, int day) {
        // GregorianCalendar months are zero-based, so day(2024, 5, 17) passes 4 and gives 17 May
        // at local midnight.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    private static int rows(String cod) {
        // Counts by code rather than by oid, which is why each test keeps to its own code.
        return jdbc.queryForObject("select count(*) from CALLER_DATA where COD_CALLER = ?", Integer.class, cod);
    }

    @Test
    public void saveLoadUpdateAndDelete() {
        CallerDataView saved = das.save(view("T1", day(2024, 5, 17), "123.45"));
        // The oid is read from the view that save returns, not from the one passed in.
        assertNotNull(saved.getOid());

        CallerDataView loaded = das.loadCallerDataView(saved.getOid());
        assertEquals("T1", loaded.getCodCaller());
        // Compared as millisecond counts, so the check does not depend on which Date subclass the
        // load returns.
        assertEquals(day(2024, 5, 17).getTime(), loaded.getDatCaller().getTime());
        assertEquals(new BigDecimal("123.45"), loaded.getNumCaller());

        loaded.setCodCaller("T1b");
        // Both fields are nulled so the test shows that update writes nulls over stored values
        // instead of skipping them.
        loaded.setDatCaller(null);
        loaded.setNumCaller(null);
        das.update(loaded);
        CallerDataView updated = das.loadCallerDataView(saved.getOid());
        assertEquals("T1b", updated.getCodCaller());
        assertNull(updated.getDatCaller());
        assertNull(updated.getNumCaller());

        das.deleteCallerData(saved.getOid());
        assertEquals(0, rows("T1b"));
        // The deletion is confirmed three ways: by the SQL count, by its absence from findAllData,
        // and by the load below throwing ObjectRetrievalFailureException.
        assertTrue(das.findAllData().stream().noneMatch(v -> v.getOid().equals(saved.getOid())));
        try {
            das.loadCallerDataView(saved.getOid());
            fail("deleted row loaded");
        } catch (ObjectRetrievalFailureException expected) {
        }
    }

    @Test
    public void saveOrUpdateInsertsWithoutOidAndUpdatesWithIt() {
        // Neither view carries an oid, so both calls insert, and each new row gets its own oid.
        CallerDataView first = das.saveOrUpdate(view("T2", null, "1"));
        CallerDataView second = das.saveOrUpdate(view("T2", null, "2"));
        assertNotNull(first.getOid());
        assertTrue(!first.getOid().equals(second.getOid()));
        assertEquals(2, rows("T2"));

        first.setNumCaller(new BigDecimal("7.5"));
        // Now that first has an oid, saveOrUpdate updates it and returns the same instance, so the
        // row count stays at 2.
        assertSame(first, das.saveOrUpdate(first));
        assertEquals(2, rows("T2"));
        // BigDecimal.equals counts scale, so these checks show values coming back with two
        // fraction digits: 7.5 as 7.50 and 1 as 2.00 for the second row, whose "2" becomes 2.00.
        assertEquals(new BigDecimal("7.50"), das.loadCallerDataView(first.getOid()).getNumCaller());
        assertEquals(new BigDecimal("2.00"), das.loadCallerDataView(second.getOid()).getNumCaller());
    }

    @Test
    public void findAllDataIncludesSavedRows() {
        // Other tests share the table, so growth is measured against the size taken just before,
        // not as an absolute count.
        int before = das.findAllData().size();
        CallerDataView saved = das.save(view("T3", day(2020, 2, 29), "0.01"));
        assertEquals(before + 1, das.findAllData().size());
        assertTrue(das.findAllData().stream().anyMatch(v -> v.getOid().equals(saved.getOid()) && "T3".equals(v.getCodCaller())));
    }

    @Test
    public void updateOrDeleteOfAnUnknownOidFails() {
        CallerDataView ghost = view("T4", null, "1");
        // An oid that no row has, used for both calls below.
        ghost.setOid("NO-SUCH");
        try {
            das.update(ghost);
            fail("update of unknown oid");
        } catch (ObjectRetrievalFailureException expected) {
        }
        try {
            das.deleteCallerData("NO-SUCH");
            fail("delete of unknown oid");
        } catch (ObjectRetrievalFailureException expected) {
        }
        // Neither failed call may have left a row behind.
        assertEquals(0, rows("T4"));
    }
}
