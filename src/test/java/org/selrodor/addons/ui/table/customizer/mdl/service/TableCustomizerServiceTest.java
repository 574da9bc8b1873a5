/*
 * Tests TableCustomizerService on the shared H2 context. Models built in memory with the column
 * and table helpers are persisted under a user code and mandant, then read back through
 * getTableModel and getUserModel and checked field by field. JDBC queries check the rows directly.
 * Each test uses its own user code or table name, so rows kept from other tests do not disturb its
 * counts. removeAllAlsoClearsTheLinksBack works only on entity objects in memory.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.selrodor.addons.ui.table.PersistenceTestContext;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.CodDatatype;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.FilterOperator;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;
import org.selrodor.addons.ui.table.customizer.common.CommonUserModel;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerColumnView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerTableView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerUserView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.UserTableView;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerColumnImpl;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerFilterImpl;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerTableImpl;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerUserImpl;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * TableCustomizerService through the shipped context on H2: persist and read back, replacement of
 * a table's columns and filters, the three sort directions, and the find methods.
 */
public class TableCustomizerServiceTest {

    private static ClassPathXmlApplicationContext context;
    private static TableCustomizerService service;
    private static JdbcTemplate jdbc;

    @BeforeClass
    public static void start() {
        context = PersistenceTestContext.open();
        service = context.getBean(TableCustomizerService.class);
        jdbc = PersistenceTestContext.jdbc(context);
    }

    @AfterClass
    public static void stop() {
        PersistenceTestContext.close(context);
    }

    /**
     * Derives the column's text from its name and sets numOrder to 10 - index, so index 0 gets 10
     * and index 1 gets 9. A mix-up of the two fields on the way through storage would show in the
     * checks.
     */
    private static CommonColumnModel column(String name, int index, Integer sortOrder, Boolean ascending,
            CodDatatype type, CommonFilterModel... filters) {
        CommonColumnModel column = new CommonColumnModel();
        column.setNamColumn(name);
        column.setTxtColumn("Text of " + name);
        column.setNumColumnIndex(index);
        column.setNumOrder(10 - index);
        column.setSortOrder(sortOrder);
        column.setAscending(ascending);
        column.setCodDataType(type);
        for (CommonFilterModel filter : filters) {
            column.addFilterModel(filter);
        }
        return column;
    }

    /**
     * Every table gets app code CALLER, which the tests later expect back.
     */
    private static CommonTableModel table(String name, CommonColumnModel... columns) {
        CommonTableModel table = new CommonTableModel();
        table.setNamTable(name);
        table.setAppCode("CALLER");
        for (CommonColumnModel column : columns) {
            table.addColumnModel(column);
        }
        return table;
    }

    /** Sorted ascending, with every other field off its default and two filters. */
    private static CommonColumnModel fullColumn() {
        // Sort order 1, ascending, type STRING, and filters eq S0 and like S%.
        CommonColumnModel column = column("codCaller", 0, 1, Boolean.TRUE, CodDatatype.STRING,
                new CommonFilterModel(FilterOperator.eq, "S0"), new CommonFilterModel(FilterOperator.like, "S%"));
        column.setVisible(Boolean.FALSE);
        column.setDefWith(120);
        // A fractional float that is checked exactly when read back, so any loss of precision in
        // storage would fail the test.
        column.setDefPercent(33.333332f);
        column.setDefMinWith(15);
        column.setResizeable(Boolean.TRUE);
        column.setAndFilter(Boolean.FALSE);
        column.setNullableFilter(Boolean.TRUE);
        column.setTxtFormatterPattern("#0.00");
        return column;
    }

    /**
     * Throws AssertionError so that a missing column fails the test with its name, not with a
     * NullPointerException later.
     */
    private static CommonColumnModel byName(Iterable<CommonColumnModel> columns, String name) {
        for (CommonColumnModel column : columns) {
            if (name.equals(column.getNamColumn())) {
                return column;
            }
        }
        throw new AssertionError("no column " + name);
    }

    private static List<String> filters(CommonColumnModel column) {
        List<String> filters = new ArrayList<String>();
        for (CommonFilterModel filter : column.getFilterModel()) {
            // Each filter becomes "operator value"; a null value prints as null, as in "isnull
            // null".
            filters.add(filter.getCodFilterOperator() + " " + filter.getTxtValue());
        }
        // Sorted into natural order, so the checks do not depend on the order in which filters
        // come back.
        filters.sort(null);
        return filters;
    }

