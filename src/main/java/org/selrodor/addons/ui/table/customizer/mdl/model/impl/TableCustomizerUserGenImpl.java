/*
 * Holds a user's code and the set of tables that belong to that user, and keeps the link two-way:
 * adding or removing a table also sets or clears that table's user reference.
 * getTableCustomizerTables creates the set lazily and hands it out only as a read-only view, so
 * changes go through the add and remove methods. Those methods call the getter before touching the
 * field, which is how the set is made to exist before anything is added to it.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;

public abstract class TableCustomizerUserGenImpl extends TableCustomizerEntityImpl implements TableCustomizerUser {


   protected String codUser;
   /**
    * Starts out null and is created on first use by getTableCustomizerTables.
    */
   protected Set<TableCustomizerTable> tableCustomizerTables;


   /**
    * {@inheritDoc}
    */
	@Override
   public String getCodUser() {
      return codUser;
   }
   /**
    * {@inheritDoc}
    */
	@Override
   public void setCodUser(String codUser) {
      this.codUser = codUser;
   }
   /**
    * {@inheritDoc}
    */
	@Override
   public Set<TableCustomizerTable> getTableCustomizerTables() {
      if (tableCustomizerTables == null) {
         tableCustomizerTables = new HashSet<TableCustomizerTable>();
      }
      // Callers get a read-only view, so the two-way link can only change through add and remove.
      return Collections.unmodifiableSet(tableCustomizerTables);
   }
   /**
    * {@inheritDoc}
    */
	@Override
	public boolean hasTableCustomizerTables() {
		// Reads the field directly, so asking does not create an empty set.
		return tableCustomizerTables != null && !tableCustomizerTables.isEmpty();
	}
   /**
    * {@inheritDoc}
    */
	@Override
   public void addTableCustomizerTables(TableCustomizerTable tableCustomizerTables) {
      if (tableCustomizerTables == null) {
         throw new IllegalArgumentException("parameter 'tableCustomizerTables' must not be null");
      }
      // The getter runs first so the field is never null at the next line. A table already in the
      // set is ignored, judged by the set's equality.
      if (!getTableCustomizerTables().contains(tableCustomizerTables)) {
         // The parameter shadows the field, so only this. reaches the set.
         this.tableCustomizerTables.add(tableCustomizerTables);
         // Sets the back reference so the table points at this user as well.
         tableCustomizerTables.setTableCustomizerUser(this);
      }
   }
   /**
    * {@inheritDoc}
    */
	@Override
   public void removeTableCustomizerTables(TableCustomizerTable  tableCustomizerTables) {
      if (tableCustomizerTables == null) {
         throw new IllegalArgumentException("parameter 'tableCustomizerTables' must not be null");
      }
      if (getTableCustomizerTables().contains(tableCustomizerTables)) {
         this.tableCustomizerTables.remove(tableCustomizerTables);
         // Clears the back reference, but only for a table that was actually in the set.
         tableCustomizerTables.setTableCustomizerUser(null);
      }
   }
   /**
    * {@inheritDoc}
    */
	@Override
   public void removeAllTableCustomizerTables() {
      // The loop walks over a copy because each remove changes the set being iterated, which would
      // otherwise fail with a ConcurrentModificationException.
      if (tableCustomizerTables != null) {
         // Each table goes through remove, so its user reference is cleared too.
         for (TableCustomizerTable table : new ArrayList<TableCustomizerTable>(tableCustomizerTables)) {
            removeTableCustomizerTables(table);
         }
      }
   }
   
   /**
    * Prints only the inherited fields and codUser, leaving out the tables.
    */
   @Override
   public String toString() {
      final StringBuilder toStringBuilder = new StringBuilder("TableCustomizerUser [");
      toStringBuilder.append(super.toString()).append(",");
      toStringBuilder.append("codUser=").append(getCodUser());
      return toStringBuilder.append("]").toString();
   }

}
