/*
 * Hibernate-backed DAO for customizer user records, which customizer tables link to. It follows
 * the same three creation layers as the table DAO: OID assignment, mandatory-field checks, then
 * persisting. It adds findUser, a named query keyed by codUser and numMandant with an override
 * hook.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.hibernate.Query;
import org.selrodor.addons.ui.table.customizer.mdl.dao.TableCustomizerUserDao;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerUserImpl;
import org.selrodor.dsl.platform.dao.impl.GenericDaoHibernateImpl;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.util.Assert;

/**
 * The generated abstract implementation class for the {@link TableCustomizerUserDao} interface. This class contains the implementations
 * of all generated methods. The class must be made a child bean of your implementation. 
 * Don't forget to define the @Repository annotation
 */
public abstract class TableCustomizerUserDaoGenImpl extends GenericDaoHibernateImpl<TableCustomizerUser, java.lang.String> implements TableCustomizerUserDao {

	/**
	 * Constructor.
	 */
	public TableCustomizerUserDaoGenImpl()  {	
		// Ties this DAO to the user entity implementation class.
		super(TableCustomizerUserImpl.class);
	}
    
    // create and persist() Methods
	/**
	 * {@inheritDoc}
	 */
    @Override
    public TableCustomizerUser createEntity(Object context) {
		// context is unused; the result matches create().
		return create();
	}

	/**
	 * {@inheritDoc}
	 */
	public TableCustomizerUser create() {
	   
		// The new OID is drawn here, before any fields are set, so every create path yields an
		// entity that already has an identifier.
		TableCustomizerUser tableCustomizerUser = this.createEntityInstance();	      
		
		//set ID
		tableCustomizerUser.setOid(dataFieldMaxValueIncrementer.nextStringValue());
			   
		
	    return tableCustomizerUser;
	   	    
	}
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerUser create(String codOwner, Integer numMandant, String fipUser, String codUser) {
	  	
	  	// All four arguments are checked before create() draws an OID; unlike tables and columns,
	  	// users take no parent entity.
	  	Assert.notNull(codOwner, "Parameter 'codOwner' must not be null");
  		Assert.notNull(numMandant, "Parameter 'numMandant' must not be null");
  		Assert.notNull(fipUser, "Parameter 'fipUser' must not be null");
  		Assert.notNull(codUser, "Parameter 'codUser' must not be null");
    
    	TableCustomizerUser tableCustomizerUser=create();
		
		
		//set mandatory field codOwner
		tableCustomizerUser.setCodOwner(codOwner);
		
		//set mandatory field numMandant
		tableCustomizerUser.setNumMandant(numMandant);
		
		//set mandatory field fipUser
		tableCustomizerUser.setFipUser(fipUser);
		
		//set mandatory field codUser
		tableCustomizerUser.setCodUser(codUser);
		

		

        return tableCustomizerUser;
    }
	
	/**
	 * {@inheritDoc}
	 */
    public TableCustomizerUser createAndSave(String codOwner, Integer numMandant, String fipUser, String codUser) {
  	    
        TableCustomizerUser tableCustomizerUser = create(codOwner, numMandant, fipUser, codUser);
    
        // Persisting happens only here; create returns the entity unsaved.
        saveOrUpdate(tableCustomizerUser);

        return tableCustomizerUser;
    }

    @Override
    public TableCustomizerUser findUser(String codUser, Integer numMandant)
    {
        // Requires a current Hibernate session; the parameter names must match the named query's
        // declaration.
        Query query = sessionFactory.getCurrentSession().getNamedQuery(FIND_USER);
        query.setParameter("codUser", codUser);
        query.setParameter("numMandant", numMandant);

        // Runs after binding so an override sees the complete query; the default does nothing.
        applyFindUserQueryHints(query, codUser, numMandant);

        // The cast assumes the named query selects user entities.
        return (TableCustomizerUser) unique(query);
    }
    
    protected void applyFindUserQueryHints(Query query, String codUser, Integer numMandant)
    {
    }

 
	
   // NamedQueryMapper
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Mapper getNamedQueryMapper(String queryName) {
        // A fresh mapper per call, independent of queryName.
        return new TableCustomizerUserDaoQueryMapper();
    }

    protected class TableCustomizerUserDaoQueryMapper extends NamedQueryMapper {
        protected TableCustomizerUserDaoQueryMapper() {
            super(TableCustomizerUserDaoGenImpl.this);
        }

        /**
         * The context parameter is accepted but not passed on.
         */
        public <E> E mapOne(Object sourceObject, E targetObject, Object context) {
            return super.mapOne(sourceObject, targetObject);
        }
    }

	
	
	
}
