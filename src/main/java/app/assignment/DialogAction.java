/*
 * Three distinct DialogAction singletons, told apart only by identity because the class declares
 * no fields.
 */
package app.assignment;

public final class DialogAction implements DialogActionType {
    public static final DialogAction FIRST = new DialogAction();
    public static final DialogAction SECOND = new DialogAction();
    public static final DialogAction THIRD = new DialogAction();
}
