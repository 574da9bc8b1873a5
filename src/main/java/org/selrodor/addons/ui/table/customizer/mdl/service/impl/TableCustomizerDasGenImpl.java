/*
 * Stores and looks up users by converting between view objects and entities with the injected
 * Mapper, and leaves storage to the user and table DAOs. Writes run in transactions and lookups in
 * read-only ones. saveOrUpdate picks save or update from the view's fipDate, where a null value
 * marks a new user. update compares the stored fipDate with the incoming one and rejects the
 * change when they differ, which makes fipDate act as an optimistic lock.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service.impl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerTableDao;
import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerUserDao;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerTableView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerUserView;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.addons.ui.table.customizer.mdl.service.TableCustomizerDas;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.OptimisticLockingFailureException;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

public abstract class TableCustomizerDasGenImpl implements TableCustomizerDas {
	protected final Log logger = LogFactory.getLog(getClass());

	@Autowired(required = false)
	protected Mapper mapper;
	protected TableCustomizerUserDao tableCustomizerUserDao;
	protected TableCustomizerTableDao tableCustomizerTableDao;

	@Autowired
	public void setTableCustomizerUserDao(
			final TableCustomizerUserDao tableCustomizerUserDao) {
		this.tableCustomizerUserDao = tableCustomizerUserDao;
	}

	@Autowired
	public void setTableCustomizerTableDao(
			final TableCustomizerTableDao tableCustomizerTableDao) {
		this.tableCustomizerTableDao = tableCustomizerTableDao;
	}

	@Transactional
	@Override
	public TableCustomizerUserView save(
			final TableCustomizerUserView tableCustomizerUserView) {

		Assert.notNull(tableCustomizerUserView,
				"parameter 'tableCustomizerUserView' must not be null");

		// The named mapping saveTableCustomizerUser selects how the view is copied into a new
		// entity.
		final TableCustomizerUser tableCustomizerUser = mapper.createAndMapOne(
				tableCustomizerUserView, TableCustomizerUser.class,
				"saveTableCustomizerUser");
		this.tableCustomizerUserDao.saveOrUpdate(tableCustomizerUser);
		// Maps the entity into a fresh view after the DAO call, so the caller gets the entity's
		// state after saving rather than the view it passed in.
		return mapper.mapOne(tableCustomizerUser,
				new TableCustomizerUserView());
	}

	@Transactional(readOnly = true)
	@Override
	public TableCustomizerUserView loadTableCustomizerUserView(
			final String oid) {
		Assert.notNull(oid, "parameter 'oid' must not be null");
		return mapper
				.createAndMapOne(tableCustomizerUserDao.load(oid),
						TableCustomizerUserView.class);
	}

	@Transactional
	@Override
	public void update(
			final TableCustomizerUserView tableCustomizerUserView) {
		Assert.notNull(tableCustomizerUserView,
				"parameter 'tableCustomizerUserView' must not be null");

		// The view is mapped to a separate entity only to read its oid and fipDate; the instance
		// loaded by oid is the one that actually gets changed.
		final TableCustomizerUser mappedTableCustomizerUser = mapper
				.createAndMapOne(tableCustomizerUserView,
						TableCustomizerUser.class);
		final TableCustomizerUser tableCustomizerUser = tableCustomizerUserDao
				.load(mappedTableCustomizerUser.getOid());
		// fipDate serves as the version: if the stored value no longer equals the one the caller
		// read, another transaction changed or removed the row in between, so the update is
		// rejected before any field is copied.
		if (!tableCustomizerUser.getFipDate().equals(
				mappedTableCustomizerUser.getFipDate())) {
			throw new OptimisticLockingFailureException(
					"Entity 'TableCustomizerUser' was updated or deleted by another transaction.");
		}
		// No DAO save follows; the view's values are copied onto the loaded instance with the
		// updateTableCustomizerUser mapping inside this transaction.
		mapper.mapOne(tableCustomizerUserView, tableCustomizerUser,
				"updateTableCustomizerUser");
	}

	@Transactional
	@Override
	public void deleteTableCustomizerUser(final String oid) {
		Assert.notNull(oid, "parameter 'oid' must not be null");
		tableCustomizerUserDao.delete(oid);
	}

	@Transactional
	@Override
	public TableCustomizerUserView saveOrUpdate(
			final TableCustomizerUserView tableCustomizerUserView) {
		Assert.notNull(tableCustomizerUserView,
				"parameter 'tableCustomizerUserView' must not be null");
		// A null fipDate marks a view that was never stored. A view just built by a client goes to
		// save and comes back as a new view, while one loaded earlier goes to update and the same
		// object is returned. Both inner calls run inside this method's transaction.
		if (tableCustomizerUserView.getFipDate() == null) {
			return save(tableCustomizerUserView);
		} else {
			update(tableCustomizerUserView);
			return tableCustomizerUserView;
		}
	}

	@Transactional(readOnly = true)
	@Override
	public TableCustomizerTableView findTableForUser(String codUser,
			Integer numMandant, String namTable) {
		// The DAO lookup by user code, mandant and table name is converted into a table view.
		return mapper.createAndMapOne(tableCustomizerTableDao
				.findTableForUser(codUser, numMandant, namTable),
				TableCustomizerTableView.class);
	}

	@Transactional(readOnly = true)
	@Override
	public TableCustomizerUserView findUser(String codUser, Integer numMandant) {
		return mapper.createAndMapOne(tableCustomizerUserDao.findUser(codUser,
				numMandant), TableCustomizerUserView.class);
	}

}
