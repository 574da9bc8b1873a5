// Stands in for the missing framework: a server model holding one value in internal form.
package at.spardat.xma.mdl.simple;

public interface ISimpleWM {
    String get();

    void set(String value);

    boolean isNull();
}
