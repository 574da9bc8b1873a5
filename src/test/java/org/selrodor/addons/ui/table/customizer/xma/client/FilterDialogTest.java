/*
 * Tests the filter dialog the caller page opens for a column. `rows` reads the visible criterion
 * rows of the open dialog, and `pick` and `type` set a row's combos and text the way user input
 * would, so that the dialog's listeners update the OK button. OK applies the rows, the AND/OR link
 * and the empty-values flag to the column model, and the next step checks the model's filters and
 * the rows the caller table shows. The last test builds a FilterPage by hand for a column that has
 * no column model of the table.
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
import static org.selrodor.addons.ui.table.customizer.xma.client.TableMenu.filters;

import at.spardat.xma.page.PageClient;
import at.spardat.xma.session.XMASessionClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;
import org.selrodor.addons.ui.table.UiTestSupport;
import org.selrodor.addons.ui.table.customizer.caller.xma.client.CallerPage;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;

/**
 * The filter dialog as "Filter..." on a column header opens it: criterion rows, the AND/OR link,
 * "include empty values", OK and Cancel.
 */
public class FilterDialogTest {

	private final XMASessionClient session = UiTestSupport.start();

	/**
	 * Looks the model up by column index in the running customizer's table model each time, so it
	 * reflects the state after the previous step.
	 */
	private CommonColumnModel columnModel(int col) {
		return ((TableCustomizerComp) session.getComponent("TableCustomizerComp")).getTableModel().getColumnModelByColIndex(col);
	}

	/** The criterion rows shown in the open dialog, top to bottom. */
	private static List<Composite> rows() {
		List<Composite> rows = new ArrayList<Composite>();
		// Only visible children count, so a row that is not shown is not reported as a criterion.
		for (Control row : ((Composite) widget(shellOf(FilterPage.class), "filterCompW")).getChildren()) {
			if (row.getVisible()) {
				rows.add((Composite) row);
			}
		}
		return rows;
	}

	private static Button ok() {
		return widget(shellOf(FilterPage.class), "applyFilterButtonW");
	}

