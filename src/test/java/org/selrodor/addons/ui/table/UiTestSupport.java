package org.selrodor.addons.ui.table;

import at.spardat.xma.boot.Boot;
import at.spardat.xma.session.XMASessionClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Widget;
import org.selrodor.addons.ui.table.customizer.caller.xma.client.CallerPage;

/**
 * Runs the caller program as Boot does, on a fresh in-memory database, and drives it: each step
 * runs from the event loop that is current when its turn comes, so a step may open a dialog and
 * the next step works in it.
 */
public final class UiTestSupport {

	public interface Step {
		void run() throws Exception;
	}

	private UiTestSupport() {
	}

	/** Starts on a new in-memory database, or on the given database URL. */
	public static XMASessionClient start(String dbUrl) {
		Locale.setDefault(Locale.US);
		System.setProperty("tablecustomizer.db.url", dbUrl != null ? dbUrl : "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
		return Boot.start();
	}

	public static XMASessionClient start() {
		return start(null);
	}

	/**
	 * Invokes the caller component and runs the steps in its window; closes it after the last
	 * step or the first failure, which is rethrown. Error boxes of the program count as failures.
	 */
	public static void run(XMASessionClient session, Step... steps) {
		Throwable[] failure = new Throwable[1];
		schedule(Display.getDefault(), steps, 0, failure);
		try {
			session.getComponent("CallerComponent").invoke();
		} finally {
			Boot.stop(session);
		}
		if (failure[0] instanceof AssertionError) {
			throw (AssertionError) failure[0];
		}
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	private static void schedule(final Display display, final Step[] steps, final int index, final Throwable[] failure) {
		display.timerExec(50, new Runnable() {
			public void run() {
				// Lets the program finish what it queued (asyncExec) before the step looks at it.
				while (display.readAndDispatch()) {
				}
				for (Shell shell : display.getShells()) {
					if (failure[0] == null && shell.getData("XMA_EXCEPTION") != null) {
						failure[0] = (Throwable) shell.getData("XMA_EXCEPTION");
					}
				}
				if (failure[0] != null || index == steps.length) {
					for (Shell shell : display.getShells()) {
						shell.dispose();
					}
					return;
				}
				schedule(display, steps, index + 1, failure);
				try {
					steps[index].run();
				} catch (Throwable t) {
					if (failure[0] == null) {
						failure[0] = t;
					}
				}
			}
		});
	}

	/** The open shell whose page is of the given type. */
	public static Shell shellOf(Class<?> pageType) {
		for (Shell shell : Display.getDefault().getShells()) {
			if (!shell.isDisposed() && pageType.isInstance(shell.getData("XMA_PAGE"))) {
				return shell;
			}
		}
		throw new AssertionError("no open " + pageType.getSimpleName());
	}

	/** The caller program's data table. */
	public static Table callerTable() {
		return widget(shellOf(CallerPage.class), "testtableW");
	}

	/** The widget below the root with that WIDGET_ID. */
	@SuppressWarnings("unchecked")
	public static <T extends Widget> T widget(Control root, String id) {
		if (id.equals(root.getData("WIDGET_ID"))) {
			return (T) root;
		}
		if (root instanceof Composite) {
			for (Control child : ((Composite) root).getChildren()) {
				Widget found = findOrNull(child, id);
				if (found != null) {
					return (T) found;
				}
			}
		}
		throw new AssertionError("no widget " + id);
	}

	private static Widget findOrNull(Control root, String id) {
		try {
			return widget(root, id);
		} catch (AssertionError e) {
			return null;
		}
	}

	public static void click(Widget widget) {
		widget.notifyListeners(SWT.Selection, new Event());
	}

	/** The texts of one column of the table, top to bottom. */
	public static List<String> column(Table table, int col) {
		List<String> texts = new ArrayList<String>();
		for (TableItem item : table.getItems()) {
			texts.add(item.getText(col));
		}
		return texts;
	}

	/** The non-empty texts as numbers. */
	public static List<BigDecimal> numbers(List<String> texts) {
		List<BigDecimal> numbers = new ArrayList<BigDecimal>();
		for (String text : texts) {
			if (!text.isEmpty()) {
				numbers.add(new BigDecimal(text));
			}
		}
		return numbers;
	}
}
