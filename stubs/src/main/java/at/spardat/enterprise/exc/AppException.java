// Stands in for the missing framework: an unchecked application exception.
package at.spardat.enterprise.exc;

public class AppException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public AppException(String message) {
        super(message);
    }
}
