/*
 * TitledIcon whose title is the given string and whose icon id is one fixed constant for every
 * instance.
 */
package app.form;

public final class StringTitledIcon implements TitledIcon {
    public final String title;

    public StringTitledIcon(String title) {
        this.title = title;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int getIconRes() {
        return 2131231357;
    }
}