    private static int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    @Test
    public void persistForANewUserStoresAllThatGetTableModelGivesBack() {
        // newbie does not exist yet, so persist also creates the user row under mandant 7.
        service.persist(table("t.Full", fullColumn(),
                column("datCaller", 1, 2, Boolean.FALSE, CodDatatype.DATE, new CommonFilterModel(FilterOperator.isnull, null))),
                "newbie", 7);

        assertEquals(1, count("select count(*) from TC_USER where COD_USER = 'newbie' and NUM_MANDANT = 7"));
        CommonTableModel back = service.getTableModel("newbie", 7, "t.Full");
        assertEquals("t.Full", back.getNamTable());
        assertEquals("CALLER", back.getAppCode());
        assertFullColumn(byName(back.getColumnModels(), "codCaller"));
        CommonColumnModel dat = byName(back.getColumnModels(), "datCaller");
        assertEquals(CodDatatype.DATE, dat.getCodDataType());
        assertEquals(List.of("isnull null"), filters(dat));

        // The same data is checked a second time through the user model, which holds the user's
        // tables by name.
        CommonTableModel inUserModel = tableModels(service.getUserModel("newbie", 7)).get("t.Full");
        assertEquals("CALLER", inUserModel.getAppCode());
        assertFullColumn(byName(inUserModel.getColumnModels(), "codCaller"));
        assertEquals(List.of("isnull null"), filters(byName(inUserModel.getColumnModels(), "datCaller")));
    }

    /** The values of fullColumn(). */
    private static void assertFullColumn(CommonColumnModel cod) {
        assertEquals("Text of codCaller", cod.getTxtColumn());
        assertEquals(Integer.valueOf(0), cod.getNumColumnIndex());
        // 10 comes from 10 - index for index 0.
        assertEquals(Integer.valueOf(10), cod.getNumOrder());
        assertEquals(Integer.valueOf(1), cod.getSortOrder());
        assertEquals(Boolean.TRUE, cod.isAscending());
        assertEquals(Boolean.FALSE, cod.isVisible());
        assertEquals(Integer.valueOf(120), cod.getDefWith());
        assertEquals(Float.valueOf(33.333332f), cod.getDefPercent());
        assertEquals(Integer.valueOf(15), cod.getDefMinWith());
        assertEquals(Boolean.TRUE, cod.isResizeable());
        assertEquals(Boolean.FALSE, cod.isAndFilter());
        assertEquals(Boolean.TRUE, cod.isNullableFilter());
        assertEquals(CodDatatype.STRING, cod.getCodDataType());
        assertEquals("#0.00", cod.getTxtFormatterPattern());
        assertEquals(List.of("eq S0", "like S%"), filters(cod));
    }

