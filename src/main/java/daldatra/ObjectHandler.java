/*
 * Handler contract with one varargs method accepting untyped arguments.
 */
package daldatra;

public interface ObjectHandler {
	public void handle(Object... args);
}
