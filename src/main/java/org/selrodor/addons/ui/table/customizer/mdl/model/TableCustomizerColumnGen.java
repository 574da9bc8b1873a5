/*
 * Declares the property contract for one customized table column: name and text, sort and order
 * numbers, visibility, width, stretch and resize settings, a data type code, filter flags and a
 * formatter pattern, plus a set of filters and an owning table. Collection access is split into a
 * read method, a has-check, single add and remove, and a remove-all, while the owner is a plain
 * getter and setter. The shown implementation keeps the filter set and each filter's column link
 * in step, and the owner link in step with the table's column set.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

import java.math.BigDecimal;
import java.util.Set;

public interface TableCustomizerColumnGen extends TableCustomizerEntity {

	public String getNamColumn();

	public void setNamColumn(String namColumn);

	public String getTxtColumn();

	public void setTxtColumn(String txtColumn);

	public Integer getNumSort();

	public void setNumSort(Integer numSort);

	public Boolean getBolAscending();

	public void setBolAscending(Boolean bolAscending);

	public Integer getNumOrder();

	public void setNumOrder(Integer numOrder);

	public Boolean getBolVisible();

	public void setBolVisible(Boolean bolVisible);

	public Integer getNumDefaultWidth();

	public void setNumDefaultWidth(Integer numDefaultWidth);

	public Integer getNumColumnIndex();

	public void setNumColumnIndex(Integer numColumnIndex);

	public BigDecimal getRatDefault();

	public void setRatDefault(BigDecimal ratDefault);

	public Boolean getBolIsStretchColumn();

	public void setBolIsStretchColumn(Boolean bolIsStretchColumn);

	public Integer getNumDefaultMinWith();

	public void setNumDefaultMinWith(Integer numDefaultMinWith);

	public Boolean getBolIsResizable();

	public void setBolIsResizable(Boolean bolIsResizable);

	public String getCodDataType();

	public void setCodDataType(String codDataType);

	public Boolean getBolAndFilter();

	public void setBolAndFilter(Boolean bolAndFilter);

	public Boolean getBolIsNullableFilter();

	public void setBolIsNullableFilter(Boolean bolIsNullableFilter);

	public String getTxtFormatterPattern();

	public void setTxtFormatterPattern(String txtFormatterPattern);

	/**
	 * In the shown implementation this never returns null and gives a read-only view, so changes
	 * must go through the add and remove methods.
	 */
	public Set<TableCustomizerFilter> getTableCustomizerFilter();

	/**
	 * Checks for members without creating the collection, so it can be false while the getter
	 * would hand back an empty set.
	 */
	public boolean hasTableCustomizerFilter();

	public void addTableCustomizerFilter(TableCustomizerFilter tableCustomizerFilter);

	public void removeTableCustomizerFilter(TableCustomizerFilter tableCustomizerFilter);

	public void removeAllTableCustomizerFilter();

	public TableCustomizerTable getTableCustomizerTable();

	public void setTableCustomizerTable(TableCustomizerTable tableCustomizerTable);
}
