/*
 * Checks CallerDAS.findAllData on the demo rows: the unfiltered list and its values, each kind of
 * condition, and/or grouping, null and empty parts, value binding, ordering, and the rejection of
 * malformed conditions. One context is opened before the first test and closed after the last, and
 * all tests share it and the DAS taken from it. Expected results are oid lists in result order, so
 * each assertion checks order as well as membership.
 */
package org.selrodor.addons.ui.table.caller.mdl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.selrodor.addons.ui.table.PersistenceTestContext;
import org.selrodor.addons.ui.table.caller.mdl.dto.CallerDataView;
import org.selrodor.dsl.platform.query.Expression;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * CallerDAS.findAllData with and without a filter, on the demo rows that the schema script ships
 * (nothing here writes): DEMO1 S0 2023-01-15 1 · DEMO2 S0 2023-06-30 12 · DEMO3 S0 null 40 ·
 * DEMO4 S1 2024-02-29 2 · DEMO5 S1 2024-11-05 null · DEMO6 S2 null 5 · DEMO7 S2 2025-03-01 10 ·
 * DEMO8 S3 2025-08-20 2.5
 */
public class CallerDASFindAllDataTest {

    /**
     * Shared by every test; set in start and released in stop.
     */
    private static ClassPathXmlApplicationContext context;
    private static CallerDAS das;

    @BeforeClass
    public static void start() {
        context = PersistenceTestContext.open();
        das = context.getBean(CallerDAS.class);
    }

    @AfterClass
    public static void stop() {
        PersistenceTestContext.close(context);
    }

    /**
     * Keeps the result order, which the assertions rely on.
     */
    private static List<String> oids(Collection<CallerDataView> rows) {
        List<String> oids = new ArrayList<String>();
        for (CallerDataView row : rows) {
            oids.add(row.getOid());
        }
        return oids;
    }

    private static List<String> find(Expression filter) {
        return oids(das.findAllData(filter));
    }

    @Test
    public void findAllDataGivesTheDemoRowsWithTheirValues() {
        Collection<CallerDataView> rows = das.findAllData();
        assertEquals(Arrays.asList("DEMO1", "DEMO2", "DEMO3", "DEMO4", "DEMO5", "DEMO6", "DEMO7", "DEMO8"), oids(rows));
        CallerDataView demo8 = rows.stream().filter(r -> r.getOid().equals("DEMO8")).findFirst().get();
        assertEquals("S3", demo8.getCodCaller());
        // compareTo rather than equals, because BigDecimal.equals also compares scale, so 2.5 and
        // 2.50 would differ.
        assertEquals(0, new BigDecimal("2.5").compareTo(demo8.getNumCaller()));
        // GregorianCalendar months start at 0, so 7 is August; the date is built in the default
        // time zone and compared as milliseconds.
        assertEquals(new GregorianCalendar(2025, 7, 20).getTime().getTime(), demo8.getDatCaller().getTime());
    }

    @Test
    public void findAllDataNarrowedByEachKindOfCondition() {
        assertEquals(Arrays.asList("DEMO1", "DEMO2", "DEMO3"), find(Expression.compare("codCaller", "=", "S0")));
        // Long against the BigDecimal attribute, as the caller's number columns deliver it
        assertEquals(Arrays.asList("DEMO2", "DEMO3", "DEMO7"), find(Expression.compare("numCaller", ">=", 10L)));
        // The two rows without a date.
        assertEquals(Arrays.asList("DEMO3", "DEMO6"), find(Expression.isNull("datCaller")));
        // A leading % matches codes ending in 1, that is the S1 rows.
        assertEquals(Arrays.asList("DEMO4", "DEMO5"), find(Expression.compare("codCaller", "like", "%1")));
        // Month 0 is January, so this keeps rows dated from 2024-01-01 on; rows without a date
        // drop out.
        assertEquals(Arrays.asList("DEMO4", "DEMO5", "DEMO7", "DEMO8"),
                find(Expression.compare("datCaller", ">=", new GregorianCalendar(2024, 0, 1).getTime())));
        // <> S1 drops DEMO4 and DEMO5, but DEMO5 has no number, so the isNull branch brings it
        // back and only DEMO4 is missing.
        assertEquals(Arrays.asList("DEMO1", "DEMO2", "DEMO3", "DEMO5", "DEMO6", "DEMO7", "DEMO8"),
                find(Expression.or(Expression.compare("codCaller", "<>", "S1"), Expression.isNull("numCaller"))));
    }