    /** CommonUserModel has no getter for its tables yet, so they are read from its field. */
    @SuppressWarnings("unchecked")
    private static Map<String, CommonTableModel> tableModels(CommonUserModel userModel) {
        try {
            // Reads the private field by reflection; renaming the field makes this helper fail
            // with AssertionError.
            Field field = CommonUserModel.class.getDeclaredField("tableModels");
            field.setAccessible(true);
            return (Map<String, CommonTableModel>) field.get(userModel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void sortDirectionSurvivesInItsThreeStates() {
        // A sort order of MAX_VALUE marks the column as unsorted, even though ascending is TRUE in
        // memory.
        CommonColumnModel unsortedButAscending = column("c", 2, Integer.MAX_VALUE, Boolean.TRUE, CodDatatype.LONG);
        service.persist(table("t.Sort", column("a", 0, 1, Boolean.TRUE, CodDatatype.LONG),
                column("b", 1, 2, Boolean.FALSE, CodDatatype.LONG), unsortedButAscending), "sorter", 1);

        CommonTableModel back = service.getTableModel("sorter", 1, "t.Sort");
        CommonColumnModel a = byName(back.getColumnModels(), "a");
        CommonColumnModel b = byName(back.getColumnModels(), "b");
        CommonColumnModel c = byName(back.getColumnModels(), "c");
        // a (order 1, TRUE) is sorted ascending, b (order 2, FALSE) descending, and c neither.
        assertTrue(a.isToBeSorted() && a.isAscending() && !a.isDescending());
        assertTrue(b.isToBeSorted() && !b.isAscending() && b.isDescending());
        assertTrue(!c.isToBeSorted() && !c.isAscending() && !c.isDescending());
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), c.getSortOrder());
        // The unsorted column is stored with BOL_ASCENDING null. c is the only column of that name
        // that this class writes, so the single-row query holds.
        assertNull(jdbc.queryForObject("select BOL_ASCENDING from TC_COLUMN where NAM_COLUMN = 'c'", Boolean.class));
    }

    @Test
    public void secondPersistReplacesColumnsAndFiltersInTheDatabase() {
        service.persist(table("t.Replace", fullColumn(),
                column("old", 1, 2, Boolean.FALSE, CodDatatype.DATE, new CommonFilterModel(FilterOperator.lt, "20240101"))),
                "replacer", 3);
        // The first persist stores two columns and three filters: two on codCaller and one on old.
        String tableOid = jdbc.queryForObject("select OID from TC_TABLE where NAM_TABLE = 't.Replace'", String.class);
        List<String> oldColumns = jdbc.queryForList("select OID from TC_COLUMN where TABLE_OID = ?", String.class, tableOid);
        assertEquals(2, oldColumns.size());
        assertEquals(3, count("select count(*) from TC_FILTER f join TC_COLUMN c on f.COLUMN_OID = c.OID where c.TABLE_OID = ?", tableOid));

        CommonColumnModel changed = fullColumn();
        changed.setFilterModel(new ArrayList<CommonFilterModel>(List.of(new CommonFilterModel(FilterOperator.neq, "S9"))));
        changed.setDefWith(99);
        // The same user, mandant and table name again, now with only the changed column.
        service.persist(table("t.Replace", changed), "replacer", 3);

        // Still one table row and one user row, and the same table oid is used below, so the table
        // is reused while its contents are replaced.
        assertEquals(1, count("select count(*) from TC_TABLE where NAM_TABLE = 't.Replace'"));
        assertEquals(1, count("select count(*) from TC_USER where COD_USER = 'replacer'"));
        List<String> newColumns = jdbc.queryForList("select OID from TC_COLUMN where TABLE_OID = ?", String.class, tableOid);
        assertEquals(1, newColumns.size());
        // The remaining column has a new oid, so columns are deleted and inserted again rather
        // than updated in place.
        assertTrue(!oldColumns.contains(newColumns.get(0)));
        assertEquals(0, count("select count(*) from TC_COLUMN where OID in (?, ?)", oldColumns.get(0), oldColumns.get(1)));
        assertEquals(0, count("select count(*) from TC_FILTER where COLUMN_OID in (?, ?)", oldColumns.get(0), oldColumns.get(1)));
        assertEquals(1, count("select count(*) from TC_FILTER where COLUMN_OID = ?", newColumns.get(0)));

        CommonColumnModel back = byName(service.getTableModel("replacer", 3, "t.Replace").getColumnModels(), "codCaller");
        assertEquals(Integer.valueOf(99), back.getDefWith());
        assertEquals(List.of("neq S9"), filters(back));
    }

    @Test
    public void removeAllAlsoClearsTheLinksBack() {
        // Plain entity objects, linked both ways through the add methods, with no service or
        // database involved.
        TableCustomizerUser user = new TableCustomizerUserImpl();
        TableCustomizerTable table = new TableCustomizerTableImpl();
        TableCustomizerColumn column = new TableCustomizerColumnImpl();
        TableCustomizerFilter filter = new TableCustomizerFilterImpl();
        user.addTableCustomizerTables(table);
        table.addTableCustomizerColumns(column);
        column.addTableCustomizerFilter(filter);

        // Removes from the bottom up. Each removeAll empties the parent's collection and also
        // nulls each child's link back to it, as the checks below confirm.
        column.removeAllTableCustomizerFilter();
        table.removeAllTableCustomizerColumns();
        user.removeAllTableCustomizerTables();
        assertTrue(!column.hasTableCustomizerFilter() && !table.hasTableCustomizerColumns() && !user.hasTableCustomizerTables());
        assertNull(filter.getTableCustomizerColumn());
        assertNull(column.getTableCustomizerTable());
        assertNull(table.getTableCustomizerUser());
    }

    @Test
    public void tablesAreKeptApartByUserMandantAndName() {
        service.persist(table("t.Shared", column("m1", 0, 1, Boolean.TRUE, CodDatatype.STRING)), "twin", 1);
        // Same user code and table name under mandant 2, kept apart from mandant 1.
        service.persist(table("t.Shared", column("m2", 0, 1, Boolean.TRUE, CodDatatype.STRING)), "twin", 2);
        service.persist(table("t.Other", column("o1", 0, 1, Boolean.TRUE, CodDatatype.STRING)), "twin", 1);

        assertEquals("m1", service.getTableModel("twin", 1, "t.Shared").getColumnModels().get(0).getNamColumn());
        assertEquals("m2", service.getTableModel("twin", 2, "t.Shared").getColumnModels().get(0).getNamColumn());
        assertEquals(1, service.getTableModel("twin", 1, "t.Other").getColumnModels().size());
        // Mandant 1 holds t.Shared and t.Other.
        assertEquals(2, count("select count(*) from TC_TABLE t join TC_USER u on t.USER_OID = u.OID"
                + " where u.COD_USER = 'twin' and u.NUM_MANDANT = 1"));
        // The user model's tables are keyed by table name.
        assertEquals(Set.of("t.Shared", "t.Other"), tableModels(service.getUserModel("twin", 1)).keySet());
        assertEquals("m2", tableModels(service.getUserModel("twin", 2)).get("t.Shared").getColumnModels().get(0).getNamColumn());
    }

    @Test
    public void unknownUserOrTableGivesNull() {
        service.persist(table("t.Known", column("k", 0, 1, Boolean.TRUE, CodDatatype.STRING)), "known", 1);

        // A mismatch in table name, mandant or user code each gives null, not an exception.
        assertNull(service.getTableModel("known", 1, "t.Unknown"));
        assertNull(service.getTableModel("known", 2, "t.Known"));
        assertNull(service.getTableModel("nobody", 1, "t.Known"));
        assertNull(service.getUserModel("nobody", 1));
        assertNull(service.getUserModel("known", 2));
        assertNull(service.findUser("nobody", 1));
        assertNull(service.findTableForUser("nobody", 1, "t.Known"));
        assertNull(service.findTableViewForUser("nobody", 1, "t.Known"));
    }

    @Test
    public void findMethodsGiveUserAndTableViews() {
        // One column, fullColumn, with its two filters.
        service.persist(table("t.Find", fullColumn()), "finder", 4);

        TableCustomizerUserView user = service.findUser("finder", 4);
        assertEquals("finder", user.getCodUser());
        assertEquals(Integer.valueOf(4), user.getNumMandant());
        assertEquals("CALLER", user.getCodOwner());
        assertNotNull(user.getOid());
        assertNotNull(user.getFipDate());

        TableCustomizerTableView table = service.findTableForUser("finder", 4, "t.Find");
        assertEquals("t.Find", table.getNamTable());
        // The table view links back to its user by oid.
        assertEquals(user.getOid(), table.getTableCustomizerUserOid());
        assertNull(service.findTableForUser("finder", 4, "t.Missing"));

        // Combines the user's fields with the table's, plus the column views and their filters.
        UserTableView both = service.findTableViewForUser("finder", 4, "t.Find");
        assertEquals("finder", both.getCodUser());
        assertEquals(Integer.valueOf(4), both.getNumMandant());
        assertEquals("t.Find", both.getNamTable());
        assertEquals(1, both.getTableCustomizerColumns().size());
        TableCustomizerColumnView column = both.getTableCustomizerColumns().get(0);
        assertEquals("codCaller", column.getNamColumn());
        // Each column view points back to its table by oid.
        assertEquals(table.getOid(), column.getTableCustomizerTableOid());
        assertEquals(2, column.getTableCustomizerFilter().size());

        // With no such table, the user's fields are still filled in, while the table name and
        // columns stay null. For a user created by persist, fipUser equals the user code.
        UserTableView userOnly = service.findTableViewForUser("finder", 4, "t.Missing");
        assertEquals("finder", userOnly.getCodUser());
        assertEquals("finder", userOnly.getFipUser());
        assertEquals(Integer.valueOf(4), userOnly.getNumMandant());
        assertNull(userOnly.getNamTable());
        assertNull(userOnly.getTableCustomizerColumns());
    }
}
