/*
 * UI tests of the caller program, each running inside its own XMA client session. Each test passes
 * its UI steps to UiTestSupport.run. Widgets are found by name under the CallerPage shell, and the
 * table is read one column at a time as text, so the checks see what the user sees. The customizer
 * component is taken from the session to drive filtering and sorting directly.
 */
package org.selrodor.addons.ui.table.customizer.caller.xma.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.selrodor.addons.ui.table.UiTestSupport.callerTable;
import static org.selrodor.addons.ui.table.UiTestSupport.click;
import static org.selrodor.addons.ui.table.UiTestSupport.column;
import static org.selrodor.addons.ui.table.UiTestSupport.shellOf;
import static org.selrodor.addons.ui.table.UiTestSupport.widget;

import at.spardat.xma.session.XMASessionClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.junit.Test;
import org.selrodor.addons.ui.table.UiTestSupport;
import org.selrodor.addons.ui.table.caller.mdl.dto.CallerDataView;
import org.selrodor.addons.ui.table.caller.mdl.service.CallerDAS;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.FilterOperator;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.xma.client.TableCustomizerComp;

/**
 * The caller program as Boot starts it: the table of demo rows, reload, the test button's filter
 * and the customizer's sort.
 */
public class CallerProgramTest {

	/**
	 * A field initializer, so JUnit 4 starts a new session for every test method, and rows saved
	 * by one test do not show up in another.
	 */
	private final XMASessionClient session = UiTestSupport.start();

	private TableCustomizerComp customizer() {
		// Looked up by name on each call rather than cached, so it always comes from the current
		// session.
		return (TableCustomizerComp) session.getComponent("TableCustomizerComp");
	}

	@Test
	public void startShowsTheDemoRowsBetweenPagingControlAndTestButton() {
		UiTestSupport.run(session, () -> {
			Composite paging = widget(shellOf(CallerPage.class), "pagingInstanceW");
			Button testButton = widget(shellOf(CallerPage.class), "TestButtonW");
			// Eight demo rows, listed in the order the table shows them.
			assertEquals(Arrays.asList("S0", "S0", "S0", "S1", "S1", "S2", "S2", "S3"), column(callerTable(), 0));
			// The first row's date in its display format, and its number.
			assertEquals(Arrays.asList("Jan 15, 2023", "1"), Arrays.asList(callerTable().getItem(0).getText(1), callerTable().getItem(0).getText(2)));
			// Compares the tops of the widgets' bounds, which checks the vertical layout: paging
			// control, then table, then test button.
			assertTrue(paging.getBounds().y < callerTable().getBounds().y && callerTable().getBounds().y < testButton.getBounds().y);
		});
	}

	@Test
	public void reloadFetchesTheRowsAgain() {
		UiTestSupport.run(session, () -> {
			CallerDataView view = new CallerDataView();
			view.setCodCaller("NEW");
			// The row is saved directly through the server-side DAS, so the table only shows it
			// after reload: 8 demo rows plus 1 gives 9.
			session.getServerSession().getApplicationContext().getBean(CallerDAS.class).save(view);
			click(widget(widget(shellOf(CallerPage.class), "pagingInstanceW"), "reloadButton"));
			assertEquals(9, callerTable().getItemCount());
			assertTrue(column(callerTable(), 0).contains("NEW"));
		});
	}

	@Test
	public void testButtonFiltersOnS0AndAFilterMatchingNothingEmptiesTheTable() {
		UiTestSupport.run(session, () -> {
			click(widget(shellOf(CallerPage.class), "TestButtonW"));
			// After the button, only the three S0 rows are left.
			assertEquals(Arrays.asList("S0", "S0", "S0"), column(callerTable(), 0));
		}, () -> {
			// A filter on column 0 for XX, which no demo code equals, leaves the table empty.
			customizer().setFilter(customizer().getFQTableName(), 0, true, Arrays.asList(new CommonFilterModel(FilterOperator.eq, "XX")));
			assertEquals(0, callerTable().getItemCount());
		});
	}

	@Test
	public void sortOrdersAscendingDescendingAndBackToUnsorted() {
		UiTestSupport.run(session, () -> {
			// The unsorted column is captured first so the final sort(2, null) can be checked
			// against it.
			List<String> unsorted = column(callerTable(), 2);
			customizer().sort(2, true);
			List<BigDecimal> ascending = UiTestSupport.numbers(column(callerTable(), 2));
			assertEquals(7, ascending.size());
			List<BigDecimal> expected = new ArrayList<BigDecimal>(ascending);
			Collections.sort(expected);
			assertEquals(expected, ascending);
			customizer().sort(2, false);
			// Descending is expected to be exactly the ascending list reversed.
			Collections.reverse(expected);
			assertEquals(expected, UiTestSupport.numbers(column(callerTable(), 2)));
			customizer().sort(2, null);
			assertEquals(unsorted, column(callerTable(), 2));
		});
	}
}
