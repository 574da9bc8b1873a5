/*
 * Tests how CommonTableModel tracks its columns: visibility, moving among visible columns, the
 * sort list, and lookups. setUp builds a fresh model for every test with five columns added out of
 * order. a, b and c are visible at numOrder 0 to 2, d and e are hidden, and e has column index -1.
 * visible() walks getColumnModels, so its order reflects numOrder as the model keeps it.
 */
package org.selrodor.addons.ui.table.customizer.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class CommonTableModelTest {

	private CommonTableModel model;
	/**
	 * Kept as fields so tests can read or change a column directly instead of looking it up.
	 */
	private CommonColumnModel a, b, c, d, e;

	@Before
	public void setUp() {
		model = new CommonTableModel();
		// added out of order: the model must order by numOrder, not by insertion
		c = add("c", "Gamma", 2, true, 2);
		a = add("a", "Alpha", 0, true, 0);
		d = add("d", "delta", 3, false, 3);
		b = add("b", "beta", 1, true, 1);
		e = add("e", "Eps", 4, false, -1);
	}

	private CommonColumnModel add(String nam, String txt, int numOrder, boolean visible, int colIndex) {
		CommonColumnModel cm = new CommonColumnModel();
		cm.setNamColumn(nam);
		cm.setTxtColumn(txt);
		cm.setNumOrder(numOrder);
		cm.setVisible(visible);
		cm.setNumColumnIndex(colIndex);
		model.addColumnModel(cm);
		return cm;
	}

	private List<String> visible() {
		List<String> res = new ArrayList<String>();
		for (CommonColumnModel cm : model.getColumnModels()) {
			if (cm.isVisible()) {
				res.add(cm.getNamColumn());
			}
		}
		return res;
	}

	private static List<String> names(List<CommonColumnModel> columns) {
		List<String> res = new ArrayList<String>();
		for (CommonColumnModel cm : columns) {
			res.add(cm.getNamColumn());
		}
		return res;
	}

	@Test
	public void showAndHide() {
		// Initially a, b and c are visible. getColumnOrder gives the column indexes of the visible
		// columns, then d's index 3; e, with index -1, is left out.
		assertEquals(Arrays.asList("a", "b", "c"), visible());
		// Texts of hidden columns, sorted without regard to case, so delta comes before Eps.
		assertEquals(Arrays.asList("delta", "Eps"), model.getAvailableTxtColumnsAlphabetically());
		assertArrayEquals(new int[] {0, 1, 2, 3}, model.getColumnOrder());

		// hide and show take the column text, not its name.
		model.hide("Alpha");
		assertEquals(Arrays.asList("b", "c"), visible());
		assertEquals(Arrays.asList("Alpha", "delta", "Eps"), model.getAvailableTxtColumnsAlphabetically());
		// Alpha is hidden, so the order becomes b(1), c(2), then the hidden a(0) and d(3).
		assertArrayEquals(new int[] {1, 2, 0, 3}, model.getColumnOrder());

		model.show("delta");
		model.show("Alpha");
		model.show("beta");
		// Showing the already visible beta does not move it, and an unknown text is ignored. Newly
		// shown columns go to the end in the order they were shown, giving b, c, d, a and order 1,
		// 2, 3, 0.
		model.show("unknown");
		assertEquals(Arrays.asList("b", "c", "d", "a"), visible());
		assertEquals(Arrays.asList("Eps"), model.getAvailableTxtColumnsAlphabetically());
		assertArrayEquals(new int[] {1, 2, 3, 0}, model.getColumnOrder());
	}

	@Test
	public void moveUpAndDownAmongVisibleColumns() {
		// moveUp swaps beta with Alpha above it.
		model.moveUp("beta");
		assertEquals(Arrays.asList("b", "a", "c"), visible());
		// beta is already first and Gamma already last, so both calls change nothing.
		model.moveUp("beta");
		model.moveDown("Gamma");
		assertEquals(Arrays.asList("b", "a", "c"), visible());
		model.moveDown("beta");
		assertEquals(Arrays.asList("a", "b", "c"), visible());

		// hidden columns are skipped and do not move
		model.hide("beta");
		// With b hidden, moveDown on Alpha swaps it past b with c. moveUp on the hidden delta
		// leaves its numOrder at 3.
		model.moveDown("Alpha");
		model.moveUp("delta");
		assertEquals(Arrays.asList("c", "a"), visible());
		assertEquals(Integer.valueOf(3), d.getNumOrder());
	}

	@Test
	public void sortableColumns() {
		// At first no column is sortable, and all five are listed as not sortable by numOrder.
		assertTrue(model.getSortableColumnsSortedByNumSort().isEmpty());
		assertEquals(Arrays.asList("a", "b", "c", "d", "e"), names(model.getNotSortableColumnsSortedByNumOrder()));

		model.setSortable(c);
		model.setSortable(a);
		// Calling setSortable on c a second time adds no duplicate and keeps c at sort position 0.
		// New sort columns start ascending.
		model.setSortable(c);
		assertEquals(Arrays.asList("c", "a"), names(model.getSortableColumnsSortedByNumSort()));
		assertEquals(Integer.valueOf(0), c.getSortOrder());
		assertTrue(a.isAscending());
		assertEquals(Arrays.asList("b", "d", "e"), names(model.getNotSortableColumnsSortedByNumOrder()));

		// sortUp and sortDown swap neighbours in the sort list. At either end they do nothing.
		model.sortUp("a");
		assertEquals(Arrays.asList("a", "c"), names(model.getSortableColumnsSortedByNumSort()));
		model.sortUp("a");
		model.sortDown("c");
		assertEquals(Arrays.asList("a", "c"), names(model.getSortableColumnsSortedByNumSort()));
		model.sortDown("a");
		assertEquals(Arrays.asList("c", "a"), names(model.getSortableColumnsSortedByNumSort()));

		// removed as the dialog does it; a new sort column goes after the remaining ones
		c.setAscending(null);
		c.setSortOrder(Integer.MAX_VALUE);
		a.setAscending(Boolean.FALSE);
		// a stays in the list as descending (ascending FALSE). c has left it (ascending null, sort
		// order MAX_VALUE), and e joins after a.
		model.setSortable(e);
		assertEquals(Arrays.asList("a", "e"), names(model.getSortableColumnsSortedByNumSort()));
		assertEquals(Arrays.asList("b", "c", "d"), names(model.getNotSortableColumnsSortedByNumOrder()));
	}

	@Test
	public void filtersCanBeAddedAgainAfterTheyWereRemoved() {
		// Filters are removed first, so the new filter is added to an emptied column.
		a.removeFilterModel();
		a.addFilterModel(new CommonFilterModel(CommonDataModel.FilterOperator.eq, "x"));
		assertEquals(1, a.getFilterModel().size());
	}

	@Test
	public void lookups() {
		// Name, text and column index are separate keys. A null key, a value of the wrong kind, or
		// an index out of range gives null.
		assertSame(c, model.getColumnModelByName("c"));
		assertSame(c, model.getColumnModelByTxtColumn("Gamma"));
		assertSame(c, model.getColumnModelByColIndex(2));
		assertNull(model.getColumnModelByName(null));
		assertNull(model.getColumnModelByName("Gamma"));
		assertNull(model.getColumnModelByTxtColumn("c"));
		assertNull(model.getColumnModelByColIndex(-1));
		assertNull(model.getColumnModelByColIndex(9));
	}
}
