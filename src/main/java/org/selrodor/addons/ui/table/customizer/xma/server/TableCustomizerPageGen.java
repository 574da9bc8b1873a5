/*
 * Builds the four server-side widget models of the table customizer page, with short ids 0 to 3,
 * and exposes them as one array in that id order. The constructor calls createModels, so the
 * models exist as soon as the page does. The page reports type id 0, reaches its component through
 * a cast, and keeps no child pages.
 */
package org.selrodor.addons.ui.table.customizer.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.list.IListWM;
import at.spardat.xma.mdl.list.ListWM;
import at.spardat.xma.mdl.table.TableWM;
import at.spardat.xma.page.PageServer;

import org.selrodor.dsl.platform.xma.DslPageServer;

/**
 * Server side widget models of the table customizer page, mirroring the client page's models.
 */
public abstract class TableCustomizerPageGen extends DslPageServer {

  IListWM availableColumns;
  TableWM visibleColumnsTable;
  TableWM sortingTable;
  TableWM sortingCandidatesTable;

  WModel[] widgetModels;

  public TableCustomizerPageGen(ComponentServer comp) {
    super(comp, false);
    createModels();
  }

  public void createModels() {
    availableColumns = new ListWM((short) 0, this, 0);
    visibleColumnsTable = new TableWM((short) 1, this, 2);
    sortingTable = new TableWM((short) 2, this, 2);
    sortingCandidatesTable = new TableWM((short) 3, this, 1);
    // The array order follows the ids 0 to 3 given above.
    widgetModels = new WModel[] { (WModel) availableColumns, visibleColumnsTable, sortingTable, sortingCandidatesTable };
  }

  public WModel[] getWModels() {
    return widgetModels;
  }

  protected void setWModels(WModel[] wModels) {
    widgetModels = wModels;
  }

  public short getTypeId() {
    return 0;
  }

  /**
   * Casts the owning component, so a page built on a component of another type fails here with a
   * ClassCastException.
   */
  public TableCustomizerComp getTypedComponent() {
    return (TableCustomizerComp) getComponent();
  }

  /**
   * No child pages are kept, so both child hooks do nothing.
   */
  public void setChild(PageServer child) {
  }

  public void removeChild(PageServer child) {
  }
}
