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

/**
 * Every public method runs in a transaction, so the lookups and the entity changes in persist are
 * applied together.
 */
@Service("tableCustomizerService")
@Transactional
public class TableCustomizerServiceImpl implements TableCustomizerService {

	@Autowired
	private TableCustomizerUserDao userDao;

	@Autowired
	private TableCustomizerDas das;

	@Autowired
	private TableCustomizerTableDao tableDao;

	@Autowired
	private Mapper mapper;

	@Override
	public TableCustomizerUserView findUser(String codName, Integer numMandant) {


		return das.findUser(codName,numMandant);
	}
	@Override
	public TableCustomizerTableView findTableForUser(String codUser,Integer mandant,String tableName) {


		return das.findTableForUser(codUser, mandant, tableName);
	}
	/**
	 * Returns null when no user exists. Table fields are mapped onto the same view afterwards and
	 * only if the table exists, so they overwrite any overlapping user fields.
	 */
	@Override
	public UserTableView  findTableViewForUser(String codUser,Integer mandant,String tableName)  {

		TableCustomizerUser user = userDao.findUser(codUser, mandant);

		if (user == null){
		  return null;
		}
		UserTableView view = new UserTableView();
		mapper.mapOne(user, view);
		TableCustomizerTable table = tableDao.findTableForUser(codUser, mandant, tableName);
		if (table != null) {
			mapper.mapOne(table, view);
		}

		return view;
	}
	@Override
	public CommonUserModel getUserModel(String user, int mandant) {
		TableCustomizerUser userSettings = userDao.findUser(user,mandant);
		if(userSettings==null)
			return null;

		final CommonUserModel userModel = new CommonUserModel();
		userModel.setCodUser(userSettings.getCodUser());
		userModel.setNumMandant(userSettings.getNumMandant());

		for (TableCustomizerTable table : userSettings.getTableCustomizerTables()) {
			CommonTableModel ctm=new CommonTableModel();
			ctm.setNamTable(table.getNamTable());
			ctm.setAppCode(table.getCodOwner());
			for (TableCustomizerColumn cv : table.getTableCustomizerColumns()) {
				CommonColumnModel ccm = new CommonColumnModel();
				ccm.setAscending(cv.getBolAscending());
				ccm.setNamColumn(cv.getNamColumn());
				// Converting BigDecimal to float can lose precision.
				ccm.setDefPercent(cv.getRatDefault()==null?null:cv.getRatDefault().floatValue());
				ccm.setResizeable(cv.getBolIsResizable());
				ccm.setDefWith(cv.getNumDefaultWidth());
				ccm.setDefMinWith(cv.getNumDefaultMinWith());
				ccm.setAndFilter(cv.getBolAndFilter());
				ccm.setNullableFilter(cv.getBolIsNullableFilter());
				for (TableCustomizerFilter filter : cv.getTableCustomizerFilter()) {
					// persist stores operators by constant name, so they are read back by name. An
					// unknown name throws and aborts the whole load.
					CommonFilterModel cfm=new CommonFilterModel(CommonDataModel.FilterOperator.getFilterOperatorByNormalizedName(filter.getCodFilterOperator()),filter.getTxtValue());
					ccm.addFilterModel(cfm);
				}

				// An unknown or null stored type gives null, which getValue treats as plain text.
				ccm.setCodDataType(CommonDataModel.CodDatatype.parse(cv.getCodDataType()));
				ccm.setTxtFormatterPattern(cv.getTxtFormatterPattern());
				ccm.setNumColumnIndex(cv.getNumColumnIndex());
				ccm.setNumOrder(cv.getNumOrder());
				ccm.setSortOrder(cv.getNumSort());
				ccm.setTxtColumn(cv.getTxtColumn());
				ccm.setVisible(cv.getBolVisible());
				ctm.addColumnModel(ccm);
			}
			userModel.setTableModel(ctm);
		}
		return userModel;
	}

