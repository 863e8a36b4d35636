/*
 * Mutable holder of four text fields, each empty by default, plus an integer kind.
 */
package app.codec;

public final class LocalizedEntry {

    public String title = "";
    public String subtitle = "";
    public String hint = "";
    public String detail = "";

    public int kind;
}
