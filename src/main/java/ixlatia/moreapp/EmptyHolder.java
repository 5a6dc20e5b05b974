/*
 * Declares a public final class with no members.
 */
package ixlatia.moreapp;

public final class EmptyHolder {
}