    @Test
    public void conditionsCombineWithAndOrAndKeepTheirGrouping() {
        Expression s0 = Expression.compare("codCaller", "=", "S0");
        Expression atLeast10 = Expression.compare("numCaller", ">=", new BigDecimal("10"));
        // DEMO1 has 1, so only DEMO2 (12) and DEMO3 (40) pass both.
        assertEquals(Arrays.asList("DEMO2", "DEMO3"), find(Expression.and(s0, atLeast10)));
        // The or adds DEMO7, an S2 row with 10.
        assertEquals(Arrays.asList("DEMO1", "DEMO2", "DEMO3", "DEMO7"), find(Expression.or(s0, atLeast10)));
        // S2 and (no date or >= 40): DEMO6 only; without the brackets DEMO3 would come too
        assertEquals(Arrays.asList("DEMO6"), find(Expression.and(Expression.compare("codCaller", "=", "S2"),
                Expression.or(Expression.isNull("datCaller"), Expression.compare("numCaller", ">=", 40L)))));
        // (S0 and > 5) or (S1 and <= 2) or no number
        assertEquals(Arrays.asList("DEMO2", "DEMO3", "DEMO4", "DEMO5"), find(Expression.or(
                Expression.and(s0, Expression.compare("numCaller", ">", 5)),
                Expression.and(Expression.compare("codCaller", "=", "S1"), Expression.compare("numCaller", "<=", 2)),
                Expression.isNull("numCaller"))));
        // DEMO1 fails <> 1 and DEMO3 fails < 40, leaving DEMO2 with 12.
        assertEquals(Arrays.asList("DEMO2"), find(Expression.and(s0, Expression.compare("numCaller", "<", 40),
                Expression.compare("numCaller", "<>", 1))));
    }

    @Test
    public void emptyAndNullPartsDoNotNarrow() {
        // Every case must give this full list, so null filters and empty and/or groups add no
        // condition.
        List<String> all = oids(das.findAllData());
        assertEquals(all, find(null));
        assertEquals(all, find(Expression.and()));
        assertEquals(all, find(Expression.or(null, Expression.and())));
        // The null and the empty or are skipped, so only the isNull condition narrows.
        assertEquals(Arrays.asList("DEMO3", "DEMO6"), find(Expression.and(null, Expression.or(), Expression.isNull("datCaller"))));
    }

    @Test
    public void valuesAreBoundAsParameters() {
        // Quotes in the value do not alter the query: no code equals or matches these strings, so
        // nothing is found.
        assertEquals(Arrays.asList(), find(Expression.compare("codCaller", "=", "S0' or '1'='1")));
        assertEquals(Arrays.asList(), find(Expression.compare("codCaller", "like", "%' or codCaller like '%")));
    }

    @Test
    public void orderByComesBeforeTheNamedQuerysOwnOrder() {
        // descending by number (nulls last in H2), ties by the named query's oid order
        assertEquals(Arrays.asList("DEMO3", "DEMO2", "DEMO7", "DEMO6", "DEMO8", "DEMO4", "DEMO1", "DEMO5"),
                find(Expression.and().orderBy("numCaller", false)));
        // ascending by date, no date first in H2
        assertEquals(Arrays.asList("DEMO3", "DEMO1", "DEMO2"),
                find(Expression.compare("codCaller", "=", "S0").orderBy("datCaller", true)));
        // S2 rows come before S1 rows, and within each code the oids run downwards.
        assertEquals(Arrays.asList("DEMO7", "DEMO6", "DEMO5", "DEMO4"), find(Expression.or(
                Expression.compare("codCaller", "=", "S1"), Expression.compare("codCaller", "=", "S2"))
                .orderBy("codCaller", false).orderBy("oid", false)));
    }

    @Test
    public void badConditionsAreRejected() {
        // Each factory call must throw IllegalArgumentException: an unknown operator, SQL text in
        // the operator or column name, a null value, like on a number, and a column list in
        // orderBy.
        for (Runnable bad : new Runnable[] {
                () -> Expression.compare("codCaller", "!=", "S0"),
                () -> Expression.compare("codCaller", "= 'x' or 1=1 or codCaller =", "S0"),
                () -> Expression.compare("codCaller", "=", null),
                () -> Expression.compare("numCaller", "like", 5),
                () -> Expression.isNull("datCaller is null or 1=1"),
                () -> Expression.and().orderBy("numCaller desc, codCaller", true) }) {
            try {
                bad.run();
                // fail throws an AssertionError, which the catch below lets through, so any
                // accepted condition fails the test.
                fail("accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
