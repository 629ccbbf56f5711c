/*
 * Final class with no fields or methods, only the implicit no-argument constructor.
 */
package app.dispatch3;

public final class EmptyHolder {}
