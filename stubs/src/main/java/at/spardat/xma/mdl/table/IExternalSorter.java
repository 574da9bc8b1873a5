// Stands in for the missing framework: marks an object that sorts a table's rows outside the table
// (the paging model, whose sort goes into the server query).
package at.spardat.xma.mdl.table;

public interface IExternalSorter {
}
