/*
 * Builds the server-side models of a date filter criteria page: the constructor calls
 * createModels, which creates an operator list, a link operand list and a value field and gathers
 * them into the array that getWModels returns. The page reports type id 3 and ignores child pages.
 */
package org.selrodor.addons.ui.table.customizer.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.list.IListWM;
import at.spardat.xma.mdl.list.ListWM;
import at.spardat.xma.mdl.simple.ISimpleWM;
import at.spardat.xma.mdl.simple.SimpleWM;
import at.spardat.xma.page.PageServer;

import org.selrodor.dsl.platform.xma.DslPageServer;

/**
 * Server side widget models of the filter criteria page for date columns.
 */
public abstract class FilterEmDateGen extends DslPageServer {
  
  IListWM operatorCombo;
  IListWM linkOperandCombo;
  ISimpleWM valueFilter;
  
  WModel[] widgetModels;

  public FilterEmDateGen(ComponentServer comp) {
    super(comp, false);
    createModels();
  }
  
  public void createModels() {
    // The ids 0, 1 and 2 follow the order of the models in the array below; on this page the value
    // field comes last.
    operatorCombo = new ListWM((short) 0, this, 0);
    linkOperandCombo = new ListWM((short) 1, this, 0);
    valueFilter = new SimpleWM((short) 2, (byte) 3, this);
    widgetModels = new WModel[] { (WModel)operatorCombo,(WModel)linkOperandCombo,(WModel)valueFilter };
  }
  
  public WModel[] getWModels() {
    return widgetModels;
  }
  
  protected void setWModels(WModel[] wModels) {
    // Only the array is replaced; the fields keep the models from createModels, so the two can
    // differ afterwards.
    widgetModels = wModels;
  }
  
  public short getTypeId() {
    return 3;
  }
  
  public TableCustomizerComp getTypedComponent() {
    return (TableCustomizerComp)getComponent();
  }

  public void setChild(PageServer child) {
    // do nothing
  }

  public void removeChild(PageServer child) {
  }
}
