/*
 * Reply envelope: the test reads status 0 as success, and 2 with a coded message as refusal.
 */
package afb.server.web;

public class Response<T> {

	private int status;
	private String message;
	private T body;

	public Response(int status, String message, T body) {
		this.status = status;
		this.message = message;
		this.body = body;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public T getBody() {
		return body;
	}
}
