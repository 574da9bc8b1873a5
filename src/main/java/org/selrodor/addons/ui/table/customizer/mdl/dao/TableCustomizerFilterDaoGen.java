package org.selrodor.addons.ui.table.customizer.mdl.dao;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;
import org.selrodor.dsl.platform.dao.EntityFactory;
import org.selrodor.dsl.platform.dao.GenericDao;

/**
 * Generated interface containing the generated methods of {@link TableCustomizerFilterDao}. 
 * For every {@link EntityFactory} and {@link GenericDao} a regarding interface is generated. 
 * The interface must be implemented and registered as a Spring Bean 
 */ 
public interface TableCustomizerFilterDaoGen extends GenericDao<TableCustomizerFilter, java.lang.String>, EntityFactory<TableCustomizerFilter> {
  

    // create Methods
	
    TableCustomizerFilter create();
    
    /**
     * Creates an empty TableCustomizerFilter object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param tableCustomizerColumn - Parameter for mandatory fields.
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     */
	TableCustomizerFilter create(TableCustomizerColumn tableCustomizerColumn, String codOwner, Integer numMandant, String fipUser);
    
    /**
     * Creates and persists an empty TableCustomizerFilter object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param tableCustomizerColumn - Parameter for mandatory fields.
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     */
    TableCustomizerFilter createAndSave(TableCustomizerColumn tableCustomizerColumn, String codOwner, Integer numMandant, String fipUser); 

   

}
