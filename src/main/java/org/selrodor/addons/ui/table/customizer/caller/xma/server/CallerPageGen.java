/*
 * Creates the server page's widget models in its constructor, so the fields are set before a
 * subclass constructor body runs. The ids 0, 1 and 2 and the five table columns match those the
 * client page gives the same models, and widgetModels lists them in that order.
 */
package org.selrodor.addons.ui.table.customizer.caller.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.paging.PagingWM;
import at.spardat.xma.mdl.simple.ISimpleWM;
import at.spardat.xma.mdl.simple.SimpleWM;
import at.spardat.xma.mdl.table.TableWM;
import at.spardat.xma.page.PageServer;

import org.selrodor.dsl.platform.xma.DslPageServer;

/**
 * Server side widget models of the caller page, mirroring the client page's models.
 */
public abstract class CallerPageGen extends DslPageServer {

  TableWM testtable;
  PagingWM pagingInstance;
  ISimpleWM customizerComponentId;

  WModel[] widgetModels;

  public CallerPageGen(ComponentServer comp) {
    super(comp, false);
    createModels();
  }

  public void createModels() {
    testtable = new TableWM((short) 0, this, 5);
    // Carries the customizer component id that the client page sets; the server CallerPage parses
    // it as an int.
    customizerComponentId = new SimpleWM((short) 1, (byte) 2, this);
    pagingInstance = new PagingWM((short) 2, this);
    widgetModels = new WModel[] { testtable, pagingInstance, (WModel) customizerComponentId };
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

  public CallerComponent getTypedComponent() {
    return (CallerComponent) getComponent();
  }

  /**
   * Child pages are not tracked, so both methods do nothing.
   */
  public void setChild(PageServer child) {
  }

  public void removeChild(PageServer child) {
  }
}
