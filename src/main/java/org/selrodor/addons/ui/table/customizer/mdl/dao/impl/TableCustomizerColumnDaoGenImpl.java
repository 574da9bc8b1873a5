package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerColumnDao;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerColumnImpl;
import org.selrodor.dsl.platform.dao.impl.GenericDaoHibernateImpl;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.util.Assert;

/**
 * The generated abstract implementation class for the {@link TableCustomizerColumnDao} interface. This class contains the implementations
 * of all generated methods. The class must be made a child bean of your implementation. 
 * Don't forget to define the @Repository annotation
 */
public abstract class TableCustomizerColumnDaoGenImpl extends GenericDaoHibernateImpl<TableCustomizerColumn, java.lang.String> implements TableCustomizerColumnDao {

	/**
	 * Constructor.
	 */
	public TableCustomizerColumnDaoGenImpl()  {	
		// The generic Hibernate DAO is given the concrete implementation class, while callers only
		// see the TableCustomizerColumn interface.
		super(TableCustomizerColumnImpl.class);
	}
    
    // create and persist() Methods
	/**
	 * {@inheritDoc}
	 */
    @Override
    public TableCustomizerColumn createEntity(Object context) {
		// The context is ignored, so every entity-factory call yields a fresh column with a new
		// OID.
		return create();
	}

	/**
	 * {@inheritDoc}
	 */
	public TableCustomizerColumn create() {
	   
		// Each call draws the next OID from the incrementer, so columns that are never saved still
		// use up an id value.
		TableCustomizerColumn tableCustomizerColumn = this.createEntityInstance();	      
		
		//set ID
		tableCustomizerColumn.setOid(dataFieldMaxValueIncrementer.nextStringValue());
			   
		
	    return tableCustomizerColumn;
	   	    
	}
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerColumn create(TableCustomizerTable tableCustomizerTable, String codOwner, Integer numMandant, String fipUser, String namColumn) {
	  	
	  	// All mandatory values are checked before create(), so a null argument throws
	  	// IllegalArgumentException without drawing an OID.
	  	Assert.notNull(tableCustomizerTable, "Parameter 'tableCustomizerTable' must not be null");
  		Assert.notNull(codOwner, "Parameter 'codOwner' must not be null");
  		Assert.notNull(numMandant, "Parameter 'numMandant' must not be null");
  		Assert.notNull(fipUser, "Parameter 'fipUser' must not be null");
  		Assert.notNull(namColumn, "Parameter 'namColumn' must not be null");
    
    	TableCustomizerColumn tableCustomizerColumn=create();
		
		
		//set mandatory field tableCustomizerTable
		tableCustomizerColumn.setTableCustomizerTable(tableCustomizerTable);
		
		//set mandatory field codOwner
		tableCustomizerColumn.setCodOwner(codOwner);
		
		//set mandatory field numMandant
		tableCustomizerColumn.setNumMandant(numMandant);
		
		//set mandatory field fipUser
		tableCustomizerColumn.setFipUser(fipUser);
		
		//set mandatory field namColumn
		tableCustomizerColumn.setNamColumn(namColumn);
		

		

        return tableCustomizerColumn;
    }
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerColumn createAndSave(TableCustomizerTable tableCustomizerTable, String codOwner, Integer numMandant, String fipUser, String namColumn) {
  	    
        // create only builds the object. This variant also hands it to saveOrUpdate, so the
        // returned column is attached to the session.
        TableCustomizerColumn tableCustomizerColumn = create(tableCustomizerTable, codOwner, numMandant, fipUser, namColumn);
    
        saveOrUpdate(tableCustomizerColumn);

        return tableCustomizerColumn;
    }

 
	
   // NamedQueryMapper
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Mapper getNamedQueryMapper(String queryName) {
        // The query name is ignored, so every named query of this DAO gets the same mapper.
        return new TableCustomizerColumnDaoQueryMapper();
    }

    protected class TableCustomizerColumnDaoQueryMapper extends NamedQueryMapper {
        protected TableCustomizerColumnDaoQueryMapper() {
            super(TableCustomizerColumnDaoGenImpl.this);
        }

        public <E> E mapOne(Object sourceObject, E targetObject, Object context) {
            // The context argument is dropped and mapping uses the two-argument overload.
            return super.mapOne(sourceObject, targetObject);
        }
    }

	
	
	
}
