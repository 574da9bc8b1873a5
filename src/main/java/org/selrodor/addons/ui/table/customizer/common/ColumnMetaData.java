package org.selrodor.addons.ui.table.customizer.common;

import java.io.Serializable;

/**
 * Describes one attribute of the caller's rows: its name, the column id, the index of the model
 * column (-1 when it is not a table column) and the type name as in
 * CommonDataModel.CodDatatype.getCodDatatypeByNativeName.
 */
public class ColumnMetaData implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String attributeName;

	private final String columnId;

	private final int modelColumnIndex;

	private final String dataType;

	public ColumnMetaData(String attributeName, String columnId, int modelColumnIndex, String dataType) {
		this.attributeName = attributeName;
		this.columnId = columnId;
		this.modelColumnIndex = modelColumnIndex;
		this.dataType = dataType;
	}
	public String getAttributeName() {
		return attributeName;
	}
	public String getColumnId() {
		return columnId;
	}
	public int getModelColumnIndex() {
		return modelColumnIndex;
	}
	public String getDataType() {
		return dataType;
	}
}
