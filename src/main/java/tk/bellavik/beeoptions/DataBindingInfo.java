/*
 * Declares an empty class with no fields or methods.
 */
package tk.bellavik.beeoptions;

public class DataBindingInfo {
}
