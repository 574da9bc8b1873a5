package org.selrodor.addons.ui.table.customizer.mdl.dao;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.dsl.platform.dao.EntityFactory;
import org.selrodor.dsl.platform.dao.GenericDao;

/**
 * Generated interface containing the generated methods of {@link TableCustomizerColumnDao}. 
 * For every {@link EntityFactory} and {@link GenericDao} a regarding interface is generated. 
 * The interface must be implemented and registered as a Spring Bean 
 */ 
public interface TableCustomizerColumnDaoGen extends GenericDao<TableCustomizerColumn, java.lang.String>, EntityFactory<TableCustomizerColumn> {
  

    // create Methods
	
    TableCustomizerColumn create();
    
    /**
     * Creates an empty TableCustomizerColumn object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param tableCustomizerTable - Parameter for mandatory fields.
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     * @param namColumn - Parameter for mandatory fields.
     */
	TableCustomizerColumn create(TableCustomizerTable tableCustomizerTable, String codOwner, Integer numMandant, String fipUser, String namColumn);
    
    /**
     * Creates and persists an empty TableCustomizerColumn object with the OID and send parameter for setting the mandatory fields.
     *  
     * @param tableCustomizerTable - Parameter for mandatory fields.
     * @param codOwner - Parameter for mandatory fields.
     * @param numMandant - Parameter for mandatory fields.
     * @param fipUser - Parameter for mandatory fields.
     * @param namColumn - Parameter for mandatory fields.
     */
    TableCustomizerColumn createAndSave(TableCustomizerTable tableCustomizerTable, String codOwner, Integer numMandant, String fipUser, String namColumn); 

   

}
