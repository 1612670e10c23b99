/*
 * Integer ids for bindable properties: 0 (_all) stands for a change to a whole value, and 1 names
 * the pu variable.
 */
package tk.bellavik.beeoptions;

public class BR {

    public static final int _all = 0;
    public static final int pu = 1;


}
