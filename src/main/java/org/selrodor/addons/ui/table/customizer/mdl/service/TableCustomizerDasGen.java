/*
 * Declares lookups of a user by user code and mandant number, and of one named table for that
 * user. It also declares create, load, update, delete and save-or-update of users by view object
 * or oid. Every method takes or returns view objects rather than entities.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service;

import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerTableView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerUserView;

public interface TableCustomizerDasGen {


   TableCustomizerTableView findTableForUser(String codUser, Integer numMandant, String namTable);

   TableCustomizerUserView findUser(String codUser, Integer numMandant);






   
   TableCustomizerUserView save(TableCustomizerUserView tableCustomizerUserView);
   
   TableCustomizerUserView loadTableCustomizerUserView(String oid);
   
   void update(TableCustomizerUserView tableCustomizerUserView);
   
   void deleteTableCustomizerUser(String oid);
   
   TableCustomizerUserView saveOrUpdate(TableCustomizerUserView tableCustomizerUserView);

}
