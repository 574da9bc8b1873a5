package org.selrodor.addons.ui.table.customizer.mdl.dao;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.dsl.platform.dao.EntityFactory;
import org.selrodor.dsl.platform.dao.GenericDao;

/**
 * Generated interface containing the generated methods of {@link TableCustomizerUserDao}. 
 * For every {@link EntityFactory} and {@link GenericDao} a regarding interface is generated. 
 * The interface must be implemented and registered as a Spring Bean 
 */ 
public interface TableCustomizerUserDaoGen extends GenericDao<TableCustomizerUser, java.lang.String>, EntityFactory<TableCustomizerUser> {
  

    /**
     * Name of the Hibernate named query run by findUser. It must match a declared query that takes
     * the parameters codUser and numMandant. Renaming either side alone makes getNamedQuery fail
     * at call time.
     */
    public final static String FIND_USER = "TableCustomizerUser.FindUser";

    // create Methods
	
    TableCustomizerUser create();
    
    /**
     * Creates an empty TableCustomizerUser object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     * @param codUser - Parameter for mandatory fields.
     */
	TableCustomizerUser create(String codOwner, Integer numMandant, String fipUser, String codUser);
    
    /**
     * Creates and persists an empty TableCustomizerUser object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     * @param codUser - Parameter for mandatory fields.
     */
    TableCustomizerUser createAndSave(String codOwner, Integer numMandant, String fipUser, String codUser); 

    /**
     * Find  TableCustomizerUser by codUser and numMandant.
     *
     *
     * @param codUser QueryParameter for NamedQuery
     * @param numMandant QueryParameter for NamedQuery
     * @return the matching user
     */
    TableCustomizerUser findUser(String codUser, Integer numMandant);

}
