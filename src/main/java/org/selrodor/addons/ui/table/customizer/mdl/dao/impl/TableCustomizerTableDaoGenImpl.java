/*
 * Hibernate-backed DAO for customizer table records, each linked to a customizer user. Creation
 * runs in three layers: create() makes an entity stamped with a fresh string OID, the
 * parameterized create checks and sets the mandatory fields, and createAndSave persists the
 * result. findTableForUser runs a named query with three bound parameters, passes it through an
 * overridable hook and reads one entity through unique.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.hibernate.Query;
import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerTableDao;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerTableImpl;
import org.selrodor.dsl.platform.dao.impl.GenericDaoHibernateImpl;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.util.Assert;

/**
 * The generated abstract implementation class for the {@link TableCustomizerTableDao} interface. This class contains the implementations
 * of all generated methods. The class must be made a child bean of your implementation. 
 * Don't forget to define the @Repository annotation
 */
public abstract class TableCustomizerTableDaoGenImpl extends GenericDaoHibernateImpl<TableCustomizerTable, java.lang.String> implements TableCustomizerTableDao {

	/**
	 * Constructor.
	 */
	public TableCustomizerTableDaoGenImpl()  {	
		// Binds this DAO to the implementation class of the table entity.
		super(TableCustomizerTableImpl.class);
	}
    
    // create and persist() Methods
	/**
	 * {@inheritDoc}
	 */
    @Override
    public TableCustomizerTable createEntity(Object context) {
		// The context argument is ignored, so generic entity factories get the same OID-stamped
		// entity as create().
		return create();
	}

	/**
	 * {@inheritDoc}
	 */
	public TableCustomizerTable create() {
	   
		// Every create path goes through here, so each new entity draws a new OID from the
		// incrementer even if it is never saved.
		TableCustomizerTable tableCustomizerTable = this.createEntityInstance();	      
		
		//set ID
		tableCustomizerTable.setOid(dataFieldMaxValueIncrementer.nextStringValue());
			   
		
	    return tableCustomizerTable;
	   	    
	}
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerTable create(TableCustomizerUser tableCustomizerUser, String codOwner, Integer numMandant, String fipUser, String namTable) {
	  	
	  	// Spring's Assert throws IllegalArgumentException, and because the checks come before
	  	// create(), a rejected call consumes no identifier.
	  	Assert.notNull(tableCustomizerUser, "Parameter 'tableCustomizerUser' must not be null");
  		Assert.notNull(codOwner, "Parameter 'codOwner' must not be null");
  		Assert.notNull(numMandant, "Parameter 'numMandant' must not be null");
  		Assert.notNull(fipUser, "Parameter 'fipUser' must not be null");
  		Assert.notNull(namTable, "Parameter 'namTable' must not be null");
    
    	TableCustomizerTable tableCustomizerTable=create();
		
		
		//set mandatory field tableCustomizerUser
		tableCustomizerTable.setTableCustomizerUser(tableCustomizerUser);
		
		//set mandatory field codOwner
		tableCustomizerTable.setCodOwner(codOwner);
		
		//set mandatory field numMandant
		tableCustomizerTable.setNumMandant(numMandant);
		
		//set mandatory field fipUser
		tableCustomizerTable.setFipUser(fipUser);
		
		//set mandatory field namTable
		tableCustomizerTable.setNamTable(namTable);
		

		

        return tableCustomizerTable;
    }
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerTable createAndSave(TableCustomizerUser tableCustomizerUser, String codOwner, Integer numMandant, String fipUser, String namTable) {
  	    
        TableCustomizerTable tableCustomizerTable = create(tableCustomizerUser, codOwner, numMandant, fipUser, namTable);
    
        // Persisting happens only here; callers wanting an unsaved object use create instead.
        saveOrUpdate(tableCustomizerTable);

        return tableCustomizerTable;
    }

    @Override
    public TableCustomizerTable findTableForUser(String codUser, Integer numMandant, String tableName)
    {
        // The query comes from the current session, so one must exist; the parameter names must
        // match those declared in the named query.
        Query query = sessionFactory.getCurrentSession().getNamedQuery(FIND_TABLE_FOR_USER);
        query.setParameter("codUser", codUser);
        query.setParameter("numMandant", numMandant);
        query.setParameter("tableName", tableName);

        applyFindTableForUserQueryHints(query, codUser, numMandant, tableName);

        return (TableCustomizerTable) unique(query);
    }
    
    /**
     * Empty by default; subclasses may override it to tune the bound query before it runs.
     */
    protected void applyFindTableForUserQueryHints(Query query, String codUser, Integer numMandant, String tableName)
    {
    }

 
	
   // NamedQueryMapper
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Mapper getNamedQueryMapper(String queryName) {
        // Every query name gets a new mapper of the same kind, and queryName is not consulted.
        return new TableCustomizerTableDaoQueryMapper();
    }

    protected class TableCustomizerTableDaoQueryMapper extends NamedQueryMapper {
        protected TableCustomizerTableDaoQueryMapper() {
            super(TableCustomizerTableDaoGenImpl.this);
        }

        /**
         * Drops the context argument and delegates to the two-argument mapping.
         */
        public <E> E mapOne(Object sourceObject, E targetObject, Object context) {
            return super.mapOne(sourceObject, targetObject);
        }
    }

	
	
	
}
