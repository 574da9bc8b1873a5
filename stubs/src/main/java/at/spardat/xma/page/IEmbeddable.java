// Stands in for the missing framework: marker type of a component that can be embedded.
package at.spardat.xma.page;

public interface IEmbeddable {
}
