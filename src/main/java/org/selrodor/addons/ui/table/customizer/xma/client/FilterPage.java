package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.enterprise.fmt.IFmt;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.DialogPage;
import at.spardat.xma.page.PageClient;

import org.eclipse.swt.widgets.Composite;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;

// Placeholder so that the tree compiles; the filter dialog issue replaces it.
public class FilterPage extends DialogPage {
	private CommonColumnModel columnModel;
	public FilterPage(PageClient parent) { super(parent, false, 0); }
	public void setType(byte type) { }
	public void setColId(Integer colId) { }
	public void setColumnModel(CommonColumnModel cm) { columnModel = cm; }
	public CommonColumnModel getColumnModel() { return columnModel; }
	public void updateApplyFilterButton() { }
	public void addFilter() { }
	public void removeFilter(PageClient row) { }
	public void adjustFilterLinkOperators(String linkOp, PageClient row) { }
	public void applyUIPref(Composite comp) { }
	public IFmt getCurrentFmt() { return null; }
	public void createModels() { }
	protected void createWidgets() { }
	public void attachUIImpl() { }
	public WModel[] getWModels() { return null; }
	protected void setWModels(WModel[] m) { }
	public boolean hasModels() { return false; }
	public void removeWidgetModels() { }
	public void removeWidgets() { }
	public short getTypeId() { return 1; }
}