	/**
	 * Finds or creates the user and the table, then replaces every stored column of that table
	 * with the columns of the model.
	 */
	public void persist(CommonTableModel tableModel,String user,int mandant){

		TableCustomizerUser findUser = userDao.findUser(user, mandant);
		if(findUser==null){
			findUser = userDao.createAndSave(tableModel.getAppCode(),mandant,user,user);
		}
		TableCustomizerTable table = tableDao.findTableForUser(user,mandant,tableModel.getNamTable());
		if (table == null) {
			// Neue Tabelle anlegen und dem Benutzer zuordnen
			TableCustomizerTableView tv = new TableCustomizerTableView();
			tv.setFipUser(user);
			tv.setNamTable(tableModel.getNamTable());
			tv.setNumMandant(mandant);
			tv.setCodOwner(tableModel.getAppCode());
			table = mapper.createAndMapOne(tv, TableCustomizerTable.class);
			findUser.addTableCustomizerTables(table);
		}
		List<TableCustomizerColumnView> cols = new ArrayList<TableCustomizerColumnView>();
		for (CommonColumnModel cm : tableModel.getColumnModels()) {
			final TableCustomizerColumnView cView = new TableCustomizerColumnView();
			cView.setNamColumn(cm.getNamColumn());
			cView.setFipUser(user);
			final Float defPercent = cm.getDefPercent();
			// new BigDecimal(float) keeps the exact binary value, for example 0.1f is stored as
			// 0.100000001490116119384765625.
			cView.setRatDefault(defPercent==null?null:new BigDecimal(defPercent));
			cView.setNumDefaultWidth(cm.getDefWith());
			cView.setNumDefaultMinWith(cm.getDefMinWith());
			cView.setBolIsResizable(cm.isResizeable());
			cView.setCodOwner(tableModel.getAppCode());
			cView.setNumMandant(mandant);
			cView.setNumOrder(cm.getNumOrder());
			// MAX_VALUE is stored as is, so the "not sorted" marker survives a reload.
			cView.setNumSort(cm.getSortOrder());
			cView.setNumColumnIndex(cm.getNumColumnIndex());
			cView.setTxtColumn(cm.getTxtColumn());
			// Stored by constant name so that CodDatatype.parse can read it back.
			cView.setCodDataType(cm.getCodDataType()==null?null:cm.getCodDataType().name());
			cView.setBolAndFilter(cm.isAndFilter());
			cView.setBolIsNullableFilter(cm.isNullableFilter());

			List<CommonFilterModel> filterModel = cm.getFilterModel();
			for (CommonFilterModel cfm : filterModel) {
				final TableCustomizerFilterView fv = new TableCustomizerFilterView();
				// Every filter must have an operator; a null one throws NullPointerException here.
				fv.setCodFilterOperator(cfm.getCodFilterOperator().name());
				fv.setNumMandant(mandant);
				fv.setTxtValue(cfm.getTxtValue());
				fv.setFipUser(user);
				fv.setCodOwner(tableModel.getAppCode());
				cView.addTableCustomizerFilter(fv);
				cView.setCodDataType(cm.getCodDataType()==null?null:cm.getCodDataType().name());
			}
			cView.setTxtFormatterPattern(cm.getTxtFormatterPattern());
			// A null direction is stored as false and reads back as descending. isToBeSorted then
			// depends on the sort order alone.
			cView.setBolAscending(cm.isAscending());
			cView.setBolVisible(cm.isVisible());
			cols.add(cView);
		}
		// Old columns are removed before the new ones are added, so the stored set matches the
		// model exactly, filters included.
		table.removeAllTableCustomizerColumns();
		List<TableCustomizerColumn> listMapped = mapper.createAndMapMany(cols,TableCustomizerColumn.class);
		for (TableCustomizerColumn column : listMapped) {
			table.addTableCustomizerColumns(column);
		}
		findUser.addTableCustomizerTables(table);
	}

	@Override
	public CommonTableModel getTableModel(String user,int mandant,String fqTableName){
		TableCustomizerTable table = tableDao.findTableForUser(user,mandant,fqTableName);
		if(table==null)
			return null;

		CommonTableModel ctm=new CommonTableModel();
		ctm.setNamTable(table.getNamTable());
		ctm.setAppCode(table.getCodOwner());
		for (TableCustomizerColumn cv : table.getTableCustomizerColumns()) {
			CommonColumnModel ccm = new CommonColumnModel();
			ccm.setAscending(cv.getBolAscending());
			ccm.setNamColumn(cv.getNamColumn());
			ccm.setNullableFilter(cv.getBolIsNullableFilter());
			ccm.setDefPercent(cv.getRatDefault()==null?null:cv.getRatDefault().floatValue());
			ccm.setResizeable(cv.getBolIsResizable());
			ccm.setDefWith(cv.getNumDefaultWidth());
			ccm.setDefMinWith(cv.getNumDefaultMinWith());
			ccm.setAndFilter(cv.getBolAndFilter());
			for (TableCustomizerFilter filter : cv.getTableCustomizerFilter()) {
				CommonFilterModel cfm=new CommonFilterModel(CommonDataModel.FilterOperator.getFilterOperatorByNormalizedName(filter.getCodFilterOperator()),filter.getTxtValue());
				ccm.addFilterModel(cfm);
			}
			ccm.setTxtFormatterPattern(cv.getTxtFormatterPattern());
			ccm.setCodDataType(CommonDataModel.CodDatatype.parse(cv.getCodDataType()));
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
