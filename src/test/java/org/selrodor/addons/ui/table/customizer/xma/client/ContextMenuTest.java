/*
 * Drives the table's right-click menu on the running caller page. Each test hands
 * UiTestSupport.run a sequence of steps: `choose` opens the menu on a cell and picks an entry,
 * `open` and `texts` list the entries offered, and row -1 aims at the column header, as the filter
 * dialog test uses it for "Filter...". Filters set in one step are still there in the next, so
 * steps call `removeFilters` to give later steps the full row set. The assertions read the
 * displayed table and the customizer's column models, which together hold the state the menu
 * changes.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.selrodor.addons.ui.table.UiTestSupport.callerTable;
import static org.selrodor.addons.ui.table.UiTestSupport.click;
import static org.selrodor.addons.ui.table.UiTestSupport.column;
import static org.selrodor.addons.ui.table.UiTestSupport.shellOf;
import static org.selrodor.addons.ui.table.UiTestSupport.widget;
import static org.selrodor.addons.ui.table.customizer.xma.client.TableMenu.choose;
import static org.selrodor.addons.ui.table.customizer.xma.client.TableMenu.open;
import static org.selrodor.addons.ui.table.customizer.xma.client.TableMenu.filters;
import static org.selrodor.addons.ui.table.customizer.xma.client.TableMenu.texts;

import at.spardat.xma.session.XMASessionClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;
import org.selrodor.addons.ui.table.UiTestSupport;
import org.selrodor.addons.ui.table.customizer.caller.xma.client.CallerPage;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;

/**
 * The table's context menu as the program opens it on a right click: copy, filter by the cell's
 * value, remove the column's filter, sort.
 */
public class ContextMenuTest {

	/**
	 * JUnit builds one instance per test method, so each test starts its own session.
	 */
	private final XMASessionClient session = UiTestSupport.start();

	private TableCustomizerComp customizer() {
		return (TableCustomizerComp) session.getComponent("TableCustomizerComp");
	}


	/**
	 * Sets an empty filter list for the column, so the next step sees all rows again.
	 */
	private void removeFilters(int col) {
		customizer().setFilter(customizer().getFQTableName(), col, true, Collections.<CommonFilterModel>emptyList());
	}

	@Test
	public void copyPutsTheClickedCellsTextOnTheClipboard() {
		UiTestSupport.run(session, () -> {
			// Copy puts the cell's displayed text on the clipboard, with the date formatted as
			// shown and not in its raw form.
			choose(0, 1, "Copy");
			// The Clipboard holds a system resource, and the finally block frees it even when the
			// assertion fails.
			Clipboard clipboard = new Clipboard(Display.getDefault());
			try {
				assertEquals("Jan 15, 2023", clipboard.getContents(TextTransfer.getInstance()));
			} finally {
				clipboard.dispose();
			}
			// Row 2 has no date, so the menu offers filtering by the empty value and has no Copy
			// entry.
			List<String> onEmptyCell = texts(open(2, 1));
			assertTrue(onEmptyCell.contains("Filter by empty value"));
			assertFalse(onEmptyCell.contains("Copy"));
		});
	}

	/**
	 * A menu opens in the step after a reload: the rows' places on the screen are only known once
	 * the event loop has run.
	 */
	@Test
	public void filterByValueFiltersLikeOnTextEqOnNumberAndDateIsnullOnEmptyAndIsHiddenOnceSet() {
		UiTestSupport.run(session, () -> {
			// On a text column the value filter is a "like" with the cell's text, which leaves the
			// two S1 rows.
			choose(3, 0, "Filter by \"S1\"");
			assertEquals(Arrays.asList("S1", "S1"), column(callerTable(), 0));
			assertEquals(Arrays.asList("like S1"), filters(customizer().getTableModel().getColumnModelByColIndex(0)));
		}, () -> {
			// The cell now shows the value already filtered on, so that filter entry is not
			// offered again.
			List<String> onFilteredCell = texts(open(0, 0));
			assertTrue(onFilteredCell.contains("Copy"));
			assertFalse(onFilteredCell.contains("Filter by \"S1\""));
			removeFilters(0);
		}, () -> {
			// On a number column it is "eq" with the value written to two decimals: "2" becomes
			// "2.00".
			choose(3, 2, "Filter by \"2\"");
			assertEquals(Arrays.asList("2"), column(callerTable(), 2));
			assertEquals(Arrays.asList("eq 2.00"), filters(customizer().getTableModel().getColumnModelByColIndex(2)));
			removeFilters(2);
		}, () -> {
			// On a date column the filter value is written year, month, day: "Mar 1, 2025" becomes
			// 20250301, and only the S2 row has that date.
			choose(6, 1, "Filter by \"Mar 1, 2025\"");
			assertEquals(Arrays.asList("S2"), column(callerTable(), 0));
			assertEquals(Arrays.asList("eq 20250301"), filters(customizer().getTableModel().getColumnModelByColIndex(1)));
			removeFilters(1);
		}, () -> {
			// An empty cell gives "isnull" with a null value, which leaves the S0 and S2 rows, the
			// ones without a date.
			choose(2, 1, "Filter by empty value");
			assertEquals(Arrays.asList("S0", "S2"), column(callerTable(), 0));
			assertEquals(Arrays.asList("isnull null"), filters(customizer().getTableModel().getColumnModelByColIndex(1)));
		}, () -> {
			// Once the column has a filter, "Remove filter" appears and both ways of adding one
			// are hidden.
			List<String> onFilteredCell = texts(open(1, 1));
			assertTrue(onFilteredCell.contains("Remove filter"));
			assertFalse(onFilteredCell.contains("Filter..."));
			assertFalse(onFilteredCell.contains("Filter by empty value"));
		});
	}

