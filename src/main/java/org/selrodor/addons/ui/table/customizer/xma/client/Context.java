package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.mdl.table.TableRow;

import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * The cell under the pointer when the context menu opens. -1 marks an index that does not apply.
 */
public class Context {

	private final TableCustomizerComp customizer;
	private TableColumn tableColumn;
	private TableItem tableItem;
	int idxColModel = -1;
	int idxColUI = -1;
	int idxItemUI = -1;

	public Context(TableCustomizerComp customizer) {
		this.customizer = customizer;
	}

	/**
	 * Both may be null: a click on the header has no item, a click right of the last column no
	 * column.
	 */
	void update(TableColumn column, TableItem item) {
		tableColumn = column;
		tableItem = item;
		idxColUI = column == null ? -1 : column.getParent().indexOf(column);
		idxItemUI = item == null ? -1 : item.getParent().indexOf(item);
		idxColModel = -1;
		for (int i = 0; idxColUI != -1 && i < customizer.getTableWMClient().getColumnCount(); i++) {
			if (customizer.getTableWMClient().modelColumnIndexToUIColumnIndex(i) == idxColUI) {
				idxColModel = i;
			}
		}
	}

	public TableItem getTableItem() {
		return tableItem;
	}

	public TableColumn getTableColumn() {
		return tableColumn;
	}

	/**
	 * The cell's text as shown, null for an empty cell or no cell.
	 */
	public String getExternalValue() {
		if (tableItem == null || idxColUI == -1 || tableItem.getText(idxColUI).length() == 0) {
			return null;
		}
		return tableItem.getText(idxColUI);
	}

	/**
	 * The cell's value in the table model's internal form, null for an empty cell or no cell.
	 */
	public String getInternalValue() {
		if (tableItem == null || idxColModel == -1) {
			return null;
		}
		Object[] cells = ((TableRow) tableItem.getData()).getCells();
		return idxColModel < cells.length && cells[idxColModel] != null ? cells[idxColModel].toString() : null;
	}

	public String getItemKey() {
		return tableItem == null ? null : ((TableRow) tableItem.getData()).getKey();
	}
}
