/*
 * Tests the customizer dialog opened from the paging control. Each test starts its own session,
 * opens the dialog in one step and works in it in the next, because the dialog runs its own event
 * loop, then presses Apply and checks the caller table in a later step. Rows are selected through
 * the dialog's table models, and a click on the widget then sends the event its listeners react
 * to; `rows` reads each row's text and image id so that sort direction and filter marks can be
 * compared as strings. The last tests use a separate in-memory database to check what Apply & save
 * stores, and a system property that is always cleared in finally.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.selrodor.addons.ui.table.UiTestSupport.callerTable;
import static org.selrodor.addons.ui.table.UiTestSupport.click;
import static org.selrodor.addons.ui.table.UiTestSupport.column;
import static org.selrodor.addons.ui.table.UiTestSupport.shellOf;
import static org.selrodor.addons.ui.table.UiTestSupport.widget;

import at.spardat.xma.mdl.table.ITableWMClient;
import at.spardat.xma.mdl.table.TableRow;
import at.spardat.xma.session.XMASessionClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;
import org.selrodor.addons.ui.table.UiTestSupport;
import org.selrodor.addons.ui.table.customizer.caller.xma.client.CallerPage;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.FilterOperator;
import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;
import org.selrodor.addons.ui.table.customizer.common.ITableCustomizerUISettings;
import org.selrodor.addons.ui.table.customizer.common.TableCustomizerUISettingsFactory;
import org.selrodor.addons.ui.table.customizer.mdl.service.TableCustomizerService;

/**
 * The customizer dialog as the caller program opens it (the paging control's customizer button):
 * columns, sort, filters, Apply, Apply & save with a new start, Cancel, button states and the UI
 * settings class.
 */
public class TableCustomizerDialogTest {

	/**
	 * Column 0 of all eight rows in load order, which is already ordered by code. The order also
	 * results after sorting by code, and after all filters are removed.
	 */
	private static final List<String> ALL_ROWS = Arrays.asList("S0", "S0", "S0", "S1", "S1", "S2", "S2", "S3");

	/** A UI settings class as a caller names it by the runtime property. */
	public static class TitleSettings implements ITableCustomizerUISettings {
		/**
		 * Only the title is set. The other settings return null.
		 */
		public Color getBackground() {
			return null;
		}

		public Color getForeground() {
			return null;
		}

		public String getTitle() {
			return "My columns";
		}

		public Font getFont() {
			return null;
		}

		public Image getCustomizerImage() {
			return null;
		}
	}

	/** The header texts of the columns the table shows (width above 0), left to right. */
	private static List<String> shownColumns() {
		List<String> shown = new ArrayList<String>();
		// Walks the columns in display order, and a width of 0 marks a column as hidden.
		for (int idx : callerTable().getColumnOrder()) {
			if (callerTable().getColumn(idx).getWidth() > 0) {
				shown.add(callerTable().getColumn(idx).getText());
			}
		}
		return shown;
	}

	/** Runs the event loop until GTK has given the caller's table its column widths (at most 2 s). */
	private static void awaitTableLayout() throws InterruptedException {
		// Waits at most 2000 ms. When no event is pending it sleeps 10 ms instead of spinning. On
		// timeout it returns quietly, and the next assertion fails.
		long end = System.currentTimeMillis() + 2000;
		while (shownColumns().isEmpty() && System.currentTimeMillis() < end) {
			if (!Display.getDefault().readAndDispatch()) {
				Thread.sleep(10);
			}
		}
	}

	/** Clicks the customizer button; the dialog's own loop runs the next steps. */
	private static void openDialog() {
		click(widget(widget(shellOf(CallerPage.class), "pagingInstanceW"), "customizerButton"));
	}

	private static TableCustomizerPage dialog() {
		// The page object is kept as the shell's "XMA_PAGE" data.
		return (TableCustomizerPage) shellOf(TableCustomizerPage.class).getData("XMA_PAGE");
	}

	private static void press(String id) {
		click(widget(shellOf(TableCustomizerPage.class), id));
	}

