/*
 * Runtime exception that carries a numeric code, the cause chain as class-name and message pairs,
 * and the first stack frame from a given source file. Its message, string form and printStackTrace
 * all render that summary instead of the usual stack trace.
 */
package afb.server.exceptions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

public class UncheckedException extends RuntimeException {

	private static final long serialVersionUID = -2924871763340170310L;

	private int code;
	private String trace;
	private List<ShortException> exceptions;

	public UncheckedException() {
		super();
	}

	/**
	 * Finds the first frame, innermost first, whose file is simpleClassName plus .java; for Metier
	 * it records for instance [Metier,placeOrder,42]. If no frame matches, trace stays null.
	 */
	public UncheckedException(int code, Throwable e, String simpleClassName) {
		super(e);
		this.code = code;
		this.exceptions = getErreursForException(e);
		String fileName = String.format("%s.java", simpleClassName);
		StackTraceElement[] traces = e.getStackTrace();
		boolean trouve = false;
		for (int i = 0; !trouve && i < traces.length; i++) {
			StackTraceElement trace = traces[i];
			if (fileName.equals(trace.getFileName())) {
				this.trace = String.format("[%s,%s,%s]", simpleClassName, trace.getMethodName(), trace.getLineNumber());
				trouve = true;
			}
		}
	}

	@Override
	public String getMessage() {
		return this.toString();
	}

	@Override
	public void printStackTrace() {
		System.out.println(this);
	}

	private List<ShortException> getErreursForException(Throwable t) {
		List<ShortException> exceptions = new ArrayList<ShortException>();
		// Walks getCause from the given throwable downward, so index 0 is the outermost exception
		// and the last entry is the root cause.
		for (Throwable throwable = t; throwable != null; throwable = throwable.getCause()) {
			exceptions.add(new ShortException(throwable.getClass().getName(), throwable.getMessage()));
		}
		return exceptions;
	}

	@Override
	public String toString() {
		ObjectMapper jsonMapper = new ObjectMapper();
		try {
			// Builds a new ObjectMapper on each call; if serializing the list fails, the method
			// returns null.
			return String.format("[code=%s, trace=%s, exceptions=%s", code, trace,
					jsonMapper.writeValueAsString(exceptions));
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<ShortException> getExceptions() {
		return exceptions;
	}

	public void setExceptions(List<ShortException> exceptions) {
		this.exceptions = exceptions;
	}
}
