/*
 * Builds the server-side models of a number filter criteria page: the constructor calls
 * createModels, which creates an operator list, a value field and a link operand list and gathers
 * them into the array that getWModels returns. The page reports type id 4 and ignores child pages.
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
 * Server side widget models of the filter criteria page for number columns.
 */
public abstract class FilterEmNumberGen extends DslPageServer {
  
  IListWM operatorCombo;
  ISimpleWM valueFilter;
  IListWM linkOperandCombo;
  
  WModel[] widgetModels;

  public FilterEmNumberGen(ComponentServer comp) {
    super(comp, false);
    createModels();
  }
  
  public void createModels() {
    // The ids 0, 1 and 2 follow the order of the models in the array below; on this page the value
    // field sits in the middle.
    operatorCombo = new ListWM((short) 0, this, 0);
    valueFilter = new SimpleWM((short) 1, (byte) 2, this);
    linkOperandCombo = new ListWM((short) 2, this, 0);
    widgetModels = new WModel[] { (WModel)operatorCombo,(WModel)valueFilter,(WModel)linkOperandCombo };
  }
  
  public WModel[] getWModels() {
    return widgetModels;
  }
  
  protected void setWModels(WModel[] wModels) {
    widgetModels = wModels;
  }
  
  public short getTypeId() {
    return 4;
  }
  
  public TableCustomizerComp getTypedComponent() {
    // Throws ClassCastException if the owning component is not a TableCustomizerComp.
    return (TableCustomizerComp)getComponent();
  }

  public void setChild(PageServer child) {
    // do nothing
  }

  public void removeChild(PageServer child) {
  }
}
