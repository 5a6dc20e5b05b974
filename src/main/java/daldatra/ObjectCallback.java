/*
 * Callback taking any number of untyped arguments through a single dispatch method.
 */
package daldatra;

public interface ObjectCallback {
	public void dispatch(Object ...args);
}
