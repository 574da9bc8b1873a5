/*
 * Builds the server-side model of the filter page, which holds a single nullable flag field. The
 * constructor calls createModels, which wraps that field in the array getWModels returns. The page
 * reports type id 1 and ignores child pages.
 */
package org.selrodor.addons.ui.table.customizer.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.simple.ISimpleWM;
import at.spardat.xma.mdl.simple.SimpleWM;
import at.spardat.xma.page.PageServer;

import org.selrodor.dsl.platform.xma.DslPageServer;

/**
 * Server side widget models of the filter page.
 */
public abstract class FilterPageGen extends DslPageServer {
  
  ISimpleWM isNullable;
  
  WModel[] widgetModels;

  public FilterPageGen(ComponentServer comp) {
    super(comp, false);
    createModels();
  }
  
  public void createModels() {
    // Id 0 matches its only place in the array.
    isNullable = new SimpleWM((short) 0, (byte) 5, this);
    widgetModels = new WModel[] { (WModel)isNullable };
  }
  
  public WModel[] getWModels() {
    return widgetModels;
  }
  
  protected void setWModels(WModel[] wModels) {
    // Only the array is replaced; isNullable still points to the model from createModels.
    widgetModels = wModels;
  }
  
  public short getTypeId() {
    return 1;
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
