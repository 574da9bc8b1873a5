/*
 * Converts a user's stored table settings between the persisted entities and the common user,
 * table, column and filter models used by the UI. Reads look up the user or table through the DAOs
 * and copy every column, with its filters, into a fresh model. persist does the reverse: it finds
 * or creates the user and table, then replaces the table's columns with ones built from the model.
 * Simple view lookups are passed on to the data access service. The class-level annotation runs
 * every public method in a transaction, so each of persist's entity changes happens within one.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;
import org.selrodor.addons.ui.table.customizer.common.CommonUserModel;
import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerTableDao;
import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerUserDao;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerColumnView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerFilterView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerTableView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerUserView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.UserTableView;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.addons.ui.table.customizer.mdl.service.TableCustomizerDas;
import org.selrodor.addons.ui.table.customizer.mdl.service.TableCustomizerService;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("tableCustomizerService")
@Transactional
public class TableCustomizerServiceImpl implements TableCustomizerService {

	/**
	 * The DAOs are used directly where entities are needed, and das serves the view lookups.
	 */
	@Autowired
	private TableCustomizerUserDao userDao;
	@Autowired
	private TableCustomizerDas das;
	@Autowired
	private TableCustomizerTableDao tableDao;
	@Autowired
	private Mapper mapper;

	@Override
	public TableCustomizerUserView findUser(String codUser, Integer numMandant) {
		return das.findUser(codUser, numMandant);
	}

	@Override
	public TableCustomizerTableView findTableForUser(String codUser,
			Integer mandant, String tableName) {
		return das.findTableForUser(codUser, mandant, tableName);
	}

	@Override
	public UserTableView findTableViewForUser(String codUser, Integer mandant,
			String tableName) {
		// Returns null when the user does not exist; a missing table instead yields a view holding
		// only the user's mapped values.
		TableCustomizerUser user = userDao.findUser(codUser, mandant);
		if (user == null) {
			return null;
		}
		UserTableView view = new UserTableView();
		// User fields are mapped onto the view first, and the table's fields second.
		mapper.mapOne(user, view);
		TableCustomizerTable table = tableDao.findTableForUser(codUser,
				mandant, tableName);
		if (table != null) {
			mapper.mapOne(table, view);
		}

		return view;
	}

	public CommonUserModel getUserModel(String user, int mandant) {
		// Returns null when no settings exist; otherwise builds one table model per stored table.
		TableCustomizerUser userSettings = userDao.findUser(user, mandant);
		if (userSettings == null) {
			return null;
		}
		CommonUserModel userModel = new CommonUserModel();

		userModel.setCodUser(userSettings.getCodUser());
		userModel.setNumMandant(userSettings.getNumMandant());

		for (TableCustomizerTable table : userSettings
				.getTableCustomizerTables()) {
			CommonTableModel ctm = new CommonTableModel();
			ctm.setNamTable(table.getNamTable());
			ctm.setAppCode(table.getCodOwner());
			for (TableCustomizerColumn cv : table.getTableCustomizerColumns()) {
				CommonColumnModel ccm = new CommonColumnModel();
				ccm.setAscending(cv.getBolAscending());
				ccm.setNamColumn(cv.getNamColumn());
				// ratDefault is a BigDecimal while the model uses a float, so null passes through
				// and a value such as 0.25 becomes 0.25f.
				ccm.setDefPercent(cv.getRatDefault() == null ? null : cv
						.getRatDefault().floatValue());
				ccm.setResizeable(cv.getBolIsResizable());
				ccm.setDefWith(cv.getNumDefaultWidth());
				ccm.setDefMinWith(cv.getNumDefaultMinWith());
				ccm.setAndFilter(cv.getBolAndFilter());
				ccm.setNullableFilter(cv.getBolIsNullableFilter());
				for (TableCustomizerFilter filter : cv
						.getTableCustomizerFilter()) {
					// Each stored filter is rebuilt from its operator code and text value.
					CommonFilterModel cfm = new CommonFilterModel(
							CommonDataModel.FilterOperator
									.getFilterOperatorByNormalizedName(filter
											.getCodFilterOperator()), filter
									.getTxtValue());
					ccm.addFilterModel(cfm);
				}

				// CodDatatype.parse turns the stored string back into the enum; persist stores it
				// with name().
				ccm.setCodDataType(CommonDataModel.CodDatatype.parse(cv
						.getCodDataType()));
				ccm.setTxtFormatterPattern(cv.getTxtFormatterPattern());
				ccm.setNumColumnIndex(cv.getNumColumnIndex());
				ccm.setNumOrder(cv.getNumOrder());
				ccm.setSortOrder(cv.getNumSort());
				ccm.setTxtColumn(cv.getTxtColumn());
				ccm.setVisible(cv.getBolVisible());
				ctm.addColumnModel(ccm);
			}
			// setTableModel is called once for each table.
			userModel.setTableModel(ctm);
		}
		return userModel;
	}

	@Override
	public void persist(CommonTableModel tableModel, String user, int mandant) {
		// When no settings exist for this user and mandant, a user is created and saved first,
		// passing the model's app code and the user name twice.
		TableCustomizerUser userSettings = userDao.findUser(user, mandant);
		if (userSettings == null) {
			userSettings = userDao.createAndSave(tableModel.getAppCode(), mandant,
					user, user);
		}
		// A table missing for this name is built from a view carrying user, name, mandant and app
		// code, then mapped to an entity and attached to the user. In TableCustomizerUserGenImpl,
		// attaching it also sets the table's back reference.
		TableCustomizerTable table = tableDao.findTableForUser(user, mandant,
				tableModel.getNamTable());
		if (table == null) {
			TableCustomizerTableView tv = new TableCustomizerTableView();
			tv.setFipUser(user);
			tv.setNamTable(tableModel.getNamTable());
			tv.setNumMandant(mandant);
			tv.setCodOwner(tableModel.getAppCode());
			table = mapper.createAndMapOne(tv, TableCustomizerTable.class);
			userSettings.addTableCustomizerTables(table);
		}
		List<TableCustomizerColumnView> cols = new ArrayList<TableCustomizerColumnView>();
		// One column view is built per column model, carrying the user, mandant and app code
		// alongside the column's own settings.
		for (CommonColumnModel cm : tableModel.getColumnModels()) {
			TableCustomizerColumnView cView = new TableCustomizerColumnView();
			cView.setNamColumn(cm.getNamColumn());
			cView.setFipUser(user);
			Float defPercent = cm.getDefPercent();
			// new BigDecimal on a Float widens it to double and keeps its exact binary value, so
			// 0.1f is stored as 0.100000001490116119384765625.
			cView.setRatDefault(defPercent == null ? null : new BigDecimal(
					defPercent));
			cView.setNumDefaultWidth(cm.getDefWith());
			cView.setNumDefaultMinWith(cm.getDefMinWith());
			cView.setBolIsResizable(cm.isResizeable());
			cView.setCodOwner(tableModel.getAppCode());
			cView.setNumMandant(mandant);
			cView.setNumOrder(cm.getNumOrder());
			cView.setNumSort(cm.getSortOrder());
			cView.setNumColumnIndex(cm.getNumColumnIndex());
			cView.setTxtColumn(cm.getTxtColumn());
			cView.setCodDataType(cm.getCodDataType() == null ? null : cm
					.getCodDataType().name());
			cView.setBolAndFilter(cm.isAndFilter());
			cView.setBolIsNullableFilter(cm.isNullableFilter());
			List<CommonFilterModel> filterModel = cm.getFilterModel();
			for (CommonFilterModel cfm : filterModel) {
				TableCustomizerFilterView fv = new TableCustomizerFilterView();
				// The operator is stored by its enum name and read back later through
				// getFilterOperatorByNormalizedName.
				fv.setCodFilterOperator(cfm.getCodFilterOperator().name());
				fv.setNumMandant(mandant);

				fv.setTxtValue(cfm.getTxtValue());
				fv.setFipUser(user);
				fv.setCodOwner(tableModel.getAppCode());
				cView.addTableCustomizerFilter(fv);
				cView.setCodDataType(cm.getCodDataType() == null ? null : cm
						.getCodDataType().name());

			}
			cView.setTxtFormatterPattern(cm.getTxtFormatterPattern());
			// Ascending is copied only for columns that are to be sorted; other columns keep
			// whatever value the new view starts with.
			if (cm.isToBeSorted()) {
				cView.setBolAscending(cm.isAscending());
			}

			cView.setBolVisible(cm.isVisible());
			cols.add(cView);
		}

		// The existing columns are removed before the mapped ones are added, so the stored columns
		// are replaced wholesale by the model's columns instead of being merged.
		table.removeAllTableCustomizerColumns();
		List<TableCustomizerColumn> mappedCols = mapper.createAndMapMany(cols,
				TableCustomizerColumn.class);
		for (TableCustomizerColumn col : mappedCols) {
			table.addTableCustomizerColumns(col);
		}
		// In TableCustomizerUserGenImpl this adds nothing when the set already holds the table, so
		// it only matters for a table found by the DAO but not yet in the user's set.
		userSettings.addTableCustomizerTables(table);
	}

	@Override
	public CommonTableModel getTableModel(String user, int mandant,
			String fqTableName) {
		// Looks up a single table by name for the user and mandant and returns null when none
		// exists.
		TableCustomizerTable table = tableDao.findTableForUser(user, mandant,
				fqTableName);
		if (table == null) {
			return null;
		}
		CommonTableModel ctm = new CommonTableModel();
		ctm.setNamTable(table.getNamTable());
		ctm.setAppCode(table.getCodOwner());
		// This column conversion repeats the one in getUserModel field for field, so a change to
		// how columns are read belongs in both.
		for (TableCustomizerColumn cv : table.getTableCustomizerColumns()) {
			CommonColumnModel ccm = new CommonColumnModel();
			ccm.setAscending(cv.getBolAscending());
			ccm.setNamColumn(cv.getNamColumn());
			ccm.setNullableFilter(cv.getBolIsNullableFilter());
			ccm.setDefPercent(cv.getRatDefault() == null ? null : cv
					.getRatDefault().floatValue());
			ccm.setResizeable(cv.getBolIsResizable());
			ccm.setDefWith(cv.getNumDefaultWidth());
			ccm.setDefMinWith(cv.getNumDefaultMinWith());

			ccm.setAndFilter(cv.getBolAndFilter());
			for (TableCustomizerFilter filter : cv.getTableCustomizerFilter()) {
				CommonFilterModel cfm = new CommonFilterModel(
						CommonDataModel.FilterOperator
								.getFilterOperatorByNormalizedName(filter
										.getCodFilterOperator()), filter
								.getTxtValue());
				ccm.addFilterModel(cfm);
			}

			ccm.setTxtFormatterPattern(cv.getTxtFormatterPattern());
			ccm.setCodDataType(CommonDataModel.CodDatatype.parse(cv
					.getCodDataType()));
			ccm.setNumColumnIndex(cv.getNumColumnIndex());
			ccm.setNumOrder(cv.getNumOrder());
			ccm.setSortOrder(cv.getNumSort());
			ccm.setTxtColumn(cv.getTxtColumn());
			ccm.setVisible(cv.getBolVisible());
			ctm.addColumnModel(ccm);
		}
		return ctm;
	}
}
