/*
 * Unchecked exception subtype that adds nothing; its three-argument constructor passes straight to
 * UncheckedException.
 */
package afb.server.exceptions;

public class ProxyException extends UncheckedException {

	private static final long serialVersionUID = 7278276670314994574L;

	public ProxyException() {
	}

	public ProxyException(int code, Throwable root, String simpleClassName) {
		super(code, root, simpleClassName);
	}

}
