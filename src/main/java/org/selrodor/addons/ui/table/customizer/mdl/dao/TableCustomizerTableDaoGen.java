package org.selrodor.addons.ui.table.customizer.mdl.dao;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.selrodor.dsl.platform.dao.EntityFactory;
import org.selrodor.dsl.platform.dao.GenericDao;

/**
 * Generated interface containing the generated methods of {@link TableCustomizerTableDao}. 
 * For every {@link EntityFactory} and {@link GenericDao} a regarding interface is generated. 
 * The interface must be implemented and registered as a Spring Bean 
 */ 
public interface TableCustomizerTableDaoGen extends GenericDao<TableCustomizerTable, java.lang.String>, EntityFactory<TableCustomizerTable> {
  

    /**
     * Name of the Hibernate named query run by findTableForUser. It must match a declared query
     * that takes the parameters codUser, numMandant and tableName. Renaming either side alone
     * makes getNamedQuery fail at call time.
     */
    public final static String FIND_TABLE_FOR_USER = "TableCustomizerTable.FindTableForUser";

    // create Methods
	
    TableCustomizerTable create();
    
    /**
     * Creates an empty TableCustomizerTable object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param tableCustomizerUser - Parameter for mandatory fields.
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     * @param namTable - Parameter for mandatory fields.
     */
	TableCustomizerTable create(TableCustomizerUser tableCustomizerUser, String codOwner, Integer numMandant, String fipUser, String namTable);
    
    /**
     * Creates and persists an empty TableCustomizerTable object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param tableCustomizerUser - Parameter for mandatory fields.
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     * @param namTable - Parameter for mandatory fields.
     */
    TableCustomizerTable createAndSave(TableCustomizerUser tableCustomizerUser, String codOwner, Integer numMandant, String fipUser, String namTable); 

    /**
     * Find  TableCustomizerTable by codUser, numMandant and tableName.
     *
     *
     * @param codUser QueryParameter for NamedQuery
     * @param numMandant QueryParameter for NamedQuery
     * @param tableName QueryParameter for NamedQuery
     * @return the matching table
     */
    TableCustomizerTable findTableForUser(String codUser, Integer numMandant, String tableName);

}