	/**
	 * Combo.select sends no event in SWT, so the Selection event is sent by hand to let the dialog
	 * react as it would to a user's choice.
	 */
	private static void pick(Composite row, String comboId, String entry) {
		Combo combo = widget(row, comboId);
		combo.select(Arrays.asList(combo.getItems()).indexOf(entry));
		combo.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Setting the text sends SWT's Modify event, and the tests show OK turning on and off in
	 * response to it.
	 */
	private static void type(Composite row, String value) {
		((Text) widget(row, "valueFilterW")).setText(value);
	}

	@Test
	public void twoCriteriaLinkedByOrWithEmptyValuesGiveTheMatchingRowsOnOk() {
		// The first step opens the dialog from column 2's header, and the next step works in the
		// dialog that is then open.
		UiTestSupport.run(session, () -> choose(-1, 2, "Filter..."), () -> {
			assertEquals(1, rows().size());
			assertFalse(ok().getEnabled());
			pick(rows().get(0), "operatorComboW", ">=");
			type(rows().get(0), "10");
			// One complete criterion (operator and value) is enough to enable OK.
			assertTrue(ok().getEnabled());
			click(widget(rows().get(0), "addButtonW"));
			assertEquals(2, rows().size());
			// The new, empty row makes the dialog incomplete, so OK is off again.
			assertFalse(ok().getEnabled());
			pick(rows().get(1), "operatorComboW", "<");
			type(rows().get(1), "3");
			pick(rows().get(1), "linkOperandComboW", "OR");
			// The link is one setting for all rows: choosing OR on the second row shows OR on the
			// first as well.
			assertEquals("OR", ((Combo) widget(rows().get(0), "linkOperandComboW")).getText());
			click(widget(rows().get(1), "addButtonW"));
			click(widget(rows().get(2), "removeButtonW"));
			assertEquals(2, rows().size());
			Button isNullable = widget(shellOf(FilterPage.class), "isNullableW");
			// setSelection sends no event, so a click follows for the dialog to take the change.
			isNullable.setSelection(true);
			click(isNullable);
			assertTrue(ok().getEnabled());
			click(ok());
		}, () -> {
			// Rows with a value of at least 10, below 3, or empty: 1, 12, 40, 2, the empty cell,
			// 10 and 2.5. Only the 5 is left out.
			assertEquals(Arrays.asList("1", "12", "40", "2", "", "10", "2.5"), column(callerTable(), 2));
			assertEquals(Arrays.asList("ge 10", "lt 3"), filters(columnModel(2)));
			assertFalse(columnModel(2).isAndFilter());
			assertTrue(columnModel(2).isNullableFilter());
		});
	}

	@Test
	public void cancelKeepsTheFiltersAndAnInvalidDateKeepsOkDisabled() {
		// The test button gives column 0 the filter "eq S0", and the dialog opens with that
		// criterion filled in.
		UiTestSupport.run(session, () -> click(widget(shellOf(CallerPage.class), "TestButtonW")),
				() -> choose(-1, 0, "Filter..."), () -> {
			assertEquals("=", ((Combo) widget(rows().get(0), "operatorComboW")).getText());
			assertEquals("S0", ((Text) widget(rows().get(0), "valueFilterW")).getText());
			type(rows().get(0), "S1");
			assertTrue(ok().getEnabled());
			// Cancel drops the edited value: the filter stays "eq S0" and the three S0 rows
			// remain.
			click(widget(shellOf(FilterPage.class), "cancelButtonW"));
		}, () -> {
			assertEquals(Arrays.asList("S0", "S0", "S0"), column(callerTable(), 0));
			assertEquals(Arrays.asList("eq S0"), filters(columnModel(0)));
		}, () -> choose(-1, 1, "Filter..."), () -> {
			pick(rows().get(0), "operatorComboW", "=");
			// No day 45 or month 13 exists, so the date does not parse and OK stays disabled. A
			// valid date enables it.
			type(rows().get(0), "45.13.2023");
			assertFalse(ok().getEnabled());
			type(rows().get(0), "15.01.2023");
			assertTrue(ok().getEnabled());
			type(rows().get(0), "45.13.2023");
			// OK with an invalid date applies nothing: the dialog stays open, OK stays disabled,
			// and the column gets no filter.
			click(ok());
			assertFalse(ok().getEnabled());
			click(widget(shellOf(FilterPage.class), "cancelButtonW"));
		}, () -> {
			assertEquals(Arrays.asList(), filters(columnModel(1)));
			assertEquals(3, callerTable().getItemCount());
		});
	}

	@Test
	public void domainColumnRowsOfferTheDomainsValuesWithTheOperatorFixed() {
		// Column 3 has no column model in the table, so the test hands the page a model of its own
		// and reads the result from it.
		CommonColumnModel gender = new CommonColumnModel();
		UiTestSupport.run(session, () -> {
			FilterPage page = new FilterPage((PageClient) shellOf(CallerPage.class).getData("XMA_PAGE"));
			page.setType((byte) 6);
			page.setColId(3);
			page.setColumnModel(gender);
			// The page is set up by hand with type, column id and model before invoke opens it.
			page.invoke();
		}, () -> {
			Combo operator = widget(rows().get(0), "operatorComboW");
			Combo value = widget(rows().get(0), "valueFilterW");
			assertEquals("=", operator.getText());
			assertFalse(operator.getEnabled());
			// For this column the value field is a combo of the domain's texts, and the operator
			// is fixed to "=" and disabled.
			assertEquals(Arrays.asList("Female", "Male"), Arrays.asList(value.getItems()));
			assertFalse(ok().getEnabled());
			pick(rows().get(0), "valueFilterW", "Male");
			click(ok());
		}, () -> assertEquals(Arrays.asList("eq M"), filters(gender)));
	}
}
