/*
 * Declares an abstract class with no members and no behavior of its own.
 */
package valtefen.com.widgets.rates;

public abstract class RatesWidget {
}
