package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerFilterDao;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerFilterImpl;
import org.selrodor.dsl.platform.dao.impl.GenericDaoHibernateImpl;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.util.Assert;

/**
 * The generated abstract implementation class for the {@link TableCustomizerFilterDao} interface. This class contains the implementations
 * of all generated methods. The class must be made a child bean of your implementation. 
 * Don't forget to define the @Repository annotation
 */
public abstract class TableCustomizerFilterDaoGenImpl extends GenericDaoHibernateImpl<TableCustomizerFilter, java.lang.String> implements TableCustomizerFilterDao {

	/**
	 * Constructor.
	 */
	public TableCustomizerFilterDaoGenImpl()  {	
		// The generic Hibernate DAO is given the concrete implementation class, while callers only
		// see the TableCustomizerFilter interface.
		super(TableCustomizerFilterImpl.class);
	}
    
    // create and persist() Methods
	/**
	 * {@inheritDoc}
	 */
    @Override
    public TableCustomizerFilter createEntity(Object context) {
		// The context is ignored, so every entity-factory call yields a fresh filter with a new
		// OID.
		return create();
	}

	/**
	 * {@inheritDoc}
	 */
	public TableCustomizerFilter create() {
	   
		// Each call draws the next OID from the incrementer, so filters that are never saved still
		// use up an id value.
		TableCustomizerFilter tableCustomizerFilter = this.createEntityInstance();	      
		
		//set ID
		tableCustomizerFilter.setOid(dataFieldMaxValueIncrementer.nextStringValue());
			   
		
	    return tableCustomizerFilter;
	   	    
	}
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerFilter create(TableCustomizerColumn tableCustomizerColumn, String codOwner, Integer numMandant, String fipUser) {
	  	
	  	// Only four values are mandatory; a filter has no name field. A null throws
	  	// IllegalArgumentException before any OID is drawn.
	  	Assert.notNull(tableCustomizerColumn, "Parameter 'tableCustomizerColumn' must not be null");
  		Assert.notNull(codOwner, "Parameter 'codOwner' must not be null");
  		Assert.notNull(numMandant, "Parameter 'numMandant' must not be null");
  		Assert.notNull(fipUser, "Parameter 'fipUser' must not be null");
    
    	TableCustomizerFilter tableCustomizerFilter=create();
		
		
		//set mandatory field tableCustomizerColumn
		tableCustomizerFilter.setTableCustomizerColumn(tableCustomizerColumn);
		
		//set mandatory field codOwner
		tableCustomizerFilter.setCodOwner(codOwner);
		
		//set mandatory field numMandant
		tableCustomizerFilter.setNumMandant(numMandant);
		
		//set mandatory field fipUser
		tableCustomizerFilter.setFipUser(fipUser);
		

		

        return tableCustomizerFilter;
    }
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerFilter createAndSave(TableCustomizerColumn tableCustomizerColumn, String codOwner, Integer numMandant, String fipUser) {
  	    
        // create only builds the object. This variant also hands it to saveOrUpdate.
        TableCustomizerFilter tableCustomizerFilter = create(tableCustomizerColumn, codOwner, numMandant, fipUser);
    
        saveOrUpdate(tableCustomizerFilter);

        return tableCustomizerFilter;
    }

 
	
   // NamedQueryMapper
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Mapper getNamedQueryMapper(String queryName) {
        // The query name is ignored, so every named query of this DAO gets the same mapper.
        return new TableCustomizerFilterDaoQueryMapper();
    }

    protected class TableCustomizerFilterDaoQueryMapper extends NamedQueryMapper {
        protected TableCustomizerFilterDaoQueryMapper() {
            super(TableCustomizerFilterDaoGenImpl.this);
        }

        /**
         * The context argument is dropped and mapping uses the two-argument overload.
         */
        public <E> E mapOne(Object sourceObject, E targetObject, Object context) {
            return super.mapOne(sourceObject, targetObject);
        }
    }

	
	
	
}
