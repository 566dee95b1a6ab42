// Stand-in for the bottom pop menu's MenuItem: one row's text.
package sakura.bottommenulibrary.bottompopfragmentmenu;

public class MenuItem {
    private final String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