	/** Selects the row as a click on it does (the selection event follows). */
	private static void select(ITableWMClient model, Table widget, String key) {
		// Selecting in the model alone does not notify the dialog, so the click sends the event
		// that updates the buttons.
		model.select(key);
		click(widget);
	}

	private static void doubleClick(Table widget) {
		// DefaultSelection is SWT's double-click event. On the sorting table it switches the row's
		// direction, as 101 after the double click below shows.
		widget.notifyListeners(SWT.DefaultSelection, new Event());
	}

	/**
	 * The rows of one of the dialog's tables: the column text, plus "/" and the row's image id when
	 * it has one (100 ascending, 101 descending, 102 filtered).
	 */
	private static List<String> rows(Table widget) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < widget.getItemCount(); i++) {
			int image = ((TableRow) widget.getItem(i).getData()).getImageId();
			// The last column holds the name shown. An image id of 0 means none, so "Code" stays
			// plain and a filtered code becomes "Code/102".
			rows.add(widget.getItem(i).getText(widget.getColumnCount() - 1) + (image == 0 ? "" : "/" + image));
		}
		return rows;
	}

	/** In the open filter dialog: one criterion (no value for "is null"), then OK. */
	private static void filterWith(FilterOperator operator, String value) {
		Shell filterShell = shellOf(FilterPage.class);
		Combo op = widget(filterShell, "operatorComboW");
		// The operator is chosen by the text it shows in the combo, and the click sends the event.
		op.select(op.indexOf(operator.getStringValue()));
		click(op);
		if (value != null) {
			((Text) widget(filterShell, "valueFilterW")).setText(value);
		}
		click(widget(filterShell, "applyFilterButtonW"));
	}

	@Test
	public void hiddenColumnLeavesTheTableMovedColumnsKeepTheirPlaceAndAShownOneComesBackWithItsWidth() {
		// A one-element array lets the step lambda store the width for a later step.
		int[] dateWidth = new int[1];
		UiTestSupport.run(UiTestSupport.start(), () -> {
			awaitTableLayout();
			// The width of the date column before it is hidden, compared after it comes back.
			dateWidth[0] = callerTable().getColumn(1).getWidth();
			openDialog();
		}, () -> {
			// The dialog lists three columns. Gender and Remark are not among them, and they keep
			// their place after these in the table.
			assertEquals(Arrays.asList("Code", "Date", "Number"), rows(dialog().visibleColumnsTableW));
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "datCaller");
			press("removeButtonW");
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "codCaller");
			press("downButtonW");
			// Date is hidden and Code is moved one place down, below Number.
			assertEquals(Arrays.asList("Number", "Code"), rows(dialog().visibleColumnsTableW));
			assertEquals(Arrays.asList("Date"), Arrays.asList(dialog().availableColumnsW.getItems()));
			press("applyButtonW");
		}, () -> {
			assertEquals(Arrays.asList("Number", "Code", "Gender", "Remark"), shownColumns());
			openDialog();
		}, () -> {
			dialog().availableColumns.select("Date");
			click(dialog().availableColumnsW);
			// Date is added at the end and one move up puts it between Number and Code.
			press("addButtonW");
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "datCaller");
			press("upButtonW");
			assertEquals(Arrays.asList("Number", "Date", "Code"), rows(dialog().visibleColumnsTableW));
			press("applyButtonW");
		}, () -> {
			assertEquals(Arrays.asList("Number", "Date", "Code", "Gender", "Remark"), shownColumns());
			// The column that comes back gets its width from before it was hidden.
			assertEquals(dateWidth[0], callerTable().getColumn(1).getWidth());
		});
	}

	@Test
	public void sortsAddedMovedSwappedAndRemovedOrderTheRowsAfterApply() {
		UiTestSupport.run(UiTestSupport.start(), () -> openDialog(), () -> {
			select(dialog().sortingCandidatesTable, dialog().sortingCandidatesTableW, "numCaller");
			press("addSortButtonW");
			select(dialog().sortingCandidatesTable, dialog().sortingCandidatesTableW, "codCaller");
			press("addSortButtonW");
			select(dialog().sortingTable, dialog().sortingTableW, "codCaller");
			press("sortUpButtonW");
			select(dialog().sortingTable, dialog().sortingTableW, "numCaller");
			doubleClick(dialog().sortingTableW);
			// Code was moved above Number and is ascending (100). The double click made Number
			// descending (101). Date is the only column left to sort by.
			assertEquals(Arrays.asList("Code/100", "Number/101"), rows(dialog().sortingTableW));
			assertEquals(Arrays.asList("Date"), rows(dialog().sortingCandidatesTableW));
			press("applyButtonW");
		}, () -> {
			assertEquals(ALL_ROWS, column(callerTable(), 0));
			// Within equal codes, numbers go down: S0 gives 40, 12, 1. In S1 the empty cell comes
			// after 2.
			assertEquals(Arrays.asList("40", "12", "1", "2", "", "10", "5", "2.5"), column(callerTable(), 2));
			openDialog();
		}, () -> {
			select(dialog().sortingTable, dialog().sortingTableW, "codCaller");
			press("removeSortButtonW");
			assertEquals(Arrays.asList("Number/101"), rows(dialog().sortingTableW));
			press("applyButtonW");
		}, () -> {
			// With Number descending alone the order is 40 down to 1, and the empty cell comes
			// last.
			assertEquals(Arrays.asList("40", "12", "10", "5", "2.5", "2", "1", ""), column(callerTable(), 2));
			openDialog();
		}, () -> {
			select(dialog().sortingCandidatesTable, dialog().sortingCandidatesTableW, "datCaller");
			press("addSortButtonW");
			press("removeAllSortButtonW");
			// Remove all also takes back the Date just added, so all three return to the
			// candidates.
			assertEquals(0, dialog().sortingTableW.getItemCount());
			assertEquals(Arrays.asList("Code", "Date", "Number"), rows(dialog().sortingCandidatesTableW));
			press("applyButtonW");
		}, () -> assertEquals(Arrays.asList("1", "12", "40", "2", "", "5", "10", "2.5"), column(callerTable(), 2)));
	}

	@Test
	public void setFilterOpensTheFilterDialogOfTheColumnAndRemoveFiltersClearThem() {
		UiTestSupport.run(UiTestSupport.start(), () -> openDialog(), () -> {
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "codCaller");
			press("setFilterButtonW");
		}, () -> {
			// The filter dialog's title ends with the column name.
			assertTrue(shellOf(FilterPage.class).getText().endsWith(": Code"));
			click(widget(shellOf(FilterPage.class), "cancelButtonW"));
		}, () -> {
			assertEquals(Arrays.asList("Code", "Date", "Number"), rows(dialog().visibleColumnsTableW));
			press("setFilterButtonW");
		}, () -> filterWith(FilterOperator.eq, "S1"), () -> {
			// The column is marked filtered (102) in the dialog at once. The table changes only on
			// Apply.
			assertEquals(Arrays.asList("Code/102", "Date", "Number"), rows(dialog().visibleColumnsTableW));
			press("applyButtonW");
		}, () -> {
			assertEquals(Arrays.asList("S1", "S1"), column(callerTable(), 0));
			openDialog();
		}, () -> {
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "codCaller");
			press("removeFilterButtonW");
			assertEquals(Arrays.asList("Code", "Date", "Number"), rows(dialog().visibleColumnsTableW));
			press("setFilterButtonW");
		}, () -> filterWith(FilterOperator.eq, "S0"), () -> {
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "datCaller");
			press("setFilterButtonW");
		}, () -> filterWith(FilterOperator.isnull, null), () -> {
			assertEquals(Arrays.asList("Code/102", "Date/102", "Number"), rows(dialog().visibleColumnsTableW));
			press("applyButtonW");
		}, () -> {
			assertEquals(Arrays.asList("S0"), column(callerTable(), 0));
			openDialog();
		}, () -> {
			press("removeAllFilterButtonW");
			assertEquals(Arrays.asList("Code", "Date", "Number"), rows(dialog().visibleColumnsTableW));
			press("applyButtonW");
		}, () -> assertEquals(ALL_ROWS, column(callerTable(), 0)));
	}

	@Test
	public void applyAndSaveIsRestoredOnANewStartAndCancelChangesNothing() {
		// A new random database name keeps this test apart from the others. DB_CLOSE_DELAY=-1
		// keeps H2's in-memory database alive after its connections close, so the second session
		// reads what the first one saved.
		String dbUrl = "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1";
		XMASessionClient first = UiTestSupport.start(dbUrl);
		// Codes other than S3, in descending number order: 40 and 12 (S0), 10 and 5 (S2), 2 (S1),
		// 1 (S0), then the empty S1 cell.
		List<String> savedRows = Arrays.asList("S0", "S0", "S2", "S2", "S1", "S0", "S1");
		UiTestSupport.run(first, () -> {
			// The width is set before the dialog opens, and the stored defWith of 123 shows that
			// saving takes the table's current widths.
			callerTable().getColumn(0).setWidth(123);
			openDialog();
		}, () -> {
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "datCaller");
			press("removeButtonW");
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "codCaller");
			press("downButtonW");
			select(dialog().sortingCandidatesTable, dialog().sortingCandidatesTableW, "numCaller");
			press("addSortButtonW");
			select(dialog().sortingTable, dialog().sortingTableW, "numCaller");
			doubleClick(dialog().sortingTableW);
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "codCaller");
			press("setFilterButtonW");
		}, () -> filterWith(FilterOperator.neq, "S3"), () -> press("applyAndPersistButtonW"), () -> {
			assertEquals(savedRows, column(callerTable(), 0));
			TableCustomizerComp customizer = (TableCustomizerComp) first.getComponent("TableCustomizerComp");
			assertEquals(2, customizer.getPagingWMClient().getSortingColumn());
			assertFalse(customizer.getPagingWMClient().getAscending());
			// Reads the saved model straight from the server's service for this user and table,
			// apart from the UI.
			CommonTableModel stored = first.getServerSession().getApplicationContext().getBean(TableCustomizerService.class)
					.getTableModel(System.getProperty("user.name"), 1, customizer.getFQTableName());
			CommonColumnModel code = stored.getColumnModelByName("codCaller");
			assertFalse(stored.getColumnModelByName("datCaller").isVisible());
			assertEquals(Integer.valueOf(123), code.getDefWith());
			assertEquals(FilterOperator.neq, code.getFilterModel().get(0).getCodFilterOperator());
			assertEquals("S3", code.getFilterModel().get(0).getTxtValue());
			assertEquals(1, stored.getSortableColumnsSortedByNumSort().size());
			assertTrue(stored.getColumnModelByName("numCaller").isDescending());
		});

		// A new session on the same database must restore column order, width, sort and filter
		// without any user action.
		XMASessionClient second = UiTestSupport.start(dbUrl);
		UiTestSupport.run(second, () -> {
			awaitTableLayout();
			assertEquals(Arrays.asList("Number", "Code", "Gender", "Remark"), shownColumns());
			assertEquals(123, callerTable().getColumn(0).getWidth());
			assertEquals(savedRows, column(callerTable(), 0));
			openDialog();
		}, () -> {
			assertEquals(Arrays.asList("Number", "Code/102"), rows(dialog().visibleColumnsTableW));
			assertEquals(Arrays.asList("Date"), Arrays.asList(dialog().availableColumnsW.getItems()));
			assertEquals(Arrays.asList("Number/101"), rows(dialog().sortingTableW));
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "numCaller");
			press("removeButtonW");
			press("removeAllSortButtonW");
			press("removeAllFilterButtonW");
			// Cancel throws away the removal of the column, the sort and the filter. The table,
			// and a reload from the paging control, still show the saved state.
			press("cancelButtonW");
		}, () -> {
			assertEquals(Arrays.asList("Number", "Code", "Gender", "Remark"), shownColumns());
			assertEquals(savedRows, column(callerTable(), 0));
			click(widget(widget(shellOf(CallerPage.class), "pagingInstanceW"), "reloadButton"));
			assertEquals(savedRows, column(callerTable(), 0));
			openDialog();
		}, () -> {
			assertEquals(Arrays.asList("Number", "Code/102"), rows(dialog().visibleColumnsTableW));
			assertEquals(Arrays.asList("Number/101"), rows(dialog().sortingTableW));
			press("cancelButtonW");
		});
	}

	@Test
	public void buttonsFollowTheSelection() {
		UiTestSupport.run(UiTestSupport.start(), () -> openDialog(), () -> {
			Button add = widget(shellOf(TableCustomizerPage.class), "addSortButtonW");
			Button up = widget(shellOf(TableCustomizerPage.class), "sortUpButtonW");
			Button down = widget(shellOf(TableCustomizerPage.class), "sortDownButtonW");
			// Add sort stays disabled until a candidate is selected.
			assertFalse(add.getEnabled());
			select(dialog().sortingCandidatesTable, dialog().sortingCandidatesTableW, "codCaller");
			assertTrue(add.getEnabled());
			press("addSortButtonW");
			select(dialog().sortingCandidatesTable, dialog().sortingCandidatesTableW, "numCaller");
			press("addSortButtonW");
			select(dialog().sortingTable, dialog().sortingTableW, "codCaller");
			// The top sort row cannot move up and the bottom row cannot move down.
			assertFalse(up.getEnabled());
			assertTrue(down.getEnabled());
			select(dialog().sortingTable, dialog().sortingTableW, "numCaller");
			assertTrue(up.getEnabled());
			assertFalse(down.getEnabled());

			Button show = widget(shellOf(TableCustomizerPage.class), "addButtonW");
			Button hide = widget(shellOf(TableCustomizerPage.class), "removeButtonW");
			Button setFilter = widget(shellOf(TableCustomizerPage.class), "setFilterButtonW");
			// With no visible column selected, hiding, showing and filtering are all disabled.
			assertFalse(hide.getEnabled() || setFilter.getEnabled() || show.getEnabled());
			select(dialog().visibleColumnsTable, dialog().visibleColumnsTableW, "codCaller");
			assertTrue(hide.getEnabled() && setFilter.getEnabled());
			press("removeButtonW");
			// The hidden column leaves the selection, so hide turns off. Selecting it in the
			// available list turns show on.
			assertFalse(hide.getEnabled());
			dialog().availableColumns.select("Code");
			click(dialog().availableColumnsW);
			assertTrue(show.getEnabled());
			press("cancelButtonW");
		});
	}

	@Test
	public void uiSettingsClassOfTheRuntimePropertySetsTheTitleAndAnUnknownClassIsRejected() {
		UiTestSupport.run(UiTestSupport.start(), () -> openDialog(), () -> {
			// Without the property the dialog has the default title.
			assertEquals("TableCustomizer", shellOf(TableCustomizerPage.class).getText());
			press("cancelButtonW");
		});
		try {
			System.setProperty(TableCustomizerUISettingsFactory.RUNTIME_PROPERTY, TitleSettings.class.getName());
			UiTestSupport.run(UiTestSupport.start(), () -> openDialog(), () -> {
				assertEquals("My columns", shellOf(TableCustomizerPage.class).getText());
				press("cancelButtonW");
			});
			// An unknown class name must make opening the dialog fail.
			System.setProperty(TableCustomizerUISettingsFactory.RUNTIME_PROPERTY, "no.such.Settings");
			try {
				UiTestSupport.run(UiTestSupport.start(), () -> openDialog());
				// fail's own AssertionError is also caught below, but its cause is null, so the
				// assertTrue still fails the test.
				fail("an unknown settings class opened the dialog");
			} catch (AssertionError e) {
				assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IllegalArgumentException);
			}
		} finally {
			// Cleared in finally, so later tests in the same JVM get the default settings even if
			// an assertion fails.
			System.clearProperty(TableCustomizerUISettingsFactory.RUNTIME_PROPERTY);
		}
		assertNull(System.getProperty(TableCustomizerUISettingsFactory.RUNTIME_PROPERTY));
	}
}
