// Stands in for the missing framework: marker type of a component.
package at.spardat.xma.boot.component;

public interface IComponent {
}
