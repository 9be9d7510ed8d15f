/*
 * Global mutable coordinates and info text shared through static fields.
 */
package sk.garnorio.games.mazer.data;

public class PrintInfo {

    public static int x = 0;
    public static int y = 0;
    public static String coordinates = "";
    public static String info = "";

}
