package org.selrodor.addons.ui.table.customizer.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The columns of one table. The display order is numOrder among the visible columns, the sort
 * order is sortOrder among the columns that are to be sorted (CommonColumnModel.isToBeSorted).
 * A null numOrder sorts last.
 */
public class CommonTableModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Comparator<CommonColumnModel> BY_NUM_ORDER = Comparator.comparing(CommonColumnModel::getNumOrder, Comparator.nullsLast(Comparator.naturalOrder()));

	private static final Comparator<CommonColumnModel> BY_SORT_ORDER = Comparator.comparing(CommonColumnModel::getSortOrder);

	private String namTable;

	private String appCode;

	private List<CommonColumnModel> columnModels=new ArrayList<CommonColumnModel>();

	public void setNamTable(String namTable) {
		this.namTable = namTable;
	}
	public String getNamTable() {
		return namTable;
	}
	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
	public String getAppCode() {
		return appCode;
	}
	public void addColumnModel(CommonColumnModel columnModel) {
		columnModels.add(columnModel);
	}
	/**
	 * All columns in numOrder, as an unmodifiable copy. Columns are added with addColumnModel.
	 */
	public List<CommonColumnModel> getColumnModels() {
		List<CommonColumnModel> res = new ArrayList<CommonColumnModel>(columnModels);
		res.sort(BY_NUM_ORDER);
		return Collections.unmodifiableList(res);
	}
	/**
	 * A negative index gives null, so a column model with index -1 is never found here.
	 */
	public CommonColumnModel getColumnModelByColIndex(int colIndex) {
		if(colIndex<0){
			return null;
		}
		for (CommonColumnModel cm : columnModels) {
			if(cm.getNumColumnIndex()!=null && cm.getNumColumnIndex().intValue()==colIndex){
				return cm;
			}
		}
		return null;
	}
	/**
	 * Model column indexes of the visible columns in numOrder, followed by those of the hidden
	 * columns in numOrder. Columns with a null or negative index are left out.
	 */
	public int[] getColumnOrder() {
		List<CommonColumnModel> ordered = getVisibleColumnsSortedByNumOrder();
		for (CommonColumnModel cm : getColumnModels()) {
			if(!isVisible(cm)){
				ordered.add(cm);
			}
		}
		List<Integer> indexes = new ArrayList<Integer>();
		for (CommonColumnModel cm : ordered) {
			if(cm.getNumColumnIndex()!=null && cm.getNumColumnIndex().intValue()>=0){
				indexes.add(cm.getNumColumnIndex());
			}
		}
		int[] res = new int[indexes.size()];
		for (int i = 0; i < res.length; i++) {
			res[i] = indexes.get(i).intValue();
		}
		return res;
	}
	/**
	 * A null name gives null.
	 */
	public CommonColumnModel getColumnModelByName(String namColumn) {
		if(namColumn==null){
			return null;
		}
		for (CommonColumnModel cm : columnModels) {
			if(namColumn.equals(cm.getNamColumn())){
				return cm;
			}
		}
		return null;
	}
	/**
	 * A null text gives null.
	 */
	public CommonColumnModel getColumnModelByTxtColumn(String txtColumn) {
		if(txtColumn==null){
			return null;
		}
		for (CommonColumnModel cm : columnModels) {
			if(txtColumn.equals(cm.getTxtColumn())){
				return cm;
			}
		}
		return null;
	}
	/**
	 * The columns that are to be sorted, in sortOrder.
	 */
	public List<CommonColumnModel> getSortableColumnsSortedByNumSort() {
		List<CommonColumnModel> res = new ArrayList<CommonColumnModel>();
		for (CommonColumnModel cm : columnModels) {
			if(isSorted(cm)){
				res.add(cm);
			}
		}
		res.sort(BY_SORT_ORDER);
		return res;
	}
	/**
	 * All other columns, visible or not, in numOrder.
	 */
	public List<CommonColumnModel> getNotSortableColumnsSortedByNumOrder() {
		List<CommonColumnModel> res = new ArrayList<CommonColumnModel>();
		for (CommonColumnModel cm : getColumnModels()) {
			if(!isSorted(cm)){
				res.add(cm);
			}
		}
		return res;
	}
	/**
	 * The texts of the hidden columns, case-insensitively sorted.
	 */
	public List<String> getAvailableTxtColumnsAlphabetically() {
		List<String> res = new ArrayList<String>();
		for (CommonColumnModel cm : columnModels) {
			if(!isVisible(cm) && cm.getTxtColumn()!=null){
				res.add(cm.getTxtColumn());
			}
		}
		res.sort(String.CASE_INSENSITIVE_ORDER);
		return res;
	}
	/**
	 * Makes the column visible as the last one in the display order. An unknown or already visible
	 * column is left as it is.
	 */
	public void show(String txtColumn) {
		CommonColumnModel cm = getColumnModelByTxtColumn(txtColumn);
		if(cm==null || isVisible(cm)){
			return;
		}
		int next = 0;
		for (CommonColumnModel visible : getVisibleColumnsSortedByNumOrder()) {
			if(visible.getNumOrder()!=null){
				next = Math.max(next, visible.getNumOrder().intValue()+1);
			}
		}
		cm.setNumOrder(next);
		cm.setVisible(Boolean.TRUE);
	}
	/**
	 * Only the visibility changes; numOrder and the sort settings stay.
	 */
	public void hide(String txtColumn) {
		CommonColumnModel cm = getColumnModelByTxtColumn(txtColumn);
		if(cm!=null){
			cm.setVisible(Boolean.FALSE);
		}
	}
	/**
	 * Swaps numOrder with the previous visible column. The first one stays where it is.
	 */
	public void moveUp(String txtColumn) {
		swapNumOrder(txtColumn, -1);
	}
	/**
	 * Swaps numOrder with the next visible column. The last one stays where it is.
	 */
	public void moveDown(String txtColumn) {
		swapNumOrder(txtColumn, 1);
	}
	/**
	 * Swaps sortOrder with the previous column to be sorted. The first one stays where it is.
	 */
	public void sortUp(String namColumn) {
		swapSortOrder(namColumn, -1);
	}
	/**
	 * Swaps sortOrder with the next column to be sorted. The last one stays where it is.
	 */
	public void sortDown(String namColumn) {
		swapSortOrder(namColumn, 1);
	}
	/**
	 * Gives the column the sort position after all columns with a sortOrder other than
	 * Integer.MAX_VALUE, ascending. A column already to be sorted is left as it is.
	 */
	public void setSortable(CommonColumnModel columnModel) {
		if(columnModel==null || isSorted(columnModel)){
			return;
		}
		int next = 0;
		for (CommonColumnModel cm : columnModels) {
			Integer sortOrder = cm.getSortOrder();
			if(cm!=columnModel && sortOrder!=null && sortOrder.intValue()!=Integer.MAX_VALUE){
				next = Math.max(next, sortOrder.intValue()+1);
			}
		}
		columnModel.setSortOrder(next);
		columnModel.setAscending(Boolean.TRUE);
	}

	private void swapNumOrder(String txtColumn, int step) {
		List<CommonColumnModel> visible = getVisibleColumnsSortedByNumOrder();
		int idx = visible.indexOf(getColumnModelByTxtColumn(txtColumn));
		if(idx<0 || idx+step<0 || idx+step>=visible.size()){
			return;
		}
		CommonColumnModel cm = visible.get(idx);
		CommonColumnModel other = visible.get(idx+step);
		Integer numOrder = cm.getNumOrder();
		cm.setNumOrder(other.getNumOrder());
		other.setNumOrder(numOrder);
	}

	private void swapSortOrder(String namColumn, int step) {
		List<CommonColumnModel> sorted = getSortableColumnsSortedByNumSort();
		int idx = sorted.indexOf(getColumnModelByName(namColumn));
		if(idx<0 || idx+step<0 || idx+step>=sorted.size()){
			return;
		}
		CommonColumnModel cm = sorted.get(idx);
		CommonColumnModel other = sorted.get(idx+step);
		Integer sortOrder = cm.getSortOrder();
		cm.setSortOrder(other.getSortOrder());
		other.setSortOrder(sortOrder);
	}

	private List<CommonColumnModel> getVisibleColumnsSortedByNumOrder() {
		List<CommonColumnModel> res = new ArrayList<CommonColumnModel>();
		for (CommonColumnModel cm : getColumnModels()) {
			if(isVisible(cm)){
				res.add(cm);
			}
		}
		return res;
	}

	private static boolean isVisible(CommonColumnModel cm) {
		return Boolean.TRUE.equals(cm.isVisible());
	}

	private static boolean isSorted(CommonColumnModel cm) {
		return cm.getSortOrder()!=null && cm.isToBeSorted();
	}
}
