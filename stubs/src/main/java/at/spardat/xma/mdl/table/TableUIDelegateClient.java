// Stands in for the missing framework: keeps an SWT Table in sync with a TableWMClient (one
// TableItem per row, cells formatted by the column's formatter, the row image by id from the
// page's component). Each TableItem's data is its TableRow.
package at.spardat.xma.mdl.table;

import at.spardat.enterprise.fmt.IFmt;
import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.UIDelegateClient;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TableUIDelegateClient extends UIDelegateClient {
    private final TableWMClient model;

    TableUIDelegateClient(TableWMClient model) {
        this.model = model;
    }

    Table getTable() {
        return (Table) getUIControl();
    }

    protected void attached() throws AttachmentExceptionClient {
        if (!(getUIControl() instanceof Table))
            throw new AttachmentExceptionClient("Cannot attach a table model to " + getUIControl());
        refresh();
    }

    void refresh() {
        if (!isLive())
            return;
        Table t = getTable();
        t.setRedraw(false);
        t.removeAll();
        for (int i = 0; i < model.rows.size(); i++)
            update(i);
        showSelection();
        t.setRedraw(true);
    }

    void update(int index) {
        if (!isLive())
            return;
        Table t = getTable();
        TableRow row = model.rows.get(index);
        TableItem item = index < t.getItemCount() ? t.getItem(index) : new TableItem(t, SWT.NONE);
        item.setData(row);
        for (int c = 0; c < t.getColumnCount(); c++) {
            String internal = row.cellString(c);
            IFmt fmt = c < model.getColumnCount() ? model.getColumn(c).getFormatter() : null;
            item.setText(c, fmt != null ? fmt.format(internal) : internal == null ? "" : internal);
        }
        Image image = row.getImageId() == 0 ? null : model.getPageModelC().getComponent().getImage((short) row.getImageId());
        item.setImage(0, image);
    }

    void showSelection() {
        if (!isLive())
            return;
        TableRow row = model.getRow(model.storedSelection());
        if (row == null)
            getTable().deselectAll();
        else
            getTable().setSelection(model.indexOf(row));
    }
}