	@Test
	public void removeFilterClearsTheColumnsFiltersAndIsHiddenOnAColumnWithout() {
		UiTestSupport.run(session, () -> {
			// The caller page's test button leaves three rows, filtered on column 0, which the
			// "Remove filter" below clears back to all eight rows.
			click(widget(shellOf(CallerPage.class), "TestButtonW"));
		}, () -> {
			assertEquals(3, callerTable().getItemCount());
			List<String> onUnfilteredColumn = texts(open(1, 2));
			assertTrue(onUnfilteredColumn.contains("Copy"));
			assertFalse(onUnfilteredColumn.contains("Remove filter"));
			choose(1, 0, "Remove filter");
			assertEquals(8, callerTable().getItemCount());
			assertEquals(Collections.emptyList(), filters(customizer().getTableModel().getColumnModelByColIndex(0)));
		}, () -> {
			List<String> onClearedColumn = texts(open(1, 0));
			assertTrue(onClearedColumn.contains("Copy"));
			assertFalse(onClearedColumn.contains("Remove filter"));
		});
	}

	@Test
	public void sortAscendingDescendingAndRemoveSortReorderTheRows() {
		// The lists are created outside the steps because a lambda can only capture effectively
		// final locals. The lists themselves are filled and reordered across the steps.
		List<String> unsorted = new ArrayList<String>();
		List<BigDecimal> expected = new ArrayList<BigDecimal>();
		UiTestSupport.run(session, () -> {
			// The text is kept as shown, so the step after "Remove sort" can compare the exact
			// order of the load.
			unsorted.addAll(column(callerTable(), 2));
			expected.addAll(UiTestSupport.numbers(unsorted));
			// Seven numbers are expected from the column's texts.
			assertEquals(7, expected.size());
			Collections.sort(expected);
			choose(1, 2, "Sort ascending");
			assertEquals(expected, UiTestSupport.numbers(column(callerTable(), 2)));
		}, () -> {
			choose(1, 2, "Sort descending");
			// Descending must be exactly the ascending order reversed.
			Collections.reverse(expected);
			assertEquals(expected, UiTestSupport.numbers(column(callerTable(), 2)));
		}, () -> {
			choose(1, 2, "Remove sort");
			assertEquals(unsorted, column(callerTable(), 2));
		});
	}

	/** Gender (model column 3) has no column model: the paging control alone holds its sort. */
	@Test
	public void sortOnAColumnWithoutColumnModelSetsThePagingControlsSortAndKeepsTheModels() {
		// Records every column model's sort order, so the last step can show that sorting a column
		// without a model leaves them all unchanged.
		List<Integer> sortOrders = new ArrayList<Integer>();
		UiTestSupport.run(session, () -> {
			customizer().getTableModel().getColumnModels().forEach(cm -> sortOrders.add(cm.getSortOrder()));
			// Sorting column 3 from its header sets the paging control's sort column to 3 and
			// keeps all eight rows.
			choose(-1, 3, "Sort ascending");
			assertEquals(3, customizer().getPagingWMClient().getSortingColumn());
			assertEquals(8, callerTable().getItemCount());
		}, () -> {
			// While the column is sorted ascending, only the other direction and "Remove sort" are
			// offered. Removing the sort resets the sort column to -1.
			assertEquals(Arrays.asList("Sort descending", "Remove sort"), texts(open(-1, 3)));
			choose(-1, 3, "Remove sort");
			assertEquals(-1, customizer().getPagingWMClient().getSortingColumn());
		}, () -> {
			assertEquals(Arrays.asList("Sort ascending", "Sort descending"), texts(open(-1, 3)));
			List<Integer> after = new ArrayList<Integer>();
			customizer().getTableModel().getColumnModels().forEach(cm -> after.add(cm.getSortOrder()));
			assertEquals(sortOrders, after);
		});
	}
}
