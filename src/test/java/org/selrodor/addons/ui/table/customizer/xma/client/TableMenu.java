package org.selrodor.addons.ui.table.customizer.xma.client;

import static org.junit.Assert.assertNotNull;
import static org.selrodor.addons.ui.table.UiTestSupport.callerTable;
import static org.selrodor.addons.ui.table.UiTestSupport.click;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;

/**
 * Opens the context menu of the caller's table as a right click does (a MenuDetect event at the
 * display point of a cell or a header) and picks its items.
 */
final class TableMenu {

	private TableMenu() {
	}

	/**
	 * The menu that a right click on the cell shows; row -1 is the column's header. As on GTK, the
	 * click sends MenuDetect twice, and the menu that pops up is the first one built unless the
	 * second detect disposed it.
	 */
	static Menu open(int row, int col) {
		Table table = callerTable();
		Rectangle cell = table.getItem(Math.max(row, 0)).getBounds(col);
		int y = row < 0 ? table.getClientArea().y + table.getHeaderHeight() / 2 : cell.y + cell.height / 2;
		Point point = table.toDisplay(cell.x + cell.width / 2, y);
		Menu first = null;
		for (int i = 0; i < 2; i++) {
			Event event = new Event();
			event.x = point.x;
			event.y = point.y;
			table.notifyListeners(SWT.MenuDetect, event);
			first = first == null ? table.getMenu() : first;
		}
		return first != null && !first.isDisposed() ? first : table.getMenu();
	}

	/** The texts of the menu's items, without separators. */
	static List<String> texts(Menu menu) {
		List<String> texts = new ArrayList<String>();
		for (MenuItem item : menu.getItems()) {
			if ((item.getStyle() & SWT.SEPARATOR) == 0) {
				texts.add(item.getText());
			}
		}
		return texts;
	}

	/** Opens the menu for the cell and selects the item with that text. */
	static void choose(int row, int col, String text) {
		MenuItem chosen = null;
		for (MenuItem item : open(row, col).getItems()) {
			if (text.equals(item.getText())) {
				chosen = item;
			}
		}
		assertNotNull("no menu item " + text, chosen);
		click(chosen);
	}

	/** The column's filters as "operator value". */
	static List<String> filters(CommonColumnModel cm) {
		List<String> filters = new ArrayList<String>();
		for (CommonFilterModel filter : cm.getFilterModel()) {
			filters.add(filter.getCodFilterOperator() + " " + filter.getTxtValue());
		}
		return filters;
	}
}
