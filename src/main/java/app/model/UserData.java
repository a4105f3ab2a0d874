/*
 * Plain holder for a name, a number and a tag, with no behaviour.
 */
package app.model;

public class UserData {
    public String name;
    public String number;
    public String tag;

}
