/*
 * Holds the settings of one table column: its texts, position, sort state, width defaults,
 * visibility, data type with formatter pattern, and a list of filter conditions with two filter
 * flags. Values are set and read through plain setters and getters. Sorting is decided from two
 * fields together: a direction that may be null and a sort position. The filter list is never
 * null, because every path that replaces it puts a list in its place.
 */
package org.selrodor.addons.ui.table.customizer.common;

import java.util.ArrayList;
import java.util.List;

public class CommonColumnModel extends CommonDataModel {
	private static final long serialVersionUID = 1L;

	private List<CommonFilterModel> filterModel=new ArrayList<CommonFilterModel>();

	private String txtColumn;

	private String namColumn;

	private Integer numOrder;

	/**
	 * Integer.MAX_VALUE means that no sort position is set, and isToBeSorted checks for exactly
	 * this value.
	 */
	private Integer sortOrder=Integer.MAX_VALUE;

	private Integer numColumnIndex;

	private Boolean visible=Boolean.TRUE;

	/**
	 * Three states: TRUE is ascending, FALSE is descending and null is unsorted. With null,
	 * isAscending and isDescending both return false.
	 */
	private Boolean ascending=null;

	private Integer defWith;
	
	private Float defPercent;
	private Integer defMinWith;
	private Boolean resizeable=Boolean.FALSE;
	private Boolean andFilter=Boolean.TRUE;

	private Boolean nullableFilter=Boolean.FALSE;

	private CodDatatype codDataType;

	private String txtFormatterPattern;

	public void setTxtColumn(String txtColumn) {
		this.txtColumn = txtColumn;
	}
	public String getTxtColumn() {
		return txtColumn;
	}
	public void setNamColumn(String namColumn) {
		this.namColumn = namColumn;
	}
	public String getNamColumn() {
		return namColumn;
	}
	public void setNumOrder(Integer numOrder) {
		this.numOrder = numOrder;
	}
	public Integer getNumOrder() {
		return numOrder;
	}
	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}
	public Integer getSortOrder() {
		return sortOrder;
	}
	public void setNumColumnIndex(Integer numColumnIndex) {
		this.numColumnIndex = numColumnIndex;
	}
	public Integer getNumColumnIndex() {
		return numColumnIndex;
	}
	public void setVisible(Boolean visible) {
		this.visible = visible;
	}
	public Boolean isVisible() {
		return visible;
	}
	public void setAscending(Boolean ascending) {
		this.ascending = ascending;
	}
	public Boolean isAscending() {
		return Boolean.TRUE.equals(ascending);
	}
	public Boolean isDescending(){
		return Boolean.FALSE.equals(ascending);
	}
	/**
	 * Both conditions must hold. For example, ascending=TRUE with sortOrder 2 gives true, but
	 * ascending=TRUE with the default MAX_VALUE gives false, and so does a null direction with any
	 * position.
	 */
	public boolean isToBeSorted() {
		return ascending!=null && sortOrder.intValue()!=Integer.MAX_VALUE;
	}
	public void setDefWith(Integer defWith) {
		this.defWith = defWith;
	}
	public Integer getDefWith() {
		return defWith;
	}
	public void setDefPercent(Float defPercent) {
		this.defPercent = defPercent;
	}
	public Float getDefPercent() {
		return defPercent;
	}
	/**
	 * A null argument installs a fresh empty list instead. A non-null list is stored itself, so
	 * later addFilterModel calls also change the caller's list.
	 */
	public void setFilterModel(List<CommonFilterModel> filterModel) {
		if(filterModel==null){
			removeFilterModel();
		}else{
			this.filterModel = filterModel;
		}
	}
	/**
	 * Appends to whatever list is current and keeps duplicates.
	 */
	public void addFilterModel(CommonFilterModel filterModel){
		getFilterModel().add(filterModel);
	}
	/**
	 * A new empty list, so addFilterModel works again afterwards.
	 */
	public void removeFilterModel() {
		this.filterModel = new ArrayList<CommonFilterModel>();
	}
	public List<CommonFilterModel> getFilterModel() {
		return filterModel;
	}
	public void setDefMinWith(Integer defMinWith) {
		this.defMinWith = defMinWith;
	}
	public Integer getDefMinWith() {
		return defMinWith;
	}
	public void setResizeable(Boolean resizeable) {
		this.resizeable = resizeable;
	}
	public Boolean isResizeable() {
		return resizeable;
	}
	public void setAndFilter(Boolean andFilter) {
		this.andFilter = andFilter;
	}
	public Boolean isAndFilter() {
		return andFilter;
	}
	public void setCodDataType(CodDatatype codDataType) {
		this.codDataType = codDataType;
	}
	public CodDatatype getCodDataType() {
		return codDataType;
	}
	public void setTxtFormatterPattern(String txtFormatterPattern) {
		this.txtFormatterPattern = txtFormatterPattern;
	}
	public String getTxtFormatterPattern() {
		return txtFormatterPattern;
	}
	public void setNullableFilter(Boolean nullableFilter) {
		this.nullableFilter = nullableFilter;
		
	}
	public Boolean isNullableFilter() {
		return nullableFilter;
	}
	
}
